/*
 * Connects MyActiveDetailActivity's five view fields to the views found in source by id.
 * findRequiredView fails at once if an id is missing, and castView fails if a view has the wrong
 * type, so a layout change must keep these ids. The apply and invitation buttons send their clicks
 * to onUClick, where the activity checks the login and then branches on the view id. unbind clears
 * all five fields.
 */
package com.valvolio.yingchuang.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class MyActiveDetailActivity$$ViewBinder<T extends MyActiveDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.applyActiveL, "field 'applyActiveL'");
    target.applyActiveL = finder.castView(view, R.id.applyActiveL, "field 'applyActiveL'");
    view = finder.findRequiredView(source, R.id.applyActive, "field 'applyActive' and method 'onUClick'");
    target.applyActive = finder.castView(view, R.id.applyActive, "field 'applyActive'");
    // DebouncingOnClickListener drops a tap that comes in while the previous one is still pending,
    // so a fast double tap calls onUClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lookInvitation, "field 'lookInvitation' and method 'onUClick'");
    target.lookInvitation = finder.castView(view, R.id.lookInvitation, "field 'lookInvitation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.loadLinear, "field 'loadLinear'");
    target.loadLinear = finder.castView(view, R.id.loadLinear, "field 'loadLinear'");
  }

  /**
   * Only the field references are cleared; the click listeners stay on the views and still point
   * to the target.
   */
  @Override
  public void unbind(T target) {
    target.webView = null;
    target.applyActiveL = null;
    target.applyActive = null;
    target.lookInvitation = null;
    target.loadLinear = null;
  }
}
