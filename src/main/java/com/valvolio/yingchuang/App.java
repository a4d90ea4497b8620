/*
 * Runs the process-wide setup once when the application starts. It initialises xUtils, stores the
 * app_type string as the "appType" setting, registers the activity life-cycle callback, and
 * creates the notification click receiver with this application.
 */
package com.valvolio.yingchuang;

import android.app.Application;

import com.valvolio.yingchuang.message.NotificationClickEventReceiver;
import com.valvolio.yingchuang.shareUser.ShareUserInfoUtil;
import com.valvolio.yingchuang.util.AppLifecycleCallback;

import org.xutils.x;

/**
 * The application: sets up xUtils (x.app()), the activity life-cycle callback and the IM
 * unread-count receiver, and stores the build's app type (R.string.app_type) as the appType
 * setting that the start and login screens read.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        x.Ext.init(this);
        ShareUserInfoUtil.getInstance(this).setString("appType", getString(R.string.app_type));
        registerActivityLifecycleCallbacks(new AppLifecycleCallback());
        new NotificationClickEventReceiver(this);
    }
}
