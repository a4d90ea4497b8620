/*
 * Connects a LoginActivity instance to the views of its layout. bind looks up each view by
 * resource id through the Finder, casts it to the type of its field and stores it on the target.
 * For the clickable ids it also attaches a debouncing listener that forwards the click to
 * target.onUClick, and unbind clears the same fields afterwards. Every lookup is a required one,
 * so a layout that lacks any of these ids makes bind fail instead of leaving a field null. The
 * text passed with each id names the field or method for that failure's message.
 */
package com.valvolio.yingchuang.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valvolio.yingchuang.R;

/**
 * Because target is typed T, the binder also works for subclasses of LoginActivity, since it
 * touches only fields declared on LoginActivity.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Holds a view that needs both a field and a listener, so the listener goes on the same
    // instance that was stored in the field.
    View view;
    target.phone = finder.castView(finder.findRequiredView(source, R.id.phone, "field 'phone'"), R.id.phone, "field 'phone'");
    target.phoneCode = finder.castView(finder.findRequiredView(source, R.id.phoneCode, "field 'phoneCode'"), R.id.phoneCode, "field 'phoneCode'");
    view = finder.findRequiredView(source, R.id.getPhoneCode, "field 'getPhoneCode' and method 'onUClick'");
    target.getPhoneCode = finder.castView(view, R.id.getPhoneCode, "field 'getPhoneCode'");
    // The debouncing base class ignores clicks that arrive in quick succession, so a fast double
    // tap does not run onUClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every clickable id goes to the one onUClick method, which tells the views apart by
        // view.getId().
        target.onUClick(p0);
      }
    });
    target.tabLayout = finder.castView(finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"), R.id.tabLayout, "field 'tabLayout'");
    target.username = finder.castView(finder.findRequiredView(source, R.id.username, "field 'username'"), R.id.username, "field 'username'");
    view = finder.findRequiredView(source, R.id.forgetPW, "field 'forgetPW' and method 'onUClick'");
    target.forgetPW = finder.castView(view, R.id.forgetPW, "field 'forgetPW'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.register, "field 'register' and method 'onUClick'");
    target.register = finder.castView(view, R.id.register, "field 'register'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    target.getVerifyCode = finder.castView(finder.findRequiredView(source, R.id.getVerifyCode, "field 'getVerifyCode'"), R.id.getVerifyCode, "field 'getVerifyCode'");
    target.password = finder.castView(finder.findRequiredView(source, R.id.password, "field 'password'"), R.id.password, "field 'password'");
    view = finder.findRequiredView(source, R.id.login, "field 'login' and method 'onUClick'");
    target.login = finder.castView(view, R.id.login, "field 'login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    target.threeLoginL = finder.castView(finder.findRequiredView(source, R.id.threeLoginL, "field 'threeLoginL'"), R.id.threeLoginL, "field 'threeLoginL'");
    target.quickLogin = finder.castView(finder.findRequiredView(source, R.id.quickLogin, "field 'quickLogin'"), R.id.quickLogin, "field 'quickLogin'");
    target.MsgLogin = finder.castView(finder.findRequiredView(source, R.id.MsgLogin, "field 'MsgLogin'"), R.id.MsgLogin, "field 'MsgLogin'");
    // The resource id is WeChat but the field is wechat, and the message text uses the field name.
    view = finder.findRequiredView(source, R.id.WeChat, "field 'wechat' and method 'onUClick'");
    target.wechat = finder.castView(view, R.id.WeChat, "field 'wechat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.QQ, "field 'qq' and method 'onUClick'");
    target.qq = finder.castView(view, R.id.QQ, "field 'qq'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
    target.topLinear = finder.castView(finder.findRequiredView(source, R.id.topLinear, "field 'topLinear'"), R.id.topLinear, "field 'topLinear'");
    target.pwdLinear = finder.castView(finder.findRequiredView(source, R.id.pwdLinear, "field 'pwdLinear'"), R.id.pwdLinear, "field 'pwdLinear'");
    target.machinelayout = finder.castView(finder.findRequiredView(source, R.id.machinelayout, "field 'machinelayout'"), R.id.machinelayout, "field 'machinelayout'");
    target.userlayout = finder.castView(finder.findRequiredView(source, R.id.userlayout, "field 'userlayout'"), R.id.userlayout, "field 'userlayout'");
    target.txt_type = finder.castView(finder.findRequiredView(source, R.id.txt_type, "field 'txt_type'"), R.id.txt_type, "field 'txt_type'");
    // userAgreement gets a listener but no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.userAgreement, "method 'onUClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onUClick(p0);
      }
    });
  }

  /**
   * Nulls each field that bind assigned; the click listeners stay on the views and are not removed
   * here.
   */
  @Override public void unbind(T target) {
    target.phone = null;
    target.phoneCode = null;
    target.getPhoneCode = null;
    target.tabLayout = null;
    target.username = null;
    target.forgetPW = null;
    target.register = null;
    target.getVerifyCode = null;
    target.password = null;
    target.login = null;
    target.threeLoginL = null;
    target.quickLogin = null;
    target.MsgLogin = null;
    target.wechat = null;
    target.qq = null;
    target.topLinear = null;
    target.pwdLinear = null;
    target.machinelayout = null;
    target.userlayout = null;
    target.txt_type = null;
  }
}
