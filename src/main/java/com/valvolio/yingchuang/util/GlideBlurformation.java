/*
 * Shrinks the source by SAMPLING, draws it filtered into a pooled bitmap, and blurs that with
 * FastBlur.doBlur at RADIUS. The disk cache key, equals and hashCode depend only on the class ID,
 * so Glide treats every instance as the same transformation. Changing SAMPLING or RADIUS without
 * changing ID would let old cached blurs be reused.
 */
package com.valvolio.yingchuang.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that blurs the image (for blurred cover backgrounds). The image is shrunk
 * by SAMPLING first, so the blur is cheap and spreads wider once Glide stretches it back.
 */
public class GlideBlurformation extends BitmapTransformation {

    private static final String ID = "com.valvolio.yingchuang.util.GlideBlurformation";
    /**
     * Fixed bytes fed into the disk cache key by updateDiskCacheKey.
     */
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));
    private static final int SAMPLING = 4;
    private static final int RADIUS = 15;

    public GlideBlurformation(Context context) {
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Example: a 1080x720 source becomes 270x180, and Math.max keeps tiny sources at least
        // 1x1.
        int width = Math.max(1, toTransform.getWidth() / SAMPLING);
        int height = Math.max(1, toTransform.getHeight() / SAMPLING);
        // The working bitmap comes from Glide's pool, so memory is reused rather than newly
        // allocated.
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Scaling the canvas by 1/SAMPLING lets the full-size source be drawn at 0,0 and fill the
        // small bitmap exactly.
        canvas.scale(1f / SAMPLING, 1f / SAMPLING);
        canvas.drawBitmap(toTransform, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        return FastBlur.doBlur(bitmap, RADIUS, true);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public boolean equals(Object o) {
        // Every instance is equal to every other, matching the shared cache key and hashCode.
        return o instanceof GlideBlurformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
