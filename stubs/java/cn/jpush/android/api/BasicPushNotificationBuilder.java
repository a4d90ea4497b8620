// Stand-in for the JPush SDK's BasicPushNotificationBuilder (SDK not served): the notification
// look the app sets; the stand-in shows no push notifications.
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {

    public int statusBarDrawable;
    public int notificationFlags;
    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
    }
}
