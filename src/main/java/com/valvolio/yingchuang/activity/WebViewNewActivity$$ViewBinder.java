/*
 * Wires only a debounced click on the refreshData view to onUClick. The activity's views are
 * injected through its ViewInject fields, so there are no fields to set here and unbind has
 * nothing to clear.
 */
package com.valvolio.yingchuang.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class WebViewNewActivity$$ViewBinder<T extends com.valvolio.yingchuang.activity.WebViewNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refreshData, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
