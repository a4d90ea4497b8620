/*
 * Drives UserChatActivity end to end against the test server and the peer WebSocket clients from
 * ChatTestBase. Each test logs in with the chat key, opens screens, then calls runChatService so
 * the WsService starts they queued reach one running service. Peers send encrypted JSON frames
 * that the chat must show. The waits poll the adapter because frames arrive on socket threads.
 * shown reads message texts straight from the NewChatAdapter, so assertions see the data the list
 * holds rather than what is laid out. Reopening a chat checks that messages are read back from
 * storage exactly once.
 */
package com.valvolio.yingchuang.message;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.MainActivity;
import com.valvolio.yingchuang.message.adapter.NewChatAdapter;
import com.valvolio.yingchuang.newMsg.WsService;

import org.java_websocket.client.WebSocketClient;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The chat screen: X2 a user (pictures, emoji), X3 the help-desk robot and a human, X4 a shared card, P8 the policy robot. */
public class UserChatActivityTest extends ChatTestBase {

    /**
     * Reads each item's message from the adapter rather than from views, so rows that are not
     * bound or are scrolled off still count. A new list is built on each call, so later updates do
     * not change a result already taken.
     */
    private static List<String> shown(UserChatActivity chat) {
        NewChatAdapter a = (NewChatAdapter) ((RecyclerView) chat.findViewById(R.id.rv_chat_list)).getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < a.getItemCount(); i++) texts.add(a.getItem(i).getMessage());
        return texts;
    }

    /** The chat with the peer user u2002, opened as from a contact. */
    private UserChatActivity chatWithZhang() {
        // Uses u2002, the same id the tests give their peer socket as its token, so this chat and
        // that peer exchange frames.
        return launch(UserChatActivity.class, new Intent(context, UserChatActivity.class)
                .putExtra("targetId", "u2002").putExtra("nickName", "张经理"));
    }

    /** An image file that a picker hands back. */
    private java.io.File picture() throws Exception {
        // An 8×8 ARGB PNG in the cache dir gives the picker answers a real, decodable file to
        // return.
        java.io.File picture = new java.io.File(context.getCacheDir(), "album.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return picture;
    }

    // X3: the chat asks for a human as it opens; an online one takes over from the robot.
    @Test
    public void robotGreetsThenAHumanTakesOver() throws Exception {
        logInWithChatKey();
        List<String> atManager = new CopyOnWriteArrayList<>();
        // The manage-type peer connects before the chat opens, so it is already online when the
        // chat asks for a human.
        WebSocketClient manager = peer("mgr1", "manage", atManager);
        MainActivity main = launch(MainActivity.class);
        com.valvolio.yingchuang.integralMall.PointMainActivityTest.tapHome(main, R.id.customerService);
        UserChatActivity chat = follow(main, UserChatActivity.class);
        // The service runs only after the chat screen has queued its start, so the greeting and
        // the lookups come after this call.
        runChatService();
        waitUntil("the robot's greeting", () -> shown(chat).stream().anyMatch(m -> m.startsWith("你好，我是盈创动力")));
        // The chat must ask the server for the profile of user mgr1, which is the manager peer's
        // token.
        waitUntil("the human's profile", () -> server.getRequests().stream().anyMatch(r -> "mgr1".equals(r.params.get("viewuserid"))));
        // request returns the recorded call to that action; its type parameter must be 10008.
        assertEquals("10008", request("appfirst!venice.action").params.get("type"));
        awaitQuiet(); // the help desk's number has come back
        click(chat, R.id.tool_bar_right_relativeLayout);
        // The toolbar button opens the call dialog, whose remark extra must carry the
        // working-hours text from the server.
        assertEquals("人工客服工作时间 9:00-18:00", nextStarted(chat, com.valvolio.yingchuang.activity.DialogCallPhoneActivity.class).getStringExtra("remark"));

        ((EditText) chat.findViewById(R.id.et_content)).setText("请转人工");
        // goneSend sends the typed text; runChatService runs again to pass on any service start
        // that the send queued.
        click(chat, R.id.goneSend);
        runChatService();
        waitUntil("the human to get it", () -> atManager.stream().anyMatch(m -> m.contains("请转人工")));

        // The reply is addressed to tok-u1001, the logged-in user's token, and it must appear in
        // the open chat.
        peerSend(manager, "{\"pkid\":\"h1\",\"recipient\":\"tok-u1001\",\"recipienttype\":\"user\",\"msgtype\":\"17901\",\"message\":\"人工客服小王为您服务\",\"msgstatus\":\"12101\"}");
        waitUntil("the human's answer", () -> shown(chat).contains("人工客服小王为您服务"));
    }

    // X3: a tapped robot menu entry with a space in it is sent to the robot, which answers it.
    @Test
    public void robotMenuEntryWithASpaceIsSent() throws Exception {
        logInWithChatKey();
        MainActivity main = launch(MainActivity.class);
        com.valvolio.yingchuang.integralMall.PointMainActivityTest.tapHome(main, R.id.customerService);
        UserChatActivity chat = follow(main, UserChatActivity.class);
        runChatService();
        // No manager peer exists in this test, so the chat must report that no human is online.
        waitUntil("no human online", () -> shown(chat).stream().anyMatch(m -> m.contains("暂无人工客服在线")));
        // The robot peer uses the token winpowxiaoli, and the frames it receives are collected in
        // a list that is never read.
        WebSocketClient robot = peer("winpowxiaoli", "user", new CopyOnWriteArrayList<>());
        // The menu entry sits in an a/span element whose text contains a space; the chat must
        // render it as a clickable span.
        peerSend(robot, "{\"pkid\":\"r1\",\"recipient\":\"tok-u1001\",\"recipienttype\":\"user\",\"msgtype\":\"17901\",\"msgstatus\":\"12101\","
                + "\"message\":\"你好，我是盈创动力机器人客服，请选择：<a><span>人工 客服</span></a>\"}");
        waitUntil("the menu", () -> shown(chat).stream().anyMatch(m -> m.contains("<span>")));
        RecyclerView list = chat.findViewById(R.id.rv_chat_list);
        int last = list.getAdapter().getItemCount() - 1;
        // Scrolling and then idling the main looper for 100 ms lets the RecyclerView lay out the
        // last row, so its view holder exists.
        list.scrollToPosition(last);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        TextView menu = list.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.chat_item_content_text);
        ((Spanned) menu.getText()).getSpans(0, menu.length(), ClickableSpan.class)[0].onClick(menu);
        // The entry text, with its space kept, shows at once as the user's own message.
        assertTrue(shown(chat).contains("人工 客服"));
        runChatService();
        // The answer must contain the entry text with its space intact, which shows that the sent
        // frame kept it.
        waitUntil("the robot's answer", () -> shown(chat).contains("您说的是：人工 客服"));
    }

    // X4
    @Test
    public void sharedCardOpensItsDetail() throws Exception {
        logInWithChatKey();
        // The main screen starts the service, and the peer connects before the chat opens.
        launch(MainActivity.class);
        runChatService();
        WebSocketClient peer = peer("u2002", "user", new CopyOnWriteArrayList<>());
        UserChatActivity chat = chatWithZhang();
        runChatService();
        // A 17903 frame with pushgenre 12631 and releid loan1 carries a card whose message field
        // is itself a JSON string, hence the double escaping.
        peerSend(peer, "{\"pkid\":\"c1\",\"recipient\":\"tok-u1001\",\"recipienttype\":\"user\",\"msgtype\":\"17903\","
                + "\"pushgenre\":\"12631\",\"releid\":\"loan1\",\"msgstatus\":\"12101\","
                + "\"message\":\"{\\\"title\\\":\\\"贷款项目\\\",\\\"content\\\":\\\"点击查看\\\"}\"}");
        RecyclerView list = chat.findViewById(R.id.rv_chat_list);
        waitUntil("the card", () -> shown(chat).stream().anyMatch(m -> m.contains("贷款项目")));
        int last = list.getAdapter().getItemCount() - 1;
        list.scrollToPosition(last);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        // Tapping the card's content text must open LoanDetailActivity with the card's releid,
        // loan1, as its id extra.
        list.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.chat_item_content_text).performClick();
        Intent detail = nextStarted(chat, com.valvolio.yingchuang.activity.LoanDetailActivity.class);
        assertEquals("loan1", detail.getStringExtra("id"));
        assertTrue("the input row stays", chat.findViewById(R.id.et_content).isShown());
    }

    // P8: the policy robot's greeting reaches the chat through the policy home (ws.goRobotP); no human is online.
    @Test
    public void policyRobotGreetsThroughThePolicyHome() throws Exception {
        logInWithChatKey();
        launch(MainActivity.class);
        runChatService();
        // Here the chat is opened from the policy home's banner icon, not from the main screen,
        // and its target must be winpowpolicy.
        com.valvolio.yingchuang.newPolicy.PolicyMainActivity home = launch(com.valvolio.yingchuang.newPolicy.PolicyMainActivity.class);
        click(home, R.id.bannerIcon);
        UserChatActivity chat = follow(home, UserChatActivity.class);
        assertEquals("winpowpolicy", chat.getIntent().getStringExtra("targetId"));
        runChatService();
        waitUntil("the greeting", () -> shown(chat).stream().anyMatch(m -> m.startsWith("你好，我是盈创动力")));
        waitUntil("no human online", () -> shown(chat).stream().anyMatch(m -> m.contains("暂无人工客服在线")));
        // Besides the greeting, the home must have broadcast ws.goRobotP with the message extra
        // "policy". getBroadcastIntents holds every broadcast sent so far.
        assertTrue(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "ws.goRobotP".equals(i.getAction()) && "policy".equals(i.getStringExtra("message"))));
    }

    // P8: a robot request that reaches the chat service after the login screen has closed its socket is skipped
    @Test
    public void robotRequestAfterTheSocketClosedIsSkipped() throws Exception {
        logInWithChatKey();
        launch(MainActivity.class);
        runChatService();
        com.valvolio.yingchuang.newPolicy.PolicyMainActivity home = launch(com.valvolio.yingchuang.newPolicy.PolicyMainActivity.class);
        // The login screen is opened and finished before the banner tap, so the robot request that
        // follows meets a closed socket.
        launch(com.valvolio.yingchuang.activity.LoginActivity.class).finish();
        click(home, R.id.bannerIcon);
        assertEquals(UserChatActivity.class.getName(), shadowOf(home).peekNextStartedActivity().getComponent().getClassName());
        // No assertion follows: the test passes if handing the queued intents to the service
        // throws nothing.
        runChatService();
    }

    // X2: an album picture is uploaded and sent as an image message, shown once, and marked read by the peer's receipt.
    @Test
    public void albumPictureIsUploadedAndSent() throws Exception {
        logInWithChatKey();
        launch(MainActivity.class);
        runChatService();
        List<String> atPeer = new CopyOnWriteArrayList<>();
        WebSocketClient peer = peer("u2002", "user", atPeer);
        // The imagepicker.path setting makes the picker answer with the file that picture()
        // writes.
        stubSetting("imagepicker.path", picture().getAbsolutePath());
        UserChatActivity chat = chatWithZhang();
        click(chat, R.id.send);
        assertTrue("the input row stays", chat.findViewById(R.id.et_content).isShown());
        click(chat, R.id.album);
        // Once the picker answers, the chat must upload the picture before sending anything over
        // the socket.
        answerFrom(chat, com.lcw.library.imagepicker.activity.ImagePickerActivity.class);

        // Exactly one file reaches the upload action, and the message then carries the server path
        // files/sample.png rather than the local file name.
        assertEquals(1, request("appuser!fileUpload.action").files.size());
        waitUntil("the image message", () -> shown(chat).contains("files/sample.png"));
        runChatService();
        // The server records socket frames with method WS; the image frame must have msgtype 17902
        // and recipient u2002.
        waitUntil("the image frame", () -> server.getRequests().stream().anyMatch(
                r -> "WS".equals(r.method) && "17902".equals(r.params.get("msgtype")) && "u2002".equals(r.params.get("recipient"))));
        waitUntil("the peer to get it", () -> atPeer.stream().anyMatch(m -> m.contains("files/sample.png")));
        // The pkid of the last frame the peer received is the id the chat gave the image message.
        String pkid = new com.google.gson.JsonParser().parse(atPeer.get(atPeer.size() - 1)).getAsJsonObject().get("pkid").getAsString();
        // The receipt reuses that pkid with msgtype 17904 and msgstatus 12102, which must update
        // the stored item's status.
        peerSend(peer, "{\"pkid\":\"" + pkid + "\",\"recipient\":\"tok-u1001\",\"recipienttype\":\"user\",\"msgtype\":\"17904\",\"message\":\"\",\"msgstatus\":\"12102\"}");
        NewChatAdapter a = (NewChatAdapter) ((RecyclerView) chat.findViewById(R.id.rv_chat_list)).getAdapter();
        // The loop returns at the first item with that pkid, so only that item's status is
        // checked.
        waitUntil("the receipt", () -> { for (int i = 0; i < a.getItemCount(); i++) if (pkid.equals(a.getItem(i).getPkid())) return "12102".equals(a.getItem(i).getMsgstatus()); return false; });
        chat.finish();
        UserChatActivity again = chatWithZhang();
        // Reopening the chat reads from the store; a count of 1 means the upload, the send and the
        // receipt left exactly one stored copy.
        assertEquals(1, shown(again).stream().filter("files/sample.png"::equals).count());
    }

    // X2: typed text with an apostrophe is shown when sent and again, once, when the chat reopens from the store.
    @Test
    public void typedTextWithAnApostropheIsReadBackFromTheStore() throws Exception {
        logInWithChatKey();
        launch(MainActivity.class);
        runChatService();
        UserChatActivity chat = chatWithZhang();
        ((EditText) chat.findViewById(R.id.et_content)).setText("I'm here");
        click(chat, R.id.goneSend);
        // The sent text shows at once, before any frame comes back.
        assertTrue(shown(chat).contains("I'm here"));
        chat.finish();
        // A fresh chat reads its history from storage; the text with the apostrophe must come back
        // whole and only once.
        assertEquals(1, shown(chatWithZhang()).stream().filter("I'm here"::equals).count());
    }

    // X2: the emoji panel opens under the input row and a tapped emoji goes into the field; a camera picture is sent.
    @Test
    public void emojiPanelAndCameraPicture() throws Exception {
        logInWithChatKey();
        launch(MainActivity.class);
        runChatService();
        List<String> atPeer = new CopyOnWriteArrayList<>();
        peer("u2002", "user", atPeer);
        // photopicker.path serves the camera entry just as imagepicker.path serves the album
        // entry.
        stubSetting("photopicker.path", picture().getAbsolutePath());
        UserChatActivity chat = chatWithZhang();
        EditText field = chat.findViewById(R.id.et_content);
        // While the field is empty, the text send button stays hidden.
        assertFalse(chat.findViewById(R.id.goneSend).isShown());

        click(chat, R.id.emoji);
        // Idling lets the emoji panel lay out its grid so the first cell exists.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        GridView emojis = (GridView) ((ViewGroup) chat.findViewById(R.id.rlEmotion)).getChildAt(0);
        View first = emojis.getChildAt(0);
        assertTrue(first.isShown() && field.isShown());
        emojis.performItemClick(first, 0, 0);
        // The first cell must insert U+1F600, which is built from its code point because it lies
        // outside the Basic Multilingual Plane and takes two chars.
        assertEquals(new String(Character.toChars(0x1F600)), field.getText().toString());
        // Once the field has text, the send button shows.
        assertTrue(chat.findViewById(R.id.goneSend).isShown());
        // A second emoji tap closes the panel and leaves the input field shown.
        click(chat, R.id.emoji);
        assertFalse(emojis.isShown());
        assertTrue(field.isShown());

        click(chat, R.id.send);
        click(chat, R.id.photograph);
        answerFrom(chat, me.iwf.photopicker.PhotoPickerActivity.class);
        // There is one upload per picture, and the frame to the peer then carries
        // files/sample.png.
        assertEquals(1, request("appuser!fileUpload.action").files.size());
        runChatService();
        waitUntil("the peer to get it", () -> atPeer.stream().anyMatch(m -> m.contains("files/sample.png")));
    }
}
