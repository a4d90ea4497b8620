// Stand-in for MPermissions (com.zhy.m.permission), written from this app's 17 hand-written
// X$$PermissionProxy classes: routes a permission result to the target's handlers by request code.
package com.zhy.m.permission;

public interface PermissionProxy<T> {
    void grant(T source, int requestCode);

    void denied(T source, int requestCode);

    void rationale(T source, int requestCode);

    boolean needShowRationale(int requestCode);
}
