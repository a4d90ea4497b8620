/*
 * Binds the nine view fields of MessageCenterAdapter.ViewHolder to the views with matching ids
 * inside a message row, and clears them again on unbind. bind looks up each id and casts the view
 * to the field's declared type. unbind nulls every field that bind set.
 */
package com.valvolio.yingchuang.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class MessageCenterAdapter$ViewHolder$$ViewBinder<T extends MessageCenterAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a row layout that lacks any of these ids fails here instead of
   * leaving a null field. The quoted string names that field in the failure message. Each field
   * takes one find and then one cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.messageContent, "field 'messageContent'");
    target.messageContent = finder.castView(view, R.id.messageContent, "field 'messageContent'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.reply, "field 'reply'");
    target.reply = finder.castView(view, R.id.reply, "field 'reply'");
    view = finder.findRequiredView(source, R.id.statusSuccess, "field 'statusSuccess'");
    target.statusSuccess = finder.castView(view, R.id.statusSuccess, "field 'statusSuccess'");
    view = finder.findRequiredView(source, R.id.statusFail, "field 'statusFail'");
    target.statusFail = finder.castView(view, R.id.statusFail, "field 'statusFail'");
    view = finder.findRequiredView(source, R.id.pop, "field 'pop'");
    target.pop = finder.castView(view, R.id.pop, "field 'pop'");
    view = finder.findRequiredView(source, R.id.text1, "field 'text1'");
    target.text1 = finder.castView(view, R.id.text1, "field 'text1'");
    view = finder.findRequiredView(source, R.id.text2, "field 'text2'");
    target.text2 = finder.castView(view, R.id.text2, "field 'text2'");
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
  }

  /**
   * Drops the holder's references to the row's views, so the holder must be bound again before it
   * is used.
   */
  @Override public void unbind(T target) {
    target.messageContent = null;
    target.time = null;
    target.reply = null;
    target.statusSuccess = null;
    target.statusFail = null;
    target.pop = null;
    target.text1 = null;
    target.text2 = null;
    target.layout = null;
  }
}
