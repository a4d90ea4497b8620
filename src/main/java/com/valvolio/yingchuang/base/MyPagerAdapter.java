/*
 * Image pager in which every page is a new ImageView, added to the container at full size, whose
 * url is handed to LoaderBitmap.loadImage with FIT_CENTER scaling. The view itself is the page key
 * that instantiateItem returns, so isViewFromObject compares by identity and destroyItem removes
 * that same view from the container.
 */
package com.valvolio.yingchuang.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * One full-size image per page, loaded from urls.
 */
public class MyPagerAdapter extends PagerAdapter {
    private final List<String> urls;
    private final Context context;

    public MyPagerAdapter(List<String> urls, Context context) {
        this.urls = urls;
        this.context = context;
    }

    @Override
    public int getCount() {
        return urls.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the view itself as the key, so an identity check is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // The pager does not attach page views itself, so the adapter must add the view to the
        // container here before returning it.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        LoaderBitmap.loadImage(imageView, urls.get(position), ImageView.ScaleType.FIT_CENTER);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
