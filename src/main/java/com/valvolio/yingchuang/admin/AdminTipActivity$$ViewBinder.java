/*
 * Binds the staff-info dialog's views to the activity. bind fetches four required views by id and
 * casts them into fields, and it gives the close view a debounced click listener that forwards to
 * onUClick. unbind nulls the same four fields.
 */
package com.valvolio.yingchuang.admin;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class AdminTipActivity$$ViewBinder<T extends com.valvolio.yingchuang.admin.AdminTipActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list, "field 'list'");
    target.list = finder.castView(view, R.id.list, "field 'list'");
    view = finder.findRequiredView(source, R.id.tipLinear, "field 'tipLinear'");
    target.tipLinear = finder.castView(view, R.id.tipLinear, "field 'tipLinear'");
    // The close view is stored in a field and also receives the click listener, so the one lookup
    // serves both.
    view = finder.findRequiredView(source, R.id.close, "field 'close' and method 'onUClick'");
    target.close = finder.castView(view, R.id.close, "field 'close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.describtion, "field 'describtion'");
    target.describtion = finder.castView(view, R.id.describtion, "field 'describtion'");
  }

  @Override
  public void unbind(T target) {
    target.list = null;
    target.tipLinear = null;
    target.close = null;
    target.describtion = null;
  }
}
