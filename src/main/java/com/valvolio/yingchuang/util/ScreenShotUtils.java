/*
 * Draws a WebView's whole content height into one bitmap and writes it as a timestamped PNG in the
 * public Pictures folder. It then broadcasts a media scan so the gallery picks it up. The bitmap
 * is returned even when writing fails.
 */
package com.valvolio.yingchuang.util;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.webkit.WebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Captures a whole web page, including the part scrolled out of view, and saves it to the shared
 * Pictures folder for the gallery. The activity must call WebView.enableSlowWholeDocumentDraw()
 * before the WebView is created, and hold the storage permission.
 */
public class ScreenShotUtils {

    public static Bitmap shotWebView(WebView webView) {
        float scale = webView.getResources().getDisplayMetrics().density;
        int width = Math.max(1, webView.getWidth());
        // getContentHeight is in CSS pixels, so it is multiplied by density to get screen pixels.
        // Example: 2000 at density 3 gives 6000. The view's own height is used when it is larger.
        int height = Math.max(Math.max(1, webView.getHeight()), (int) (webView.getContentHeight() * scale + 0.5f));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        webView.draw(new Canvas(bitmap));
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // Millisecond timestamps keep names apart, except for two shots taken in the same
        // millisecond.
        File file = new File(dir, "yingchuang_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            // When writing fails, the scan broadcast is skipped, since there is no file to add.
            return bitmap;
        }
        // The media scanner broadcast registers the new file so gallery apps can list it.
        webView.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return bitmap;
    }
}
