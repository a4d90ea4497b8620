/*
 * Binds the scan-result screen's views to the activity. bind looks up four required views by id,
 * casts each into the matching field, and attaches a debounced click listener to the scan area
 * that forwards to onUClick. unbind nulls those four fields and does not touch the listener.
 */
package com.valvolio.yingchuang.admin;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class AdminScanResultActivity$$ViewBinder<T extends com.valvolio.yingchuang.admin.AdminScanResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.resultImg, "field 'resultImg'");
    target.resultImg = finder.castView(view, R.id.resultImg, "field 'resultImg'");
    view = finder.findRequiredView(source, R.id.result, "field 'result'");
    target.result = finder.castView(view, R.id.result, "field 'result'");
    view = finder.findRequiredView(source, R.id.scanName, "field 'scanName'");
    target.scanName = finder.castView(view, R.id.scanName, "field 'scanName'");
    view = finder.findRequiredView(source, R.id.msg, "field 'msg'");
    target.msg = finder.castView(view, R.id.msg, "field 'msg'");
    // The scan area is only given a listener and is not stored in a field, so unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.scanLinear, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.resultImg = null;
    target.result = null;
    target.scanName = null;
    target.msg = null;
  }
}
