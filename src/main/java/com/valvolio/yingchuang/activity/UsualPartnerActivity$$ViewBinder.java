/*
 * Connects UsualPartnerActivity to its layout. bind looks up each required view by id in the
 * source, casts it to the field's type and stores it on the target, and routes clicks on the
 * add-partner view to onUClick. unbind clears the same eight fields so the activity stops holding
 * those views.
 */
package com.valvolio.yingchuang.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class UsualPartnerActivity$$ViewBinder<T extends com.valvolio.yingchuang.activity.UsualPartnerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field, and for add partner also the method, in the failure
    // raised when the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
    view = finder.findRequiredView(source, R.id.addPartner, "field 'addPartner' and method 'onUClick'");
    target.addPartner = finder.castView(view, R.id.addPartner, "field 'addPartner'");
    // Clicks go through a debouncing listener, so a rapid double tap on add partner reaches
    // onUClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.empty_image, "field 'emptyImage'");
    target.emptyImage = finder.castView(view, R.id.empty_image, "field 'emptyImage'");
    view = finder.findRequiredView(source, R.id.empty_describe, "field 'emptyDescribe'");
    target.emptyDescribe = finder.castView(view, R.id.empty_describe, "field 'emptyDescribe'");
    view = finder.findRequiredView(source, R.id.refreshData, "field 'refreshData'");
    target.refreshData = finder.castView(view, R.id.refreshData, "field 'refreshData'");
    view = finder.findRequiredView(source, R.id.empty_linear, "field 'emptyLinear'");
    target.emptyLinear = finder.castView(view, R.id.empty_linear, "field 'emptyLinear'");
    view = finder.findRequiredView(source, R.id.springView, "field 'springView'");
    target.springView = finder.castView(view, R.id.springView, "field 'springView'");
    view = finder.findRequiredView(source, R.id.R1, "field 'R1'");
    target.R1 = finder.castView(view, R.id.R1, "field 'R1'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields set in bind. The click listener stays on the view itself.
    target.listView = null;
    target.addPartner = null;
    target.emptyImage = null;
    target.emptyDescribe = null;
    target.refreshData = null;
    target.emptyLinear = null;
    target.springView = null;
    target.R1 = null;
  }
}
