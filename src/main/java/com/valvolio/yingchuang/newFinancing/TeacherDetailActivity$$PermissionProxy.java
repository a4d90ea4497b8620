/*
 * Routes runtime-permission results for request code 34 to the activity: a grant calls
 * requestContactSuccess and a denial calls requestContactFailed. Any other code is ignored.
 * needShowRationale always answers false, so rationale has nothing to do.
 */
package com.valvolio.yingchuang.newFinancing;

import com.zhy.m.permission.PermissionProxy;

public class TeacherDetailActivity$$PermissionProxy implements PermissionProxy<TeacherDetailActivity> {

  @Override
  public void grant(TeacherDetailActivity source, int requestCode) {
    switch (requestCode) {
      case 34:
          source.requestContactSuccess();
        break;
      default:
        break;
    }
  }

  @Override
  public void denied(TeacherDetailActivity source, int requestCode) {
    switch (requestCode) {
      case 34:
          source.requestContactFailed();
        break;
      default:
        break;
    }
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    switch (requestCode) {
      case 34:
        return false;
        default:
        return false;
    }
  }

  @Override
  public void rationale(TeacherDetailActivity source, int requestCode) {
    switch (requestCode) {
      case 34:
        break;
    }
  }
}
