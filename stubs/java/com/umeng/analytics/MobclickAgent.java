/*
 * Each call writes one info-level logcat line under the tag MobclickAgent and nothing more. Unlike
 * the Umeng SDK, which reports these events to its analytics service, nothing here is stored or
 * uploaded.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Umeng U-App analytics' MobclickAgent (com.umeng.umsdk:analytics): the served jars
 * fail the JVM's bytecode verifier under Robolectric, and analytics is a service this build does
 * not rebuild. It only logs the events the app reports.
 */
public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public static void onEvent(Context context, String eventId, String label) {
        Log.i(TAG, "event " + eventId + ": " + label);
    }

    public static void onProfileSignIn(String userId) {
        Log.i(TAG, "sign in " + userId);
    }

    public static void onPageStart(String page) {
        Log.i(TAG, "page start " + page);
    }

    public static void onPageEnd(String page) {
        Log.i(TAG, "page end " + page);
    }
}
