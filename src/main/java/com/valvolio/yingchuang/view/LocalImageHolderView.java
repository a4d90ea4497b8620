/*
 * Builds and fills banner pages. createView makes one ImageView per page with the chosen scale
 * type, and UpdateUI loads that page's item into the same view through Glide. Because the view is
 * held in a field, createView must run before UpdateUI on each holder.
 */
package com.valvolio.yingchuang.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Banner page showing one image loaded with Glide. The item is an image URL, or a drawable
 * resource id for banners of local pictures (the start-up guide). The placeholder resource shows
 * while loading and when loading fails; 0 means none. Without a scale type the image fills the
 * page (FIT_XY).
 */
public class LocalImageHolderView implements Holder<Object> {

    private final int placeholder;
    private final ImageView.ScaleType scaleType;
    /**
     * Set by createView and reused by every later UpdateUI call on this holder.
     */
    private ImageView imageView;

    public LocalImageHolderView() {
        this(0);
    }

    public LocalImageHolderView(int placeholder) {
        this(placeholder, ImageView.ScaleType.FIT_XY);
    }

    public LocalImageHolderView(int placeholder, ImageView.ScaleType scaleType) {
        this.placeholder = placeholder;
        this.scaleType = scaleType;
    }

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        imageView.setScaleType(scaleType);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, Object data) {
        // A fresh options object is made on each call, and the 0 check keeps an invalid resource
        // id out of placeholder and error.
        RequestOptions options = new RequestOptions();
        if (placeholder != 0) {
            options = options.placeholder(placeholder).error(placeholder);
        }
        // Glide's load takes the item as given, so a String is loaded as a URL and an Integer as a
        // drawable resource id.
        Glide.with(context).load(data).apply(options).into(imageView);
    }
}
