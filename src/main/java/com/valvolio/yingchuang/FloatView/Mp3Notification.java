/*
 * Receives notification broadcasts; onReceive reads the intent's action but acts on nothing, and a
 * FloatViewService instance is held.
 */
package com.valvolio.yingchuang.FloatView;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 广播接收，用户与通知栏的交互接收
 */

public class Mp3Notification extends BroadcastReceiver {

    private FloatViewService floatViewService = new FloatViewService();

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
    }
}
