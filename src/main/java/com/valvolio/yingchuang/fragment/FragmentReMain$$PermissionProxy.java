/*
 * Routes MPermissions results for FragmentReMain to its handlers by request code: 10 is the
 * coarse-location request made in initData, and 24 is the camera request made by the scan button.
 * grant calls the matching success method and denied the matching failure method; any other code
 * falls through both switches untouched. needShowRationale returns false for every code, and
 * rationale does nothing.
 */
package com.valvolio.yingchuang.fragment;

import com.zhy.m.permission.PermissionProxy;

public class FragmentReMain$$PermissionProxy implements PermissionProxy<FragmentReMain> {

    @Override
    public void grant(FragmentReMain target, int requestCode) {
        switch (requestCode) {
            case 10: {
                target.requestContactSuccess();
                break;
            }
            case 24: {
                target.requestSuccess();
                break;
            }
        }
    }

    @Override
    public void denied(FragmentReMain target, int requestCode) {
        switch (requestCode) {
            case 10: {
                target.requestContactFailed();
                break;
            }
            case 24: {
                target.requestFailed();
                break;
            }
        }
    }

    @Override
    public void rationale(FragmentReMain target, int requestCode) {
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        return false;
    }

}
