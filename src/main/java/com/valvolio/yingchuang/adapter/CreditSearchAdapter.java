/*
 * Binds company search results of item_credit_search_info from CompanySearchInfo.SearchInfo
 * entries. The title is parsed as HTML, and registered capital is shown with its unit. The badge
 * icon shows the short name or, failing that, up to four characters of the displayed title, on a
 * background that cycles through four colors by position. Three tags follow: a status cut to two
 * characters, and two flags shown only when their value is "y".
 */
package com.valvolio.yingchuang.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.BaseRecyclerAdapter;
import com.valvolio.yingchuang.entity.CompanySearchInfo;
import com.valvolio.yingchuang.util.SpannableStringUtils;
import com.valvolio.yingchuang.util.StringUtil;

import java.util.List;

public class CreditSearchAdapter extends BaseRecyclerAdapter {
    /**
     * Fallback badge text kept across binds. When a row's title is empty, the value left by the
     * previous bind is used, and "----" is used before any title has been seen.
     */
    private String subTitle = "----";

    public CreditSearchAdapter(List<?> dataList, Context context) {
        super(dataList, context);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_credit_search_info;
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        TextView icon = (TextView) holder.getView(R.id.icon);
        TextView title = (TextView) holder.getView(R.id.title);
        TextView name = (TextView) holder.getView(R.id.name);
        TextView regisCapital = (TextView) holder.getView(R.id.regis_capital);
        TextView time = (TextView) holder.getView(R.id.time);
        TextView tab01 = (TextView) holder.getView(R.id.tab01);
        TextView tab02 = (TextView) holder.getView(R.id.tab02);
        TextView tab3 = (TextView) holder.getView(R.id.tab03);
        CompanySearchInfo.SearchInfo searchInfo = (CompanySearchInfo.SearchInfo) dataList.get(position);
        // Html.fromHtml renders any markup in the company name, so the visible title may be
        // shorter than the raw string.
        title.setText(Html.fromHtml(StringUtil.isNullOrEmpty(searchInfo.getCompany_name()) ? "" : searchInfo.getCompany_name()));
        name.setText(StringUtil.isNullOrEmpty(searchInfo.getOpername()) ? "" : searchInfo.getOpername());
        // A capital of exactly "0.0" is treated like a missing one and shows nothing.
        if (!StringUtil.isNullOrEmpty(searchInfo.getRegistcapi()) && !searchInfo.getRegistcapi().equals("0.0")) {
            regisCapital.setText(SpannableStringUtils.getBuilder(searchInfo.getRegistcapi()).append(searchInfo.getRegistcapiunit()).create());
        } else {
            regisCapital.setText("");
        }
        time.setText(StringUtil.isNullOrEmpty(searchInfo.getStartdate()) ? "" : searchInfo.getStartdate());
        // The fallback reads the rendered title, not the raw name: "ABCDEF" gives "ABCD", and "AB"
        // stays "AB".
        if (!StringUtil.isNullOrEmpty(title.getText().toString())) {
            if (title.getText().toString().length() > 4) {
                subTitle = title.getText().toString().substring(0, 4);
            } else {
                subTitle = title.getText().toString();
            }

        }
        icon.setText(StringUtil.isNullOrEmpty(searchInfo.getShortname()) ? subTitle : searchInfo.getShortname());
        // Same four-color cycle as the other credit lists: position 5 has remainder 1 and gets
        // orange.
        if (position % 4 == 0) {
            icon.setBackground(ContextCompat.getDrawable(context, R.drawable.credit_state_yellow));
        } else if (position % 4 == 1) {
            icon.setBackground(ContextCompat.getDrawable(context, R.drawable.credit_state_orange));
        } else if (position % 4 == 2) {
            icon.setBackground(ContextCompat.getDrawable(context, R.drawable.credit_state_blue));
        } else if (position % 4 == 3) {
            icon.setBackground(ContextCompat.getDrawable(context, R.drawable.credit_state_green));
        }
        if (!StringUtil.isNullOrEmpty(searchInfo.getStatus())) {
            tab01.setVisibility(View.VISIBLE);
            // A status longer than two characters is cut, so a five-character status shows only
            // its first two.
            if (searchInfo.getStatus().length() > 2) {
                tab01.setText(searchInfo.getStatus().substring(0, 2));
            } else {
                tab01.setText(searchInfo.getStatus());
            }
        } else {
            tab01.setVisibility(View.GONE);
        }
        // Tabs are shown or hidden on every bind, as holders are recycled.
        if (!StringUtil.isNullOrEmpty(searchInfo.getIsgxqqy()) && searchInfo.getIsgxqqy().equals("y")) {
            tab02.setVisibility(View.VISIBLE);
            tab02.setText("高新区企业");
        } else {
            tab02.setVisibility(View.GONE);
        }
        if (!StringUtil.isNullOrEmpty(searchInfo.getIstfzx()) && searchInfo.getIstfzx().equals("y")) {
            tab3.setVisibility(View.VISIBLE);
            tab3.setText("天府之星");
        } else {
            tab3.setVisibility(View.GONE);
        }
    }
}
