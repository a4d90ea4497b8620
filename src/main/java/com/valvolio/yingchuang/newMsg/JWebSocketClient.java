/*
 * Wraps the Java-WebSocket client for the chat connection and fixes the protocol draft. The
 * callbacks only write to the log, so any real message handling has to come from a subclass
 * overriding onMessage.
 */
package com.valvolio.yingchuang.newMsg;

import android.util.Log;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;

/**
 * The chat WebSocket connection. WsService subclasses it to handle incoming messages; opening,
 * closing and errors are only logged here.
 */
public class JWebSocketClient extends WebSocketClient {

    private static final String TAG = "JWebSocketClient";

    public JWebSocketClient(URI serverUri) {
        // Draft_6455 selects the standard RFC 6455 WebSocket handshake and framing for this
        // connection.
        super(serverUri, new Draft_6455());
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        Log.e(TAG, "onOpen()");
    }

    @Override
    public void onMessage(String message) {
        // The text is not logged or forwarded here. A subclass that does not override this method
        // drops every incoming message.
        Log.e(TAG, "onMessage()");
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        // The close code and reason are logged, but no reconnect is attempted here.
        Log.e(TAG, "onClose() " + code + " " + reason);
    }

    @Override
    public void onError(Exception ex) {
        Log.e(TAG, "onError()", ex);
    }
}
