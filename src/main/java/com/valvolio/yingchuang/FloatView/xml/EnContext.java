/*
 * Finds and caches the Application without needing any Context passed in.
 */
package com.valvolio.yingchuang.FloatView.xml;

import android.app.Application;

/**
 * Gives the floating window the application context, so it can be built from a service without
 * an Activity at hand.
 */
public class EnContext {

    private static Application application;

    public static synchronized Application get() {
        if (application == null) {
            try {
                // Calls ActivityThread.currentApplication by reflection. The result is cached
                // after the first success, and any failure is rethrown as IllegalStateException.
                application = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                throw new IllegalStateException("no application context", e);
            }
        }
        return application;
    }
}
