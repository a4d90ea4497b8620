// Part of the JMessage stand-in (SDK not served; the IM service is not rebuilt): the static
// in-process store of users, passwords and conversations behind JMessageClient, Conversation and
// Message. Callbacks and events are posted to the main thread; events go to the registered
// receivers' public onEvent(X) / onEventMainThread(X) methods, found by reflection.
package cn.jpush.im.android.api.model;

import android.os.Handler;
import android.os.Looper;

import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.MessageReceiptStatusChangeEvent;
import cn.jpush.im.api.BasicCallback;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class InMemoryIm {

    static final String APP_KEY = "";

    /**
     * Success is 0 here as in JMessage, but the non-zero codes and their texts are this stub's own
     * and do not match JMessage's server error codes.
     */
    public static final int OK = 0;
    public static final int ERR_USER_EXISTS = 1;
    public static final int ERR_USER_NOT_EXIST = 2;
    public static final int ERR_WRONG_PASSWORD = 3;
    public static final int ERR_NOT_LOGGED_IN = 4;
    public static final int ERR_INVALID_ARGUMENT = 5;

    /**
     * These maps live only in this process, so users, passwords and conversations are lost when it
     * ends, unlike JMessage accounts and messages, which the server keeps.
     */
    private static final Map<String, String> passwords = new HashMap<>();
    private static final Map<String, UserInfo> users = new HashMap<>();
    private static final Map<String, Map<String, Conversation>> conversations = new HashMap<>();
    private static final List<Object> receivers = new CopyOnWriteArrayList<>();
    private static String me;
    private static long lastServerId;

    private InMemoryIm() {
    }

    public static void register(String userName, String password, BasicCallback callback) {
        int code;
        synchronized (InMemoryIm.class) {
            if (userName == null || userName.isEmpty() || password == null || password.isEmpty()) {
                code = ERR_INVALID_ARGUMENT;
            } else if (passwords.containsKey(userName)) {
                code = ERR_USER_EXISTS;
            } else {
                passwords.put(userName, password);
                user(userName);
                code = OK;
            }
        }
        result(callback, code);
    }

    public static void login(String userName, String password, BasicCallback callback) {
        int code;
        synchronized (InMemoryIm.class) {
            String known = userName == null ? null : passwords.get(userName);
            if (known == null) {
                code = ERR_USER_NOT_EXIST;
            } else if (!known.equals(password)) {
                code = ERR_WRONG_PASSWORD;
            } else {
                me = userName;
                code = OK;
            }
        }
        result(callback, code);
    }

    public static synchronized UserInfo myInfo() {
        return me == null ? null : user(me);
    }

    public static void updateMyInfo(BasicCallback callback) {
        result(callback, myInfo() == null ? ERR_NOT_LOGGED_IN : OK);
    }

    public static synchronized Conversation conversation(String target, boolean create) {
        if (me == null || target == null) {
            return null;
        }
        return conversationOf(me, target, create);
    }

    public static synchronized List<Conversation> conversationList() {
        List<Conversation> list = me == null || !conversations.containsKey(me)
                ? new ArrayList<Conversation>() : new ArrayList<>(conversations.get(me).values());
        Collections.sort(list, (a, b) -> Long.compare(latestTime(b), latestTime(a)));
        return list;
    }

    public static synchronized int unreadCount() {
        int count = 0;
        if (me != null && conversations.containsKey(me)) {
            for (Conversation c : conversations.get(me).values()) {
                count += c.unreadCount;
            }
        }
        return count;
    }

    public static void registerReceiver(Object receiver) {
        if (receiver != null && !receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    /** Puts the message in its conversation and a receive copy, unread, in the addressee's. */
    public static void send(Message message, boolean needReadReceipt) {
        if (message == null) {
            return;
        }
        final Message copy;
        synchronized (InMemoryIm.class) {
            if (message.sent || message.direct != MessageDirect.send) {
                return;
            }
            Conversation conversation = message.conversation;
            message.serverMessageId = ++lastServerId;
            message.createTime = System.currentTimeMillis();
            message.unreceiptCnt = needReadReceipt ? 1 : 0;
            message.sent = true;
            message.sendResult = OK;
            message.sendMessage = "";
            conversation.messages.add(message);

            // conversationOf makes a UserInfo for any name, so in this stub a send always reports
            // 0 and delivers even to a name that was never registered, where JMessage reports an
            // error for an unknown user.
            Conversation other = conversationOf(conversation.target.getUserName(), conversation.owner, true);
            copy = new Message(other, message.content, MessageDirect.receive);
            copy.serverMessageId = message.serverMessageId;
            copy.createTime = message.createTime;
            copy.peer = message;
            message.peer = copy;
            other.messages.add(copy);
            other.unreadCount++;
        }
        if (message.sendCallback != null) {
            result(message.sendCallback, OK);
        }
        dispatch(new MessageEvent(copy));
    }

    static void setSendCallback(Message message, BasicCallback callback) {
        boolean sent;
        synchronized (InMemoryIm.class) {
            message.sendCallback = callback;
            sent = message.sent;
        }
        if (sent && callback != null) {
            result(callback, message.sendResult);
        }
    }

    static void markRead(Message message, BasicCallback callback) {
        Message sender = null;
        synchronized (InMemoryIm.class) {
            if (message.direct == MessageDirect.receive && !message.haveRead) {
                message.haveRead = true;
                sender = message.peer;
                if (sender != null && sender.unreceiptCnt > 0) {
                    sender.unreceiptCnt--;
                }
            }
        }
        result(callback, OK);
        if (sender != null) {
            List<MessageReceiptStatusChangeEvent.MessageReceiptMeta> metas = new ArrayList<>();
            metas.add(new MessageReceiptStatusChangeEvent.MessageReceiptMeta(sender.serverMessageId, sender.unreceiptCnt));
            dispatch(new MessageReceiptStatusChangeEvent(metas));
        }
    }

    private static UserInfo user(String name) {
        UserInfo info = users.get(name);
        if (info == null) {
            info = new UserInfo(name);
            users.put(name, info);
        }
        return info;
    }

    private static Conversation conversationOf(String owner, String target, boolean create) {
        Map<String, Conversation> map = conversations.get(owner);
        if (map == null) {
            map = new LinkedHashMap<>();
            conversations.put(owner, map);
        }
        Conversation conversation = map.get(target);
        if (conversation == null && create) {
            conversation = new Conversation(owner, user(target));
            map.put(target, conversation);
        }
        return conversation;
    }

    private static long latestTime(Conversation c) {
        return c.messages.isEmpty() ? 0 : c.messages.get(c.messages.size() - 1).createTime;
    }

    private static void result(final BasicCallback callback, final int code) {
        if (callback == null) {
            return;
        }
        final String text;
        switch (code) {
            case OK: text = "Success"; break;
            case ERR_USER_EXISTS: text = "user exists"; break;
            case ERR_USER_NOT_EXIST: text = "user not exist"; break;
            case ERR_WRONG_PASSWORD: text = "wrong password"; break;
            case ERR_NOT_LOGGED_IN: text = "not logged in"; break;
            default: text = "invalid argument"; break;
        }
        post(() -> callback.gotResult(code, text));
    }

    private static void dispatch(final Object event) {
        for (final Object receiver : receivers) {
            for (final Method method : receiver.getClass().getMethods()) {
                String name = method.getName();
                Class<?>[] params = method.getParameterTypes();
                if ((name.equals("onEvent") || name.equals("onEventMainThread"))
                        && params.length == 1 && params[0].isInstance(event)) {
                    // Both onEvent and onEventMainThread are posted to the main thread in this
                    // stub, whereas JMessage calls onEvent on a background thread and only
                    // onEventMainThread on the main thread.
                    post(() -> {
                        try {
                            method.setAccessible(true);
                            method.invoke(receiver, event);
                        } catch (ReflectiveOperationException e) {
                            throw new RuntimeException(e);
                        }
                    });
                }
            }
        }
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
