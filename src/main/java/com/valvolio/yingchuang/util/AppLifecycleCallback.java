/*
 * Counts activity creations and starts across the app, to tell when it is in the foreground and
 * when its last activity is gone. On each start or stop it rereads the isCreat and isView flags
 * from the floatview preferences and sends FloatViewService a visible or gone command. When the
 * created count falls to zero outside a configuration change, it stops MyMp3Service and
 * FloatViewService. It has effect only once registered as the Application's activity lifecycle
 * callbacks.
 */
package com.valvolio.yingchuang.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.blankj.utilcode.util.ServiceUtils;
import com.valvolio.yingchuang.FloatView.FloatViewService;
import com.valvolio.yingchuang.newSchool.MyMp3Service;

import java.util.List;

/**
 * APP生命周期的状态回调
 */
public class AppLifecycleCallback implements Application.ActivityLifecycleCallbacks {

    private static final String TAG = "AppLifecycleCallback";

    private static final int APP_STATUS_LIVE = 0;
    private static final int APP_STATUS_UNKNOWN = -1;

    private int appStatus = APP_STATUS_UNKNOWN;
    private boolean isForground = true;
    /**
     * Started minus stopped activities; above 0 means the app is in the foreground.
     */
    private int appCount = 0;
    /**
     * Created minus destroyed activities.
     */
    private int close = 0;
    private int appPause = 0;
    private Boolean floatView = false;
    private boolean isCreat;
    private boolean isView;


    public AppLifecycleCallback() {
    }

    private void initView() {
    }

    private static void startLauncherActivity(Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        close++;
    }


    @Override
    public void onActivityStarted(Activity activity) {
        appCount++;
        appPause++;
        SharedPreferences myfloat = activity.getSharedPreferences("floatview", Context.MODE_PRIVATE);
        isCreat = myfloat.getBoolean("isCreat", false);
        isView = myfloat.getBoolean("isView", false);
        // appPause has just been incremented, so this is true on every start while both flags are
        // set, not only when returning from the background.
        if (appPause != 0 && isCreat && isView) {
            Intent Intent1 = new Intent(activity, FloatViewService.class);
            Intent1.putExtra("type", "visible");
            Intent1.putExtra("visible", "visible");
            activity.startService(Intent1);
        }
        if (!isForground) {
            isForground = true;
            Log.e(TAG, "app into forground");
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {
    }


    @Override
    public void onActivityStopped(Activity activity) {
        appCount--;
        appPause--;
        if (!isForgroundAppValue()) {
            isForground = false;
            Log.d(TAG, "app into background ");
        }
        SharedPreferences myfloat = activity.getSharedPreferences("floatview", Context.MODE_PRIVATE);
        isCreat = myfloat.getBoolean("isCreat", false);
        isView = myfloat.getBoolean("isView", false);
        // Moving from activity A to B starts B before A stops, so the count goes 1, 2, 1. The view
        // is hidden only when the last started activity stops.
        if (appPause == 0 && isCreat && isView) {
            Intent Intent2 = new Intent(activity, FloatViewService.class);
            Intent2.putExtra("type","gone");
            activity.startService(Intent2);
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        close--;
        // Skipped during a configuration change such as rotation, when the activity is recreated
        // at once.
        if (close == 0 && !activity.isChangingConfigurations()) {
            /**关闭服务*/
            ServiceUtils.stopService(MyMp3Service.class);
            ServiceUtils.stopService(FloatViewService.class);
        }
    }

    private boolean isForgroundAppValue() {
        return appCount > 0;
    }

    private boolean isClose() {
        return close > 0;
    }

    public static boolean isServiceRunning(Context mContext, String className) {
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager)
                mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList
                = activityManager.getRunningServices(30);
        if (!(serviceList.size()>0)) {
            return false;
        }
        Log.e("OnlineService：",className);
        for (int i = 0; i < serviceList.size(); i++) {
            Log.e("serviceName：",serviceList.get(i).service.getClassName());
            if (serviceList.get(i).service.getClassName().contains(className) == true) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }
}
