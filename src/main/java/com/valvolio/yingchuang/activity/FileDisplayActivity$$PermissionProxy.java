/*
 * Routes permission results for request code 24 to FileDisplayActivity: a grant calls
 * requestSuccess and a denial calls requestFailed, and any other code is ignored. No rationale is
 * ever shown, because needShowRationale always returns false and rationale does nothing.
 */
package com.valvolio.yingchuang.activity;

import com.zhy.m.permission.PermissionProxy;

public class FileDisplayActivity$$PermissionProxy implements PermissionProxy<FileDisplayActivity> {
  @Override
  public void grant(FileDisplayActivity host, int requestCode) {

    switch (requestCode) {
      case 24:
        host.requestSuccess();
        break;
    }

  }

  @Override
  public void denied(FileDisplayActivity host, int requestCode) {

    switch (requestCode) {
      case 24:
        host.requestFailed();
        break;
    }

  }

  @Override
  public boolean needShowRationale(int requestCode) {

    switch (requestCode) {
      case 24:
        break;
    }
    return false;
  }

  @Override
  public void rationale(FileDisplayActivity host, int requestCode) {

    switch (requestCode) {
      case 24:
        break;
    }

  }
}
