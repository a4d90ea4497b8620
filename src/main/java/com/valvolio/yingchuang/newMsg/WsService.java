/*
 * Runs a WebSocket chat connection as an Android service, driven by the "type" extra of each start
 * intent. "start" opens the per-user SQLite database and connects. "send", "robot" and
 * "robotTOartificial" build JSON text and send it AES-encrypted and Base64-encoded, and "close"
 * shuts the socket and stops the service. Each incoming frame is decrypted with the same key and
 * parsed with Gson as one object or an array; it is then stored or has its status updated in the
 * TABLE_NAME table and is announced to the app through broadcasts. "start" must come first,
 * because sending needs an open client and the frame handler writes through db; bound callers get
 * that database through MyBind.
 */
package com.valvolio.yingchuang.newMsg;

import android.app.Service;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Base64;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.valvolio.yingchuang.message.adapter.MessageBean;
import com.valvolio.yingchuang.message.adapter.NewChatAdapter;
import com.valvolio.yingchuang.message.util.BadgeUtils;
import com.valvolio.yingchuang.util.AppConfigure;
import com.valvolio.yingchuang.util.StringUtil;

import java.net.URI;
import java.util.ArrayList;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class WsService extends Service {

    private NewChatAdapter adapter;
    private MessageBean.DataBean.DatalistBean bean;
    private ArrayList<msgBean> listBean = new ArrayList<>();
    /**
     * Key text handed to encrypt and decrypt for every outgoing and incoming frame; its bytes
     * become the AES key, so their count must be 16, 24 or 32.
     */
    private String sy = StringUtil.getPrivateKey(getBaseContext());
    /**
     * Token appended to the WebSocket URI; set in onCreate and filled again in "start" if still
     * empty.
     */
    public String token;
    private JWebSocketClient client;
    private String type;
    /**
     * Null until the first "start" command; the message handler and MyBind both read it.
     */
    private SQLiteDatabase db;
    /**
     * pkid1 and pkid2 keep the pkid of the latest "robot" and "robotTOartificial" command; this
     * class only writes them.
     */
    String pkid1;
    String pkid2;
    String getPkid;

    /**
     * Base name that onCreate extends with a per-user suffix; the same string is passed to
     * MySQLite in "start" and names the table in every insert and update.
     */
    private String TABLE_NAME = "CHATINFO";

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Each bind returns a new MyBind that reads db only when called, so a caller binding
        // before "start" gets null.
        return new MyBind();
    }

    public class MyBind extends Binder {
        //获取方法
        public SQLiteDatabase callgetDb() {
            return db;
        }
    }

    @Override
    public void onCreate() {

        super.onCreate();
        // Picks the table suffix. With a login token it uses the mobile number if present,
        // otherwise that token. Without a login token it uses the "token" entry of the localToken
        // preferences, while the socket token comes from getAppToken. Example: with a token and a
        // stored mobile, the name becomes CHATINFO followed by the mobile string.
        if (!StringUtil.isNullOrEmpty(StringUtil.getToken(getBaseContext()))) {
            if (!StringUtil.isNullOrEmpty(StringUtil.getMobile(getBaseContext()))) {
                TABLE_NAME += StringUtil.getMobile(getBaseContext());
            } else {
                TABLE_NAME += StringUtil.getToken(getBaseContext());
            }
            token = StringUtil.getToken(getBaseContext());
        } else {
            //获取SharedPreferences对象
            SharedPreferences sharedPre = getSharedPreferences("localToken", MODE_PRIVATE);
            token = StringUtil.getAppToken(getBaseContext());
            TABLE_NAME += sharedPre.getString("token", "");
        }
    }

    // 当Service调用startService()时调用
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restarted service may receive a null intent, so type falls back to null and the switch
        // below is skipped.
        type = intent == null ? null : intent.getStringExtra("type");
        Log.d("wsService", "   " + type);
        if (!"".equals(type) && type != null) {
            switch (type) {
                // 建立ws连接
                case "start":
                    // Each "start" opens a writable database and replaces db, and below it
                    // replaces client.
                    db = new MySQLite(this, TABLE_NAME, null, 1).getWritableDatabase();

                    // The token is refreshed only if onCreate left it empty, and the login token
                    // is preferred over the app token.
                    if (StringUtil.isNullOrEmpty(token)) {
                        if (!StringUtil.isNullOrEmpty(StringUtil.getToken(getBaseContext()))) {
                            token = StringUtil.getToken(getBaseContext());
                        } else {
                            token = StringUtil.getAppToken(getBaseContext());
                        }
                    }

                    // The token is appended straight after the configured base text and followed
                    // by the usertype parameter, so the base supplies everything before the token
                    // value.
                    URI uri = URI.create(AppConfigure.getInstens().getWsURI() + token + "&usertype=user");

                    // The client is subclassed inline so that onMessage can reach the service's
                    // db, key and sendBroadcast.
                    client = new JWebSocketClient(uri) {
                        @Override
                        public void onMessage(String message) {

                            Log.e("JWebSClientService", "   回调   " + decrypt(sy, message));
                            // The badge is set from AppConfigure's stored count on every frame,
                            // before the frame is parsed.
                            BadgeUtils.setCount(AppConfigure.getInstens().getMsgCount(), getApplicationContext());

                            // s1 holds the decrypted text; later branches call decrypt again on
                            // the same frame and get the same text.
                            String s1 = decrypt(sy, message);
                            Gson gson = new Gson();

                            //判断是否为用户消息阅读状态改变消息
                            if (decrypt(sy, message).indexOf("17904") > 0) {

                                // A frame that contains 17904 after its first character is handled
                                // as a read-status change; JSON text starts with [ or {, so any
                                // occurrence counts. For an array, only elements whose msgstatus
                                // is 12102 cause an update.
                                if (s1.substring(0, 1).equals("[")) {
                                    JsonParser parser = new JsonParser();
                                    JsonArray jsonArray = parser.parse(s1).getAsJsonArray();
                                    for (JsonElement jsonElement : jsonArray) {
                                        // bean is a field, so each element and each frame
                                        // overwrites it.
                                        bean = gson.fromJson(jsonElement, MessageBean.DataBean.DatalistBean.class);

                                        if (bean.getMsgstatus().equals("12102")) {

                                            //修改数据库数据
                                            ContentValues values = new ContentValues();
                                            values.put("msgstatus", "12102");
                                            // Sets the stored row with the same pkid to 12102;
                                            // update changes only matching rows, so an id that is
                                            // not stored changes nothing.
                                            db.update(TABLE_NAME, values, "pkid = ?", new String[]{bean.getPkid()});

                                            //发送广播
                                            Intent intent1 = new Intent();
                                            // Listeners on ws.already tell this read notice apart
                                            // from new messages by the "Read" extra, and they get
                                            // the affected pkid.
                                            intent1.putExtra("message", "Read");
                                            intent1.setAction("ws.already");
                                            intent1.putExtra("pkid", bean.getPkid());
                                            sendBroadcast(intent1);
                                        }
                                    }
                                }

                                // A single object is marked 12102 whatever status it carries,
                                // unlike the array case, which checks each element.
                                if (s1.substring(0, 1).equals("{")) {
                                    bean = gson.fromJson(s1, MessageBean.DataBean.DatalistBean.class);
                                    //修改数据库数据
                                    ContentValues values = new ContentValues();
                                    values.put("msgstatus", "12102");
                                    db.update(TABLE_NAME, values, "pkid = ?", new String[]{bean.getPkid()});

                                    //发送广播
                                    Intent intent1 = new Intent();
                                    intent1.putExtra("message", "Read");
                                    intent1.setAction("ws.already");
                                    intent1.putExtra("pkid", bean.getPkid());
                                    sendBroadcast(intent1);
                                }
                            } else {
                                //收消息

                                //判断消息是否为数组类型
                                if (decrypt(sy, message).substring(0, 1).equals("[")) {
                                    // Any other frame is a new message; an array, for example a
                                    // backlog after reconnecting, is inserted one row per element.
                                    JsonParser parser = new JsonParser();
                                    JsonArray jsonArray = parser.parse(decrypt(sy, message)).getAsJsonArray();
                                    for (JsonElement jsonElement : jsonArray) {
                                        bean = gson.fromJson(jsonElement, MessageBean.DataBean.DatalistBean.class);

                                        //往数据库里面存 批量
                                        ContentValues values = new ContentValues();
                                        values.put("recipient", bean.getRecipient());
                                        values.put("pkid", bean.getPkid());
                                        values.put("sender", bean.getSender());
                                        Log.e("JWebSClientService", "   断线重连或多条数据   " + bean.getMsgstatus());
                                        // A missing status is stored as 12102, but bean1 below
                                        // copies the original value, so the row and the broadcast
                                        // copy can differ.
                                        if (StringUtil.isNullOrEmpty(bean.getMsgstatus())) {
                                            values.put("msgstatus", "12102");

                                        } else {
                                            values.put("msgstatus", bean.getMsgstatus());

                                        }
                                        values.put("sendertype", bean.getSendertype());
                                        values.put("recipienttype", bean.getRecipienttype());
                                        values.put("message", bean.getMessage());
                                        values.put("sendtime", bean.getSendtime());
                                        values.put("msgtype", bean.getMsgtype());
                                        // systemmsg is stored empty for every message that arrives
                                        // over the socket.
                                        values.put("systemmsg", "");
                                        values.put("pushgenre", bean.getPushgenre());
                                        values.put("releid", bean.getReleid());

                                        //插入数据库里面
                                        db.insert(TABLE_NAME, null, values);
                                        // bean1 copies the fields into a new object that goes out
                                        // as the "post" extra, while the shared bean field is
                                        // reused for the next element.
                                        MessageBean.DataBean.DatalistBean bean1 = new MessageBean.DataBean.DatalistBean();
                                        bean1.setRecipient(bean.getRecipient());
                                        bean1.setPkid(bean.getPkid());
                                        bean1.setSender(bean.getSender());
                                        bean1.setMsgstatus(bean.getMsgstatus());
                                        bean1.setSendertype(bean.getSendertype());
                                        bean1.setRecipienttype(bean.getRecipienttype());
                                        bean1.setMessage(bean.getMessage());
                                        bean1.setSendtime(bean.getSendtime());
                                        bean1.setMsgtype(bean.getMsgtype());
                                        bean1.setPushgenre(bean.getPushgenre());
                                        bean1.setReleid(bean.getReleid());

                                        //发送广播 进行跳转 判断是否是转接消息

                                        Intent intent1 = new Intent();
                                        // One ws.already broadcast with "already" is sent for each
                                        // array element.
                                        intent1.putExtra("message", "already");
                                        intent1.setAction("ws.already");
                                        intent1.putExtra("post", bean1);
                                        sendBroadcast(intent1);
                                        Log.e("JWebSClientService", "跳转");


                                    }
                                }

                                //判断消息是否为实体类型
                                if (decrypt(sy, message).substring(0, 1).equals("{")) {
                                    bean = gson.fromJson(decrypt(sy, message), MessageBean.DataBean.DatalistBean.class);

                                    // Nothing is stored for frames from either robot sender id
                                    // whose text holds one of the two fixed phrases, or for any
                                    // frame from nomanage. Because && binds tighter than ||,
                                    // nomanage frames are skipped whatever their text.
                                    if ((bean.getSender().equals("winpowxiaoli") || bean.getSender().equals("winpowpolicy")) &&

                                            (bean.getMessage().indexOf("客服会在工作时间联系您") != -1 ||
                                                    bean.getMessage().indexOf("你好，我是盈创动力") != -1)

                                            || bean.getSender().equals("nomanage")) {

                                        //无人接入 & 机器人的消息等 不保存
                                    } else {
                                        //往数据库里面存
                                        ContentValues values = new ContentValues();
                                        values.put("recipient", bean.getRecipient());
                                        values.put("pkid", bean.getPkid());
                                        values.put("sender", bean.getSender());
                                        Log.e("JWebSClientService", "   单条数据 1   ");
                                        if (StringUtil.isNullOrEmpty(bean.getMsgstatus())) {
                                            values.put("msgstatus", "12102");

                                        } else {
                                            values.put("msgstatus", bean.getMsgstatus());

                                        }
                                        values.put("sendertype", bean.getSendertype());
                                        values.put("recipienttype", bean.getRecipienttype());
                                        values.put("message", bean.getMessage());
                                        values.put("sendtime", bean.getSendtime());
                                        values.put("msgtype", bean.getMsgtype());
                                        values.put("systemmsg", "");
                                        values.put("pushgenre", bean.getPushgenre());
                                        values.put("releid", bean.getReleid());
                                        //插入数据库里面
                                        db.insert(TABLE_NAME, null, values);
                                        Log.e("JWebSClientService", "存入数据库 1");
                                        // After each stored single message, a ws.goRobotX
                                        // broadcast with "Refresh" follows.
                                        Intent intent3 = new Intent();
                                        intent3.putExtra("message", "Refresh");
                                        intent3.setAction("ws.goRobotX");
                                        sendBroadcast(intent3);
                                    }
                                    // The broadcast copy is built whether or not the frame was
                                    // stored.
                                    MessageBean.DataBean.DatalistBean bean1 = new MessageBean.DataBean.DatalistBean();
                                    bean1.setRecipient(bean.getRecipient());
                                    bean1.setPkid(bean.getPkid());
                                    bean1.setSender(bean.getSender());
                                    bean1.setMsgstatus(bean.getMsgstatus());
                                    bean1.setSendertype(bean.getSendertype());
                                    bean1.setRecipienttype(bean.getRecipienttype());
                                    bean1.setMessage(bean.getMessage());
                                    bean1.setSendtime(bean.getSendtime());
                                    bean1.setMsgtype(bean.getMsgtype());
                                    bean1.setPushgenre(bean.getPushgenre());
                                    bean1.setReleid(bean.getReleid());

                                    //判断是否为机器人消息 1.机器人消息 2.其他
                                    if ((bean.getSender().equals("winpowxiaoli") || bean.getSender().equals("winpowpolicy")) &&

                                            (bean.getMessage().indexOf("客服会在工作时间联系您") != -1 ||
                                                    bean.getMessage().indexOf("你好，我是盈创动力") != -1)) {

                                        //发送广播 进行跳转 判断是否是转接消息
                                        Intent intent1 = new Intent();
                                        // The outer test admits only the two robot sender ids, so
                                        // one case always matches and sets the action.
                                        switch (bean.getSender()) {
                                            case "winpowxiaoli":
                                                intent1.setAction("ws.goRobotX");
                                                intent1.putExtra("message", "main");
                                                break;
                                            case "winpowpolicy":
                                                intent1.setAction("ws.goRobotP");
                                                intent1.putExtra("message", "policy");
                                                break;
                                        }

                                        intent1.putExtra("post", bean1);
                                        sendBroadcast(intent1);
                                        Log.e("JWebSClientService", "机器人跳转");
                                    } else {
                                        //发送广播 进行跳转 判断是否是转接消息

                                        Intent intent1 = new Intent();
                                        intent1.putExtra("message", "already");
                                        intent1.setAction("ws.already");
                                        // Frames with sendertype manage get the manage extra and
                                        // raise a counter in the manageMsgCount preferences by
                                        // one, for example from 2 to 3; apply writes it in the
                                        // background.
                                        if (bean.getSendertype().equals("manage")) {
                                            intent1.putExtra("manage", "manage");
                                            SharedPreferences share = getSharedPreferences("manageMsgCount", Context.MODE_PRIVATE);
                                            SharedPreferences.Editor editor = share.edit();
                                            editor.putInt("manageMsgCount", share.getInt("manageMsgCount", 0) + 1);
                                            editor.apply();
                                        }

                                        intent1.putExtra("post", bean1);
                                        sendBroadcast(intent1);
                                        Log.e("JWebSClientService", "其他跳转");
                                    }


                                }

                            }
                        }

                    };
                    // The socket connects on its own thread, so the main thread is not held.
                    client.connect();
                    break;

                //给用户端发送聊天
                case "send":
                    Log.e("userchat-image", "    send  ");

                    String pkid;
                    String receive;
                    String msg;
                    String msgtype;
                    String msgstatus;
                    String json = null;


                    // The extras are read straight from intent; the outer check on type ensures it
                    // is not null here.
                    pkid = intent.getStringExtra("pkid");
                    receive = intent.getStringExtra("receive");
                    msg = intent.getStringExtra("msg");
                    msgtype = intent.getStringExtra("msgtype");
                    msgstatus = intent.getStringExtra("msgstatus");
                    String isManage = intent.getStringExtra("isManage");

                    // A missing status goes out as 12101.
                    if (StringUtil.isNullOrEmpty(msgstatus)) {
                        msgstatus = "12101";

                    }
                    //判断是否是发送给人工 分为文字 和图片消息
                    if (!StringUtil.isNullOrEmpty(isManage)) {

                        // Three frame shapes. With isManage set, recipienttype is manage and the
                        // given msgtype is used. With only msgtype, recipienttype is user.
                        // Otherwise it is user with msgtype 17901. While the socket is missing or
                        // not open nothing is sent and json stays null.
                        if (client != null && client.isOpen()) {
                            // Only the message text passes through escapeJson; pkid, receive,
                            // msgtype and msgstatus are inserted as they are, so they must not
                            // contain quotes or backslashes.
                            json = "{\"pkid\":\"" + pkid + "\",\"recipient\":" +
                                    "\"" + receive + "\",\"recipienttype\":\"" + "manage" + "\",\"msgtype\":\"" + msgtype + "\",\"message\":\"" + escapeJson(msg) + "\",\"msgstatus\":\"" + msgstatus + "\"}";
                            client.send(encrypt(sy, json));
                        }

                    } else if (!StringUtil.isNullOrEmpty(msgtype)) {
                        if (client != null && client.isOpen()) {
                            json = "{\"pkid\":\"" + pkid + "\",\"recipient\":" +
                                    "\"" + receive + "\",\"recipienttype\":\"" + "user" + "\",\"msgtype\":\"" + msgtype + "\",\"message\":\"" + escapeJson(msg) + "\",\"msgstatus\":\"" + msgstatus + "\"}";
                            client.send(encrypt(sy, json));
                        }

                    } else {
                        if (client != null && client.isOpen()) {
                            json = "{\"pkid\":\"" + pkid + "\",\"recipient\":" +
                                    "\"" + receive + "\",\"recipienttype\":\"" + "user" + "\",\"msgtype\":\"" + "17901" + "\",\"message\":\"" + escapeJson(msg) + "\",\"msgstatus\":\"" + msgstatus + "\"}";
                            client.send(encrypt(sy, json));
                        }
                    }

                    // Logs null when nothing was sent.
                    Log.e("wssend", "     " + json);
                    break;

                // 给机器人发消息
                case "robot":

                    // Here recipient and recipienttype come from the caller, and the frame carries
                    // no msgstatus field.
                    pkid1 = intent.getStringExtra("pkid");
                    String recipient = intent.getStringExtra("recipient");
                    String recipienttype = intent.getStringExtra("recipienttype");
                    String message2 = intent.getStringExtra("message");
                    String msgtype2 = intent.getStringExtra("msgtype");

                    String s = "{\"pkid\":\"" + pkid1 + "\",\"recipient\":" +
                            "\"" + recipient + "\",\"recipienttype\":\"" + recipienttype + "\",\"msgtype\":\"" + msgtype2 + "\",\"message\":\"" + escapeJson(message2) + "\"}";
                    if (client != null && client.isOpen()) {
                        client.send(encrypt(sy, s));
                    }

                    break;

                case "robotTOartificial":

                    // Sends a frame with an empty recipient and empty message, recipienttype
                    // manage and msgtype 17901, carrying only the caller's pkid.
                    pkid2 = intent.getStringExtra("pkid");

                    Log.e("JWebSClientService", "   转接人工2  ");
                    String s3 = "{\"pkid\":\"" + pkid2 + "\",\"recipient\":" +
                            "\"" + "\",\"recipienttype\":\"manage" + "\",\"msgtype\":\"17901" + "\",\"message\":\"" + "" + "\"}";
                    if (client != null && client.isOpen()) {
                        client.send(encrypt(sy, s3));
                    }
                    break;


                case "close":
                    // client is set to null in finally, so later send cases skip sending even if
                    // close threw.
                    try {
                        if (client != null) {
                            client.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        client = null;
                    }
                    // Stopping the service leads to onDestroy.
                    stopService(new Intent(this, WsService.class));
                    break;
                default:
                    break;
            }

        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any foreground notification along with stopping foreground state.
        stopForeground(true);
    }

    // 转义字符串以便放入JSON字符串值中
    private static String escapeJson(String value) {
        // null becomes the bare text null, which lands between the surrounding quotes as the
        // string "null".
        if (value == null) {
            return "null";
        }
        String quoted = new Gson().toJson(value);
        return quoted.substring(1, quoted.length() - 1);
    }


    //AES加密
    public static String encrypt(String key, String cleartext) {
        // getBytes uses the default charset. The byte count selects AES-128, -192 or -256, and any
        // other length makes init throw, which is caught below.
        SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), "AES");
        Cipher cipher;
        try {
            // ECB with PKCS5 padding uses no IV, so the other end has to use the same mode,
            // padding and key.
            cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            byte[] encrypted = cipher.doFinal(cleartext.getBytes());
            // Base64.DEFAULT breaks lines every 76 characters and adds a trailing newline.
            return Base64.encodeToString(encrypted, Base64.DEFAULT);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        // Any exception is printed and an empty string is returned instead of a ciphertext.
        return "";
    }

    //AES解密
    public static String decrypt(String key, String encrypted) {
        SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), "AES");
        Cipher cipher;
        try {
            cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);

            // Base64.decode accepts the line breaks that encrypt adds. A wrong key or altered data
            // usually fails the padding check and falls through to the empty-string return.
            byte[] original = cipher.doFinal(Base64.decode(encrypted.getBytes(), Base64.DEFAULT));
            // Decoded with the default charset, matching getBytes in encrypt.
            return new String(original);

        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return "";
    }


}
