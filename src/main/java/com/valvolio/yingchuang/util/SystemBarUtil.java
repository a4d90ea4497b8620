/*
 * Styles the status bar and wraps a few device queries. alphaTopBar and alphaTopBar1 both go
 * through setStatusBar, which sets the bar colour and the system UI flags. It picks dark icons
 * when the colour is light. The remaining methods stand alone: status bar height from system
 * resources, a dial intent, the device model, equal-width tabs, a package lookup and a foreground
 * check.
 */
package com.valvolio.yingchuang.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import java.util.List;

/**
 * Status bar styling and a few device helpers (dialling, installed apps, foreground state).
 */
public class SystemBarUtil {

    /**
     * Draws the content under the status bar and tints the bar with the given colour resource.
     * Light colours get dark status bar icons. Callers reserve getStatusBarHeight for their title
     * bar.
     */
    public static void alphaTopBar(int colorId, Activity activity) {
        setStatusBar(activity, colorId, true);
    }

    /**
     * Like alphaTopBar, but the content starts below the status bar.
     */
    public static void alphaTopBar1(int colorId, Activity activity) {
        setStatusBar(activity, colorId, false);
    }

    private static void setStatusBar(Activity activity, int colorId, boolean underStatusBar) {
        Window window = activity.getWindow();
        int color = ContextCompat.getColor(activity, colorId);
        // Translucent status would overlay the bar and hide the colour. It is cleared before
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint the bar itself.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        // LAYOUT_STABLE keeps the insets fixed as bars show and hide. LAYOUT_FULLSCREEN
        // additionally lays the content out under the bar.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (underStatusBar) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        // Dark icons exist only from API 23. A fully transparent colour keeps light icons whatever
        // its RGB values.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Color.alpha(color) > 0 && isLight(color)) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // This sets the whole flag value, so any system UI flags set earlier on this window are
        // replaced.
        window.getDecorView().setSystemUiVisibility(flags);
    }

    private static boolean isLight(int color) {
        // Weighted brightness from 0 to 1. White gives 1.0 and dark icons, while pure red (255, 0,
        // 0) gives 0.299 and keeps light icons.
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return luminance > 0.5;
    }

    /**
     * Status bar height in pixels, from the system resources (so a null context is fine).
     */
    public static int getStatusBarHeight(Context context) {
        // Resources.getSystem does not use the context. A missing dimen gives id 0, and the method
        // then returns 0.
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /**
     * Opens the dialler with the number filled in; the user places the call.
     */
    public static void callPhone(String phone, Context context) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // NEW_TASK lets a non-activity context, such as the application, open the dialler.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * The device model, sent with comments as the "device" field.
     */
    public static String getPhoneMode() {
        return Build.MODEL;
    }

    /**
     * Gives every tab of the strip the same width and the given left and right margins, which
     * shortens the selected-tab underline to the tab's width.
     */
    public static void tabLayoutUnderLine(TabLayout tabLayout, int left, int right) {
        if (tabLayout.getChildCount() == 0) return;
        // The code treats the TabLayout's first child as the strip that holds the tab views.
        LinearLayout strip = (LinearLayout) tabLayout.getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            tab.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 gives every tab an equal share of the strip, whatever its text
            // length.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            tab.setLayoutParams(params);
            tab.invalidate();
        }
    }

    /**
     * Whether an app with this package name is installed.
     */
    public static boolean isAvilible(Context context, String packageName) {
        try {
            // Flags 0 request no extra details; only whether the package exists matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * True when this app's process is not in the foreground.
     */
    public static boolean isBackground(Context context) {
        android.app.ActivityManager am = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<android.app.ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        // A missing process list is reported as background.
        if (processes == null) return true;
        for (android.app.ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.processName.equals(context.getPackageName())) {
                // Only IMPORTANCE_FOREGROUND counts as foreground. Visible or service importance
                // is reported as background.
                return info.importance != android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return true;
    }
}
