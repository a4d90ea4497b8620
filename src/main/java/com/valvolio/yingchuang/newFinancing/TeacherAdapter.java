/*
 * Fills list rows for teacher entries: getView inflates or recycles a row layout, caches its views
 * in a ViewHolder through the view tag, and writes avatar, name, read count, badge and
 * organisation from the bean at that position. Label strings become styled TextViews in
 * getLabelInfo, which appends them to the row's flow layout and removes any whose running measured
 * width passes a limit derived from screen width. getLabelInfo works through the viewHolder field,
 * so it must run only after getView has set that field for the current row.
 */
package com.valvolio.yingchuang.newFinancing;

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
import com.valvolio.yingchuang.util.DisplayUtils;
import com.valvolio.yingchuang.util.SpannableStringUtils;
import com.valvolio.yingchuang.view.SearchFlowLayout;

import java.util.List;

import org.xutils.common.util.LogUtil;

public class TeacherAdapter extends MyBaseAdapter {

    /**
     * Holder of the row currently being filled; shared between getView and getLabelInfo.
     */
    private ViewHolder viewHolder;

    private int SumWidth = 0;
    private int SumMargin = 0;
    /**
     * One params instance is reused for every label, with its margins reset before each add.
     */
    private ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    /**
     * UNSPECIFIED specs let measure report a label's natural width, unconstrained by any parent.
     */
    private int measureWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    private int measureHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

    public TeacherAdapter(List list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        if (view == null){
            view = inflater.inflate(R.layout.item_service_invest_person,null);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) view.getTag();

        // A recycled row may still show the badge from an earlier item, so it is hidden first and
        // shown only when sift equals "10001".
        viewHolder.type.setVisibility(View.GONE);

        TeacherInfo.PagemodelBean bean = (TeacherInfo.PagemodelBean) dataList.get(i);

        LoaderBitmap.loadImage(viewHolder.image, bean.getHeadimg(), ImageView.ScaleType.CENTER_CROP);
        viewHolder.name.setText(bean.getUsername());
        if (bean.getSift().equals("10001"))
            viewHolder.type.setVisibility(View.VISIBLE);

        viewHolder.lookNum.setText(SpannableStringUtils.getBuilder   (bean.getReadtimes()).append("浏览").create());

        // Clears labels left from the previous item on a recycled row before new ones are added.
        viewHolder.quality.removeAllViews();

        getLabelInfo(bean.getLabel());

        viewHolder.content.setText(bean.getOrg());

        return view;
    }

    private void getLabelInfo(List<String> label) {

        // Only widths are summed, not margins, and the sum never drops, so once a label overflows
        // every later label is removed too: with a 700 px limit and widths 300, 300, 150, 40 the
        // sums are 300, 600, 750, 790 and the last two are dropped.
        SumWidth = 0;

        for (int i = 0;i < label.size();i++){

            if (i == 0)
                layoutParams.setMargins(0,DimensUtil.getDimensValue(R.dimen.x10), DimensUtil.getDimensValue(R.dimen.x5),DimensUtil.getDimensValue(R.dimen.x10));
            else
                layoutParams.setMargins(DimensUtil.getDimensValue(R.dimen.x5),DimensUtil.getDimensValue(R.dimen.x10), DimensUtil.getDimensValue(R.dimen.x5),DimensUtil.getDimensValue(R.dimen.x10));

            TextView textView = new TextView(context);

            textView.setText(label.get(i));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,DimensUtil.getDimensValue(R.dimen.text_size22));
            textView.setPadding(DimensUtil.getDimensValue(R.dimen.x25),DimensUtil.getDimensValue(R.dimen.x3),DimensUtil.getDimensValue(R.dimen.x25),DimensUtil.getDimensValue(R.dimen.x4));
            textView.setBackground(ContextCompat.getDrawable(context,R.drawable.bg_drak_corner5));
            textView.setTextColor(ContextCompat.getColor(context,R.color.search_text_color));

            textView.measure(measureWidth, measureHeight);
            int width = textView.getMeasuredWidth();

            viewHolder.quality.addView(textView, layoutParams);

            SumWidth += width;

            LogUtil.d("screenwidth:" + DisplayUtils.getScreenWidth(context));

            // drop labels that no longer fit into the available row width
            if (SumWidth > DisplayUtils.getScreenWidth(context) - DimensUtil.getDimensValue(R.dimen.x320)) {
                viewHolder.quality.removeView(textView);
            }
        }
    }

    class ViewHolder {
        @Bind(R.id.image)
        ImageView image;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.lookNum)
        TextView lookNum;
        @Bind(R.id.type)
        TextView type;
        @Bind(R.id.quality)
        SearchFlowLayout quality;
        @Bind(R.id.content)
        TextView content;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
