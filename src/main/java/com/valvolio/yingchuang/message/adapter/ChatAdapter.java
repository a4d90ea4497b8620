/*
 * Renders a chat conversation of JMessage Message objects in two row layouts, sent and received,
 * chosen by message direction. The constructor reverses the caller's list in place, and that same
 * list is then read by convert, appended to by addMsgFromReceiptToList and updated by
 * setUpdateReceiptCount. Each bind marks unread incoming messages read and rescans the list for
 * the newest text message to refresh the cached header and user fields. It then fills the text,
 * header image, read label and time divider.
 */
package com.valvolio.yingchuang.message.adapter;

import android.content.Context;
import android.widget.ImageView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.message.util.JsonUtils;
import com.valvolio.yingchuang.message.util.TimeFormat;

import java.util.Collections;
import java.util.List;

public class ChatAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {
    private List<Message> data;
    private Context context;
    private static final int TYPE_SEND_TEXT = 1;
    private static final int TYPE_RECEIVE_TEXT = 2;

    private static final int RECEIVE_TEXT = R.layout.item_text_receive;
    private static final int SEND_TEXT = R.layout.item_text_send;
    /**
     * Cached from the newest text message by getLastData; they start empty and keep their last
     * values when the list holds no text message.
     */
    private String headimg = "";
    private String userid = "";
    private String otherheadimg="";

    public ChatAdapter(Context context, List<Message> data) {
        super(data);


        this.data = data;
        this.context = context;
        // Reverses the caller's list in place, so [m1, m2, m3] becomes [m3, m2, m1]; the size
        // check only skips the call for an empty list.
        reverse(data);

        setMultiTypeDelegate(new MultiTypeDelegate<Message>() {


            @Override
            protected int getItemType(Message message) {
                switch (message.getContentType()) {
                    case text:
                        if (message.getDirect() == MessageDirect.send) {
                            return TYPE_SEND_TEXT;
                        } else {
                            return TYPE_RECEIVE_TEXT;
                        }

                    default:
                        // Non-text messages reuse the text layouts, chosen by direction.
                        return message.getDirect() == MessageDirect.send ? TYPE_SEND_TEXT : TYPE_RECEIVE_TEXT;
                }
            }
        });
        // Every message maps to type 1 or 2, so these two layouts are the only ones the adapter
        // inflates.
        getMultiTypeDelegate().registerItemType(TYPE_SEND_TEXT, SEND_TEXT)
                .registerItemType(TYPE_RECEIVE_TEXT, RECEIVE_TEXT);
    }

    public void reverse(List<Message> data) {
        if (data.size() > 0) {
            Collections.reverse(data);
        }
    }

    @Override
    protected void convert(final BaseViewHolder holder, final Message message) {
        // Binding an unread incoming message marks it read; the callback's result is ignored.
        if (message.getDirect() == MessageDirect.receive && !message.haveRead()) {

            message.setHaveRead(new BasicCallback() {
                @Override
                public void gotResult(int i, String s) {

                }
            });

        }


        holder.addOnClickListener(R.id.chat_item_header);

        // Rescans from the end on every bind, so the cached fields reflect the current newest text
        // message, not this row's message.
        getLastData();


        // Non-text messages get an empty text view and skip the header, read label and time
        // divider.
        if (!(message.getContent() instanceof TextContent)) {
            holder.setText(R.id.chat_item_content_text, "");
            return;
        }

        holder.setText(R.id.chat_item_content_text, ((TextContent) message.getContent()).getText());
        String text = ((TextContent) message.getContent()).getText();
        // Replaces the raw text just set with what JsonUtils.jsonContent extracts from that same
        // text.
        holder.setText(R.id.chat_item_content_text, JsonUtils.jsonContent(text));
        // Header choice, with cached userid A, headimg X and otherheadimg Y: a message from A
        // whose image is not X shows X; one from another user whose image is not X shows Y; any
        // message whose image equals X shows its own image, X.
        if (userid.equals(JsonUtils.jsonUserID(text)) && !headimg.equals(JsonUtils.jsonHeadImg(text))) {
            LoaderBitmap.loadImage((ImageView) holder.getView(R.id.chat_item_header), headimg, ImageView.ScaleType.CENTER_CROP);
        } else if (!userid.equals(JsonUtils.jsonUserID(text)) && !headimg.equals(JsonUtils.jsonHeadImg(text))) {
            LoaderBitmap.loadImage((ImageView) holder.getView(R.id.chat_item_header), otherheadimg, ImageView.ScaleType.CENTER_CROP);
        } else {
            LoaderBitmap.loadImage((ImageView) holder.getView(R.id.chat_item_header), JsonUtils.jsonHeadImg(text), ImageView.ScaleType.CENTER_CROP);
        }

        // 已发送的消息显示已读/未读
        if (message.getDirect() == MessageDirect.send) {
            if (message.getContentType().equals(ContentType.prompt) ||
                    message.getContentType() == ContentType.custom) {
                //promp 无已读未读
            } else {
                // Zero unreceipted recipients gives the main-colour read label, otherwise the
                // orange unread label; the colour is always set, but the text only when the target
                // is not the current user.
                if (message.getUnreceiptCnt() == 0) {                                   // getUnreceiptCnt(): 获取对方未读消息总数
                    if (!((UserInfo) message.getTargetInfo()).getUserName().equals(JMessageClient.getMyInfo().getUserName())) {
                        holder.setText(R.id.text_receipt, "已读");
                    }


                    holder.setTextColor(R.id.text_receipt, mContext.getResources().getColor(R.color.mainTextColor));
                } else {
                    holder.setTextColor(R.id.text_receipt, mContext.getResources().getColor(R.color.btnOrange));


                    if (!((UserInfo) message.getTargetInfo()).getUserName().equals(JMessageClient.getMyInfo().getUserName())) {
                        holder.setText(R.id.text_receipt, "未读");
                    }
                }
            }
        }
        // 与上一条消息相隔超过5分钟时显示时间
        int index = data.indexOf(message);
        if (index != 0) {
            long thisTime = message.getCreateTime();
            long lastTime = data.get(index - 1).getCreateTime();
            if ((thisTime - lastTime) > 300000) {
                holder.setText(R.id.item_tv_time, new TimeFormat(mContext, thisTime).getDetailTime());
                holder.setVisible(R.id.item_tv_time, true);                                             // 显示时间
            } else {
                holder.setVisible(R.id.item_tv_time, false);
            }
        }


    }


    /**
     * Walks from the last element down and stops at the first TextContent, loading all three
     * cached fields from its text.
     */
    private void getLastData() {
        if (data != null && data.size() > 0) {
            for (int i = data.size() - 1; i >= 0; i--) {
                if (!(data.get(i).getContent() instanceof TextContent)) {
                    continue;
                }
                String text = ((TextContent) data.get(i).getContent()).getText();
                headimg = JsonUtils.jsonHeadImg(text);
                userid = JsonUtils.jsonUserID(text);
                otherheadimg = JsonUtils.jsonOtherHeadImg(text);
                return;
            }
        }

    }

    /**
     * Appends and refreshes at once, and refreshes again when sending succeeds (status 0).
     */
    public void addMsgFromReceiptToList(Message msg) {          // 添加消息到聊天列表中
        // Goes at the end of the list, after the messages that were reversed at construction.
        data.add(msg);
        notifyDataSetChanged();
        msg.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int status, String desc) {
                if (0 == status) {
                    notifyDataSetChanged();
                }
            }
        });
    }

    public void setUpdateReceiptCount(long serverMsgId, int UnreceiptCount) {
        // Every message with that server id is updated, and the whole list is redrawn even when
        // none matched.
        for (Message msg : data) {
            if (msg.getServerMessageId() == serverMsgId) {
                msg.setUnreceiptCnt(UnreceiptCount);
            }
        }
        this.notifyDataSetChanged();
    }

}
