// Stand-in for MPermissions (com.zhy.m.permission), written from this app's calls:
// requestPermissions(Activity | support Fragment, int, String...) and
// onRequestPermissionsResult(Activity | support Fragment, int, String[], int[]).
package com.zhy.m.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

/**
 * Asks for permissions and hands the outcome to the class named after the asking object plus
 * "$$PermissionProxy": grant when every permission is granted, denied otherwise. When all are
 * already granted, grant runs at once without asking.
 */
public final class MPermissions {
    private static final String PROXY_SUFFIX = "$$PermissionProxy";

    private MPermissions() {
    }

    public static void requestPermissions(Activity activity, int requestCode, String... permissions) {
        PermissionProxy<Object> proxy = findProxy(activity);
        if (allGranted(activity, permissions)) {
            proxy.grant(activity, requestCode);
        } else if (proxy.needShowRationale(requestCode) && shouldShowRationale(activity, permissions)) {
            proxy.rationale(activity, requestCode);
        } else {
            // Every permission passed in is requested again. MPermissions requests only the ones
            // not yet granted.
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    public static void requestPermissions(Fragment fragment, int requestCode, String... permissions) {
        PermissionProxy<Object> proxy = findProxy(fragment);
        Activity activity = fragment.getActivity();
        if (allGranted(activity, permissions)) {
            proxy.grant(fragment, requestCode);
        } else if (proxy.needShowRationale(requestCode) && shouldShowRationale(activity, permissions)) {
            proxy.rationale(fragment, requestCode);
        } else {
            fragment.requestPermissions(permissions, requestCode);
        }
    }

    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        dispatch(activity, requestCode, grantResults);
    }

    public static void onRequestPermissionsResult(Fragment fragment, int requestCode, String[] permissions, int[] grantResults) {
        dispatch(fragment, requestCode, grantResults);
    }

    private static void dispatch(Object target, int requestCode, int[] grantResults) {
        // Here a null or empty result array counts as denied. MPermissions looks only for results
        // that are not granted, so an empty array leads to grant there.
        boolean granted = grantResults != null && grantResults.length > 0;
        if (granted) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        PermissionProxy<Object> proxy = findProxy(target);
        if (granted) {
            proxy.grant(target, requestCode);
        } else {
            proxy.denied(target, requestCode);
        }
    }

    private static boolean allGranted(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static boolean shouldShowRationale(Activity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static PermissionProxy<Object> findProxy(Object target) {
        String name = target.getClass().getName() + PROXY_SUFFIX;
        try {
            return (PermissionProxy<Object>) Class.forName(name).newInstance();
        } catch (ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            throw new RuntimeException("Cannot create " + name, e);
        }
    }
}
