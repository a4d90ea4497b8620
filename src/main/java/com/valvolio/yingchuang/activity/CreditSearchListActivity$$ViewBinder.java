/*
 * Wires CreditSearchListActivity's search box, clear button, result list and SpringView into its
 * fields. It also sends clicks on the clear button, back arrow and cancel button to onUClick
 * through debouncing listeners. unbind nulls the four fields but leaves the listeners attached,
 * and each id must exist in the layout or its required lookup fails.
 */
package com.valvolio.yingchuang.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class CreditSearchListActivity$$ViewBinder<T extends CreditSearchListActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    view = finder.findRequiredView(source, R.id.close_layout, "field 'close_layout' and method 'onUClick'");
    target.close_layout = finder.castView(view, R.id.close_layout, "field 'close_layout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyleview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyleview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.springView, "field 'springView'");
    target.springView = finder.castView(view, R.id.springView, "field 'springView'");
    // The back arrow and cancel button are found only to attach click handlers; onUClick tells the
    // three sources apart by id.
    view = finder.findRequiredView(source, R.id.ac_iv_press_back, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cancle_button, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.search = null;
    target.close_layout = null;
    target.recyclerView = null;
    target.springView = null;
  }
}
