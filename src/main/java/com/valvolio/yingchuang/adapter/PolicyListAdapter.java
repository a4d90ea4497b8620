/*
 * Renders policy list rows from PolicyListInfo.DatalistBean items, using MyBaseAdapter's dataList,
 * inflater and context. getView fills the title, a line with location and counts, and the publish
 * time. It then collects up to two labels, industry and classify, into lables and passes them to
 * getLabelInfo, which adds one styled TextView per label to the row's tips layout. viewHolder,
 * layoutParams and lables are adapter fields shared across calls, so getLabelInfo relies on
 * getView having just set viewHolder to the row being built.
 */
package com.valvolio.yingchuang.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.MyBaseAdapter;
import com.valvolio.yingchuang.entity.PolicyListInfo;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.SpannableStringUtils;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.view.SearchFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class PolicyListAdapter extends MyBaseAdapter {
    private ViewHolder viewHolder;
    /**
     * getLabelInfo sets the margins on this single object right before each addView.
     */
    private ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    private List<String> lables = new ArrayList<>();

    public PolicyListAdapter(List dataList, Context context) {
        super(dataList, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_service_policy_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Hidden first so that a recycled row does not keep the pin badge of an earlier item.
        viewHolder.isStop.setVisibility(View.GONE);
        PolicyListInfo.DatalistBean listBean = (PolicyListInfo.DatalistBean) dataList.get(position);
        if (listBean.getIstop().equals("10001")) {
            viewHolder.isStop.setVisibility(View.VISIBLE);
            // The prefix text is drawn in the transparent colour at 0.8 scale and followed by
            // spaces, so it takes up room at the start of the title next to the visible isStop
            // badge.
            viewHolder.titleText.setText(SpannableStringUtils.getBuilder("置顶").setForegroundColor(ContextCompat.getColor(context, R.color.transparent)).setProportion(0.8f).append
                    ("    ").append(listBean.getTitle()).create());
        } else {
            viewHolder.titleText.setText(listBean.getTitle());
        }
        // The line begins with a span given the ic_location_gray drawable and falls back to a
        // fixed placeholder when location is empty. It then appends the apply count and the view
        // count, separated by tabs.
        viewHolder.address.setText(SpannableStringUtils.getBuilder("图标").setResourceId(R.drawable.ic_location_gray).append(
                StringUtil.isNullOrEmpty(listBean.getLocation()) ? "未知区域" : listBean.getLocation())
                .append("\t\t").append(listBean.getApplynum()).append("申请\t\t").append(listBean.getVisitfrequency()).append("浏览").create());
        viewHolder.time.setText(listBean.getPublishtime_format());
        // Both the list and the layout are cleared for each row so that labels from a recycled
        // view or an earlier call do not pile up.
        lables.clear();
        viewHolder.tips.removeAllViews();
        if (!StringUtil.isNullOrEmpty(listBean.getIndustry())) {
            lables.add(listBean.getIndustry());
        }
        if (!StringUtil.isNullOrEmpty(listBean.getClassify())) {
            lables.add(listBean.getClassify());
        }
        getLabelInfo(lables);
        return convertView;
    }

    private void getLabelInfo(List<String> labels) {
        for (int i = 0; i < labels.size(); i++) {
            // The first label gets no left margin, and later labels get x5 on both sides; every
            // label gets x15 above and below.
            if (i == 0) {
                layoutParams.setMargins(0, DimensUtil.getDimensValue(R.dimen.x15), DimensUtil.getDimensValue(R.dimen.x5), DimensUtil.getDimensValue(R.dimen.x15));
            } else {
                layoutParams.setMargins(DimensUtil.getDimensValue(R.dimen.x5), DimensUtil.getDimensValue(R.dimen.x15), DimensUtil.getDimensValue(R.dimen.x5), DimensUtil
                        .getDimensValue(R.dimen.x15));
            }
            // An empty label is skipped but still takes up an index, so margins and colours follow
            // the list index, not the number of views added.
            if (!StringUtil.isNullOrEmpty(labels.get(i))) {
                TextView textView = new TextView(context);
                textView.setText(labels.get(i));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensUtil.getDimensValue(R.dimen.text_size22));
                textView.setPadding(DimensUtil.getDimensValue(R.dimen.x25), DimensUtil.getDimensValue(R.dimen.x6), DimensUtil.getDimensValue(R.dimen.x25), DimensUtil
                        .getDimensValue(R.dimen.x6));
                // Colours alternate by index. With both labels present, industry at index 0 is
                // green and classify at index 1 is blue; with only classify, it sits at index 0
                // and is green.
                if (i % 2 == 0) {
                    textView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_collection_green));
                    textView.setTextColor(ContextCompat.getColor(context, R.color.green));
                } else {
                    textView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_collection_blue));
                    textView.setTextColor(ContextCompat.getColor(context, R.color.blue));
                }
                // Adds to the holder that getView set last, which is the row currently being
                // built.
                viewHolder.tips.addView(textView, layoutParams);
            }
        }
    }

    class ViewHolder {
        @Bind(R.id.isStop)
        TextView isStop;
        @Bind(R.id.titleText)
        TextView titleText;
        @Bind(R.id.address)
        TextView address;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.tips)
        SearchFlowLayout tips;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
