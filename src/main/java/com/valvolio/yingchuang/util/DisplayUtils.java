/*
 * Converts density-independent pixels to pixels for the current display, and passes screen width
 * through from ScreenUtil.
 */
package com.valvolio.yingchuang.util;

import android.content.Context;

/**
 * Screen width and dp to pixel conversion.
 */
public class DisplayUtils {

    public static int getScreenWidth(Context context) {
        return ScreenUtil.getScreenWidth(context);
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel. Example: 10 dp at density 2.75
        // gives 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
