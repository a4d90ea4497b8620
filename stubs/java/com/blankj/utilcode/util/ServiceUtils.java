// Stand-in for AndroidUtilCode (com.blankj.utilcode.util), written from this app's call
// ServiceUtils.stopService(Class): stops a service of this app.
package com.blankj.utilcode.util;

import android.content.Intent;

public final class ServiceUtils {

    private ServiceUtils() {
    }

    /** Returns whether the service was running. */
    public static boolean stopService(Class<?> cls) {
        return Utils.getApp().stopService(new Intent(Utils.getApp(), cls));
    }
}
