// Stand-in for Umeng U-Share's ContextUtil (SDK not served): the application context, taken from
// UMShareAPI.get(context), else from xUtils' x.app().
package com.umeng.socialize.utils;

import android.content.Context;

import org.xutils.x;

public class ContextUtil {

    private static Context context;

    public static void setContext(Context c) {
        if (c != null) {
            context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
        }
    }

    public static Context getContext() {
        return context != null ? context : x.app();
    }
}
