// Stand-in for JMessage's JMessageClient (SDK not served; the IM service is not rebuilt): users and
// conversations live in a static in-process store (model.InMemoryIm). register/login report
// gotResult(0, ...) on success and a non-zero code otherwise (unknown user, wrong password, taken
// name); a sent message lands in its conversation and, unread, in the addressee's conversation with
// the sender, and a MessageEvent goes to the registered receivers.
package cn.jpush.im.android.api;

import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.InMemoryIm;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.api.BasicCallback;

import java.util.List;

public class JMessageClient {

    public static void register(String userName, String password, BasicCallback callback) {
        InMemoryIm.register(userName, password, callback);
    }

    public static void login(String userName, String password, BasicCallback callback) {
        InMemoryIm.login(userName, password, callback);
    }

    /** The logged-in user, or null. */
    public static UserInfo getMyInfo() {
        return InMemoryIm.myInfo();
    }

    /** The fields already sit in the given UserInfo; this only reports the result. */
    public static void updateMyInfo(UserInfo.Field field, UserInfo info, BasicCallback callback) {
        InMemoryIm.updateMyInfo(callback);
    }

    /** Unread messages over all of the logged-in user's conversations (0 when nobody is logged in). */
    public static int getAllUnReadMsgCount() {
        return InMemoryIm.unreadCount();
    }

    /** The logged-in user's conversations, latest first. */
    public static List<Conversation> getConversationList() {
        return InMemoryIm.conversationList();
    }

    public static Conversation getSingleConversation(String userName) {
        return InMemoryIm.conversation(userName, false);
    }

    /** The app key is not used: the stand-in has one app. */
    public static Conversation getSingleConversation(String userName, String appKey) {
        return InMemoryIm.conversation(userName, false);
    }

    public static void registerEventReceiver(Object receiver) {
        InMemoryIm.registerReceiver(receiver);
    }

    /** A null message is ignored. */
    public static void sendMessage(Message message, MessageSendingOptions options) {
        InMemoryIm.send(message, options != null && options.isNeedReadReceipt());
    }
}
