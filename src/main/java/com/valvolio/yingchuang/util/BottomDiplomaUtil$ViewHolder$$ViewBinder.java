/*
 * Binds the diploma picker and the sure text view onto a BottomDiplomaUtil.ViewHolder, passing the
 * clicked view to onUClick on debounced taps. unbind nulls both fields.
 */
package com.valvolio.yingchuang.util;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class BottomDiplomaUtil$ViewHolder$$ViewBinder<T extends BottomDiplomaUtil.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.diploma, "field 'diploma'");
    target.diploma = finder.castView(view, R.id.diploma, "field 'diploma'");
    // sure is both stored on the target and wired to the listener, so the description names both
    // uses.
    view = finder.findRequiredView(source, R.id.sure, "field 'sure' and method 'onUClick'");
    target.sure = finder.castView(view, R.id.sure, "field 'sure'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUClick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.diploma = null;
    target.sure = null;
  }
}
