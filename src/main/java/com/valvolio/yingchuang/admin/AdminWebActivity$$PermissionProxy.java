/*
 * Routes runtime-permission outcomes for AdminWebActivity by request code. Only a grant for code
 * 48 does anything, and it calls requestContactSuccess. Denials and rationale calls do nothing for
 * any code, and needShowRationale returns false for every code.
 */
package com.valvolio.yingchuang.admin;

import com.zhy.m.permission.PermissionProxy;

public class AdminWebActivity$$PermissionProxy implements PermissionProxy<AdminWebActivity> {
    @Override
    public void grant(AdminWebActivity target, int requestCode) {
        // Code 48 is the camera request that AdminWebActivity.onUserEvent makes.
        switch (requestCode) {
            case 48:
                target.requestContactSuccess();
                break;
            default:
                break;
        }
    }

    @Override
    public void denied(AdminWebActivity target, int requestCode) {
        switch (requestCode) {
            case 48:
                break;
            default:
                break;
        }
    }

    @Override
    public boolean needShowRationale(int requestCode) {
        switch (requestCode) {
            case 48:
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void rationale(AdminWebActivity target, int requestCode) {
        switch (requestCode) {
            case 48:
                break;
            default:
                break;
        }
    }
}
