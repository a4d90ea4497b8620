/*
 * Binds the settings edit screen. selectNMAndIdLinear, clearIcon and writeNM become fields of the
 * target, and each lookup fails with its quoted description if the id is missing. The clear view
 * gets only a debounced click listener that forwards to onUClick, and unbind nulls the three
 * fields.
 */
package com.valvolio.yingchuang.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class UserMessageSettingActivity$$ViewBinder<T extends com.valvolio.yingchuang.activity.UserMessageSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.selectNMAndIdLinear, "field 'selectNMAndIdLinear'");
    target.selectNMAndIdLinear = finder.castView(view, R.id.selectNMAndIdLinear, "field 'selectNMAndIdLinear'");
    view = finder.findRequiredView(source, R.id.clearIcon, "field 'clearIcon'");
    target.clearIcon = finder.castView(view, R.id.clearIcon, "field 'clearIcon'");
    view = finder.findRequiredView(source, R.id.writeNM, "field 'writeNM'");
    target.writeNM = finder.castView(view, R.id.writeNM, "field 'writeNM'");
    // clear is clickable but not kept as a field; every tap reaches the activity's onUClick, with
    // rapid repeats dropped by the debouncing listener.
    view = finder.findRequiredView(source, R.id.clear, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.selectNMAndIdLinear = null;
    target.clearIcon = null;
    target.writeNM = null;
  }
}
