/*
 * Shows a list of message rows, each a MessageCenterInfo.PagemodelBean from the base adapter's
 * dataList, with content, time, a reply button and two status buttons. Rows are recycled through
 * the view's tag, so each bind first resets every visibility it might change. A map of booleans
 * keyed by position, seeded false by initArray, decides whether a row's pop panel shows. Clicks
 * post a Bundle wrapped in EventBusInfo on the default EventBus, tagged with the flag
 * MessageCenterAdapter, a type and the row position.
 */
package com.valvolio.yingchuang.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.MyBaseAdapter;
import com.valvolio.yingchuang.entity.MessageCenterInfo;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.SpannableStringUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.LogUtil;

public class MessageCenterAdapter<T> extends MyBaseAdapter {
    /**
     * Holds one entry per list position, and getView unboxes the entry for the row it binds, so
     * every position that is displayed needs a value here.
     */
    private ArrayMap<Integer,Boolean> sparseArray = new ArrayMap<>();
    /**
     * Shared by all getView calls and holding only the row currently being bound. The click
     * listeners capture the bean and the position, not this field.
     */
    private ViewHolder viewHolder;

    public MessageCenterAdapter(List list, Context context) {
        super(list, context);
        initArray(list);
    }

    public void initArray(List<T> list) {
        // An empty list returns before the log. put overwrites entries and nothing clears the map,
        // so a shorter list leaves the old higher positions in place.
        if (list.size() == 0) return;
        if (list.size() > 0)
            for (int i = 0; i < list.size(); i ++)
                sparseArray.put(i, false);
        LogUtil.i("justForTestDatas--->" + dataList.size());
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_message_center, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = ((ViewHolder) convertView.getTag());
        }

        // The pop panel shows only while the map holds true for this position. The reply click
        // sets it back to false.
        if (sparseArray.get(position)) viewHolder.pop.setVisibility(View.VISIBLE);
        else viewHolder.pop.setVisibility(View.GONE);

        final MessageCenterInfo.PagemodelBean pagemodelBean = ((MessageCenterInfo.PagemodelBean) dataList.get(position));
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.time.getLayoutParams();

        // Adds the rule to the view's existing params on every bind, which keeps the time below
        // the content text.
        layoutParams.addRule(RelativeLayout.BELOW, R.id.messageContent);
        viewHolder.messageContent.setText(SpannableStringUtils.getBuilder(pagemodelBean.getContent())
                .setLeadingMargin(DimensUtil.getDimensValue(R.dimen.x36),0)
                .setForegroundColor(ContextCompat.getColor(context, R.color.blackColor))
                .create());
        viewHolder.time.setText(pagemodelBean.getCreatedate());

        // All three buttons start hidden because a recycled row may still show those of its
        // previous message.
        viewHolder.reply.setVisibility(View.GONE);
        viewHolder.statusSuccess.setVisibility(View.GONE);
        viewHolder.statusFail.setVisibility(View.GONE);

        // Msggener 11602 shows only reply. 11603 shows both status buttons until msgstatus becomes
        // 12103. 11601 or any other code shows none.
        switch (pagemodelBean.getMsggener()) {
            case "11601":
                break;
            case "11602":
                viewHolder.reply.setVisibility(View.VISIBLE);
                break;
            case "11603":
                if (!pagemodelBean.getMsgstatus().equals("12103")) {
                    viewHolder.statusSuccess.setVisibility(View.VISIBLE);
                    viewHolder.statusFail.setVisibility(View.VISIBLE);
                }
                break;
        }
        // Set again on every bind so a recycled row posts its current position. After posting, the
        // click clears the pop entry and calls notifyDataSetChanged so the panel hides.
        viewHolder.reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("flag", "MessageCenterAdapter");
                bundle.putString("type", "evaluation");
                bundle.putInt("position", position);
                EventBus.getDefault().post(new EventBusInfo(bundle));
                sparseArray.put(position,false);
                notifyDataSetChanged();
            }
        });
        viewHolder.statusSuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets msgstatus to 12103 before posting so both buttons stay hidden on this row's
                // next bind. Nothing requests a redraw here, so they remain visible until that
                // bind.
                pagemodelBean.setMsgstatus("12103");
                Bundle bundle = new Bundle();
                bundle.putString("flag", "MessageCenterAdapter");
                bundle.putString("type", "10001");
                bundle.putInt("position", position);
                bundle.putSerializable("messageInfo",pagemodelBean);
                EventBus.getDefault().post(new EventBusInfo(bundle));
            }
        });
        viewHolder.statusFail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works like the success button and differs only in the type, 10002.
                pagemodelBean.setMsgstatus("12103");
                Bundle bundle = new Bundle();
                bundle.putString("flag", "MessageCenterAdapter");
                bundle.putString("type", "10002");
                bundle.putInt("position", position);
                bundle.putSerializable("messageInfo",pagemodelBean);
                EventBus.getDefault().post(new EventBusInfo(bundle));
            }
        });
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.messageContent)
        TextView messageContent;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.reply)
        RelativeLayout reply;
        @Bind(R.id.statusSuccess)
        TextView statusSuccess;
        @Bind(R.id.statusFail)
        TextView statusFail;
        @Bind(R.id.pop)
        LinearLayout pop;
        @Bind(R.id.text1)
        LinearLayout text1;
        @Bind(R.id.text2)
        LinearLayout text2;
        @Bind(R.id.layout)
        RelativeLayout layout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
