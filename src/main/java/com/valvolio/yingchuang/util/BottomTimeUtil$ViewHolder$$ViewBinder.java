/*
 * Connects a BottomTimeUtil.ViewHolder to its views. bind looks up the year, month and date
 * pickers and the sure view by id on the given source, casts each one into the holder's field, and
 * forwards debounced clicks on sure to onUClick. unbind sets all four fields back to null.
 */
package com.valvolio.yingchuang.util;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class BottomTimeUtil$ViewHolder$$ViewBinder<T extends BottomTimeUtil.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so the
    // layout must contain all four ids.
    view = finder.findRequiredView(source, R.id.year, "field 'year'");
    target.year = finder.castView(view, R.id.year, "field 'year'");
    view = finder.findRequiredView(source, R.id.month, "field 'month'");
    target.month = finder.castView(view, R.id.month, "field 'month'");
    view = finder.findRequiredView(source, R.id.date, "field 'date'");
    target.date = finder.castView(view, R.id.date, "field 'date'");
    view = finder.findRequiredView(source, R.id.sure, "field 'sure' and method 'onUClick'");
    target.sure = finder.castView(view, R.id.sure, "field 'sure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onUClick(clickedView);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.year = null;
    target.month = null;
    target.date = null;
    target.sure = null;
  }
}
