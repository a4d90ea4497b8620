// Stand-in for AndroidUtilCode (com.blankj.utilcode.util), written from this app's call
// Utils.runOnUiThread(Runnable), plus the app context the other stand-in utils use (the
// Application that initialised xUtils).
package com.blankj.utilcode.util;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import org.xutils.x;

public final class Utils {
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private Utils() {
    }

    /** Runs runnable now when on the main thread, else posts it there. */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }

    /**
     * Here this is package-private and taken from xUtils' x.app(), unlike AndroidUtilCode's public
     * getApp().
     */
    static Application getApp() {
        return x.app();
    }
}
