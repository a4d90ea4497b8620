/*
 * Binds the bottom sheet's ViewHolder to the views inside the sheet view that
 * ButterKnife.bind(this, view) passes in as source. The add-person and commit buttons both call
 * ViewHolder.onUClick. There, add-person opens the contact picker and commit collects the checked
 * people and sends them, both by switching on the view id. A missing id or a view of the wrong
 * type fails at bind time, and unbind clears the five references.
 */
package com.valvolio.yingchuang.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class MyActiveDetailActivity$ViewHolder$$ViewBinder<T extends MyActiveDetailActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bottomAddPerson, "field 'bottomAddPerson' and method 'onUClick'");
    target.bottomAddPerson = finder.castView(view, R.id.bottomAddPerson, "field 'bottomAddPerson'");
    // Both click listeners debounce, so a double tap on commit sends one signup request and not
    // two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.bottomPersonList, "field 'bottomPersonList'");
    target.bottomPersonList = finder.castView(view, R.id.bottomPersonList, "field 'bottomPersonList'");
    view = finder.findRequiredView(source, R.id.bottomEmptyPersonList, "field 'bottomEmptyPersonList'");
    target.bottomEmptyPersonList = finder.castView(view, R.id.bottomEmptyPersonList, "field 'bottomEmptyPersonList'");
    // commitPerson gets the same onUClick as bottomAddPerson, so that method must tell them apart
    // with view.getId().
    view = finder.findRequiredView(source, R.id.commitPerson, "field 'commitPerson' and method 'onUClick'");
    target.commitPerson = finder.castView(view, R.id.commitPerson, "field 'commitPerson'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
  }

  /**
   * Listeners set during bind stay attached after this runs; only the holder's fields are set to
   * null.
   */
  @Override
  public void unbind(T target) {
    target.bottomAddPerson = null;
    target.scrollView = null;
    target.bottomPersonList = null;
    target.bottomEmptyPersonList = null;
    target.commitPerson = null;
  }
}
