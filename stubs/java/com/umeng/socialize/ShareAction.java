// Stand-in for Umeng U-Share's ShareAction (SDK not served; the share targets are not rebuilt).
// share() reports to its UMShareListener: onStart, then onResult when setting
// "umeng.<platform>.installed" (SharedPreferences file "stubs", Context.MODE_PRIVATE) is true, else
// onError; nothing is sent anywhere.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener listener;
    private Object media;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction withMedia(UMMin min) {
        media = min;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    public void share() {
        // Without a callback, this stub returns before doing anything, while U-Share's ShareAction
        // still launches the share when no callback is set.
        if (listener == null || platform == null) {
            return;
        }
        final boolean installed = UMShareAPI.settings(activity).getBoolean(UMShareAPI.key(platform, "installed"), false);
        listener.onStart(platform);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (installed && media != null) {
                listener.onResult(platform);
            } else {
                listener.onError(platform, new IllegalStateException(installed ? "nothing to share" : platform + " is not installed"));
            }
        });
    }
}
