/*
 * Routes permission results for CreditWebActivity by request code: code 24 goes to the share
 * handlers and code 25 to the screenshot handlers, both when access is granted and when it is
 * denied.
 */
package com.valvolio.yingchuang.activity;

import com.zhy.m.permission.PermissionProxy;

public class CreditWebActivity$$PermissionProxy implements PermissionProxy<CreditWebActivity> {
  @Override
  public void grant(CreditWebActivity source, int requestCode) {
    switch (requestCode) {
      case 24:
        source.requestContactSuccess();
        break;
      case 25:
        source.requestContactSuccess01();
        break;
    }
  }

  @Override
  public void rationale(CreditWebActivity source, int requestCode) {
  }

  @Override
  public void denied(CreditWebActivity source, int requestCode) {
    switch (requestCode) {
      case 24:
        source.requestContactFailed();
        break;
      case 25:
        source.requestContactFailed01();
        break;
    }
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    switch (requestCode) {
      // Always false, so no rationale is ever requested for any code and rationale stays a no-op.
      default: return false;
    }
  }
}
