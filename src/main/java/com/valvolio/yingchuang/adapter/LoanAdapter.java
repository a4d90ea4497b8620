/*
 * Renders loan products from LoanInfo.PagemodelBean items: name, description, logo, area text,
 * rate, maximum amount, two optional badges and a row of tags. getView stores the row's holder in
 * the shared viewHolder field, and showBqsData draws into that same holder, so it may only run
 * right after getView sets it. Tags are added and measured one by one. A tag that pushes the row
 * past the space left beside the logo is removed again.
 */
package com.valvolio.yingchuang.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.base.MyBaseAdapter;
import com.valvolio.yingchuang.entity.LoanInfo;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.DisplayUtils;
import com.valvolio.yingchuang.util.SpannableStringUtils;
import com.valvolio.yingchuang.util.StringUtil;

import java.util.List;

public class LoanAdapter extends MyBaseAdapter {
    private StringBuilder builder = new StringBuilder();
    private ViewHolder viewHolder;

    public LoanAdapter(List list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.item_loan_list, null, false);
            viewHolder = new ViewHolder(convertView);

            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Both badges are hidden first because a recycled row keeps the visibility the previous
        // product left. Each is shown again below only when its code equals "10001".
        viewHolder.isYouXuan.setVisibility(View.GONE);
        viewHolder.isSplit.setVisibility(View.GONE);

        // dataList must hold PagemodelBean items, since anything else fails this cast.
        final LoanInfo.PagemodelBean bean = (LoanInfo.PagemodelBean) dataList.get(position);

        viewHolder.name.setText(bean.getProdname());
        showBqsData(bean.getBiaoqians());
        viewHolder.describe.setText(bean.getProductdetail());

        LoaderBitmap.loadImage(viewHolder.logoImg, bean.getPicurl(), ImageView.ScaleType.CENTER_CROP);

        builder.setLength(0);

        for (int i = 0; i < bean.getLoanarea().size(); i++) {
            builder.append(bean.getLoanarea().get(i));
        }
        viewHolder.distance.setText(bean.getSubstation());
        // The rate and the suffix after it are green, scaled by 1.2 and bold. The leading label
        // keeps the view's own style.
        viewHolder.moneyRate.setText(SpannableStringUtils.getBuilder("年利率:").append(bean.getLoanrate()).setForegroundColor(ContextCompat.getColor(context, R.color.green)).setProportion(1.2f).setBold().append("%起").setForegroundColor(ContextCompat.getColor(context, R.color.green)).setProportion(1.2f).setBold().create());
        // Only the amount is enlarged and bold. The unit after it is red at normal size.
        viewHolder.money.setText(SpannableStringUtils.getBuilder("贷款额度:").append(bean.getLoanamtmax()).setForegroundColor(ContextCompat.getColor(context, R.color.red)).setProportion(1.2f).setBold().append("万").setForegroundColor(ContextCompat.getColor(context, R.color.red)).create());

        if (bean.getSift().equals("10001")) {
            viewHolder.isYouXuan.setVisibility(View.VISIBLE);
        }

        if (bean.getSplit().equals("10001")) {
            viewHolder.isSplit.setVisibility(View.VISIBLE);
        }

        viewHolder.isSplit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        return convertView;
    }

    /**
     * A null or empty tag list hides the container. Otherwise the old tags are removed first,
     * because the container is reused between rows.
     */
    private void showBqsData(List<String> bqsData) {
        if (bqsData == null || bqsData.size() == 0) {
            viewHolder.linear_bqsData.setVisibility(View.GONE);
            return;
        }

        viewHolder.linear_bqsData.setVisibility(View.VISIBLE);
        viewHolder.linear_bqsData.removeAllViews();
        // totalW sums the measured widths of the tags tried. totalWidth adds one x24 margin per
        // tag, including the first, which gets no margin.
        int totalW = 0;
        int totalWidth = 0;
        for (int i = 0; i < bqsData.size(); i++) {
            if (!StringUtil.isNullOrEmpty(bqsData.get(i))) {
                TextView tv = new TextView(context);
                tv.setGravity(Gravity.CENTER);
                tv.setLineSpacing(1.0f, 1.3f);
                tv.setTextColor(0xFFF9833D);
                // The margin depends on the index, not on the tags shown, so if entry 0 is empty
                // the first visible tag still gets a left margin.
                if (i != 0) {
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(DimensUtil.getDimensValue(R.dimen.x24), 0, 0, 0);
                    tv.setLayoutParams(params);
                }
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensUtil.getDimensValue(R.dimen.x22));
                tv.setPadding(DimensUtil.getDimensValue(R.dimen.x15), DimensUtil.getDimensValue(R.dimen.y4),
                        DimensUtil.getDimensValue(R.dimen.x15), DimensUtil.getDimensValue(R.dimen.y4));
                tv.setText(bqsData.get(i));
                tv.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_school_orange_tab));
                viewHolder.linear_bqsData.addView(tv);
                // Measuring with UNSPECIFIED gives the tag's natural width before layout, which
                // the fit check below needs.
                tv.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                totalW += tv.getMeasuredWidth();
                // Example with screen width 1080, x24=24, x180=180 and x20=20: tags of 200, 220
                // and 230 give totalW 650 against 1080-72-180-40=788, so all stay. A fourth tag of
                // 150 gives 800 against 1080-96-180-40=764 and is removed. A dropped tag's width
                // stays in totalW, so later tags are checked against a total that still includes
                // it.
                totalWidth += DimensUtil.getDimensValue(R.dimen.x24);
                // drop the tag again if it no longer fits in the row
                if (totalW > DisplayUtils.getScreenWidth(context) - totalWidth - DimensUtil.getDimensValue(R.dimen.x180) - DimensUtil.getDimensValue(R.dimen.x20) * 2) {
                    viewHolder.linear_bqsData.removeView(tv);
                }
            }
        }
    }

    class ViewHolder {
        @Bind(R.id.isYouXuan)
        TextView isYouXuan;
        @Bind(R.id.logoImg)
        AppCompatImageView logoImg;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.describe)
        TextView describe;
        @Bind(R.id.moneyRate)
        TextView moneyRate;
        @Bind(R.id.money)
        TextView money;
        @Bind(R.id.isSplit)
        LinearLayout isSplit;
        @Bind(R.id.distance)
        TextView distance;
        @Bind(R.id.linear_bqsData)
        LinearLayout linear_bqsData;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
