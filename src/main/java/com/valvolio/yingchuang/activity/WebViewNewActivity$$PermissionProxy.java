/*
 * Routes permission results for WebViewNewActivity by request code. Code 44 calls
 * requestContactSuccess when granted and requestContactFailed when denied. Other codes fall into
 * empty default branches and do nothing.
 */
package com.valvolio.yingchuang.activity;

import com.zhy.m.permission.PermissionProxy;

public class WebViewNewActivity$$PermissionProxy implements PermissionProxy<com.valvolio.yingchuang.activity.WebViewNewActivity> {
  @Override
  public void grant(com.valvolio.yingchuang.activity.WebViewNewActivity target, int requestCode) {
    switch(requestCode) {
      case 44:{
        target.requestContactSuccess();
        break;
      }
      default: {
      }
    }
  }

  @Override
  public void denied(com.valvolio.yingchuang.activity.WebViewNewActivity target, int requestCode) {
    switch(requestCode) {
      case 44:{
        target.requestContactFailed();
        break;
      }
      default: {
      }
    }
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    switch(requestCode) {
      case 44:{
        return false;
      }
      default: {
      }
    }
    // Every code, known or not, reports that no rationale is needed.
    return false;
  }

  @Override
  public void rationale(com.valvolio.yingchuang.activity.WebViewNewActivity target, int requestCode) {
    switch(requestCode) {
      default: {
      }
    }
  }
}
