/*
 * Binds DialogCallPhoneActivity's describe and callPhone views to its fields and routes clicks on
 * callPhone and cancel to target.onUClick. unbind clears the two fields.
 */
package com.valvolio.yingchuang.activity;

import android.view.View;

import com.valvolio.yingchuang.R;

public class DialogCallPhoneActivity$$ViewBinder<T extends DialogCallPhoneActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.describe = finder.castView(finder.findRequiredView(source, R.id.describe, "field 'describe'"), R.id.describe, "field 'describe'");
    // callPhone is both a field and a click target, so one lookup serves both the cast and the
    // listener, while cancel is looked up only for its listener.
    view = finder.findRequiredView(source, R.id.callPhone, "field 'callPhone' and method 'onUClick'");
    target.callPhone = finder.castView(view, R.id.callPhone, "field 'callPhone'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cancel, "method 'onUClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onUClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.describe = null;
    target.callPhone = null;
  }
}
