/*
 * Tests WsService on its own. A frame that arrives while no chat screen exists must be stored and
 * later listed by the chat. Starting the service against a server that accepts but stays silent
 * must return to the caller quickly. The first test relies on ChatTestBase for the login, the
 * running service and the peer socket; the second builds the service directly.
 */
package com.valvolio.yingchuang.message;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.MainActivity;
import com.valvolio.yingchuang.message.adapter.NewChatAdapter;
import com.valvolio.yingchuang.newMsg.WsService;
import com.valvolio.yingchuang.shareUser.ShareUserInfoUtil;

import org.java_websocket.client.WebSocketClient;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** SV1: the chat service keeps what arrives while no chat is open, and the chat reads it back. */
public class WsServiceTest extends ChatTestBase {

    // SV1
    @Test
    public void messageArrivingWithNoChatOpenIsStoredAndShownLater() throws Exception {
        logInWithChatKey();
        launch(MainActivity.class);
        runChatService();
        List<String> atPeer = new CopyOnWriteArrayList<>();
        WebSocketClient peer = peer("u2002", "user", atPeer);
        // Only the main screen is open, so no chat can take this frame directly.
        peerSend(peer, "{\"pkid\":\"m7\",\"recipient\":\"tok-u1001\",\"recipienttype\":\"user\",\"msgtype\":\"17901\",\"message\":\"晚上好\",\"msgstatus\":\"12101\"}");
        // The service broadcasts from the socket's thread, so a read can meet the list mid-change.
        waitUntil("the ws.already broadcast", () -> {
            try {
                return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                        .anyMatch(i -> "ws.already".equals(i.getAction()) && "already".equals(i.getStringExtra("message")));
            } catch (java.util.ConcurrentModificationException e) {
                // A concurrent change during the read just makes this poll fail, and the next poll
                // tries again.
                return false;
            }
        });

        // The chat opens only after the broadcast, so the message can reach it only from storage.
        UserChatActivity chat = launch(UserChatActivity.class, new Intent(context, UserChatActivity.class)
                .putExtra("targetId", "u2002").putExtra("nickName", "张经理"));
        NewChatAdapter a = (NewChatAdapter) ((RecyclerView) chat.findViewById(R.id.rv_chat_list)).getAdapter();
        boolean found = false;
        // found is OR-ed over every item, so neither the order nor the number of items matters.
        for (int i = 0; i < a.getItemCount(); i++) found |= "晚上好".equals(a.getItem(i).getMessage());
        assertTrue("the stored message is shown", found);
    }

    // SV1: a server that is slow to answer does not hold the main thread while the socket connects
    @Test
    public void startReturnsBeforeASlowServerAnswers() throws Exception {
        // Port 0 takes a free port, and the loopback address keeps the server local to this
        // machine.
        try (ServerSocket slow = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // The thread accepts the single connection and holds it silently for 3000 ms, so no
            // handshake reply arrives.
            new Thread(() -> {
                try (Socket s = slow.accept()) {
                    Thread.sleep(3000);
                } catch (Exception ignored) {
                }
            }).start();
            // The service reads its socket address from this stored setting, so pointing it at the
            // silent port keeps the connect waiting.
            ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.WS_URI, "ws://127.0.0.1:" + slow.getLocalPort() + "/?token=");
            long before = System.currentTimeMillis();
            Robolectric.buildService(WsService.class, new Intent(context, WsService.class).putExtra("type", "start")).create().startCommand(0, 1);
            // 2000 ms is below the 3000 ms hold, so passing shows that startCommand returned
            // without waiting for the handshake.
            assertTrue(System.currentTimeMillis() - before < 2000);
        }
    }
}
