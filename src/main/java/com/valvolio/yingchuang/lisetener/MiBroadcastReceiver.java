/*
 * Receives push SDK callbacks and mostly logs each message as JSON through Gson. When a
 * notification arrives, it also starts the JPush PushService. Command results are split into up to
 * two string arguments. A successful register, reported through either onCommandResult or
 * onReceiveRegisterResult, stores the first argument as the registration id. Other successful
 * commands only log their arguments, and commands with a nonzero result code are ignored.
 */
package com.valvolio.yingchuang.lisetener;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.service.PushService;

import com.google.gson.Gson;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

import org.xutils.common.util.LogUtil;

public class MiBroadcastReceiver extends PushMessageReceiver {

    /**
     * Holds the id from the last successful register result seen by this receiver instance.
     */
    private String mRegId;

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        LogUtil.i("小米ThroughMessage--->" + new Gson().toJson(message));
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        LogUtil.i("小米MessageClicked--->" + new Gson().toJson(message));
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        // Starts the service before logging, so the service is started even if JSON serialization
        // of the message fails.
        context.startService(new Intent(context, PushService.class));
        LogUtil.i("小米MessageArrived--->" + new Gson().toJson(message));
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Guards against null or short argument lists; a list with one entry gives cmdArg1 that
        // entry and cmdArg2 null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            // A result code of 0 means success; any other code skips this branch without logging.
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                LogUtil.i("小米注册Id---->" + mRegId);
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                LogUtil.i("小米别名---->" + cmdArg1);
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                LogUtil.i("小米别名---->" + cmdArg1);
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                LogUtil.i("小米subscribetopic---->" + cmdArg1);
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                LogUtil.i("小米usertopic---->" + cmdArg1);
            }
        } else if ("accept-time".equals(command)) {
            if (message.getResultCode() == 0L) {
                String mStartTime = cmdArg1;
                String mEndTime = cmdArg2;
                LogUtil.i("小米mStartTime---->" + mStartTime);
                LogUtil.i("小米mEndTime---->" + mEndTime);
            }
        }
    }

    /**
     * Repeats the register branch of onCommandResult, so the id is stored by whichever callback
     * delivers the result.
     */
    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                LogUtil.i("小米注册Id---->" + mRegId);
            }
        }
    }
}
