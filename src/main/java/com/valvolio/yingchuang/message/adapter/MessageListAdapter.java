/*
 * Binds conversation-list rows from ChatlistBean items: name, header image, a preview line chosen
 * by message type, time and an unread badge. The header and the whole row register as child-click
 * targets for the adapter's listener. Header image, time and badge are only set when the item has
 * a msguserid.
 */
package com.valvolio.yingchuang.message.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.newMsg.ContactsListBean;
import com.valvolio.yingchuang.util.StringUtil;

import java.util.List;

public class MessageListAdapter extends BaseQuickAdapter<ContactsListBean.DataBean.ChatlistBean, BaseViewHolder> {
    private int count;
    /**
     * Holds the number1 view of the row being bound and is overwritten on each convert.
     */
    TextView msg;
    private Context context;
    public MessageListAdapter(int layoutResId, @Nullable List<ContactsListBean.DataBean.ChatlistBean> data, Context contex) {
        super(layoutResId, data);
        this.context = contex;
    }

    @Override
    protected void convert(BaseViewHolder holder, ContactsListBean.DataBean.ChatlistBean item) {
        holder.addOnClickListener(R.id.header).addOnClickListener(R.id.item_message);
        msg = holder.getView(R.id.number1);
        // A null or empty nickname shows a fixed anonymous label.
        if (StringUtil.isNullOrEmpty(item.getNikename())) {
            holder.setText(R.id.account_name, "匿名");

        }else{
            holder.setText(R.id.account_name, ""+item.getNikename());
        }
        if (!StringUtil.isNullOrEmpty(item.getMsguserid())){
            // This one id gets a bundled mipmap; every other id loads headimg from the item.
            if (item.getMsguserid().equals("winpowxiaoli")){
                holder.setImageResource(R.id.header,R.mipmap.kf_img);
            }else {
                LoaderBitmap.loadImage((ImageView) holder.getView(R.id.header), item.getHeadimg(), ImageView.ScaleType.CENTER_CROP);
            }
        }

        // Only 17902 and 17903 replace the preview with fixed bracketed labels; 17901 and any
        // other type show the message text.
        switch (item.getMsgtype()){
            case "17901":
                holder.setText(R.id.produce,item.getMessage());
                break;
            case "17902":
                holder.setText(R.id.produce,"[图片]");
                break;
            case "17903":
                holder.setText(R.id.produce,"[分享链接]");
                break;
            default:
                holder.setText(R.id.produce,item.getMessage());
                break;
        }


        if (!StringUtil.isNullOrEmpty(item.getMsguserid())) {
            holder.setText(R.id.time, item.getFormattime());
        }

        if (!StringUtil.isNullOrEmpty(item.getMsguserid())) {
            if (!StringUtil.isNullOrEmpty(item.getReadcount())) {
                // readcount must be numeric or parseInt throws. Counts from 1 to 99 show as they
                // are, 100 or more show 99+ (for example 250), and 0 or below hides the badge; an
                // empty readcount leaves the badge as it was.
                count = Integer.parseInt(item.getReadcount());
                if (count > 0) {

                    holder.setVisible(R.id.number1, true);
                    if (count < 100) {
                        msg.setText(count + "");
                    } else {
                        msg.setText("99+");
                    }

                } else {
                    holder.setVisible(R.id.number1, false);
                }
            }
        }
    }
}
