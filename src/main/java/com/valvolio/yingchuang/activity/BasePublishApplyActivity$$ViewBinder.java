/*
 * Binds the three views BasePublishApplyActivity uses for its tabbed, refreshable list. tabLayout,
 * dataListView and springView are each looked up by id and cast into the matching field, and
 * unbind nulls them again. No click listeners are attached.
 */
package com.valvolio.yingchuang.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;

public class BasePublishApplyActivity$$ViewBinder<T extends com.valvolio.yingchuang.activity.BasePublishApplyActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing or mistyped id throws here, before the activity's own setup reads these fields.
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tabLayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.dataListView, "field 'dataListView'");
    target.dataListView = finder.castView(view, R.id.dataListView, "field 'dataListView'");
    view = finder.findRequiredView(source, R.id.springView, "field 'springView'");
    target.springView = finder.castView(view, R.id.springView, "field 'springView'");
  }

  @Override
  public void unbind(T target) {
    target.tabLayout = null;
    target.dataListView = null;
    target.springView = null;
  }
}
