/*
 * Binds goods cards on the points exchange index from IntegralIndexInfo.GoodsInfo: title, points
 * amount, a stock count after 库存, and a picture loaded by LoaderBitmap with center crop. Taps on
 * the goods view are registered as child clicks for the adapter's child click listener to handle.
 */
package com.valvolio.yingchuang.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.integralMall.IntegralIndexInfo;
import com.valvolio.yingchuang.util.SpannableStringUtils;
import com.valvolio.yingchuang.util.StringUtil;

import java.util.List;

public class ExchangeAdapter extends BaseQuickAdapter<IntegralIndexInfo.GoodsInfo,BaseViewHolder> {

    public ExchangeAdapter(int layoutResId, @Nullable List<IntegralIndexInfo.GoodsInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralIndexInfo.GoodsInfo item) {
        helper.addOnClickListener(R.id.goods);
        // Each text is set only when its value is present, so an empty field keeps whatever text
        // the holder already showed.
        if (!StringUtil.isNullOrEmpty(item.getTitle())){
            helper.setText(R.id.goods_name,item.getTitle());
        }
        if (!StringUtil.isNullOrEmpty(item.getAmount())){
            helper.setText(R.id.goods_point,item.getAmount());
        }
        if (!StringUtil.isNullOrEmpty(item.getInventory())){
            helper.setText(R.id.stock, SpannableStringUtils.getBuilder("库存").append(item.getInventory()).create());
        }
        ImageView view = helper.getView(R.id.picture);
        LoaderBitmap.loadImage(view,item.getPicture(), ImageView.ScaleType.CENTER_CROP);
    }
}
