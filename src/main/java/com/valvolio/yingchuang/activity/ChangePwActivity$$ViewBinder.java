/*
 * Binds ChangePwActivity's phone display, phone and code inputs, password inputs and
 * verification-code button to its fields by id. It also routes clicks on the code button and the
 * confirm button to the same onUClick, through debouncing listeners. unbind nulls every bound
 * field afterwards, leaving the listeners on the views. findRequiredView fails when an id is
 * missing, and the quoted text names the field or method in the error.
 */
package com.valvolio.yingchuang.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

public class ChangePwActivity$$ViewBinder<T extends ChangePwActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bindPhone, "field 'bindPhone'");
    target.bindPhone = finder.castView(view, R.id.bindPhone, "field 'bindPhone'");
    view = finder.findRequiredView(source, R.id.bindPhoneL, "field 'bindPhoneL'");
    target.bindPhoneL = finder.castView(view, R.id.bindPhoneL, "field 'bindPhoneL'");
    view = finder.findRequiredView(source, R.id.inputPhone, "field 'inputPhone'");
    target.inputPhone = finder.castView(view, R.id.inputPhone, "field 'inputPhone'");
    view = finder.findRequiredView(source, R.id.inputCode, "field 'inputCode'");
    target.inputCode = finder.castView(view, R.id.inputCode, "field 'inputCode'");
    // This view is both stored in a field and given a click listener, so the error text names both
    // uses.
    view = finder.findRequiredView(source, R.id.getVerifyCode, "field 'getVerifyCode' and method 'onUClick'");
    target.getVerifyCode = finder.castView(view, R.id.getVerifyCode, "field 'getVerifyCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.inputPw, "field 'inputPw'");
    target.inputPw = finder.castView(view, R.id.inputPw, "field 'inputPw'");
    view = finder.findRequiredView(source, R.id.inputOriginalPw, "field 'inputOriginalPw'");
    target.inputOriginalPw = finder.castView(view, R.id.inputOriginalPw, "field 'inputOriginalPw'");
    // The confirm button is bound for its click only and has no field, which is why unbind does
    // not mention it.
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
    // All seven fields are cleared, matching every field assignment made in bind.
    target.bindPhone = null;
    target.bindPhoneL = null;
    target.inputPhone = null;
    target.inputCode = null;
    target.getVerifyCode = null;
    target.inputPw = null;
    target.inputOriginalPw = null;
  }
}
