/*
 * Draws an activity's decor view into a bitmap. It can also cut off the status bar and the
 * tool_bar height from the top, recycling the full snapshot when a cropped copy is made.
 */
package com.valvolio.yingchuang.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.valvolio.yingchuang.R;

/**
 * Snapshots of what an activity currently shows.
 */
public class ScreenUtils {

    /**
     * The whole window, status bar area included.
     */
    public static Bitmap snapShotWithStatusBar(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Before the first layout, the decor view measures 0, so the screen size is used instead;
        // a 0 size would make createBitmap throw.
        int width = decor.getWidth() > 0 ? decor.getWidth() : ScreenUtil.getScreenWidth(activity);
        int height = decor.getHeight() > 0 ? decor.getHeight() : ScreenUtil.getScreenHeight(activity);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * The window without the status bar and the title bar (R.id.tool_bar) on top of it.
     */
    public static Bitmap snapShotNoStatusBarAndToolbar(Activity activity) {
        Bitmap full = snapShotWithStatusBar(activity);
        View toolBar = activity.findViewById(R.id.tool_bar);
        // When the layout has no tool_bar, only the status bar height is cut.
        int top = SystemBarUtil.getStatusBarHeight(activity) + (toolBar != null ? toolBar.getHeight() : 0);
        // If the cut would leave no rows, the uncropped snapshot is returned.
        if (top >= full.getHeight()) return full;
        Bitmap cut = Bitmap.createBitmap(full, 0, top, full.getWidth(), full.getHeight() - top);
        // With top at 0, createBitmap may return full itself, so it is recycled only when a
        // separate copy was made.
        if (cut != full) full.recycle();
        return cut;
    }
}
