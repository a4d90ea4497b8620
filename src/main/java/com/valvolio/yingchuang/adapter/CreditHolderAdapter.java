/*
 * Binds rows of item_holder_info for a list that can mix two CompanyBasicInfo entry types. GuDong
 * entries fill the name and the share percentage, and the first row also gets a stocktype label.
 * GaoGuan entries fill the name and the job. Both types share one badge scheme: an icon whose
 * background cycles through four drawables by row position and whose text is the first character
 * of the name. Data and context come from the dataList and context fields inherited from
 * BaseRecyclerAdapter.
 */
package com.valvolio.yingchuang.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.BaseRecyclerAdapter;
import com.valvolio.yingchuang.entity.CompanyBasicInfo;
import com.valvolio.yingchuang.util.SpannableStringUtils;
import com.valvolio.yingchuang.util.StringUtil;

import java.util.List;

public class CreditHolderAdapter extends BaseRecyclerAdapter {

    public CreditHolderAdapter(List<?> dataList, Context context) {
        super(dataList, context);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_holder_info;
    }

    @Override
    public void bindData(BaseViewHolder holder, final int position) {
        TextView icon = (TextView) holder.getView(R.id.icon);
        TextView name = (TextView) holder.getView(R.id.name);
        TextView describtion = (TextView) holder.getView(R.id.describtion);
        TextView stocktype = (TextView) holder.getView(R.id.stocktype);
        // The element type is checked on every bind, so one list may hold GuDong and GaoGuan
        // entries side by side. An element of any other type sets none of the four views, so they
        // keep whatever the recycled holder last showed.
        if (dataList.get(position) instanceof CompanyBasicInfo.GuDong) {
            CompanyBasicInfo.GuDong info = (CompanyBasicInfo.GuDong) dataList.get(position);

            // Background follows position % 4: 0 is yellow, 1 is orange, 2 is blue and 3 is green,
            // so row 6 (remainder 2) is blue. The icon text is the first character of the stock
            // name, or empty when the name is null or empty, which also keeps substring(0, 1) from
            // running on an empty string.
            if (position % 4 == 0) {
                icon.setBackground(ContextCompat.getDrawable(context, R.drawable.credit_state_yellow));
                icon.setText(StringUtil.isNullOrEmpty(info.getStockname()) ? "" : info.getStockname().substring(0, 1));
            } else if (position % 4 == 1) {
                icon.setBackground(ContextCompat.getDrawable(context, R.drawable.credit_state_orange));
                icon.setText(StringUtil.isNullOrEmpty(info.getStockname()) ? "" : info.getStockname().substring(0, 1));
            } else if (position % 4 == 2) {
                icon.setBackground(ContextCompat.getDrawable(context, R.drawable.credit_state_blue));
                icon.setText(StringUtil.isNullOrEmpty(info.getStockname()) ? "" : info.getStockname().substring(0, 1));
            } else if (position % 4 == 3) {
                icon.setBackground(ContextCompat.getDrawable(context, R.drawable.credit_state_green));
                icon.setText(StringUtil.isNullOrEmpty(info.getStockname()) ? "" : info.getStockname().substring(0, 1));
            }

            name.setText(StringUtil.isNullOrEmpty(info.getStockname()) ? "" : info.getStockname());
            // Without a percentage the description is blank. Otherwise it reads the 持股比例 label
            // followed by the percent, built through SpannableStringUtils with the btnOrange
            // color.
            describtion.setText(StringUtil.isNullOrEmpty(info.getStockpercent()) ? "" : SpannableStringUtils.getBuilder("持股比例").append(info.getStockpercent()).setForegroundColor(ContextCompat.getColor(context, R.color.btnOrange)).create());
            // Only the row at list position 0 carries the stocktype label. Every other GuDong row
            // hides it explicitly, so a recycled holder that showed the label before does not keep
            // it.
            if (position == 0) {
                stocktype.setVisibility(View.VISIBLE);
                stocktype.setText("大股东");
            } else {
                stocktype.setVisibility(View.GONE);
            }
        } else if (dataList.get(position) instanceof CompanyBasicInfo.GaoGuan) {
            CompanyBasicInfo.GaoGuan info = (CompanyBasicInfo.GaoGuan) dataList.get(position);
            if (position % 4 == 0) {
                icon.setBackground(ContextCompat.getDrawable(context, R.drawable.credit_state_yellow));
                icon.setText(StringUtil.isNullOrEmpty(info.getName()) ? "" : info.getName().substring(0, 1));
            } else if (position % 4 == 1) {
                icon.setBackground(ContextCompat.getDrawable(context, R.drawable.credit_state_orange));
                icon.setText(StringUtil.isNullOrEmpty(info.getName()) ? "" : info.getName().substring(0, 1));
            } else if (position % 4 == 2) {
                icon.setBackground(ContextCompat.getDrawable(context, R.drawable.credit_state_blue));
                icon.setText(StringUtil.isNullOrEmpty(info.getName()) ? "" : info.getName().substring(0, 1));
            } else if (position % 4 == 3) {
                icon.setBackground(ContextCompat.getDrawable(context, R.drawable.credit_state_green));
                icon.setText(StringUtil.isNullOrEmpty(info.getName()) ? "" : info.getName().substring(0, 1));
            }

            name.setText(StringUtil.isNullOrEmpty(info.getName()) ? "" : info.getName());
            describtion.setText(StringUtil.isNullOrEmpty(info.getJob()) ? "" : info.getJob());
            stocktype.setVisibility(View.GONE);

        }
    }
}
