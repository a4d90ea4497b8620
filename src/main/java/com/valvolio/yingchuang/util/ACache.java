/*
 * Stores and reads JSON strings by key through ShareJsonUtil. Each get call builds a fresh
 * wrapper, but all wrappers use the same store, so a value put through one is read through any
 * other.
 */
package com.valvolio.yingchuang.util;

import android.content.Context;

import com.valvolio.yingchuang.shareUser.ShareJsonUtil;

/**
 * Persistent cache of JSON strings by key (the screens' aCache), kept in the app's SHARE_JSON
 * store through ShareJsonUtil.
 */
public class ACache {
    private final ShareJsonUtil store;

    private ACache(Context context) {
        // The application context is kept instead of the caller's, so a cache never holds an
        // activity alive.
        store = new ShareJsonUtil(context.getApplicationContext());
    }

    public static ACache get(Context context) {
        // No instance is reused; the shared state is in the store, not in this object.
        return new ACache(context);
    }

    /**
     * The cached value, or null when nothing is stored under key.
     */
    public String getAsString(String key) {
        return store.getJsonString(key, null);
    }

    public void put(String key, String value) {
        store.setJsonString(key, value);
    }
}
