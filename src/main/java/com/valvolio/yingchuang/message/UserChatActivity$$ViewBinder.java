/*
 * Wires the views of UserChatActivity's layout into its fields, attaches click handlers, and
 * clears the fields again on unbind. bind looks up each id with findRequiredView and casts it to
 * the field's type. For et_content, emoji, goneSend, title, album and photograph it also installs
 * a DebouncingOnClickListener that forwards to onUClick. unbind nulls the eleven fields but leaves
 * the listeners on the views.
 */
package com.valvolio.yingchuang.message;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class UserChatActivity$$ViewBinder<T extends UserChatActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the failure message when a required view is missing
    // or the cast does not fit. findRequiredView fails instead of returning null, so every id
    // below must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.llContent, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.llContent, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.rv_chat_list, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.rv_chat_list, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.et_content, "field 'content' and method 'onUClick'");
    target.content = finder.castView(view, R.id.et_content, "field 'content'");
    // The listener is attached to the same view just cast into content, so a tap on the input box
    // reaches onUClick with R.id.et_content. The debouncing listener drops further clicks that
    // arrive before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bottom_layout, "field 'mRlBottomLayout'");
    target.mRlBottomLayout = finder.castView(view, R.id.bottom_layout, "field 'mRlBottomLayout'");
    view = finder.findRequiredView(source, R.id.send, "field 'send'");
    target.send = finder.castView(view, R.id.send, "field 'send'");
    view = finder.findRequiredView(source, R.id.rlEmotion, "field 'mLlEmotion'");
    target.mLlEmotion = finder.castView(view, R.id.rlEmotion, "field 'mLlEmotion'");
    view = finder.findRequiredView(source, R.id.swipe_chat, "field 'mSwipeRefresh'");
    target.mSwipeRefresh = finder.castView(view, R.id.swipe_chat, "field 'mSwipeRefresh'");
    view = finder.findRequiredView(source, R.id.emoji, "field 'emoji' and method 'onUClick'");
    target.emoji = finder.castView(view, R.id.emoji, "field 'emoji'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.drawer, "field 'drawer'");
    target.drawer = finder.castView(view, R.id.drawer, "field 'drawer'");
    view = finder.findRequiredView(source, R.id.drawer_context, "field 'drawer_context'");
    target.drawer_context = finder.castView(view, R.id.drawer_context, "field 'drawer_context'");
    view = finder.findRequiredView(source, R.id.goneSend, "field 'goneSend' and method 'onUClick'");
    target.goneSend = finder.castView(view, R.id.goneSend, "field 'goneSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    // title, album and photograph are bound only for clicks and have no field, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.title, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.album, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.photograph, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
  }

  /**
   * Only nulls the fields. The click listeners set in bind stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.llContent = null;
    target.recyclerView = null;
    target.content = null;
    target.mRlBottomLayout = null;
    target.send = null;
    target.mLlEmotion = null;
    target.mSwipeRefresh = null;
    target.emoji = null;
    target.drawer = null;
    target.drawer_context = null;
    target.goneSend = null;
  }
}
