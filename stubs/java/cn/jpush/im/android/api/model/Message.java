// Stand-in for JMessage's Message (SDK not served): a message in the in-memory IM store. A sent
// message has a copy in the addressee's conversation (direct receive); reading that copy
// (setHaveRead) lowers the sender copy's getUnreceiptCnt.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.api.BasicCallback;

public class Message {

    final Conversation conversation;
    final MessageContent content;
    final MessageDirect direct;
    long createTime = System.currentTimeMillis();
    long serverMessageId;
    int unreceiptCnt;
    boolean haveRead;
    /** The other side's copy of this message. */
    Message peer;
    boolean sent;
    int sendResult;
    String sendMessage;
    BasicCallback sendCallback;

    Message(Conversation conversation, MessageContent content, MessageDirect direct) {
        this.conversation = conversation;
        this.content = content;
        this.direct = direct;
        this.haveRead = direct == MessageDirect.send;
    }

    public MessageContent getContent() {
        return content;
    }

    public ContentType getContentType() {
        // Any content that is not a TextContent reports custom in this stub, while JMessage gives
        // distinct types such as image, voice and file.
        return content instanceof TextContent ? ContentType.text : ContentType.custom;
    }

    public MessageDirect getDirect() {
        return direct;
    }

    public ConversationType getTargetType() {
        // Always single in this stub; JMessage also has group and chatroom conversations.
        return ConversationType.single;
    }

    /** The conversation's other user (a UserInfo). */
    public Object getTargetInfo() {
        return conversation.target;
    }

    public String getTargetID() {
        return conversation.target.getUserName();
    }

    public String getFromAppKey() {
        return InMemoryIm.APP_KEY;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getServerMessageId() {
        return serverMessageId;
    }

    public int getUnreceiptCnt() {
        synchronized (InMemoryIm.class) {
            return unreceiptCnt;
        }
    }

    public void setUnreceiptCnt(int unreceiptCnt) {
        synchronized (InMemoryIm.class) {
            this.unreceiptCnt = unreceiptCnt;
        }
    }

    public boolean haveRead() {
        synchronized (InMemoryIm.class) {
            return haveRead;
        }
    }

    /** Marks a received message read and tells the sender side through a receipt event. */
    public void setHaveRead(BasicCallback callback) {
        InMemoryIm.markRead(this, callback);
    }

    /** Called once the message is sent; if it was already sent, it is called at once (posted). */
    public void setOnSendCompleteCallback(BasicCallback callback) {
        InMemoryIm.setSendCallback(this, callback);
    }
}
