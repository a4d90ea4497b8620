/*
 * Renders one evaluation row per EvaluationInfo.PagemodelBean in dataList: avatar, name with a
 * fallback, company name, content, time and a row of tag labels. getView first resolves the row's
 * ViewHolder into the viewHolder field and fills the fixed views. It then empties the tips flow
 * layout and calls getLabelInfo, which builds one coloured TextView per tag string and adds it to
 * that layout. getLabelInfo reads the viewHolder field rather than a parameter, so it works only
 * right after getView has set that field for the current row.
 */
package com.valvolio.yingchuang.adapter;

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
import com.valvolio.yingchuang.entity.EvaluationInfo;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.view.SearchFlowLayout;

import java.util.List;

/**
 * 更多评论列表Adapter
 *
 */
public class CommitItemsMoreAdapter extends MyBaseAdapter {

    private ViewHolder viewHolder;

    // 标签的layoutParams
    private ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    public CommitItemsMoreAdapter(List list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_more_commits, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        EvaluationInfo.PagemodelBean bean = (EvaluationInfo.PagemodelBean) dataList.get(position);

        // The avatar loads only when a URL is present; otherwise a load of no URL clears the image
        // and cancels a load still running for the previous item, so a recycled row does not keep
        // or later receive that item's image.
        if (!StringUtil.isNullOrEmpty(bean.getHeadimg())) {
            LoaderBitmap.loadImage(viewHolder.image, bean.getHeadimg(), ImageView.ScaleType.CENTER_CROP);
        } else {
            LoaderBitmap.loadImage(viewHolder.image, null, ImageView.ScaleType.CENTER_CROP);
        }

        // A missing or empty nickname shows 匿名 instead.
        viewHolder.name.setText(StringUtil.isNullOrEmpty(bean.getUsernike()) ? "匿名" : bean.getUsernike());
        viewHolder.phoneType.setText(bean.getCmpname());
        viewHolder.content.setText(StringUtil.ToDBC(bean.getContent()));
        viewHolder.time.setText(bean.getCreate_time());
        // Labels from the item this recycled row showed before are removed first; without this,
        // labels would pile up on each rebind.
        viewHolder.tips.removeAllViews();
        getLabelInfo(bean.getTag());
        return convertView;
    }

    /**
     * For each tag string, a TextView is created with text size and padding from dimension
     * resources and added to viewHolder.tips; an empty list adds nothing.
     */
    private void getLabelInfo(List<String> list) {
        for (int i = 0; i < list.size(); i++) {
            // Before the first label the shared params get a zero left margin, and before each
            // later label an x5 left margin; top and bottom are x10 and right is x5 in both cases.
            if (i == 0) {
                layoutParams.setMargins(0, DimensUtil.getDimensValue(R.dimen.x10), DimensUtil.getDimensValue(R.dimen.x5), DimensUtil.getDimensValue(R.dimen.x10));
            } else {
                layoutParams.setMargins(DimensUtil.getDimensValue(R.dimen.x5), DimensUtil.getDimensValue(R.dimen.x10), DimensUtil.getDimensValue(R.dimen.x5), DimensUtil.getDimensValue(R.dimen.x10));
            }
            TextView textView = new TextView(context);
            textView.setText(list.get(i));
            // COMPLEX_UNIT_PX takes the size as raw pixels, so the value from DimensUtil is
            // applied without further scaling.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensUtil.getDimensValue(R.dimen.text_size22));
            textView.setPadding(DimensUtil.getDimensValue(R.dimen.x25), DimensUtil.getDimensValue(R.dimen.x6), DimensUtil.getDimensValue(R.dimen.x25), DimensUtil.getDimensValue(R.dimen.x6));
            // Colours alternate by index: labels 0, 2 and 4 get the green background and text, and
            // labels 1 and 3 the blue ones.
            if (i % 2 == 0) {
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_collection_green));
                textView.setTextColor(ContextCompat.getColor(context, R.color.green));
            } else {
                textView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_collection_blue));
                textView.setTextColor(ContextCompat.getColor(context, R.color.blue));
            }
            viewHolder.tips.addView(textView, layoutParams);
        }
    }

    class ViewHolder {

        @Bind(R.id.image)
        ImageView image;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.tips)
        SearchFlowLayout tips;
        @Bind(R.id.phoneType)
        TextView phoneType;
        @Bind(R.id.content)
        TextView content;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
