/*
 * Static helpers that build a Glide option set: plain, rounded corners, or circle crop with a
 * placeholder. All of them pass it to one shared load step, which sets the scale type, turns the
 * path into a full URL and ties the request to the view's context.
 */
package com.valvolio.yingchuang.base;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.valvolio.yingchuang.util.StringUtil;

/**
 * Loads network images into image views with Glide. Paths without a scheme are taken as relative
 * to the server (StringUtil.loadUrl). The scale type is set on the view before loading.
 */
public class LoaderBitmap {

    public static void loadImage(ImageView imageView, String url, ImageView.ScaleType scaleType) {
        load(imageView, url, new RequestOptions(), scaleType);
    }

    /**
     * Rounds the image corners by radius pixels.
     */
    public static void loadImage(ImageView imageView, String url, int radius, ImageView.ScaleType scaleType) {
        // Math.max keeps the radius at least 1, because Glide's RoundedCorners requires a positive
        // value; a radius of 0 or -5 becomes 1.
        load(imageView, url, RequestOptions.bitmapTransform(new RoundedCorners(Math.max(radius, 1))), scaleType);
    }

    /**
     * Shows placeholder (a drawable id, 0 for none) while loading and on failure; circle crops the
     * image when isCircle is true.
     */
    public static void loadImage(ImageView imageView, int placeholder, String url, boolean isCircle, ImageView.ScaleType scaleType) {
        RequestOptions options = isCircle ? RequestOptions.circleCropTransform() : new RequestOptions();
        if (placeholder != 0) {
            options = options.placeholder(placeholder).error(placeholder);
        }
        load(imageView, url, options, scaleType);
    }

    private static void load(ImageView imageView, String url, RequestOptions options, ImageView.ScaleType scaleType) {
        imageView.setScaleType(scaleType);
        Glide.with(imageView.getContext())
                .load(StringUtil.isNullOrEmpty(url) ? null : StringUtil.loadUrl(url))
                .apply(options)
                .into(imageView);
    }
}
