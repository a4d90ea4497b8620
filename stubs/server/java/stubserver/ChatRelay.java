/*
 * Part of the plain stand-in for the app's backend (see StubServer), NOT the real chat server.
 * It relays chat messages between the sockets of newMsg.WsService: each socket is named by the
 * "token" in its URL; frames are AES/ECB/PKCS5Padding + Base64 with the key the app posted to
 * appuser!privatekey.action (passed on to the token that login hands out). A message reaches its
 * addressee only (or waits for it to connect): the app stores what it sends itself. A message with
 * no "msgstatus" is for a robot, which greets an empty one and repeats any other in its answer;
 * one with no recipient and recipienttype "manage" asks for a human, who is
 * any socket opened with usertype=manage (or "nomanage" answers when none is online, and messages
 * to "nomanage" wait for one).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

class ChatRelay extends WebSocketServer {

    static final String TEXT = "17901";
    static final String READ_RECEIPT = "17904";
    static final String UNREAD = "12101";
    static final String NO_MANAGER = "nomanage";
    static final String MANAGE = "manage";

    private final StubServer server;
    private final String publicKey = System.getProperty("stubserver.publicKey", "YOUR_AES_KEY_16B");
    private final CountDownLatch started = new CountDownLatch(1);
    /** Chat key per token; the last committed key serves tokens it was never posted with. */
    private final Map<String, String> keys = new ConcurrentHashMap<>();
    private volatile String lastKey;
    /** Open sockets by token. */
    private final Map<String, WebSocket> online = new ConcurrentHashMap<>();
    /** Messages waiting for their addressee to connect. */
    private final Map<String, List<JsonObject>> waiting = new LinkedHashMap<>();

    ChatRelay(InetSocketAddress address, StubServer server) {
        super(address);
        this.server = server;
        setReuseAddr(true);
    }

    void startAndWait() throws InterruptedException {
        start();
        started.await();
    }

    /**
     * Learns a chat key from the posted parameters of appuser!privatekey.action (BaseActivity
     * submitPrivateKey): "privatekey" holds the key AES-encrypted with the app's public key
     * (setting stubserver.publicKey); a value that does not decrypt is taken as the key itself.
     * The key belongs to the posted token.
     */
    void commitKey(Map<String, String> params) {
        String posted = params.get("privatekey");
        if (posted == null || posted.isEmpty()) return;
        String key = decryptText(publicKey, posted);
        if (key == null || key.isEmpty()) key = posted;
        lastKey = key;
        String token = params.get("token");
        if (token != null && !token.isEmpty()) keys.put(token, key);
    }

    /** A token the server hands out (e.g. at login) keeps the key of the token that asked for it. */
    void passKey(String fromToken, String toToken) {
        String key = fromToken == null ? null : keys.get(fromToken);
        if (key != null && toToken != null && !toToken.isEmpty()) keys.put(toToken, key);
    }

    private String keyOf(String token) {
        String key = keys.get(token);
        return key != null ? key : lastKey;
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        Map<String, String> query = query(handshake.getResourceDescriptor());
        String token = query.containsKey("token") ? query.get("token") : "";
        boolean manager = MANAGE.equals(query.get("usertype"));
        conn.setAttachment(new String[]{token, manager ? MANAGE : "user"});
        online.put(token, conn);
        List<JsonObject> pending = new ArrayList<>();
        synchronized (waiting) {
            if (waiting.containsKey(token)) pending.addAll(waiting.remove(token));
            if (manager && waiting.containsKey(NO_MANAGER)) {
                for (JsonObject m : waiting.remove(NO_MANAGER)) {
                    m.addProperty("recipient", token);
                    pending.add(m);
                }
            }
        }
        if (!pending.isEmpty()) {
            JsonArray array = new JsonArray();
            for (JsonObject m : pending) array.add(m);
            sendTo(token, array);
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        String[] who = conn.getAttachment();
        if (who != null) online.remove(who[0], conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        ex.printStackTrace();
        if (conn == null) started.countDown();
    }

    @Override
    public void onMessage(WebSocket conn, String frame) {
        String[] who = conn.getAttachment();
        String sender = who[0];
        String text = decrypt(keyOf(sender), frame);
        if (text == null) {
            // The token was never posted with a key: find the committed key that opens the frame.
            for (Map.Entry<String, String> e : new ArrayList<>(keys.entrySet())) {
                text = decrypt(e.getValue(), frame);
                if (text != null) {
                    keys.put(sender, e.getValue());
                    break;
                }
            }
        }
        if (text == null) {
            server.log(new StubServer.Request("WS", "/websocket/socketServer.do", one("undecryptable", frame), one()));
            return;
        }
        JsonObject in = JsonParser.parseString(text).getAsJsonObject();
        Map<String, String> logged = new LinkedHashMap<>();
        logged.put("sender", sender);
        for (Map.Entry<String, JsonElement> e : in.entrySet()) {
            logged.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString());
        }
        server.log(new StubServer.Request("WS", "/websocket/socketServer.do", logged, one()));

        JsonObject m = in.deepCopy();
        m.addProperty("sender", sender);
        m.addProperty("sendertype", who[1]);
        m.addProperty("sendtime", System.currentTimeMillis());
        if (!m.has("pushgenre")) m.addProperty("pushgenre", "");
        if (!m.has("releid")) m.addProperty("releid", "");
        String recipient = str(m, "recipient");
        String message = str(m, "message");

        if (READ_RECEIPT.equals(str(m, "msgtype"))) {
            deliver(recipient, m);
        } else if (recipient.isEmpty() && MANAGE.equals(str(m, "recipienttype"))) {
            toHuman(sender);
        } else if (!in.has("msgstatus")) {
            robot(sender, recipient, message);
        } else {
            if (NO_MANAGER.equals(recipient)) {
                String manager = anyManager();
                if (manager != null) m.addProperty("recipient", manager);
            }
            deliver(str(m, "recipient"), m);
        }
    }

    /**
     * The robot named by the recipient greets an empty message (with the words WsService knows a
     * robot's greeting by) and repeats any other in its answer.
     */
    private void robot(String user, String robot, String message) {
        if (message.isEmpty()) {
            sendTo(user, reply(robot, user, "你好，我是盈创动力机器人客服，请问有什么可以帮您？"));
            return;
        }
        sendTo(user, reply(robot, user, "您说的是：" + message));
    }

    /** Hands the user to an online manager, or tells that none is online. */
    private void toHuman(String user) {
        String manager = anyManager();
        if (manager == null) {
            sendTo(user, reply(NO_MANAGER, user, "暂无人工客服在线，客服会在工作时间联系您"));
            return;
        }
        sendTo(user, reply(manager, user, "人工客服为您服务"));
        JsonObject note = reply(user, manager, "用户请求人工客服");
        note.addProperty("sendertype", "user");
        note.addProperty("recipienttype", MANAGE);
        sendTo(manager, note);
    }

    private String anyManager() {
        for (WebSocket conn : online.values()) {
            String[] who = conn.getAttachment();
            if (MANAGE.equals(who[1]) && conn.isOpen()) return who[0];
        }
        return null;
    }

    private static JsonObject reply(String sender, String recipient, String message) {
        JsonObject m = new JsonObject();
        m.addProperty("pkid", StubServer.newId());
        m.addProperty("sender", sender);
        m.addProperty("sendertype", MANAGE);
        m.addProperty("recipient", recipient);
        m.addProperty("recipienttype", "user");
        m.addProperty("msgtype", TEXT);
        m.addProperty("message", message);
        m.addProperty("msgstatus", UNREAD);
        m.addProperty("sendtime", System.currentTimeMillis());
        m.addProperty("pushgenre", "");
        m.addProperty("releid", "");
        return m;
    }

    /** Sends now when the addressee is online, else keeps it for when it connects. */
    private void deliver(String recipient, JsonObject m) {
        if (!sendTo(recipient, m)) {
            synchronized (waiting) {
                List<JsonObject> list = waiting.get(recipient);
                if (list == null) waiting.put(recipient, list = new ArrayList<>());
                list.add(m);
            }
        }
    }

    private boolean sendTo(String token, JsonElement json) {
        WebSocket conn = online.get(token);
        String key = keyOf(token);
        if (conn == null || !conn.isOpen() || key == null) return false;
        conn.send(encrypt(key, json.toString()));
        return true;
    }

    static String encrypt(String key, String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The plain JSON object text, or null when the key does not open the frame. */
    static String decrypt(String key, String frame) {
        String text = decryptText(key, frame);
        try {
            return text != null && JsonParser.parseString(text).isJsonObject() ? text : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The plain text, or null when the key does not open it. */
    static String decryptText(String key, String base64) {
        if (key == null) return null;
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(Base64.getMimeDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static Map<String, String> query(String resource) {
        Map<String, String> map = new LinkedHashMap<>();
        String q = URI.create(resource).getRawQuery();
        if (q == null) return map;
        for (String pair : q.split("&")) {
            int eq = pair.indexOf('=');
            try {
                map.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            } catch (Exception ignored) {
                // A malformed pair is skipped.
            }
        }
        return map;
    }

    private static Map<String, String> one(String... nameValue) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < nameValue.length; i += 2) map.put(nameValue[i], nameValue[i + 1]);
        return map;
    }
}
