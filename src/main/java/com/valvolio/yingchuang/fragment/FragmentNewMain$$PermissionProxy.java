/*
 * Routes the result of a runtime permission request back to FragmentNewMain by request code. Code
 * 10 calls requestContactSuccess when granted and requestContactFailed when denied, and every
 * other code is ignored.
 */
package com.valvolio.yingchuang.fragment;

import com.zhy.m.permission.PermissionProxy;

public class FragmentNewMain$$PermissionProxy implements PermissionProxy<FragmentNewMain> {

  @Override
  public void grant(FragmentNewMain target, int requestCode) {
    switch (requestCode) {
      case 10: {
          target.requestContactSuccess();
          break;
      }
      default: {
          break;
      }
    }
  }

  @Override
  public void denied(FragmentNewMain target, int requestCode) {
    switch (requestCode) {
      case 10: {
        target.requestContactFailed();
        break;
      }
      default: {
        break;
      }
    }
  }

  @Override
  public void rationale(FragmentNewMain target, int requestCode) {
    switch(requestCode) {
      default: {
        break;    
      }
    }
  }

  /**
   * Returns false for every request code, so no rationale step is ever requested, and the empty
   * rationale method has nothing to handle.
   */
  @Override
  public boolean needShowRationale(int requestCode) {
    switch(requestCode) {
      default: {
        break;
      }
    }
    return false;
  }
 }
