/*
 * Static helpers that push an unread count to the launcher icon, picking the channel by
 * Build.BRAND. Both paths need the app's launcher activity name, taken from the package's launch
 * intent; without one, setCount does nothing. Every failure is printed and swallowed, so callers
 * never see an error.
 */
package com.valvolio.yingchuang.message.util;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Unread count on the launcher icon. Huawei/Honor launchers take it through their badge provider;
 * the others that support counts listen for the BADGE_COUNT_UPDATE broadcast. Xiaomi shows the
 * count of a posted notification (setXiaomiBadge).
 */
public class BadgeUtils {

    public static void setCount(int count, Context context) {
        // Negative counts are sent as 0, e.g. -3 becomes 0.
        if (count < 0) count = 0;
        ComponentName launcher = getLauncherComponent(context);
        if (launcher == null) return;
        // Brand match ignores case; every other brand falls through to the broadcast.
        if (Build.BRAND.equalsIgnoreCase("huawei") || Build.BRAND.equalsIgnoreCase("honor")) {
            Bundle extra = new Bundle();
            extra.putString("package", context.getPackageName());
            extra.putString("class", launcher.getClassName());
            extra.putInt("badgenumber", count);
            try {
                // Passes package, launcher class and count to the launcher's content provider; the
                // call throws when that provider is absent, hence the catch.
                context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                        "change_badge", null, extra);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // No target package is set, so every receiver registered for this action gets it.
            Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
            intent.putExtra("badge_count", count);
            intent.putExtra("badge_count_package_name", context.getPackageName());
            intent.putExtra("badge_count_class_name", launcher.getClassName());
            context.sendBroadcast(intent);
        }
    }

    /**
     * Sets the count MIUI shows for this notification (through its extraNotification field);
     * other systems have no such field and are left as they are.
     */
    public static void setXiaomiBadge(int count, Notification notification) {
        try {
            // getDeclaredField throws where the class has no such field, and the catch leaves the
            // notification as it was.
            Field field = notification.getClass().getDeclaredField("extraNotification");
            Object extraNotification = field.get(notification);
            Method method = extraNotification.getClass().getDeclaredMethod("setMessageCount", int.class);
            method.invoke(extraNotification, count);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static ComponentName getLauncherComponent(Context context) {
        // Null when the package has no launcher entry.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return intent == null ? null : intent.getComponent();
    }
}
