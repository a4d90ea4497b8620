/*
 * Supplies the eight service categories shown in a grid. The constructor appends one icon id per
 * category to the list handed to the base adapter. getView fills a reused or new item view with
 * the icon and label at the same position. Labels and icons are parallel arrays, so index i of
 * texts pairs with index i of images. getTexts hands out the label array so a caller can read the
 * label for a clicked position.
 */
package com.valvolio.yingchuang.newMid;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.MyBaseAdapter;
import com.valvolio.yingchuang.util.DimensUtil;

import java.util.List;

/**
 * 中介服务主界面的服务分类
 *
 */

public class MidMainModeAdapter extends MyBaseAdapter {

    private ViewHolder viewHolder;
    /**
     * Both arrays must keep the same length and order, because getView reads them with one
     * position and the activity treats index 7, the last, as the all-services entry.
     */
    private String[] texts = {"信用评级","财税服务","法律服务","知识产权","科技保险","人才服务","品牌策划","更多服务"};
    private int[] images =  {R.mipmap.icon_mid_all_service01,R.mipmap.icon_mid_all_service02,
                            R.mipmap.icon_mid_all_service03
    ,R.mipmap.icon_mid_all_service07,R.mipmap.icon_mid_all_service05
                            ,R.mipmap.icon_mid_all_service06,R.mipmap.icon_mid_all_service04,R.mipmap.icon_mid_all_service08};


    public MidMainModeAdapter(List list, Context context) {
        super(list, context);
        // Ids are appended, so anything already in the caller's list stays ahead of them.
        for (int i = 0; i < images.length; i++) {
            list.add(images[i]);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A row view is inflated only when none is offered for reuse. Its holder is stored as the
        // tag, so a reused view skips the id lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_grid_view_model, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.modelIcon.setPadding(DimensUtil.getDimensValue(R.dimen.x10),DimensUtil.getDimensValue(R.dimen.x10)
        ,DimensUtil.getDimensValue(R.dimen.x10),DimensUtil.getDimensValue(R.dimen.x10));
        viewHolder.modelIcon.setImageResource(images[position]);
        viewHolder.modelTx.setText(texts[position]);
        return convertView;
    }

    public String[] getTexts() {
        return texts;
    }

    class ViewHolder {
        @Bind(R.id.model_icon)
        AppCompatImageView modelIcon;
        @Bind(R.id.model_tx)
        TextView modelTx;

        ViewHolder(View view){
            ButterKnife.bind(this , view);
        }
    }
}
