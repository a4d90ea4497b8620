package com.valvolio.yingchuang.message;

import android.content.Intent;

import com.valvolio.yingchuang.AppTestBase;
import com.valvolio.yingchuang.newMsg.WsService;
import com.valvolio.yingchuang.util.StringUtil;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.robolectric.Shadows.shadowOf;

/** Runs the chat service the app starts against the stand-in's WebSocket, and a peer user on it. */
abstract class ChatTestBase extends AppTestBase {
    private ServiceController<WsService> ws;
    private final List<WebSocketClient> peers = new CopyOnWriteArrayList<>();
    /** Each socket the service opened: a new "start" opens another without closing the last. */
    private final List<WebSocketClient> opened = new ArrayList<>();

    /** Logs in with the chat key that StartUpActivity asks every launch to submit. */
    protected void logInWithChatKey() {
        context.getSharedPreferences("local", 0).edit().putBoolean("submitPrivateKey", true).commit();
        com.valvolio.yingchuang.integralMall.PointMainActivityTest.settled(this::logIn);
    }

    /** Hands the WsService intents the app started to one running service, as Android would. */
    protected void runChatService() throws ReflectiveOperationException {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent i;
        while ((i = app.getNextStartedService()) != null) {
            if (!WsService.class.getName().equals(i.getComponent().getClassName())) continue;
            if (ws == null) ws = Robolectric.buildService(WsService.class, i).create();
            ws.withIntent(i).startCommand(0, 1);
            Field client = WsService.class.getDeclaredField("client");
            client.setAccessible(true);
            WebSocketClient c = (WebSocketClient) client.get(ws.get());
            if (c != null && !opened.contains(c)) {
                opened.add(c);
                // The socket connects on its own thread, as it would behind the app's first screen.
                waitUntil("the chat socket", c::isOpen);
            }
            Intent stopped = app.getNextStoppedService();
            if (stopped != null && ws != null) {
                ws.destroy();
                ws = null;
            }
        }
    }

    /** Another user (a socket named by its token) who receives the frames sent to it. */
    protected WebSocketClient peer(String token, String usertype, List<String> received) throws Exception {
        final String key = StringUtil.getPrivateKey(context);
        WebSocketClient c = new WebSocketClient(URI.create(server.getWsUri() + token + "&usertype=" + usertype)) {
            @Override public void onOpen(ServerHandshake h) { }
            @Override public void onMessage(String m) { received.add(WsService.decrypt(key, m)); }
            @Override public void onClose(int code, String reason, boolean remote) { }
            @Override public void onError(Exception e) { }
        };
        c.connectBlocking();
        peers.add(c);
        return c;
    }

    protected void peerSend(WebSocketClient peer, String json) {
        peer.send(WsService.encrypt(StringUtil.getPrivateKey(context), json));
    }

    @After
    public void closeChat() throws Exception {
        for (WebSocketClient p : peers) p.closeBlocking();
        if (ws != null) {
            ws.withIntent(new Intent(context, WsService.class).putExtra("type", "close")).startCommand(0, 2);
            ws.destroy();
        }
        for (WebSocketClient c : opened) c.closeBlocking();
    }
}
