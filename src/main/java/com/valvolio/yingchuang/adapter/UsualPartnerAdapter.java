/*
 * Fills rows of a partner list in one of two modes, chosen by a flag given at construction. In
 * "apply" mode a row shows an attendee's avatar, name, duty and a masked number, and tapping the
 * avatar opens UserMessageActivity for that user. In "join" mode a row shows name, duty and the
 * full number, plus an edit control that opens EditPartnerActivity. Each row view is inflated once
 * and reused through a ViewHolder kept as its tag.
 */
package com.valvolio.yingchuang.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.EditPartnerActivity;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.base.MyBaseAdapter;
import com.valvolio.yingchuang.entity.ActiveApplyPersonInfo;
import com.valvolio.yingchuang.entity.ActiveJoinPersonInfo;
import com.valvolio.yingchuang.message.UserMessageActivity;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.StringUtil;

import java.util.List;

public class UsualPartnerAdapter extends MyBaseAdapter {
    /**
     * Only "apply" and "join" fill a row; any other value leaves the row's text untouched. The
     * constructor always replaces this initial value, and a null argument would make getView throw
     * at flag.equals.
     */
    private String flag = "add";
    private ActiveApplyPersonInfo.AttendsBean bean;

    public UsualPartnerAdapter(List list, Context context, String flag) {
        super(list, context);

        this.flag = flag;
    }

    /**
     * Holds the holder of the row being filled. The click listeners capture the final bean locals,
     * not this field, so later rows that reuse the field do not change what an earlier row's tap
     * opens.
     */
    private ViewHolder viewHolder;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated without being attached to parent and gets its holder as its tag.
        // A recycled row reuses the holder in its tag, so any convertView passed in must come from
        // this adapter.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_usual_partner_listview, null, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Reset on every call because a recycled row may come from a join row; only the join
        // branch makes it visible again.
        viewHolder.edit.setVisibility(View.GONE);
        //申请 flag == apply;
        if(flag.equals("apply")){
            // In apply mode every element of dataList must be an
            // ActiveApplyPersonInfo.AttendsBean, or this cast throws.
            final ActiveApplyPersonInfo.AttendsBean applyBean = (ActiveApplyPersonInfo.AttendsBean)dataList.get(position);
            // The avatar and its click handler are set only when a head image exists. A row
            // without one has its image and listener cleared.
            if (!StringUtil.isNullOrEmpty(applyBean.getHeadimg())) {
                LoaderBitmap.loadImage(viewHolder.image, applyBean.getHeadimg(), DimensUtil.getDimensValue(R.dimen.x50), ImageView.ScaleType.CENTER_CROP);
                viewHolder.image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setClass(context, UserMessageActivity.class);
                        intent.putExtra("userId", applyBean.getUserid());
                        context.startActivity(intent);
                    }
                });

            } else {
                // A load of no URL clears the image and cancels the previous row's pending load.
                LoaderBitmap.loadImage(viewHolder.image, null, ImageView.ScaleType.CENTER_CROP);
                viewHolder.image.setOnClickListener(null);
            }
            viewHolder.name.setText(applyBean.getAttendname());
            viewHolder.managerType.setText(applyBean.getAttendduty());
            // Keeps the first 3 characters and everything from index 8 on, replacing the middle
            // with five asterisks. For example, 13812345678 becomes 138*****678. A number shorter
            // than 8 characters keeps at most its first 3 characters, so 1234567 becomes 123*****.
            String cell = applyBean.getAttendcell();
            if (cell != null && cell.length() >= 8) {
                viewHolder.number.setText(cell.substring(0,3)+"*****"+cell.substring(8,cell.length()));
            } else {
                viewHolder.number.setText(StringUtil.isNullOrEmpty(cell) ? "" : cell.substring(0,Math.min(3,cell.length()))+"*****");
            }
        }else if(flag.equals("join")){
            viewHolder.edit.setVisibility(View.VISIBLE);
            final ActiveJoinPersonInfo.AttendsBean joinBean = (ActiveJoinPersonInfo.AttendsBean)dataList.get(position);
            viewHolder.name.setText(joinBean.getAttendname());
            viewHolder.managerType.setText(joinBean.getAttendduty());
            viewHolder.number.setText(joinBean.getAttendcell());
            // Setting the listener on each call replaces the one left by the view's previous row,
            // so the edit control always targets the bean at this position.
            viewHolder.edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The whole bean goes along as an extra, next to its id and the "edit" flag.
                    // The Intent API accepts such an object only if it is Serializable or
                    // Parcelable.
                    context.startActivity(new Intent(context, EditPartnerActivity.class).putExtra("id", joinBean.getId()).putExtra("flag", "edit").putExtra("bean",joinBean));
                }
            });
        }
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.image)
        AppCompatImageView image;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.managerType)
        TextView managerType;
        @Bind(R.id.phone)
        TextView phone;
        @Bind(R.id.number)
        TextView number;
        @Bind(R.id.edit)
        RelativeLayout edit;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
