/*
 * Fills one list row per history item: cover image, time, title, user and company line, study
 * progress and up to three label tabs. Every view is set on each call, so a reused row never keeps
 * values from an earlier item.
 */
package com.valvolio.yingchuang.newSchool;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.util.SpannableStringUtils;

import java.util.List;

public class MyExchangeAdapter extends BaseQuickAdapter<SchoolHistoryInfo.SchoolhisBean, BaseViewHolder> {

    private Context context;

    public MyExchangeAdapter(Context context, int layoutResId, @Nullable List<SchoolHistoryInfo.SchoolhisBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolHistoryInfo.SchoolhisBean item) {
        // Taps on the play view reach the adapter's child-click listener instead of the row click.
        helper.addOnClickListener(R.id.play);
        LoaderBitmap.loadImage((ImageView) helper.getView(R.id.image), item.getImgurl(), ImageView.ScaleType.CENTER_CROP);
        helper.setText(R.id.time, item.getSourcetime());
        helper.setText(R.id.name, item.getTitle());
        // User name and company name are separated by two tab characters.
        helper.setText(R.id.describe, SpannableStringUtils.getBuilder(item.getUsername()).append("\t\t").append(item.getQiyename()).create());
        helper.setText(R.id.time, item.getSourcetime());
        // equals is called on the literal, so a null percent is safe to test; any non-empty value
        // is appended as given, otherwise 已学0% is shown.
        if (!"".equals(item.getPlayedtimepercent()) && item.getPlayedtimepercent() != null) {
            helper.setText(R.id.actiprice, SpannableStringUtils.getBuilder("已学").append(item.getPlayedtimepercent()).create());
        } else {
            helper.setText(R.id.actiprice, SpannableStringUtils.getBuilder("已学0%").create());
        }
        // getLabel must not be null. One label shows only tab01 and two show tab01 and tab02;
        // three or more fill all tabs with the first three labels, and any extra labels are
        // dropped.
        if (item.getLabel().size() > 0) {
            switch (item.getLabel().size()) {
                case 1:
                    helper.setText(R.id.tab01, item.getLabel().get(0));
                    helper.setVisible(R.id.tab01, true);
                    helper.setVisible(R.id.tab02, false);
                    helper.setVisible(R.id.tab03, false);
                    break;
                case 2:
                    helper.setText(R.id.tab01, item.getLabel().get(0));
                    helper.setText(R.id.tab02, item.getLabel().get(1));
                    helper.setVisible(R.id.tab01, true);
                    helper.setVisible(R.id.tab02, true);
                    helper.setVisible(R.id.tab03, false);
                    break;
                case 3:
                    helper.setText(R.id.tab01, item.getLabel().get(0));
                    helper.setText(R.id.tab02, item.getLabel().get(1));
                    helper.setText(R.id.tab03, item.getLabel().get(2));
                    helper.setVisible(R.id.tab01, true);
                    helper.setVisible(R.id.tab02, true);
                    helper.setVisible(R.id.tab03, true);
                    break;
                default:
                    helper.setText(R.id.tab01, item.getLabel().get(0));
                    helper.setText(R.id.tab02, item.getLabel().get(1));
                    helper.setText(R.id.tab03, item.getLabel().get(2));
                    helper.setVisible(R.id.tab01, true);
                    helper.setVisible(R.id.tab02, true);
                    helper.setVisible(R.id.tab03, true);
                    break;
            }
        } else {
            // With no labels, all three tabs are hidden so a reused row does not show stale ones.
            helper.setVisible(R.id.tab01, false);
            helper.setVisible(R.id.tab02, false);
            helper.setVisible(R.id.tab03, false);
        }
    }
}
