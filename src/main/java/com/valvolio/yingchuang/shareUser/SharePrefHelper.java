/*
 * Wraps one named SharedPreferences file with typed reads that fall back to a default, and writes
 * that return at once. Every helper built with the same name reads and writes the same store.
 */
package com.valvolio.yingchuang.shareUser;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed access to one private SharedPreferences file.
 */
public class SharePrefHelper {
    private final SharedPreferences preferences;

    public SharePrefHelper(Context context, String name) {
        // MODE_PRIVATE keeps the file readable by this app only.
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getSharePre(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    /**
     * defValue is unboxed for getBoolean, so passing null throws NullPointerException.
     */
    public boolean getSharePreBoolean(String key, Boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public int getSharePreInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    public void setSharePre(String key, String value) {
        // apply() updates memory at once and writes to disk in the background, reporting no
        // failure.
        preferences.edit().putString(key, value).apply();
    }

    /**
     * value is unboxed as well, so null throws NullPointerException.
     */
    public void setSharePre(String key, Boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void setSharePre(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
