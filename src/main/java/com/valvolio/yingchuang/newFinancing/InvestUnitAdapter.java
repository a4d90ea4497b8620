/*
 * Fills one list row per investment institution with a logo, a name, category label chips, a
 * capital amount and a stage. getView reuses a recycled row's ViewHolder stored as its tag and
 * reads a PagemodelBean from dataList at the position. It then fills the shared tips list and
 * calls getLabelInfo. That method writes into whichever holder the viewHolder field points to, so
 * the field must be set for the current row first. The tips list and layoutParams are also shared
 * fields, reused for every row.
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
import com.valvolio.yingchuang.util.SpannableStringUtils;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.view.SearchFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class InvestUnitAdapter extends MyBaseAdapter {
    /**
     * Holds the holder of the row that getView is filling right now, so that getLabelInfo can
     * reach its tips layout.
     */
    private ViewHolder viewHolder;
    private ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    /**
     * Reused buffer of label strings. It is cleared and refilled on each getView call.
     */
    private List<String> tips=new ArrayList<>();
    public InvestUnitAdapter(List list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when nothing is recycled. Otherwise the holder saved as the
        // tag is reused, which skips the id lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_service_invest, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        InvestUnitInfo.PagemodelBean unitBean=(InvestUnitInfo.PagemodelBean)dataList.get(position);
        LoaderBitmap.loadImage(viewHolder.titleImg,unitBean.getJigoulogo(),ImageView.ScaleType.CENTER_INSIDE);
        viewHolder.title.setText(unitBean.getJigoumingcheng());
        // The empty value is replaced in the bean itself with "0", so the amount shows as "￥0万"
        // and later reads of the bean see "0".
        if (StringUtil.isNullOrEmpty(unitBean.getTz_glzbj())) {
            unitBean.setTz_glzbj("0");
        }
        // A recycled row still holds the previous item's chips. Without this removal, the new
        // chips would be appended after them.
        viewHolder.tips.removeAllViews();
        tips.clear();
        // An empty category list gets one placeholder label, so the row always has at least one
        // chip.
        if (unitBean.getHangyestr().size()==0){
            tips.add("暂无类别");
        }else {
            tips.addAll(unitBean.getHangyestr());
        }
        getLabelInfo(tips);
        // The amount is wrapped as ￥ + value + 万. For example, a tz_glzbj of "500" displays as
        // "￥500万".
        viewHolder.moneyContent.setText(SpannableStringUtils.getBuilder("￥")
                .append(unitBean.getTz_glzbj())
                .append("万").create());
        viewHolder.UseContent.setText(unitBean.getTz_touzijieduanid());
        return convertView;
    }
    /**
     * Creates one styled TextView per string and adds it to viewHolder.tips. Size, padding and
     * margins come from dimension resources, and the text size is applied in pixels.
     */
    private void getLabelInfo(List<String> info) {
        for (int i = 0; i < info.size(); i++) {
            // The first chip gets a left margin of 0 and every later chip gets x5. The same
            // layoutParams object is updated before each addView.
            if (i == 0) {
                layoutParams.setMargins(0, DimensUtil.getDimensValue(R.dimen.x5), DimensUtil.getDimensValue(R.dimen.x5), DimensUtil.getDimensValue(R.dimen.x5));
            } else {
                layoutParams.setMargins(DimensUtil.getDimensValue(R.dimen.x5), DimensUtil.getDimensValue(R.dimen.x5), DimensUtil.getDimensValue(R.dimen.x5), DimensUtil.getDimensValue(R.dimen.x5));
            }
            TextView textView = new TextView(context);
            textView.setText( info.get(i) );
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensUtil.getDimensValue(R.dimen.text_size22));
            textView.setPadding(DimensUtil.getDimensValue(R.dimen.x25), DimensUtil.getDimensValue(R.dimen.x6), DimensUtil.getDimensValue(R.dimen.x25), DimensUtil.getDimensValue(R.dimen.x6));
            textView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_drak_corner5));
            textView.setTextColor(ContextCompat.getColor(context, R.color.search_text_color));
            //将TextView 添加到ViewGroup容器中
            viewHolder.tips.addView(textView, layoutParams);
        }
    }
    /**
     * The ButterKnife.bind call in the constructor fills these fields by resource id.
     */
    class ViewHolder {
        @Bind(R.id.titleImg)
        ImageView titleImg;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.tips)
        SearchFlowLayout tips;
        @Bind(R.id.moneyContent)
        TextView moneyContent;
        @Bind(R.id.UseContent)
        TextView UseContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
