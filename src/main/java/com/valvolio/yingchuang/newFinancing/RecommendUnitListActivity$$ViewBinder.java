/*
 * Binds the recommendList layout to the field List and sends debounced taps on the close view to
 * onUClick. unbind clears only List, because close is not stored in any field and only gets the
 * listener.
 */
package com.valvolio.yingchuang.newFinancing;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class RecommendUnitListActivity$$ViewBinder<T extends RecommendUnitListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recommendList, "field 'List'");
    target.List = finder.castView(view, R.id.recommendList, "field 'List'");
    view = finder.findRequiredView(source, R.id.close, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onUClick(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.List = null;
  }
}
