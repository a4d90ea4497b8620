/*
 * Binds the calculation dialog's views and clicks to a DialogCalculationActivity. bind finds each
 * required view in source through the finder and casts it into the matching field of target. It
 * also attaches click handlers to the calculation and close views, and both handlers forward to
 * target.onUClick. unbind nulls the nine view fields, and bind must have run before the activity
 * reads any of them.
 */
package com.valvolio.yingchuang.activity;

import android.view.View;

import com.valvolio.yingchuang.R;

public class DialogCalculationActivity$$ViewBinder<T extends DialogCalculationActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.moneyTitle = finder.castView(finder.findRequiredView(source, R.id.moneyTitle, "field 'moneyTitle'"), R.id.moneyTitle, "field 'moneyTitle'");
    target.applyMoney = finder.castView(finder.findRequiredView(source, R.id.applyMoney, "field 'applyMoney'"), R.id.applyMoney, "field 'applyMoney'");
    target.timeTitle = finder.castView(finder.findRequiredView(source, R.id.timeTitle, "field 'timeTitle'"), R.id.timeTitle, "field 'timeTitle'");
    target.applyTime = finder.castView(finder.findRequiredView(source, R.id.applyTime, "field 'applyTime'"), R.id.applyTime, "field 'applyTime'");
    target.tips = finder.castView(finder.findRequiredView(source, R.id.tips, "field 'tips'"), R.id.tips, "field 'tips'");
    target.result01 = finder.castView(finder.findRequiredView(source, R.id.result01, "field 'result01'"), R.id.result01, "field 'result01'");
    target.result02 = finder.castView(finder.findRequiredView(source, R.id.result02, "field 'result02'"), R.id.result02, "field 'result02'");
    target.result03 = finder.castView(finder.findRequiredView(source, R.id.result03, "field 'result03'"), R.id.result03, "field 'result03'");
    target.result04 = finder.castView(finder.findRequiredView(source, R.id.result04, "field 'result04'"), R.id.result04, "field 'result04'");
    // The calculation and close views get no field and are looked up only to carry a click
    // listener. The description string names the method in the error ButterKnife raises if the
    // view is absent.
    view = finder.findRequiredView(source, R.id.calculation, "method 'onUClick'");
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // sends only one calculation request.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.close, "method 'onUClick'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onUClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared, and the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.moneyTitle = null;
    target.applyMoney = null;
    target.timeTitle = null;
    target.applyTime = null;
    target.tips = null;
    target.result01 = null;
    target.result02 = null;
    target.result03 = null;
    target.result04 = null;
  }
}
