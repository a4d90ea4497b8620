// Stand-in for Xiaomi MiPush's PushMessageReceiver (SDK not served; the push service is not
// rebuilt). It delivers no messages. Any broadcast it receives reports the registration: a random
// id made once and kept in SharedPreferences file "stubs" (Context.MODE_PRIVATE) under
// "mipush.regId" (setting that key beforehand chooses the id), passed to onReceiveRegisterResult
// and onCommandResult as command "register" with result code 0.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.Collections;
import java.util.UUID;

public abstract class PushMessageReceiver extends BroadcastReceiver {

    public PushMessageReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences prefs = context.getSharedPreferences("stubs", Context.MODE_PRIVATE);
        String regId = prefs.getString("mipush.regId", null);
        if (regId == null) {
            regId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("mipush.regId", regId).apply();
        }
        MiPushCommandMessage message = new MiPushCommandMessage("register", Collections.singletonList(regId), 0L);
        onReceiveRegisterResult(context, message);
        onCommandResult(context, message);
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
