package com.valvolio.yingchuang;

import android.app.Application;

import com.valvolio.yingchuang.util.AppLifecycleCallback;

import org.xutils.x;

/**
 * The application: sets up xUtils (x.app()) and the activity life-cycle callback.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        x.Ext.init(this);
        registerActivityLifecycleCallbacks(new AppLifecycleCallback());
    }
}
