/*
 * Looks up each view of the teacher list screen in source by resource id and stores it in the
 * matching field of target, casting it to the field's type. The two filter labels and the phone
 * icon also get a click listener that forwards to target.onUClick. bind has to run before the
 * activity reads these fields, and unbind sets every field that bind assigned back to null. The
 * description string passed with each id names the field in the failure raised when a required
 * view is missing.
 */
package com.valvolio.yingchuang.newFinancing;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class TeacherListActivity$$ViewBinder<T extends com.valvolio.yingchuang.newFinancing.TeacherListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bgView, "field 'bgView'");
    // bgView is typed as a plain View, so the found view is stored without castView.
    target.bgView = view;
    view = finder.findRequiredView(source, R.id.type01, "field 'type01' and method 'onUClick'");
    target.type01 = finder.castView(view, R.id.type01, "field 'type01'");
    // The debouncing listener drops a tap that arrives right after one it has just passed on, so a
    // quick double tap reaches onUClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.type02, "field 'type02' and method 'onUClick'");
    target.type02 = finder.castView(view, R.id.type02, "field 'type02'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.springView, "field 'springView'");
    target.springView = finder.castView(view, R.id.springView, "field 'springView'");
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.callPhone, "field 'callPhone' and method 'onUClick'");
    target.callPhone = finder.castView(view, R.id.callPhone, "field 'callPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.linear, "field 'linear'");
    target.linear = finder.castView(view, R.id.linear, "field 'linear'");
    view = finder.findRequiredView(source, R.id.searchView, "field 'searchView'");
    target.searchView = finder.castView(view, R.id.searchView, "field 'searchView'");
  }

  @Override
  public void unbind(T target) {
    target.bgView = null;
    target.type01 = null;
    target.type02 = null;
    target.springView = null;
    target.listView = null;
    target.callPhone = null;
    target.linear = null;
    target.searchView = null;
  }
}
