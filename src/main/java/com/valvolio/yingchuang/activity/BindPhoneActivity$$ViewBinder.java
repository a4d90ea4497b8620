/*
 * Binds BindPhoneActivity's getVerifyCode, phoneNum and inputCode fields to their views by id.
 * Clicks on getVerifyCode and sure are routed to onUClick through debouncing listeners. unbind
 * nulls the three fields only; the listeners stay on the views.
 */
package com.valvolio.yingchuang.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class BindPhoneActivity$$ViewBinder<T extends com.valvolio.yingchuang.activity.BindPhoneActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.getVerifyCode, "field 'getVerifyCode' and method 'onUClick'");
    target.getVerifyCode = finder.castView(view, R.id.getVerifyCode, "field 'getVerifyCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.phoneNum, "field 'phoneNum'");
    target.phoneNum = finder.castView(view, R.id.phoneNum, "field 'phoneNum'");
    view = finder.findRequiredView(source, R.id.inputCode, "field 'inputCode'");
    target.inputCode = finder.castView(view, R.id.inputCode, "field 'inputCode'");
    // sure is a click source only, so it gets no field and unbind does not touch it.
    view = finder.findRequiredView(source, R.id.sure, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.getVerifyCode = null;
    target.phoneNum = null;
    target.inputCode = null;
  }
}
