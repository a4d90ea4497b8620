/*
 * Routes permission results for request code 24 to the activity: a grant calls
 * requestContactSuccess and a denial calls requestContactFailed, while other codes are ignored. No
 * rationale step exists, since needShowRationale answers false for every code.
 */
package com.valvolio.yingchuang.newPark;

import com.zhy.m.permission.PermissionProxy;

public class ParkEnterWebActivity$$PermissionProxy implements PermissionProxy<ParkEnterWebActivity> {
  @Override
  public void grant(ParkEnterWebActivity o, int requestCode) {
    switch(requestCode) {
      case 24:
      o.requestContactSuccess();
      break;
      default:
      break;
    }
  }

  @Override
  public void denied(ParkEnterWebActivity o, int requestCode) {
    switch(requestCode) {
      case 24:
      o.requestContactFailed();
      break;
      default:
      break;
    }
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    switch(requestCode) {
      default:
      return false;
    }
  }

  @Override
  public void rationale(ParkEnterWebActivity o, int requestCode) {
    switch(requestCode) {
      default:
      break;
    }
  }
}
