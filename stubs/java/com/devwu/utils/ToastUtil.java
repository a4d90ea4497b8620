// Stand-in for com.devwu.utils (a small utility library), written from this app's call
// ToastUtil.showShort(String): a short toast, shown from the main thread.
package com.devwu.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtil {

    private ToastUtil() {
    }

    public static void showShort(final String message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AppUtil.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
