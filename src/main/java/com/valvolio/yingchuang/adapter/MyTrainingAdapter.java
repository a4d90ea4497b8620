/*
 * Fills training-activity rows from ActivityList.PageModel items. Name and date are shown as text,
 * and a check-in badge is chosen from the item's checked code. A sign-up badge is chosen by
 * comparing the stored user id and mobile with the item's user id and attendee phone. The labels
 * and a numeric sign type picked here are captured by the row's button listener. That listener
 * passes them, with the item's QR code, name, date and attendee name, to
 * MyTrainingCheckedActivity. Items of any other class are not filled.
 */
package com.valvolio.yingchuang.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.MyTrainingCheckedActivity;
import com.valvolio.yingchuang.base.MyBaseAdapter;
import com.valvolio.yingchuang.entity.ActivityList;
import com.valvolio.yingchuang.util.StringUtil;

import java.util.List;

public class MyTrainingAdapter extends MyBaseAdapter {

    /**
     * Reassigned from the row tag on every getView call, so it only refers to the holder of the
     * row being bound.
     */
    private ViewHolder viewHolder;

    public MyTrainingAdapter(List dataList, Context context) {
        super(dataList, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when nothing is recycled and stores the holder as the tag, so every later
        // pass reads it back from there.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_training, null, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        viewHolder = (ViewHolder) convertView.getTag();

        if (dataList.get(position) instanceof ActivityList.PageModel) {
            final ActivityList.PageModel pageModel = (ActivityList.PageModel) dataList.get(position);
            // 抬头
            viewHolder.activity_name.setText(pageModel.getActivities_name());

            // 培训日期
            viewHolder.start_time.setText(pageModel.getLurushijian());

            // 签到
            String strChecked = "";
            // Starting values: an unknown checked code leaves strChecked empty. signType starts at
            // 1, but every sign-up branch below overwrites it.
            String strSignup = "";
            int signType = 1;
            // Only the two listed codes change the badge. Any other code falls to default, which
            // leaves the badge untouched and passes an empty checked label to the listener.
            switch (pageModel.getChecked()) {
                case "10001": // 已签到
                    strChecked = "已签到";
                    viewHolder.checked.setText("已签到");
                    viewHolder.checked.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_item_my_train_checked_corner_01));
                    break;
                case "10002": // 未签到
                    strChecked = "未签到";
                    viewHolder.checked.setText("未签到");
                    viewHolder.checked.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_item_my_train_checked_corner_02));
                    break;
                default:
                    break;
            }
            // Copied into a final local because the anonymous listener below can only capture
            // final variables, and strChecked is reassigned in the switch.
            final String finalStrChecked = strChecked;

            // 报名
            if (StringUtil.getUserId(context).equals(pageModel.getUserid())
                    && StringUtil.getMobile(context).equals(pageModel.getAttendcell())) { // 自己报名
                viewHolder.sign_up.setText("自己报名");
                viewHolder.sign_up.setTextColor(0xFFFF991D);
                viewHolder.sign_up.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_item_my_train_signup_corner_01));
                strSignup = "自己报名";
                signType = 0;
            } else if (StringUtil.getUserId(context).equals(pageModel.getUserid())
                    && !StringUtil.getMobile(context).equals(pageModel.getAttendcell())) { // 给他人报名
                viewHolder.sign_up.setText("给他人报名");
                viewHolder.sign_up.setTextColor(0xFFBE5E69);
                viewHolder.sign_up.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_item_my_train_signup_corner_02));
                strSignup = "给他人报名";
                signType = 1;
            } else if (!StringUtil.getUserId(context).equals(pageModel.getUserid())
                    && StringUtil.getMobile(context).equals(pageModel.getAttendcell())) { // 由他人报名
                viewHolder.sign_up.setText("由他人报名");
                viewHolder.sign_up.setTextColor(0xFF6992B2);
                viewHolder.sign_up.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_item_my_train_signup_corner_03));
                strSignup = "由他人报名";
                signType = 2;
            } else {
                // Only the text is set in this branch; the badge's colour and background are left
                // as they were.
                viewHolder.sign_up.setText("");
                strSignup = "";
                signType = 0;
            }
            final String finalStrSignup = strSignup;
            final int finalSignType = signType;

            // 查看二维码
            viewHolder.btn_lookat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.putExtra("qrcode", pageModel.getQRcode());
                    intent.putExtra("title", pageModel.getActivities_name());
                    intent.putExtra("startTime", pageModel.getLurushijian());
                    intent.putExtra("sign", finalStrSignup);
                    intent.putExtra("checked", finalStrChecked);
                    intent.putExtra("signType", finalSignType);
                    intent.putExtra("attendname", pageModel.getAttendname());
                    intent.setClass(context, MyTrainingCheckedActivity.class);
                    context.startActivity(intent);
                }
            });

        }
        return convertView;
    }

    /**
     * Field names match the ids bound by the ViewBinder class; the constructor binds them at once
     * from the inflated row.
     */
    class ViewHolder {
        @Bind(R.id.btn_lookat)
        Button btn_lookat;
        @Bind(R.id.checked)
        TextView checked;
        @Bind(R.id.activity_name)
        TextView activity_name;
        @Bind(R.id.start_time)
        TextView start_time;
        @Bind(R.id.sign_up)
        TextView sign_up;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
