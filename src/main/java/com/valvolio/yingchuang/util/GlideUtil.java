/*
 * Loads images into ImageViews through Glide, with a loading drawable, a half-size thumbnail and
 * disk caching. LoadImage turns relative paths into URLs on UrlConfig.PBLIC_HOME2 and shows the
 * placeholder centered until the real image arrives, then applies the caller's scale type. LoadGif
 * loads strings or integer resource ids; for any other source type it only sets the scale type.
 */
package com.valvolio.yingchuang.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.httpUtil.UrlConfig;

public class GlideUtil {

    public static void LoadImage(Context context, String uri, ImageView imageView, ImageView.ScaleType scaleType) {
        // uri must be non-null; anything starting with "http", https included, is used as it is.
        if (!uri.startsWith("http")) {
            uri = UrlConfig.PBLIC_HOME2+uri;
        }
        // CENTER_INSIDE applies to the placeholder and error drawables; onResourceReady switches
        // to the requested scale type only on success.
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        Glide.with(context)
                .load(uri)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        imageView.setScaleType(scaleType);
                        imageView.setImageDrawable(resource);
                        // Returning false lets Glide also deliver the resource to the view target
                        // as usual.
                        return false;
                    }
                })
                .thumbnail(0.5f)
                .placeholder(R.drawable.icon_loading)
                .error(R.drawable.icon_loading)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .into(imageView);

    }

    public static<T> void LoadGif(Context context, T source, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        if (source instanceof String) {
            Glide.with(context).load(source).thumbnail(0.5f).placeholder(R.drawable.icon_loading).error(R.drawable.icon_loading).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(false).into(imageView);
        } else if (source instanceof Integer) {
            // Integer sources get no placeholder or error drawable and skip the disk cache.
            Glide.with(context).load(source).thumbnail(0.5f).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(false).into(imageView);
        }
    }

}
