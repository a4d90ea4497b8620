/*
 * Checks that an IM text message from another user raises the launcher badge to 1. After the app's
 * login, the test registers and logs in as u2002 through JMessageClient and sends a text to u1001.
 * It then logs back in as u1001 so that the app's account receives the message. The test passes
 * once a BADGE_COUNT_UPDATE broadcast carries badge_count 1.
 */
package com.valvolio.yingchuang.message;

import android.content.Intent;

import com.valvolio.yingchuang.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;

import static org.robolectric.Shadows.shadowOf;

/** X11: an IM message from another user puts the unread count on the launcher badge. */
public class NotificationClickEventReceiverTest extends AppTestBase {

    // X11
    @Test
    public void incomingImMessageSetsTheBadge() {
        com.valvolio.yingchuang.integralMall.PointMainActivityTest.settled(this::logIn);
        JMessageClient.register("u2002", "p2", null);
        JMessageClient.login("u2002", "p2", null);
        JMessageClient.sendMessage(Conversation.createSingleConversation("u1001")
                .createSendMessage(new TextContent("{\"content\":\"在吗\",\"userid\":\"u2002\"}")), null);
        // Back to the app's own IM account, as LoginActivity left it.
        JMessageClient.login("u1001", com.valvolio.yingchuang.util.StringUtil.getJiguangImPwd(context), null);
        // getBroadcastIntents keeps every broadcast sent, so the wait looks specifically for a
        // count of 1. The default of -1 keeps an update without the extra from matching.
        waitUntil("the badge", () -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "android.intent.action.BADGE_COUNT_UPDATE".equals(i.getAction())
                        && i.getIntExtra("badge_count", -1) == 1));
    }
}
