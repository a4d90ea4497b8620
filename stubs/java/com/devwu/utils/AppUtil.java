// Stand-in for com.devwu.utils (a small utility library), written from this app's call
// AppUtil.getApplicationContext(): the running Application (ActivityThread's), or the one that
// initialised xUtils when that is not available.
package com.devwu.utils;

import android.content.Context;

import org.xutils.x;

public final class AppUtil {

    private AppUtil() {
    }

    public static Context getApplicationContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            if (app != null) {
                return (Context) app;
            }
        } catch (ReflectiveOperationException e) {
            // fall through to xUtils' application
        }
        return x.app();
    }
}
