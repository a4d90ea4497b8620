/*
 * Binds the exchange records list from IntegralCashListInfo.IntegralInfo: a picture, a date
 * header, the item name, the points amount followed by 盈点, and a receipt state with an optional
 * redemption code. The date header and its separator views depend on inputtime and on the isFirst
 * and isOnlyOne flags each item carries.
 */
package com.valvolio.yingchuang.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.integralMall.IntegralCashListInfo;
import com.valvolio.yingchuang.util.SpannableStringUtils;
import com.valvolio.yingchuang.util.StringUtil;

import java.util.List;

public class ExchangeListAdapter extends BaseQuickAdapter<IntegralCashListInfo.IntegralInfo, BaseViewHolder> {
    public ExchangeListAdapter(int layoutResId, @Nullable List<IntegralCashListInfo.IntegralInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralCashListInfo.IntegralInfo item) {
        helper.addOnClickListener(R.id.exchangelist);
        // The holder is marked not recyclable, so views changed in only some branches below, such
        // as line and cd_key, are never reused for another item.
        helper.setIsRecyclable(false);
        ImageView view = helper.getView(R.id.goods);
        LoaderBitmap.loadImage(view, item.getPicture(), ImageView.ScaleType.CENTER_CROP);
        // With no date, date and view are hidden and line is shown. With a date, both are shown,
        // view is then hidden for the first item, and line is hidden when isOnlyOne is set.
        if (StringUtil.isNullOrEmpty(item.getInputtime())) {
            helper.getView(R.id.date).setVisibility(View.GONE);
            helper.getView(R.id.view).setVisibility(View.GONE);
            helper.setVisible(R.id.line, true);
        } else {
            helper.getView(R.id.date).setVisibility(View.VISIBLE);
            helper.getView(R.id.view).setVisibility(View.VISIBLE);
            helper.setText(R.id.date, item.getInputtime());
            if (item.isFirst()) {
                helper.getView(R.id.view).setVisibility(View.GONE);
            }
            if (item.isOnlyOne()) {
                helper.setVisible(R.id.line, false);
            }
        }
        helper.setText(R.id.name, StringUtil.isNullOrEmpty(item.getRelename()) ? "" : item.getRelename());
        helper.setText(R.id.point, StringUtil.isNullOrEmpty(item.getAmount()) ? "" : SpannableStringUtils.getBuilder(item.getAmount()).append("盈点").create());
        if (!StringUtil.isNullOrEmpty(item.getChstatus())) {
            // Status "15902" shows the received text and hides cd_key. Any other non-empty status
            // shows the pending text in green, and shows the code only when cdkey is present. An
            // empty status leaves receive and cd_key as the layout sets them.
            if (item.getChstatus().equals("15902")) {
                helper.setText(R.id.receive, "已领取");
                helper.setVisible(R.id.cd_key, false);
            } else {
                helper.setText(R.id.receive, SpannableStringUtils.getBuilder("待领取").setForegroundColor(0xff01cf97).create());
                if (!StringUtil.isNullOrEmpty(item.getCdkey())) {
                    helper.setVisible(R.id.cd_key, true);
                    helper.setText(R.id.cd_key, SpannableStringUtils.getBuilder("兑换码:").append(item.getCdkey()).create());
                }
            }
        }

    }
}
