/*
 * Shrinks images in three ways. It can sample down while decoding a file, re-encode as JPEG until
 * the bytes fit a size limit, or scale to fit a box. It also saves bitmaps as PNG files named
 * after a key in the external storage root, downloads images, and renders drawables into bitmaps.
 * pathFlie chains decode and save, and deleteLatestPhoto removes the same file. Uploads go through
 * MemberListActivity.sendImage. The methods hold no state, so the lazy singleton and static calls
 * behave the same.
 */
package com.valvolio.yingchuang.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.ContextCompat;

import com.valvolio.yingchuang.base.Refresh;
import com.valvolio.yingchuang.newMember.MemberListActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Image shrinking, saving and uploading. Images are saved as "name.png" in the external storage
 * root, so saveBitmap(b, "yingchuang") writes UrlConfig.localImagePath.
 */
public class BitmapUtil {

    /**
     * Longest side that a picked or photographed image is decoded to.
     */
    private static final int MAX_SIDE = 1280;

    private static BitmapUtil instance;

    public static BitmapUtil instance() {
        if (instance == null) {
            instance = new BitmapUtil();
        }
        return instance;
    }

    private static File file(String name) {
        // The same name always maps to the same path, so a later save overwrites the file and
        // deleteLatestPhoto finds it.
        return new File(Environment.getExternalStorageDirectory().getPath() + "/" + name + ".png");
    }

    /**
     * Decodes an image file, sampled down so its longest side is near MAX_SIDE; null if the file
     * is not an image.
     */
    public Bitmap compressBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // The sample doubles while halving again would still leave the longest side at least
        // MAX_SIDE. Example: 4000x3000 gives 4000/2 = 2000 >= 1280, so the sample is 2, then
        // 4000/4 = 1000 < 1280, so it stops and decodes to 2000x1500. A file that is not an image
        // leaves outWidth at -1, so the loop is skipped and the final decode returns null.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Re-encodes as JPEG, lowering the quality and then the size until it fits in maxKb
     * kilobytes.
     *
     * @param recycle whether the source bitmap is recycled
     */
    public Bitmap compressBitmap(Bitmap bitmap, boolean recycle, long maxKb) {
        // current is the bitmap being encoded; the caller's bitmap is only recycled at the end,
        // and only when recycle is set.
        Bitmap current = bitmap;
        byte[] bytes;
        while (true) {
            int quality = 100;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            current.compress(Bitmap.CompressFormat.JPEG, quality, out);
            // Quality drops 10 at a time, down to 10 at the lowest. Sizes use whole kilobytes by
            // integer division, so 200.9 KB counts as 200 and passes a maxKb of 200.
            while (out.size() / 1024 > maxKb && quality > 10) {
                out.reset();
                quality -= 10;
                current.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
            bytes = out.toByteArray();
            // When even quality 10 is too big, the image is shrunk and encoding restarts at
            // quality 100. Stopping below 2 pixels ends the loop when maxKb is so small that no
            // encoding fits, for example 0.
            if (bytes.length / 1024 <= maxKb || current.getWidth() < 2 || current.getHeight() < 2) break;
            // Each round scales both sides to 4/5, for example 1000x800 to 800x640 and then
            // 640x512.
            Bitmap smaller = Bitmap.createScaledBitmap(current, current.getWidth() * 4 / 5, current.getHeight() * 4 / 5, true);
            // Intermediate copies are recycled once replaced, but never the caller's bitmap.
            if (current != bitmap) current.recycle();
            current = smaller;
        }
        if (current != bitmap) current.recycle();
        if (recycle) bitmap.recycle();
        // The result is always a new bitmap decoded from the JPEG bytes, even when the input
        // already fit, so it carries JPEG loss.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Scales down, keeping the shape, so the bitmap fits in maxWidth x maxHeight; a bitmap that
     * already fits is returned as it is.
     *
     * @param recycle whether the source bitmap is recycled when a scaled copy is made
     */
    public Bitmap compressBitmap(Bitmap bitmap, boolean recycle, int maxWidth, int maxHeight) {
        // The smaller ratio decides, so the shape is kept. Example: 2000x1000 into 1000x1000 gives
        // min(0.5, 1.0) = 0.5 and a 1000x500 result.
        float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
        if (scale >= 1) return bitmap;
        // Math.max keeps each side at least one pixel for very thin images.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                Math.max(1, (int) (bitmap.getHeight() * scale)), true);
        // The identity check avoids recycling the bitmap being returned, in case
        // createScaledBitmap hands back its input.
        if (recycle && scaled != bitmap) bitmap.recycle();
        return scaled;
    }

    /**
     * Writes the bitmap as "name.png" in the external storage root; nothing is written for null.
     */
    public void saveBitmap(Bitmap bitmap, String name) {
        if (bitmap == null) return;
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file(name));
            // PNG is lossless, so the quality argument has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in every case, even if compress or flush fails.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Shrinks the image at path and saves it as "name.png"; the result is the saved file's path
     * as a Uri.
     */
    public Uri pathFlie(String path, String name) {
        // If decoding fails, nothing is saved, yet the same path is still returned, so that file
        // may be missing or hold an older image.
        saveBitmap(compressBitmap(path), name);
        return Uri.parse(file(name).getAbsolutePath());
    }

    /**
     * Downloads and decodes an image; null when it cannot be fetched. Blocks, so call it off the
     * main thread.
     */
    public Bitmap returnBitMap(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            // Connect and read each give up after 10 seconds, ending in the IOException branch
            // with null.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setDoInput(true);
            InputStream in = conn.getInputStream();
            // decodeStream returns null when the response is not a decodable image.
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            return bitmap;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The connection is released on success and on failure.
            if (conn != null) conn.disconnect();
        }
    }

    /**
     * Draws a drawable resource (vector or not) into a bitmap of its intrinsic size.
     */
    public Bitmap getBitmapFromVectorDrawable(Context context, int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        // Drawables with no intrinsic size, such as colours, report -1, and createBitmap rejects
        // sizes below 1, so each side is kept at least 1.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A drawable draws only inside its bounds, so without this the bitmap would stay blank.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Uploads the image file; the result reaches refresh as task 14 (its data holds "file", the
     * stored path).
     */
    public static void sendImage(Context context, Refresh refresh, String file, String type) {
        MemberListActivity.sendImage(context, refresh, file, type);
    }

    /**
     * Deletes the image saved as "name.png".
     */
    public static void deleteLatestPhoto(String name) {
        File file = file(name);
        if (file.exists()) {
            // The result of delete is not checked, so a failed delete leaves the file without any
            // notice.
            file.delete();
        }
    }
}
