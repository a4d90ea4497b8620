// Stand-in for the JPush SDK's JPushInterface (SDK not served; the push service is not rebuilt).
// It delivers nothing by itself. The registration id is a random id made once and kept in
// SharedPreferences file "stubs" (Context.MODE_PRIVATE) under "jpush.registrationId"; setting that
// key beforehand chooses the id.
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {

    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_HTML_PATH = "cn.jpush.android.HTML_PATH";
    public static final String EXTRA_BIG_TEXT = "cn.jpush.android.BIG_TEXT";
    public static final String EXTRA_BIG_PIC_PATH = "cn.jpush.android.BIG_PIC_PATH";

    private static BasicPushNotificationBuilder defaultBuilder;

    public static synchronized String getRegistrationID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("stubs", Context.MODE_PRIVATE);
        String id = prefs.getString("jpush.registrationId", null);
        if (id == null) {
            // The id is 20 lowercase hex characters cut from a random UUID and made on this device
            // in this stub, unlike the JPush SDK, where the JPush server assigns it when the
            // device registers.
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 20);
            prefs.edit().putString("jpush.registrationId", id).apply();
        }
        return id;
    }

    public static void clearNotificationById(Context context, int notificationId) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(notificationId);
        }
    }

    /** Kept only: the stand-in shows no push notifications. */
    public static void setDefaultPushNotificationBuilder(BasicPushNotificationBuilder builder) {
        defaultBuilder = builder;
    }
}
