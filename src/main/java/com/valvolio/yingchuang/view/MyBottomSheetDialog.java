/*
 * Resizes the bottom sheet's window once the dialog is created. Its width fills the screen and its
 * height is the screen height minus the system status bar height.
 */
package com.valvolio.yingchuang.view;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Bottom sheet dialog whose window stops below the status bar. A full-height sheet window covers
 * the status bar and turns it black; this keeps the status bar as the screen drew it.
 */
public class MyBottomSheetDialog extends BottomSheetDialog {

    public MyBottomSheetDialog(Context context) {
        super(context);
    }

    public MyBottomSheetDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getWindow can be null; in that case the default window size is kept.
        Window window = getWindow();
        if (window == null) {
            return;
        }
        int screenHeight = getContext().getResources().getDisplayMetrics().heightPixels;
        int statusBarHeight = 0;
        // Looks up the platform's own status bar dimension. getIdentifier gives 0 when it is
        // absent, which leaves statusBarHeight at 0 and the window at full screen height.
        int resourceId = getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = getContext().getResources().getDimensionPixelSize(resourceId);
        }
        // Example: a 1920 pixel screen with a 72 pixel status bar gives 1848.
        int height = screenHeight - statusBarHeight;
        // A height of 0 would collapse the window, so MATCH_PARENT is used in that case.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : height);
    }
}
