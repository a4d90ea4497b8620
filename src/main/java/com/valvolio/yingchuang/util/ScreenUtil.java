/*
 * Reads screen width and height in pixels from the context's display metrics, and passes status
 * bar height through from SystemBarUtil.
 */
package com.valvolio.yingchuang.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size in pixels. ScreenUtils (snapshots) and DisplayUtils build on these.
 */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int getStatusHeight(Context context) {
        return SystemBarUtil.getStatusBarHeight(context);
    }

    private static DisplayMetrics metrics(Context context) {
        // The metrics come from the context's resources, so they follow that context's
        // configuration, such as orientation.
        return context.getResources().getDisplayMetrics();
    }
}
