/*
 * Binds each IntegralInfo record to a list row through BaseQuickAdapter, which calls convert once
 * for each item it shows, passing a view holder. The description and date are written only when
 * they are non-empty. The amount gets a plus or minus prefix chosen by gettype, and each branch
 * colours both the prefix and the amount with its own ARGB colour.
 */
package com.valvolio.yingchuang.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.integralMall.IntegralListInfo;
import com.valvolio.yingchuang.util.SpannableStringUtils;
import com.valvolio.yingchuang.util.StringUtil;

import java.util.List;

public class PointDetailAdapter extends BaseQuickAdapter<IntegralListInfo.IntegralInfo,BaseViewHolder> {

    public PointDetailAdapter(int layoutResId, @Nullable List<IntegralListInfo.IntegralInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralListInfo.IntegralInfo item) {
        // setText runs only for a non-empty value; for an empty one the view keeps whatever text
        // it already holds.
        if(!StringUtil.isNullOrEmpty(item.getRelename())){
            helper.setText(R.id.describtion,item.getRelename());
        }
        if(!StringUtil.isNullOrEmpty(item.getInputtime())){
            helper.setText(R.id.date,item.getInputtime());
        }
        // The sign comes only from gettype, and the amount string is appended exactly as it is
        // returned.
        if(!StringUtil.isNullOrEmpty(item.getAmount())){
            // gettype "15800" is shown as a gain, everything else as a deduction
            if(item.getGettype().equals("15800")){
                helper.setText(R.id.point,SpannableStringUtils.getBuilder("+").setForegroundColor(0xFFFE1744).append(item.getAmount()).setForegroundColor(0xFFFE1744).create());
            }else{
                helper.setText(R.id.point,SpannableStringUtils.getBuilder("-").setForegroundColor(0xFF01CF97).append(item.getAmount()).setForegroundColor(0xFF01CF97).create());
            }
        }
    }
}
