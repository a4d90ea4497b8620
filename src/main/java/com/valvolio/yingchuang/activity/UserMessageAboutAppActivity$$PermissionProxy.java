/*
 * Routes permission results for UserMessageAboutAppActivity by request code: only code 11 is
 * handled, calling requestContactSuccess on grant and requestContactFailed on denial. No rationale
 * is shown, since needShowRationale always returns false.
 */
package com.valvolio.yingchuang.activity;

import com.zhy.m.permission.PermissionProxy;

public class UserMessageAboutAppActivity$$PermissionProxy implements PermissionProxy<UserMessageAboutAppActivity> {
  @Override
  public void grant(UserMessageAboutAppActivity source, int requestCode) {
    if(requestCode == 11) {
      source.requestContactSuccess();
    }
  }

  @Override
  public void denied(UserMessageAboutAppActivity source, int requestCode) {
    if(requestCode == 11) {
      source.requestContactFailed();
    }
  }

  @Override
  public void rationale(UserMessageAboutAppActivity source, int requestCode) {
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    return false;
  }
}
