/*
 * Fills one row of the sub-manager list from the ManagerInfo.SubManagerInfo at the same position
 * in dataList, reusing a recycled row and the ViewHolder stored in its tag when the list supplies
 * one. Rows alternate background colour by position. Each of the five text fields is set from the
 * item, shortened first, or emptied. The viewHolder, role and num fields are overwritten on every
 * getView call and carry values only within that call.
 */
package com.valvolio.yingchuang.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.MyBaseAdapter;
import com.valvolio.yingchuang.entity.ManagerInfo;
import com.valvolio.yingchuang.util.StringUtil;

import java.util.List;

/**
 * 子管理员列表Adapter
 *
 */
public class AdminTipAdapter extends MyBaseAdapter {

    private ViewHolder viewHolder;
    private String role = "";
    private String num = "";

    public AdminTipAdapter(List list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // With a null parent, the layout params declared on the root of admin_tip_item are not
            // applied when inflating.
            convertView = inflater.inflate(R.layout.admin_tip_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Even positions get white and odd ones the other colour, so row 0 is white, row 1 the
        // other colour and row 2 white again; both branches set a colour so a recycled row never
        // keeps the wrong one.
        if (position % 2 == 0) {
            convertView.setBackgroundColor(Color.WHITE);
        } else {
            convertView.setBackgroundColor(0xfff7f7f7);
        }

        ManagerInfo.SubManagerInfo subManagerInfo = (ManagerInfo.SubManagerInfo) dataList.get(position);

        // Each field is cleared when its value is empty, so a recycled row never keeps the
        // text from whatever item the view showed before.
        if (!StringUtil.isNullOrEmpty(subManagerInfo.getUsername())) {
            viewHolder.account.setText(subManagerInfo.getUsername());
        } else {
            viewHolder.account.setText("");
        }

        if (!StringUtil.isNullOrEmpty(subManagerInfo.getNickname())) {
            viewHolder.name.setText(subManagerInfo.getNickname());
        } else {
            viewHolder.name.setText("");
        }

        /**
         * 角色名超过8个字符时截断并加省略号
         */
        if (!StringUtil.isNullOrEmpty(subManagerInfo.getRolename())) {
            // For "Regional Manager" (16 characters) this yields "Regional..."; a role of exactly
            // 8 characters stays whole.
            if (subManagerInfo.getRolename().length() > 8) {
                role = subManagerInfo.getRolename().substring(0, 8) + "...";
            } else {
                role = subManagerInfo.getRolename();
            }
            viewHolder.role.setText(role);
        } else {
            viewHolder.role.setText("");
        }


        if (!StringUtil.isNullOrEmpty(subManagerInfo.getCreatetime())) {
            // Only the text before the first space is shown, so "day time" shows "day"; a value
            // with no space is shown whole, and one that starts with a space shows empty.
            String[] strings = subManagerInfo.getCreatetime().split(" ");
            viewHolder.joinTime.setText(strings[0]);
        } else {
            viewHolder.joinTime.setText("");
        }

        if (!StringUtil.isNullOrEmpty(subManagerInfo.getNum())) {
            // Same eight-character cut as the role: a nine-character value keeps its first eight
            // characters plus "...", while eight or fewer are shown as they are.
            if (subManagerInfo.getNum().length() > 8) {
                num = subManagerInfo.getNum().substring(0, 8) + "...";
            } else {
                num = subManagerInfo.getNum();
            }

            viewHolder.activeIndex.setText(num);
        } else {
            viewHolder.activeIndex.setText("");
        }
        return convertView;
    }

    class ViewHolder {

        @Bind(R.id.account)
        TextView account;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.role)
        TextView role;
        @Bind(R.id.joinTime)
        TextView joinTime;
        @Bind(R.id.activeIndex)
        TextView activeIndex;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
