package com.valvolio.yingchuang.message;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.NotificationClickEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.message.util.BadgeUtils;
import com.valvolio.yingchuang.message.util.JsonUtils;

/**
 * 收到通知后响应
 */
public class NotificationClickEventReceiver {
    /**
     * Never assigned, so every badge notification posts under the same id and replaces the last
     * one.
     */
    private static int notificationId;
    private Context mContext;

    /**
     * Registers itself with JMessageClient, which then delivers events to the onEvent overloads
     * below.
     */
    public NotificationClickEventReceiver(Context context) {
        mContext = context;
        JMessageClient.registerEventReceiver(this);
    }

    /**
     * 消息通知
     */
    public void onEvent(MessageEvent event) {
        if (event == null) {
            return;
        }
        Message msg = event.getMessage();
        // Only single chats update the badge; other conversation types leave it unchanged.
        if (msg.getTargetType() == ConversationType.single) {
            int count = JMessageClient.getAllUnReadMsgCount();
            // Xiaomi counts come through a posted notification; other brands set the count
            // directly through BadgeUtils.
            if (Build.BRAND.equalsIgnoreCase("xiaomi")) {
                setNotificationBadge(count, mContext, msg);
            } else {
                BadgeUtils.setCount(count, mContext);
            }
        }
    }

    /**
     * 消息通知角标
     */
    public static boolean setNotificationBadge(int badgeCount, Context context, Message msg) {
        // Returns false only when there is no notification manager; every other path returns true.
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (mNotificationManager == null) {
            return false;
        }
        // From Android O a channel must exist before posting; creating it again with the same id
        // is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 通知渠道的id
            String id = "badge";
            // 用户可以看到的通知渠道的名字
            CharSequence name = "badge";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(id, name, importance);
            mChannel.setShowBadge(true);//显示角标
            //最后在notificationmanager中创建该通知渠道，
            mNotificationManager.createNotificationChannel(mChannel);
        }

        if (msg != null) {
            String targetId = msg.getTargetID();
            String appKey = msg.getFromAppKey();
            ConversationType conversationType = msg.getTargetType();
            Intent notificationIntent = new Intent(context, UserChatActivity.class);

            // Opening the chat clears that conversation's unread count before the user sees it.
            if (conversationType == ConversationType.single) {
                //单聊
                Conversation conversation = JMessageClient.getSingleConversation(targetId, appKey);
                notificationIntent.putExtra("targetId", targetId);
                conversation.resetUnreadCount();
            }
            notificationIntent.putExtra("fromGroup", false);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 100 and flags 0 mean later notifications reuse the same PendingIntent,
            // keeping its first extras.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 100, notificationIntent, 0);
            Notification notification = null;
            // Below O notification stays null, so the Xiaomi helper gets null and nothing is
            // posted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //需要创建一个渠道ID
                notification = new Notification.Builder(context, "badge")
                        .setContentTitle(JsonUtils.jsonNickName(((TextContent)msg.getContent()).getText()))
                        .setContentText(JsonUtils.jsonContent(((TextContent)msg.getContent()).getText()))
                        .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon))
                        .setSmallIcon(R.mipmap.icon)
                        .setAutoCancel(true)
                        .setContentIntent(pendingIntent)
                        .setChannelId("badge")
                        .setNumber(badgeCount)
                        .setBadgeIconType(Notification.BADGE_ICON_SMALL)
                        .build();
            }
            //Xiaomi  角标
            if (Build.BRAND.equalsIgnoreCase("xiaomi")) {
                BadgeUtils.setXiaomiBadge(badgeCount, notification);
            }
            if (null != notification) {
                mNotificationManager.notify(notificationId, notification);
            }
        }
        return true;
    }

    /**
     * 处理通知的点击事件
     */
    public void onEvent(NotificationClickEvent event) {
        //获取消息
        if (event == null) {
            return;
        }
        Message msg = event.getMessage();
        if (msg != null) {
            String targetId = msg.getTargetID();
            String appKey = msg.getFromAppKey();
            ConversationType conversationType = msg.getTargetType();
            Intent notificationIntent = new Intent(mContext, UserChatActivity.class);

            if (conversationType == ConversationType.single) {
                //单聊
                Conversation conversation = JMessageClient.getSingleConversation(targetId, appKey);
                notificationIntent.putExtra("targetId", targetId);
                conversation.resetUnreadCount();
            }

            notificationIntent.putExtra("fromGroup", false);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mContext.startActivity(notificationIntent);
        }
    }
}
