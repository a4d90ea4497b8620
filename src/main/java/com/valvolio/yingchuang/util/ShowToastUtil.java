package com.valvolio.yingchuang.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts at the bottom of the screen (the system's default toast position).
 */
public class ShowToastUtil {

    private Context context;

    public ShowToastUtil(Context context) {
        this.context = context;
    }

    public void showToastBottom(String msg) {
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
