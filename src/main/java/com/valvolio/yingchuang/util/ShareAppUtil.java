/*
 * Builds share media with the Umeng SDK: web links with a URL or bitmap thumbnail, WeChat
 * mini-program cards, and images. Each share method opens a list dialog of the four platforms.
 * When the user taps one, a fresh ShareAction is made for that platform with a MyUMShareListener
 * callback and passed to a small callback that attaches the media and shares. The context must be
 * an Activity, because it is cast to one when the ShareAction is created.
 */
package com.valvolio.yingchuang.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.lisetener.MyUMShareListener;

/**
 * Builds share content and lets the user pick the platform (WeChat friend, WeChat moments, QQ,
 * Weibo) from a list; the result is reported through MyUMShareListener.
 */
public class ShareAppUtil {

    /**
     * PLATFORMS and PLATFORM_NAMES are parallel arrays: the dialog shows the names, and the tapped
     * index selects the platform at the same position, so both must keep the same order and
     * length.
     */
    private static final SHARE_MEDIA[] PLATFORMS = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.SINA};
    private static final String[] PLATFORM_NAMES = {"微信好友", "微信朋友圈", "QQ", "新浪微博"};

    private Context context;

    /**
     * @param context the activity the share starts from
     */
    public ShareAppUtil(Context context) {
        // Kept for building images and the dialog, and cast to Activity when sharing, so a
        // non-Activity context throws ClassCastException on tap.
        this.context = context;
    }

    /**
     * A web link; the thumbnail is the image at imageUrl (relative to the server home or
     * absolute), or the app icon when imageUrl is empty.
     */
    public UMWeb getUMWeb(String url, String title, String description, String imageUrl) {
        // An empty or null imageUrl falls back to the app icon resource; anything else goes
        // through StringUtil.loadUrl first.
        UMImage thumb = StringUtil.isNullOrEmpty(imageUrl) ? new UMImage(context, R.mipmap.icon)
                : new UMImage(context, StringUtil.loadUrl(imageUrl));
        return web(url, title, description, thumb);
    }

    public UMWeb getUMWebBitmap(String url, String title, String description, Bitmap bitmap) {
        return web(url, title, description, new UMImage(context, bitmap));
    }

    /**
     * A WeChat mini-program card opening path in the program userName; url is the page shown
     * where mini programs are not supported.
     */
    public UMMin getUMMinBitmap(String url, String title, String description, Bitmap bitmap, String path, String userName) {
        // url is passed to the UMMin constructor, while path and userName select the mini-program
        // page.
        UMMin min = new UMMin(url);
        min.setThumb(new UMImage(context, bitmap));
        min.setTitle(title);
        min.setDescription(description);
        min.setPath(path);
        min.setUserName(userName);
        return min;
    }

    /**
     * Shared by getUMWeb and getUMWebBitmap, which differ only in how the thumbnail is made.
     */
    private UMWeb web(String url, String title, String description, UMImage thumb) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(thumb);
        web.setDescription(description);
        return web;
    }

    public void shareWeb(final UMWeb web) {
        choosePlatform(new OnPlatform() {
            @Override
            public void share(ShareAction action, SHARE_MEDIA platform) {
                // The same web media goes to every platform, so the platform argument is unused
                // here.
                action.withMedia(web).share();
            }
        });
    }

    /**
     * WeChat friends get the mini-program card, the other platforms the web link.
     */
    public void shareWebAndUMMin(final UMWeb web, final UMMin min) {
        choosePlatform(new OnPlatform() {
            @Override
            public void share(ShareAction action, SHARE_MEDIA platform) {
                // Only WEIXIN, WeChat friends, gets the card; WEIXIN_CIRCLE, QQ and SINA get the
                // web link.
                if (platform == SHARE_MEDIA.WEIXIN) {
                    action.withMedia(min).share();
                } else {
                    action.withMedia(web).share();
                }
            }
        });
    }

    public void shareImg(Bitmap bitmap) {
        // The UMImage is built once, before the dialog opens, and reused for whichever platform is
        // picked.
        final UMImage image = new UMImage(context, bitmap);
        choosePlatform(new OnPlatform() {
            @Override
            public void share(ShareAction action, SHARE_MEDIA platform) {
                action.withMedia(image).share();
            }
        });
    }

    /**
     * Lets each share method choose its media once the platform is known, while choosePlatform
     * owns the dialog and builds the ShareAction.
     */
    private interface OnPlatform {
        void share(ShareAction action, SHARE_MEDIA platform);
    }

    private void choosePlatform(final OnPlatform onPlatform) {
        // If the dialog is cancelled without a tap, nothing is shared and no callback runs.
        new AlertDialog.Builder(context)
                .setTitle("分享到")
                .setItems(PLATFORM_NAMES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SHARE_MEDIA platform = PLATFORMS[which];
                        // A new ShareAction is built per tap, bound to the chosen platform and
                        // reporting through a new MyUMShareListener, before the callback attaches
                        // media and calls share.
                        onPlatform.share(new ShareAction((Activity) context).setPlatform(platform)
                                .setCallback(new MyUMShareListener(context)), platform);
                    }
                })
                .show();
    }
}
