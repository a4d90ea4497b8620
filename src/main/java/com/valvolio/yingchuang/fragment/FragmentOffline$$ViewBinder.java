/*
 * Connects a FragmentOffline target to its layout. Six views are looked up and cast into its
 * fields, and both the apply button and the layout_offline container send clicks to the target's
 * onUClick. unbind clears the six fields but leaves the click listeners on the views.
 */
package com.valvolio.yingchuang.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class FragmentOffline$$ViewBinder<T extends FragmentOffline> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.actionNM, "field 'actionNM'");
    target.actionNM = finder.castView(view, R.id.actionNM, "field 'actionNM'");
    view = finder.findRequiredView(source, R.id.actionTime, "field 'actionTime'");
    target.actionTime = finder.castView(view, R.id.actionTime, "field 'actionTime'");
    view = finder.findRequiredView(source, R.id.actionMsg, "field 'actionMsg'");
    target.actionMsg = finder.castView(view, R.id.actionMsg, "field 'actionMsg'");
    view = finder.findRequiredView(source, R.id.timeType, "field 'timeType'");
    target.timeType = finder.castView(view, R.id.timeType, "field 'timeType'");
    // The apply button is stored in a field and also given a listener, so one lookup serves both.
    // The description string appears in the error if the id is missing.
    view = finder.findRequiredView(source, R.id.offline_apply, "field 'offline_apply' and method 'onUClick'");
    target.offline_apply = finder.castView(view, R.id.offline_apply, "field 'offline_apply'");
    // DebouncingOnClickListener ignores further clicks, on this listener or any other debouncing
    // one, until the main thread re-enables clicks after the current one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onUClick(clicked);
      }
    });
    // layout_offline has no field, only a click listener, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.layout_offline, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onUClick(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.image = null;
    target.actionNM = null;
    target.actionTime = null;
    target.actionMsg = null;
    target.timeType = null;
    target.offline_apply = null;
  }
}
