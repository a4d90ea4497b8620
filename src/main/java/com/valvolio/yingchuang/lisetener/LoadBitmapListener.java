/*
 * Callback for xUtils image loading that sets a scale type on the target ImageView. It then shows
 * the loaded drawable, or a loading icon when the result is null. When built with the marker
 * "imgLoadComplete", each success also slides the view in from the right over 500 ms and posts an
 * EventBus event carrying that marker as its "flag". Errors are only logged; cancel and finish do
 * nothing.
 */
package com.valvolio.yingchuang.lisetener;

import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.util.DimensUtil;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.common.util.LogUtil;

public class LoadBitmapListener implements Callback.CommonCallback<Drawable> {

    /**
     * Used whenever a constructor receives a null scale type.
     */
    private ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_CROP;

    private ImageView imageView;

    /**
     * Starts empty so the two-argument constructor never triggers the slide-in and event branch.
     */
    private String imgLoadComplete = "";

    public LoadBitmapListener(ImageView imageView, ImageView.ScaleType scaleType) {
        this.imageView = imageView;
        if (scaleType != null) this.scaleType = scaleType;
    }

    public LoadBitmapListener(ImageView imageView, ImageView.ScaleType scaleType, String imgLoadComplete) {
        this.imageView = imageView;
        this.imgLoadComplete = imgLoadComplete;
        if (scaleType != null) this.scaleType = scaleType;
    }

    @Override
    public void onSuccess(Drawable result) {
        // Applied on every success, including when the fallback loading icon is shown.
        imageView.setScaleType(scaleType);

        if (imgLoadComplete.equals("imgLoadComplete")) {//图片轮播时的加载
            // Slides from the x720 dimension offset back to 0 along X, so the image enters from
            // the right.
            ObjectAnimator.ofFloat(imageView, "translationX", DimensUtil.getDimensValue(R.dimen.x720), 0).setDuration(500).start();
            Bundle bundle = new Bundle();
            bundle.putString("flag", "imgLoadComplete");
            EventBus.getDefault().post(new EventBusInfo(bundle));
        }

        // A null result still counts as success, so the view shows the loading icon rather than
        // staying empty.
        if (result == null) {
            this.imageView.setImageResource(R.drawable.icon_loading);
        } else {
            this.imageView.setImageDrawable(result);
        }
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        LogUtil.i("图片加载失败！");
    }

    @Override
    public void onCancelled(CancelledException cex) {
    }

    @Override
    public void onFinished() {
    }
}
