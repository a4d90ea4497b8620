/*
 * Wires the search screen's views into CreditSearchAcitivty fields and routes clicks on five views
 * to its onUClick. bind finds each id in the source, casts it to the field's type and assigns it.
 * unbind nulls the same eight fields so the activity stops holding those views. Each required
 * lookup fails when its id is absent from the layout, so the layout and the field list must stay
 * in step.
 */
package com.valvolio.yingchuang.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class CreditSearchAcitivty$$ViewBinder<T extends CreditSearchAcitivty> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search, "field 'search'");
    target.search = finder.castView(view, R.id.search, "field 'search'");
    // close_layout is both a field and a click source, so the one found view is cast and also
    // given a listener; cleanSearch and cleanBrowse below follow the same pattern.
    view = finder.findRequiredView(source, R.id.close_layout, "field 'close_layout' and method 'onUClick'");
    target.close_layout = finder.castView(view, R.id.close_layout, "field 'close_layout'");
    // DebouncingOnClickListener drops clicks that arrive before the main thread has run again
    // after the first one, so a quick double tap runs onUClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.searchLinear, "field 'searchLinear'");
    target.searchLinear = finder.castView(view, R.id.searchLinear, "field 'searchLinear'");
    view = finder.findRequiredView(source, R.id.recyleview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyleview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.latestSearchLayout, "field 'latestSearchLayout'");
    target.latestSearchLayout = finder.castView(view, R.id.latestSearchLayout, "field 'latestSearchLayout'");
    view = finder.findRequiredView(source, R.id.latestBrowseLayout, "field 'latestBrowseLayout'");
    target.latestBrowseLayout = finder.castView(view, R.id.latestBrowseLayout, "field 'latestBrowseLayout'");
    view = finder.findRequiredView(source, R.id.cleanSearch, "field 'cleanSearch' and method 'onUClick'");
    target.cleanSearch = finder.castView(view, R.id.cleanSearch, "field 'cleanSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cleanBrowse, "field 'cleanBrowse' and method 'onUClick'");
    target.cleanBrowse = finder.castView(view, R.id.cleanBrowse, "field 'cleanBrowse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    // The back arrow and cancel button have no fields; only their clicks are bound. All five
    // listeners call the same onUClick, which tells the views apart by id.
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

  /**
   * Only the fields are cleared; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.search = null;
    target.close_layout = null;
    target.searchLinear = null;
    target.recyclerView = null;
    target.latestSearchLayout = null;
    target.latestBrowseLayout = null;
    target.cleanSearch = null;
    target.cleanBrowse = null;
  }
}
