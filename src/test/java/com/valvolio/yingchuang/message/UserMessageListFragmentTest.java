/*
 * Drives the messages tab of MainActivity against a stub server and a chat WebSocket. openTab logs
 * in with a chat key, switches to the fourth radio tab and waits for four adapter items before any
 * test touches the list. rows and row both read that list, and row shifts every index by one to
 * skip the header item. The tests check the list order and unread badge, deleting a conversation
 * through its long-press dialog, a two-way chat with a peer socket ending in a read receipt, and a
 * manager's message landing on the first row's count.
 */
package com.valvolio.yingchuang.message;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.MainActivity;
import com.valvolio.yingchuang.message.adapter.MessageListAdapter;
import com.valvolio.yingchuang.message.adapter.NewChatAdapter;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;

/** The messages tab: X1 the conversation list, X2 a chat over the WebSocket. */
public class UserMessageListFragmentTest extends ChatTestBase {

    /**
     * Returns only once the adapter holds four items, header included, so no assertion sees a
     * half-loaded list.
     */
    private MainActivity openTab() {
        logInWithChatKey();
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.main_radio04);
        RecyclerView rows = main.findViewById(R.id.recyleview);
        waitUntil("the conversations", () -> rows.getAdapter().getItemCount() == 4);
        return main;
    }

    private static MessageListAdapter rows(MainActivity main) {
        return (MessageListAdapter) ((RecyclerView) main.findViewById(R.id.recyleview)).getAdapter();
    }

    /**
     * Takes a data index and returns the bound item view. Without the scroll and the main-looper
     * idle, the holder may not be laid out, and findViewHolderForAdapterPosition then returns
     * null. Example: row(main, 1) scrolls to and reads adapter position 2.
     */
    private static android.view.View row(MainActivity main, int position) {
        // Position 0 is the 系统通知 header.
        RecyclerView rv = main.findViewById(R.id.recyleview);
        rv.scrollToPosition(position + 1);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(position + 1).itemView;
    }

    // X1
    @Test
    public void listShowsRobotThenConversationsAndDeletesOne() {
        MainActivity main = openTab();
        assertEquals("winpowxiaoli", rows(main).getItem(0).getMsguserid());
        assertEquals("张经理", rows(main).getItem(1).getNikename());
        assertEquals("李会计", rows(main).getItem(2).getNikename());
        android.widget.TextView unread = row(main, 1).findViewById(R.id.number1);
        assertEquals("1", unread.getText().toString());
        assertEquals(android.view.View.VISIBLE, unread.getVisibility());

        // A long press on data row 1 opens a dialog, and its delete sends a wipe request naming
        // that peer's id as acceptuser. The list then drops from four items to three, so the next
        // conversation moves up to index 1.
        row(main, 1).performLongClick();
        Dialog d = dialogWith(R.id.delete);
        d.findViewById(R.id.delete).performClick();
        assertEquals("u2002", request("appsecond!wipeMessage.action").params.get("acceptuser"));
        waitUntil("the row to go", () -> rows(main).getItemCount() == 3);
        assertEquals("李会计", rows(main).getItem(1).getNikename());
    }

    /**
     * Collects the message text of every chat item in adapter order, so callers can check the last
     * line sent or search for a reply.
     */
    private static List<String> shown(UserChatActivity chat) {
        NewChatAdapter a = (NewChatAdapter) ((RecyclerView) chat.findViewById(R.id.rv_chat_list)).getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < a.getItemCount(); i++) texts.add(a.getItem(i).getMessage());
        return texts;
    }

    // X2
    @Test
    public void chatSendsOverTheSocketAndShowsTheReply() throws Exception {
        MainActivity main = openTab();
        List<String> atPeer = new java.util.concurrent.CopyOnWriteArrayList<>();
        // The peer socket records each frame it receives into atPeer. That list is a
        // CopyOnWriteArrayList because frames arrive on the socket's thread while waitUntil reads
        // the list.
        org.java_websocket.client.WebSocketClient peer = peer("u2002", "user", atPeer);
        runChatService();
        row(main, 1).findViewById(R.id.item_message).performClick();
        UserChatActivity chat = follow(main, UserChatActivity.class);
        runChatService();

        ((EditText) chat.findViewById(R.id.et_content)).setText("你好");
        click(chat, R.id.goneSend);
        // The sent text is already the last chat item right after the click, before the chat
        // service runs again, so the local echo does not wait for the socket.
        assertEquals("你好", shown(chat).get(shown(chat).size() - 1));
        runChatService();
        StubServer.Request sent = request("socketServer.do");
        assertEquals("u2002", sent.params.get("recipient"));
        assertEquals("你好", sent.params.get("message"));
        waitUntil("the peer to get it", () -> atPeer.stream().anyMatch(m -> m.contains("你好")));

        // The reply is addressed to the logged-in user's token with the same message type as the
        // one sent. Once it is shown, the chat must send back a frame containing both 17904 and
        // the reply's pkid m1.
        peerSend(peer, "{\"pkid\":\"m1\",\"recipient\":\"tok-u1001\",\"recipienttype\":\"user\",\"msgtype\":\"17901\",\"message\":\"收到\",\"msgstatus\":\"12101\"}");
        waitUntil("the reply", () -> shown(chat).contains("收到"));
        runChatService();
        waitUntil("the read receipt", () -> atPeer.stream().anyMatch(m -> m.contains("17904") && m.contains("m1")));
    }

    // A customer manager's message while the list is open counts on the robot row.
    @Test
    public void managerMessageCountsOnTheRobotRow() throws Exception {
        MainActivity main = openTab();
        runChatService();
        org.java_websocket.client.WebSocketClient manager = peer("mgr1", "manage", new java.util.concurrent.CopyOnWriteArrayList<>());
        // Sent while only the list is open and no chat screen exists; the first row's readcount
        // and message must both take the new values.
        peerSend(manager, "{\"pkid\":\"k1\",\"recipient\":\"tok-u1001\",\"recipienttype\":\"user\",\"msgtype\":\"17901\",\"message\":\"您的贷款已受理\",\"msgstatus\":\"12101\"}");
        waitUntil("the robot row's count", () -> "1".equals(rows(main).getItem(0).getReadcount())
                && "您的贷款已受理".equals(rows(main).getItem(0).getMessage()));
    }
}
