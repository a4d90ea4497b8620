/*
 * Binds the bottom sheet's views into the ViewHolder used by the detail activity. Here source is
 * the sheet's own root view, so ids are resolved inside the sheet rather than in the activity
 * layout. Three views route taps through a debouncing listener to the holder's onUClick, which
 * switches on the id. unbind nulls the five fields and leaves the bottomEditPerson listener, which
 * has no field, in place.
 */
package com.valvolio.yingchuang.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class ServiceActDetailActivity$ViewHolder$$ViewBinder<T extends com.valvolio.yingchuang.activity.ServiceActDetailActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView fail with a message naming this field, so the sheet
    // layout must define all six ids.
    view = finder.findRequiredView(source, R.id.bottomAddPerson, "field 'bottomAddPerson' and method 'onUClick'");
    target.bottomAddPerson = finder.castView(view, R.id.bottomAddPerson, "field 'bottomAddPerson'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.bottomPersonList, "field 'bottomPersonList'");
    target.bottomPersonList = finder.castView(view, R.id.bottomPersonList, "field 'bottomPersonList'");
    view = finder.findRequiredView(source, R.id.bottomEmptyPersonList, "field 'bottomEmptyPersonList'");
    target.bottomEmptyPersonList = finder.castView(view, R.id.bottomEmptyPersonList, "field 'bottomEmptyPersonList'");
    view = finder.findRequiredView(source, R.id.commitPerson, "field 'commitPerson' and method 'onUClick'");
    target.commitPerson = finder.castView(view, R.id.commitPerson, "field 'commitPerson'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bottomEditPerson, "method 'onUClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onUClick(p0);
      }
    });
  }

  /**
   * Only fields are cleared; the listeners set in bind remain on their views.
   */
  @Override public void unbind(T target) {
    target.bottomAddPerson = null;
    target.scrollView = null;
    target.bottomPersonList = null;
    target.bottomEmptyPersonList = null;
    target.commitPerson = null;
  }
}
