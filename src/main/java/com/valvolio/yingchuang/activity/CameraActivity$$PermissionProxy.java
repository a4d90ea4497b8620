/*
 * Routes permission results back to CameraActivity: request code 25 goes to the read-storage
 * callbacks and 26 to the write-storage callbacks, and any other code is ignored. No rationale is
 * ever shown, because needShowRationale returns false for every code and rationale does nothing.
 */
package com.valvolio.yingchuang.activity;

import com.zhy.m.permission.PermissionProxy;

public class CameraActivity$$PermissionProxy implements PermissionProxy<CameraActivity> {
  @Override
  public void grant(CameraActivity source, int requestCode) {
    switch(requestCode) {
      case 25:
      source.onRequestReadSuccess();
      break;
      case 26:
      source.onRequestWriteSuccess();
      break;
      default:
      break;
    }
  }

  @Override
  public void denied(CameraActivity source, int requestCode) {
    switch(requestCode) {
      case 25:
      source.onRequestReadFailed();
      break;
      case 26:
      source.onRequestWriteFailed();
      break;
      default:
      break;
    }
  }

  @Override
  public void rationale(CameraActivity source, int requestCode) {
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    return false;
  }
}
