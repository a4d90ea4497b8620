/*
 * Lazily builds one shared instance through a synchronized getter; callers then ask that instance
 * which URL to hand to the player.
 */
package com.tb.medialibrary;

import android.content.Context;

/**
 * Hands out the playback URL for a media URL. Stand-in: no local caching proxy server is run here,
 * so the media plays straight from its own URL and getProxyUrl gives that URL back unchanged.
 */
public class HttpProxyCacheUtil {

    private static HttpProxyCacheUtil proxy;

    private HttpProxyCacheUtil() {
    }

    /**
     * Synchronized, so two threads calling at once still get the same single instance. The context
     * argument is never read.
     */
    public static synchronized HttpProxyCacheUtil getProxy(Context context) {
        if (proxy == null) {
            proxy = new HttpProxyCacheUtil();
        }
        return proxy;
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
