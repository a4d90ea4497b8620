package com.valvolio.yingchuang.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.webkit.WebView;

/**
 * Captures a whole web page, including the part scrolled out of view. The activity must call
 * WebView.enableSlowWholeDocumentDraw() before the WebView is created.
 */
public class ScreenShotUtils {

    public static Bitmap shotWebView(WebView webView) {
        float scale = webView.getResources().getDisplayMetrics().density;
        int width = Math.max(1, webView.getWidth());
        int height = Math.max(Math.max(1, webView.getHeight()), (int) (webView.getContentHeight() * scale + 0.5f));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        webView.draw(new Canvas(bitmap));
        return bitmap;
    }
}
