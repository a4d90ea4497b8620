/*
 * Renders activity rows: for each MainActiveInfo.PagemodelBean it loads the image, shows the name
 * and start time, and builds a status tag from the genre name and the integer status. Rows reuse
 * the holder stored in the view tag, so each bind overwrites what a recycled row showed.
 */
package com.valvolio.yingchuang.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.base.MyBaseAdapter;
import com.valvolio.yingchuang.entity.MainActiveInfo;
import com.valvolio.yingchuang.util.SpannableStringUtils;
import com.valvolio.yingchuang.util.StringUtil;

import java.util.List;

public class MyActionAdapter extends MyBaseAdapter {
    private ViewHolder viewHolder;

    public MyActionAdapter(List dataList, Context context) {
        super(dataList, context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // With a null parent, layout_ attributes on the item layout's root are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_active_listview, null, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Items of any other type leave the row as it was inflated or last bound.
        if (dataList.get(position) instanceof MainActiveInfo.PagemodelBean) {
            MainActiveInfo.PagemodelBean bean = (MainActiveInfo.PagemodelBean) dataList.get(position);

            LoaderBitmap.loadImage(viewHolder.image, bean.getActivities_image(), ImageView.ScaleType.FIT_XY);

            // The status picks the suffix and background: 1 gets red, 2 blue and 3 green. Any
            // other value leaves the text and background of timeType as they were.
            switch (bean.getIntStatus()) {
                case 1:
                    viewHolder.timeType.setText(SpannableStringUtils.getBuilder(bean.getGenrename()).append(".进行中").create());
                    viewHolder.timeType.setBackground(ContextCompat.getDrawable(context, R.drawable.active_state_red));
                    break;
                case 2:
                    viewHolder.timeType.setText(SpannableStringUtils.getBuilder(bean.getGenrename()).append(".即将开始").create());
                    viewHolder.timeType.setBackground(ContextCompat.getDrawable(context, R.drawable.active_state_blue));
                    break;
                case 3:
                    viewHolder.timeType.setText(SpannableStringUtils.getBuilder(bean.getGenrename()).append(".已结束").create());
                    viewHolder.timeType.setBackground(ContextCompat.getDrawable(context, R.drawable.active_state_green));
                    break;
            }

            // When the genre name is empty the text starts with the dot, so split yields an empty
            // first part and a generic prefix is used instead. For example, genre "" with status 1
            // gives ".进行中", split yields "" and "进行中", and the tag becomes "活动.进行中".
            if(StringUtil.isNullOrEmpty(viewHolder.timeType.getText().toString().split("\\.")[0])){
                viewHolder.timeType.setText(SpannableStringUtils.getBuilder("活动.").append(viewHolder.timeType.getText().toString().split("\\.")[1]).create());
            }

            viewHolder.actionNM.setText(bean.getActivities_name());
            viewHolder.actionTime.setText(SpannableStringUtils.getBuilder("活动时间：").append(bean.getBegintime()).create());
        }

        return convertView;
    }

    /**
     * Views of one activity row, found by ButterKnife.bind and kept in the row's tag.
     */
    class ViewHolder {
        @Bind(R.id.image)
        AppCompatImageView image;
        @Bind(R.id.actionNM)
        TextView actionNM;
        @Bind(R.id.actionTime)
        TextView actionTime;
        @Bind(R.id.actionMsg)
        TextView actionMsg;
        @Bind(R.id.timeType)
        TextView timeType;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
