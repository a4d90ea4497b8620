// Stand-in for Umeng U-Share's UMShareAPI (SDK not served; third-party sign-in is not rebuilt).
// Settings in SharedPreferences file "stubs" (Context.MODE_PRIVATE), <p> being the lower-case
// platform name (weixin, qq, sina, ...):
//   "umeng.<p>.installed" (boolean, default false) answers isInstall;
//   "umeng.<p>.openid", "umeng.<p>.name", "umeng.<p>.iconurl" (strings) are the profile that
//   getPlatformInfo reports through onComplete (map keys "openid", "uid", "name", "iconurl");
//   without "umeng.<p>.openid" it reports onError.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ContextUtil;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class UMShareAPI {

    /** The action code passed with a profile request. */
    static final int ACTION_GET_INFO = 2;

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        ContextUtil.setContext(context);
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return settings(activity).getBoolean(key(platform, "installed"), false);
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        SharedPreferences prefs = settings(activity);
        final String openid = prefs.getString(key(platform, "openid"), null);
        final Map<String, String> data = new HashMap<>();
        if (openid != null) {
            data.put("openid", openid);
            data.put("uid", openid);
            data.put("name", prefs.getString(key(platform, "name"), ""));
            data.put("iconurl", prefs.getString(key(platform, "iconurl"), ""));
        }
        listener.onStart(platform);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (openid != null) {
                listener.onComplete(platform, ACTION_GET_INFO, data);
            } else {
                listener.onError(platform, ACTION_GET_INFO, new IllegalStateException("no " + platform + " account set up"));
            }
        });
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /**
     * Empty here because the stub posts its results itself. U-Share needs the host Activity to
     * forward this call so that login and share results reach their listeners.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }

    static SharedPreferences settings(Context context) {
        return context.getSharedPreferences("stubs", Context.MODE_PRIVATE);
    }

    static String key(SHARE_MEDIA platform, String name) {
        return "umeng." + platform.name().toLowerCase(Locale.ROOT) + "." + name;
    }
}
