// Stand-in for com.devwu.utils (a small utility library), written from this app's call
// AppUtil.getApplicationContext(). The context is the Application that initialised xUtils.
package com.devwu.utils;

import android.content.Context;

import org.xutils.x;

public final class AppUtil {

    private AppUtil() {
    }

    public static Context getApplicationContext() {
        return x.app();
    }
}
