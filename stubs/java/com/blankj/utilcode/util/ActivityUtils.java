// Stand-in for AndroidUtilCode (com.blankj.utilcode.util), written from this app's call
// ActivityUtils.startActivity(Intent), made from a view with no activity at hand.
package com.blankj.utilcode.util;

import android.content.Intent;

public final class ActivityUtils {

    private ActivityUtils() {
    }

    /** Starts the activity from the app context, so in a new task. */
    public static void startActivity(Intent intent) {
        // This always starts from the app context, unlike AndroidUtilCode, which prefers the top
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Utils.getApp().startActivity(intent);
    }
}
