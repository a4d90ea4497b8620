/*
 * Routes permission results for UserChatActivity by request code. Only code 24 is handled: a grant
 * calls requestSuccess and a denial calls requestFailed. Every other code is ignored, and no code
 * ever asks for a rationale.
 */
package com.valvolio.yingchuang.message;

import com.zhy.m.permission.PermissionProxy;

@SuppressWarnings("unchecked")
public class UserChatActivity$$PermissionProxy implements PermissionProxy<UserChatActivity> {
  @Override
  public void grant(UserChatActivity target, int requestCode) {
    switch (requestCode) {
      case 24: {
        target.requestSuccess();
        break;
      }
      default: {
        break;
      }
    }
  }

  @Override
  public void denied(UserChatActivity target, int requestCode) {
    switch (requestCode) {
      case 24: {
        target.requestFailed();
        break;
      }
      default: {
        break;
      }
    }
  }

  @Override
  public void rationale(UserChatActivity target, int requestCode) {
    switch (requestCode) {
      default: {
        break;
      }
    }
  }

  /**
   * Always returns false, so callers never show a rationale before any request.
   */
  @Override
  public boolean needShowRationale(int requestCode) {
    switch (requestCode) {
      default: {
        return false;
      }
    }
  }
}
