/*
 * Binds news rows of item_credit_info from CompanyCreditInfo.NewsInfo entries: title, date, a
 * shortened summary, source and a sentiment tag. A line of related company names is added in which
 * each name is its own clickable link. Tapping a company name opens CreditDetailActivty with that
 * company's idno and name. Tapping the content view opens CreditWebActivity on a page URL built
 * from UrlConfig.PBLIC_HOME2 and the news id. addClickablePart builds the linked text, and
 * limitLength, adjustable through setLimitLength, caps the summary.
 */
package com.valvolio.yingchuang.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.CreditDetailActivty;
import com.valvolio.yingchuang.activity.CreditWebActivity;
import com.valvolio.yingchuang.base.BaseRecyclerAdapter;
import com.valvolio.yingchuang.entity.CompanyCreditInfo;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.StringUtil;

import java.util.List;

public class CreditInfoAdapter extends BaseRecyclerAdapter {
    /**
     * Summary cut-off in characters: a summary at least this long is cut to its first limitLength
     * characters plus "...". With the default 65, a 65-character summary becomes 65 characters
     * followed by "...", while a 64-character one is shown whole. A new value applies only to rows
     * bound after it is set.
     */
    private int limitLength = 65;

    public CreditInfoAdapter(List<?> dataList, Context context) {
        super(dataList, context);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_credit_info;
    }

    @Override
    public void bindData(BaseViewHolder holder, int position) {
        TextView title = (TextView) holder.getView(R.id.title);
        TextView date = (TextView) holder.getView(R.id.date);
        TextView summary = (TextView) holder.getView(R.id.summary);
        TextView company = (TextView) holder.getView(R.id.company);
        TextView tab01 = (TextView) holder.getView(R.id.tab01);
        TextView tab02 = (TextView) holder.getView(R.id.tab02);
        TextView content = (TextView) holder.getView(R.id.content);

        // Every element is cast to NewsInfo, so the list must hold only that type.
        final CompanyCreditInfo.NewsInfo newsInfo = (CompanyCreditInfo.NewsInfo) dataList.get(position);
        title.setText(StringUtil.isNullOrEmpty(newsInfo.getTitle()) ? "" : newsInfo.getTitle());
        date.setText(StringUtil.isNullOrEmpty(newsInfo.getPublishtime()) ? "" : newsInfo.getPublishtime());

        // With no summary the text is cleared, and with no company names the company view is hidden.
        summary.setText("");
        company.setVisibility(View.GONE);
        if (!StringUtil.isNullOrEmpty(newsInfo.getSummary())) {
            String summaryStr = newsInfo.getSummary();
            summary.setText(summaryStr.length() >= limitLength ? summaryStr.substring(0, limitLength) + "..." : summaryStr);
        }
        if (!StringUtil.isNullOrEmpty(newsInfo.getCompany_name())) {
            company.setVisibility(View.VISIBLE);
            // LinkMovementMethod is what lets the TextView pass taps on to the ClickableSpans
            // built by addClickablePart; without it the names would be styled but not clickable.
            company.setMovementMethod(LinkMovementMethod.getInstance());
            company.setText(addClickablePart(newsInfo.getCompany_name(), newsInfo.getId(), newsInfo.getIdno()));
        }
        tab01.setText(StringUtil.isNullOrEmpty(newsInfo.getInfo_source()) ? "" : newsInfo.getInfo_source());
        // Only "1", "0" and "-1" are handled; any other value leaves tab02 blank.
        tab02.setText("");
        tab02.setBackgroundDrawable(null);
        if (!StringUtil.isNullOrEmpty(newsInfo.getSentiment())) {
            switch (newsInfo.getSentiment()) {
                case "1":
                    tab02.setText("积极");
                    // Each case sets text, background and text color together. The reset above
                    // clears text and background but not the color, which the next matching case
                    // overwrites.
                    tab02.setBackgroundDrawable(context.getDrawable(R.drawable.credit_tip_bg));
                    tab02.setTextColor(0xfffe1744);
                    break;
                case "0":
                    tab02.setText("中立");
                    tab02.setBackgroundDrawable(context.getDrawable(R.drawable.credit_tip_bg_yellow));
                    tab02.setTextColor(0xffffa000);
                    break;
                case "-1":
                    tab02.setText("消极");
                    tab02.setBackgroundDrawable(context.getDrawable(R.drawable.credit_tip_bg_grey));
                    tab02.setTextColor(0xff90a4ae);
                    break;
            }
        }

        // The listener captures this bind's final newsInfo, and rebinding the holder replaces it
        // with a listener for the new item.
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, CreditWebActivity.class)
                        .putExtra("url", UrlConfig.PBLIC_HOME2 + "/app/spider/particularsapp.jsp?id=" + newsInfo.getId() + "&exhibition=10008"));
            }
        });

    }

    //添加可点击的部分
    private SpannableStringBuilder addClickablePart(String vString, String newsId, String idNO) {
        // Builds the "相关企业: " prefix followed by the company names, then marks each name with its
        // own ClickableSpan. Commas in vString become spaces so the displayed text and the split
        // use one separator, while idNO is split on commas. The i-th name is paired with the i-th
        // idno.
        SpannableStringBuilder builder = new SpannableStringBuilder("相关企业: ");

        vString = vString.replace(",", " ");
        builder.append(vString);

        final String[] array = vString.split(" ");
        final String[] idNOArray = idNO.split(",");
        // Span offsets are shifted by the prefix length, because indexOf searches vString, not the
        // builder. For vString "A B", the prefix is 6 characters long, so B found at index 2 spans
        // builder positions 8 to 9.
        int sumIndex = "相关企业: ".length();
        if (array.length > 0) {
            for (int i = 0; i < array.length; i++) {
                int index = vString.indexOf(array[i]);
                // finalI copies the loop index into a final variable so the anonymous span can
                // read it when tapped.
                final int finalI = i;
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        Intent intent = new Intent(context, CreditDetailActivty.class);
                        intent.putExtra("idno", idNOArray[finalI]);
                        intent.putExtra("qiyename", array[finalI]);
                        context.startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // Links are drawn in btnOrange without the default underline.
                        ds.setColor(ContextCompat.getColor(context, R.color.btnOrange));
                        ds.setUnderlineText(false);
                    }
                }, sumIndex + index, sumIndex + index + array[i].length(), 0);
            }
        }
        return builder;
    }

    public void setLimitLength(int limitLength) {
        this.limitLength = limitLength;
    }
}
