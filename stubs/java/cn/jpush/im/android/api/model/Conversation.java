// Stand-in for JMessage's Conversation (SDK not served): one user's single chat with another user,
// held in the in-memory IM store (see InMemoryIm).
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.MessageDirect;

import java.util.ArrayList;
import java.util.List;

public class Conversation {

    final String owner;
    final UserInfo target;
    final List<Message> messages = new ArrayList<>();
    int unreadCount;

    Conversation(String owner, UserInfo target) {
        this.owner = owner;
        this.target = target;
    }

    /** The logged-in user's conversation with username (made if missing); null when nobody is logged in. */
    public static Conversation createSingleConversation(String username) {
        return InMemoryIm.conversation(username, true);
    }

    /** Messages newest first, skipping offset of them and giving at most limit. */
    public List<Message> getMessagesFromNewest(int offset, int limit) {
        synchronized (InMemoryIm.class) {
            List<Message> list = new ArrayList<>();
            for (int i = messages.size() - 1 - offset; i >= 0 && list.size() < limit; i--) {
                list.add(messages.get(i));
            }
            return list;
        }
    }

    public boolean resetUnreadCount() {
        synchronized (InMemoryIm.class) {
            unreadCount = 0;
            return true;
        }
    }

    public Message getLatestMessage() {
        synchronized (InMemoryIm.class) {
            return messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
    }

    /** A message to the target; it joins the conversation when JMessageClient.sendMessage sends it. */
    public Message createSendMessage(MessageContent content) {
        return new Message(this, content, MessageDirect.send);
    }
}
