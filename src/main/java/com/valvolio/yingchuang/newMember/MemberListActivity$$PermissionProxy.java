/*
 * Routes runtime-permission results for request code 24 to MemberListActivity: a grant calls
 * requestSuccess and a denial calls requestFailed. No code asks for a rationale, so rationale does
 * nothing.
 */
package com.valvolio.yingchuang.newMember;

import com.zhy.m.permission.PermissionProxy;

public class MemberListActivity$$PermissionProxy implements PermissionProxy<MemberListActivity> {

  @Override
  public void grant(MemberListActivity target, int requestCode) {
    switch (requestCode) {
      // Any other request code falls through without calling the activity.
      case 24:
        target.requestSuccess();
        break;
    }
  }

  @Override
  public void denied(MemberListActivity target, int requestCode) {
    switch (requestCode) {
      case 24:
        target.requestFailed();
        break;
    }
  }

  @Override
  public boolean needShowRationale(int requestCode) {
    switch (requestCode) {
      default: {
        return false;
      }
    }
  }

  @Override
  public void rationale(MemberListActivity target, int requestCode) {
    switch (requestCode) {
      default: {
        break;
      }
    }
  }
}
