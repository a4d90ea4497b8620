/*
 * Feeds a grid of fixed entries, each a label with an icon, where a badge can show a count taken
 * from the list passed in. The constructor builds the labels and icon ids once as two parallel
 * lists, and getView reads both by position, so their order must match. The supplied list holds
 * one badge string per position. Each cell's badge is hidden first and shown again only for a
 * value other than "0".
 */
package com.valvolio.yingchuang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.badgeview.BGABadgeImageView;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.MyBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentMeAdapter extends MyBaseAdapter {
    private ViewHolder viewHolder;
    private List<String> tabs = new ArrayList<>();
    private List<Integer> imageIds = new ArrayList<>();

    public FragmentMeAdapter(List list, Context context) {
        super(list, context);

        tabs.add("债权融资");
        tabs.add("股权融资");
        tabs.add("中介服务");
        tabs.add("培训活动");
        tabs.add("企业帮");
        tabs.add("政策申报");
        tabs.add("其他发布");
        tabs.add("关联账号");
        tabs.add("机构入库");
        tabs.add("拜访企业");


        imageIds.add(R.drawable.icon_user04);
        imageIds.add(R.drawable.icon_user05);
        imageIds.add(R.drawable.icon_user06);
        imageIds.add(R.drawable.icon_user07);
        imageIds.add(R.drawable.icon_user08);
        imageIds.add(R.drawable.icon_user10);
        imageIds.add(R.drawable.icon_user11);
        imageIds.add(R.drawable.icon_user12);
        imageIds.add(R.drawable.icon_user13);
        imageIds.add(R.drawable.icon_user11);

    }

    @Override
    public int getCount() {
        // The count follows the labels, not the badge list, so the grid has one cell per label,
        // ten here, even when the badge list is empty.
        return tabs.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_fragment_me_grid, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        convertView.setPadding(0, 0, 0, 0);

        // Cleared first because a recycled cell may still show the badge of the cell it last
        // displayed.
        viewHolder.messageIcon.hiddenBadge();

        if (dataList.size() != 0) {
            try {
                // Any failure here, such as a badge list shorter than the grid or a non-string
                // entry, is caught and leaves the badge hidden.
                if (!dataList.get(position).equals("0")) {
                    viewHolder.messageIcon.showTextBadge((String) dataList.get(position));
                }
            } catch (Exception e) {

            }
        }
        viewHolder.messageIcon.setImageResource(imageIds.get(position));
        viewHolder.name.setText(tabs.get(position));

        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.message_icon)
        BGABadgeImageView messageIcon;
        @Bind(R.id.name)
        TextView name;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
