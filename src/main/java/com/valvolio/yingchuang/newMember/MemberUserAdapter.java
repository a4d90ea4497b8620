/*
 * Builds the rows of the member page list: nine fixed positions, each with a hard-coded title and
 * icon, while the data list supplies only a badge string for each position. getView reuses rows
 * through a ViewHolder stored in the view tag. It resets the optional decorations, then lets the
 * position switch turn some back on. setActive and setPoint store flags that take effect the next
 * time rows are drawn.
 */
package com.valvolio.yingchuang.newMember;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.MyBaseAdapter;

import java.util.List;

public class MemberUserAdapter extends MyBaseAdapter {

    public MemberUserAdapter(List data, Context context) {
        super(data, context);
    }

    /**
     * isActive shows the activeDescribe note on position 7; isPoint shows the point views on
     * position 5.
     */
    private boolean isActive;
    private boolean isPoint;

    /**
     * Holds only the holder of the row most recently handled; every getView call overwrites it.
     */
    private ViewHolder viewHolder = null;

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh row is inflated and bound only when there is no recycled view; otherwise the
        // holder is taken back from the view's tag.
        if (view == null){
            view = inflater.inflate(R.layout.member_fragment_item,null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // A recycled row keeps the visibility it had at its previous position, so these two
        // decorations are hidden first and only cases 6 and 7 show them again.
        viewHolder.viewLine.setVisibility(View.GONE);
        viewHolder.activeDescribe.setVisibility(View.GONE);

        // Positions above 8 match no case and keep whatever title and icon the reused row last
        // showed.
        switch (i){
            case 0:
                viewHolder.name.setText("待办事项");
                viewHolder.icon.setImageResource(R.drawable.icon_member_item01);
                break;
            case 1:
                viewHolder.name.setText("个人信息");
                viewHolder.icon.setImageResource(R.drawable.icon_member_item02);
                break;
            case 2:
                viewHolder.name.setText("企业信息");
                viewHolder.icon.setImageResource(R.drawable.icon_member_item03);
                break;
            case 3:
                viewHolder.name.setText("政策申报");
                viewHolder.icon.setImageResource(R.drawable.icon_member_item04);
                break;
            case 4:
                viewHolder.name.setText("活动报名");
                viewHolder.icon.setImageResource(R.drawable.icon_member_item05);
                break;
            case 5:
                viewHolder.name.setText("我的盈点");
                viewHolder.icon.setImageResource(R.mipmap.icon_member_item09);
                if(isPoint) {
                    viewHolder.pointDescribe.setVisibility(View.VISIBLE);
                    viewHolder.point.setVisibility(View.VISIBLE);
                }
                else {
                    viewHolder.pointDescribe.setVisibility(View.GONE);
                    viewHolder.point.setVisibility(View.GONE);
                }
                break;
            case 6:
                viewHolder.name.setText("我的兑换");
                viewHolder.icon.setImageResource(R.mipmap.icon_member_item08);
                viewHolder.viewLine.setVisibility(View.VISIBLE);
                break;
            case 7:
                viewHolder.icon.setImageResource(R.drawable.icon_member_item06);
                viewHolder.name.setText("分享APP");
                if (isActive){
                    viewHolder.activeDescribe.setVisibility(View.VISIBLE);
                }
                break;
            case 8:
                viewHolder.name.setText("设置");
                viewHolder.icon.setImageResource(R.drawable.icon_member_item07);
                break;
        }
        // Any entry other than the string "0" is drawn as a text badge on the title; for example,
        // "3" shows a badge reading 3, while "0" hides the badge. The cast requires every entry at
        // a shown position to be a String.
        if(!dataList.get(i).equals("0"))
            viewHolder.name.showTextBadge((String) dataList.get(i));
        else
            viewHolder.name.hiddenBadge();
        return view;
    }

    public void setActive(boolean isActive) {
        this.isActive = isActive;
    }

    public void setPoint(boolean point) {
        isPoint = point;
    }

    class ViewHolder {
        @Bind(R.id.icon)
        AppCompatImageView icon;
        @Bind(R.id.name)
        BGABadgeTextView name;
        @Bind(R.id.activeDescribe)
        TextView activeDescribe;
        @Bind(R.id.viewLine)
        View viewLine;
        @Bind(R.id.pointDescribe)
        BGABadgeTextView pointDescribe;
        @Bind(R.id.point)
        View point;
        public ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
