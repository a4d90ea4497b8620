package com.valvolio.yingchuang;

import android.app.Application;

import com.valvolio.yingchuang.message.NotificationClickEventReceiver;
import com.valvolio.yingchuang.util.AppLifecycleCallback;

import org.xutils.x;

/**
 * The application: sets up xUtils (x.app()), the activity life-cycle callback and the IM
 * unread-count receiver.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        x.Ext.init(this);
        registerActivityLifecycleCallbacks(new AppLifecycleCallback());
        new NotificationClickEventReceiver(this);
    }
}
