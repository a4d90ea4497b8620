/*
 * Sends the permission result for request code 22 to the activity: a grant calls
 * requestContactSuccess and a denial calls requestContactFailed. Any other code is ignored, a
 * rationale is never asked for, and the rationale callback is empty.
 */
package com.valvolio.yingchuang.activity;

import com.zhy.m.permission.PermissionProxy;

public class MyActiveDetailActivity$$PermissionProxy implements PermissionProxy<MyActiveDetailActivity> {


    @Override
    public void grant(MyActiveDetailActivity target, int requestCode) {
        switch (requestCode) {
            case 22:
                target.requestContactSuccess();
                break;
        }
    }

    @Override
    public void denied(MyActiveDetailActivity target, int requestCode) {
        switch (requestCode) {
            case 22:
                target.requestContactFailed();
                break;
        }
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }

    @Override
    public void rationale(MyActiveDetailActivity target, int requestCode) {
    }
}
