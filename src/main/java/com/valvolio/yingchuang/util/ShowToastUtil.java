/*
 * Shows short toasts through the application context, so the toast does not tie up the caller's
 * activity. A call from a thread other than the main thread is handed to the main looper instead
 * of being shown directly.
 */
package com.valvolio.yingchuang.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short toasts at the bottom of the screen (the system's default toast position). Callers on
 * other threads (network callbacks) get theirs shown from the main thread.
 */
public class ShowToastUtil {

    private Context context;

    public ShowToastUtil(Context context) {
        this.context = context;
    }

    public void showToastBottom(final String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            return;
        }
        // A new Handler on the main looper runs the same toast later on the main thread, so the
        // caller does not wait for it.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
