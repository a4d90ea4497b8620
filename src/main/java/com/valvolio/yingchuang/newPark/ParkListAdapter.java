/*
 * Turns a list of park records into list rows. getView reuses a recycled row or inflates
 * park_list_item, then fills the image, area, title, distance, description, a price line and a
 * strip of label chips. The current row's holder is kept in the adapter field viewHolder, which
 * getLabelInfo reads to add chips. So getLabelInfo only works after getView has set that field for
 * the same row. One margin object is shared by all chips and is reset before each chip is added.
 */
package com.valvolio.yingchuang.newPark;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.base.MyBaseAdapter;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.SpannableStringUtils;
import com.valvolio.yingchuang.view.SearchFlowLayout;

import java.util.List;

public class ParkListAdapter extends MyBaseAdapter {
    /**
     * Holder of the row being filled by the current getView call; overwritten on every call and
     * read by getLabelInfo.
     */
    private ViewHolder viewHolder;
    /**
     * Reused for every label chip; getLabelInfo rewrites its margins before each addView instead
     * of allocating new params.
     */
    private ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    public ParkListAdapter(List arrayList, Context context) {
        super(arrayList, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A null convertView means there is no recycled row, so one is inflated and its holder is
        // stored as the tag; later reuse of the row skips the view lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.park_list_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // 缓存中有控件
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // 设置数据
        ParkListInfo.PagemodelBean model = (ParkListInfo.PagemodelBean) dataList.get(position);
        LoaderBitmap.loadImage(viewHolder.image, model.getImgurl(), ImageView.ScaleType.FIT_XY);
        viewHolder.tipsTx.setText(model.getArea());
        viewHolder.parkName.setText(model.getTitle());
        viewHolder.distance.setText(model.getDistance());
        viewHolder.describe.setText(model.getBewrite());
        // A recycled row still holds the chips of the item it showed before, so they are removed
        // before this item's labels are added.
        viewHolder.tipTab.removeAllViews();
        getLabelInfo(model.getLabel());
        // Price line built with the project's span builder from a fixed prefix and the record's
        // price, using colour other3 and a 1.2 proportion.
        viewHolder.address.setText(SpannableStringUtils.getBuilder("租金价格：")
                .append(model.getPrice())
                .setForegroundColor(ContextCompat.getColor(context, R.color.other3))
                .setProportion(1.2f)
                .create());
        return convertView;
    }

    class ViewHolder {
        @Bind(R.id.image)
        ImageView image;
        @Bind(R.id.parkName)
        TextView parkName;
        @Bind(R.id.distance)
        TextView distance;
        @Bind(R.id.describe)
        TextView describe;
        @Bind(R.id.tipTab)
        SearchFlowLayout tipTab;
        @Bind(R.id.address)
        TextView address;
        @Bind(R.id.tipsTx)
        TextView tipsTx;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Adds one TextView chip per label to the current holder's tipTab. Each chip gets top and
     * bottom margins of x10. The first chip has no left margin; later chips get x5 on both sides.
     * Colours cycle with index % 3; for five labels the order is blue, red, orange, blue, red. An
     * empty list adds nothing, and a null list throws at size().
     */
    private void getLabelInfo(List<String> labelInfo) {
        for (int index = 0; index < labelInfo.size(); index++) {

            if (index == 0) {
                layoutParams.setMargins(0, DimensUtil.getDimensValue(R.dimen.x10), DimensUtil.getDimensValue(R.dimen.x5), DimensUtil.getDimensValue(R.dimen.x10));
            } else {
                layoutParams.setMargins(DimensUtil.getDimensValue(R.dimen.x5), DimensUtil.getDimensValue(R.dimen.x10), DimensUtil.getDimensValue(R.dimen.x5), DimensUtil.getDimensValue(R.dimen.x10));
            }

            TextView tipsTx = new TextView(context);
            tipsTx.setText(labelInfo.get(index));
            // COMPLEX_UNIT_PX makes the dimension value count as raw pixels, not scaled sp.
            tipsTx.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensUtil.getDimensValue(R.dimen.text_size22));
            tipsTx.setPadding(DimensUtil.getDimensValue(R.dimen.x25), DimensUtil.getDimensValue(R.dimen.x3), DimensUtil
                    .getDimensValue(R.dimen.x25), DimensUtil.getDimensValue(R.dimen.x4));

            if (index % 3 == 0) {
                tipsTx.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_school_blue_tab));
                tipsTx.setTextColor(ContextCompat.getColor(context, R.color.blue));
            } else if (index % 3 == 1) {
                tipsTx.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_school_red_tab));
                tipsTx.setTextColor(ContextCompat.getColor(context, R.color.midMainTitle));
            } else if (index % 3 == 2) {
                tipsTx.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_school_orange_tab));
                tipsTx.setTextColor(ContextCompat.getColor(context, R.color.darkOrange));
            }
            // Each chip goes into the holder set by the getView call currently running.
            viewHolder.tipTab.addView(tipsTx, layoutParams);
        }
    }
}
