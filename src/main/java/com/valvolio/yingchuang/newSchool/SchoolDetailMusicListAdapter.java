/*
 * Binds each row of an album's track list from a RelelistBean: title, duration text and a status
 * icon. Each bind first resets the name colour and the icon to their defaults. As a result, a
 * recycled row shows the playing icon and orange name only when its own item has lastlearn
 * "10001". All positions use the single layout school_item_music_detail.
 */
package com.valvolio.yingchuang.newSchool;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.widget.TextView;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.BaseRecyclerAdapter;
import com.valvolio.yingchuang.newBean.SchoolAlbumInfoListBean;

import java.util.List;

public class SchoolDetailMusicListAdapter extends BaseRecyclerAdapter {

    public SchoolDetailMusicListAdapter(List list, Context context) {
        super(list, context);
    }

    @Override
    public void bindData(BaseViewHolder bvholder, int position) {
        AppCompatImageView statusIcon = (AppCompatImageView) bvholder.getView(R.id.statusIcon);
        TextView name = (TextView) bvholder.getView(R.id.name);
        TextView time = (TextView) bvholder.getView(R.id.time);

        name.setTextColor(ContextCompat.getColor(context, R.color.blackColor));
        statusIcon.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.school_icon_start_dark));

        SchoolAlbumInfoListBean.DataBean.RelelistBean bean = (SchoolAlbumInfoListBean.DataBean.RelelistBean) dataList.get(position);


        name.setText(bean.getTitle());
        // sourcetime is shown as received, after the duration prefix, with no formatting.
        time.setText("时长：" + bean.getSourcetime());

        if (bean.getLastlearn().equals("10001")) {
            statusIcon.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.school_icon_playing_orange));
            name.setTextColor(ContextCompat.getColor(context, R.color.darkOrange));
        }
    }

    @Override
    public int getLayoutId(int position) {
        return R.layout.school_item_music_detail;
    }
}
