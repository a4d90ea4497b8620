/*
 * Binds each exchange entry to a row view: image, amount with unit, name, then a status label and
 * code line chosen from cdkey and chstatus. The layout given as layoutResId must contain views
 * with the ids play, img, price, name, status and code.
 */
package com.valvolio.yingchuang.newBean;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.util.StringUtil;

import java.util.List;

public class MyOtherExchangeAdapter extends BaseQuickAdapter<ExchangeOther.DataBean.IntegralsBean, BaseViewHolder> {

    /**
     * Used only to resolve the color applied to the status view in the claimed branch.
     */
    private Context context;
    private int Position = 0;

    public MyOtherExchangeAdapter(Context context, int layoutResId, @Nullable List<ExchangeOther.DataBean.IntegralsBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExchangeOther.DataBean.IntegralsBean item) {
        // Registers the play view so its taps go to the adapter's child-click listener rather than
        // the row click.
        helper.addOnClickListener(R.id.play);

        LoaderBitmap.loadImage((ImageView) helper.getView(R.id.img), item.getPicture(), 20, ImageView.ScaleType.CENTER_CROP);

        helper.setText(R.id.price,item.getAmount()+"盈点");

        helper.setText(R.id.name,item.getRelename());

        if (StringUtil.isNullOrEmpty(item.getCdkey())){//兑换码为空时隐藏兑换码和领取状态
            helper.setVisible(R.id.status,false);
            helper.setVisible(R.id.code,false);
        }else {
            if (item.getChstatus().equals("15901")){//兑换码状态为待领取
                helper.setVisible(R.id.status,true);
                helper.setVisible(R.id.code,true);
                helper.setText(R.id.status,"待领取");
                helper.setText(R.id.code,"兑换码:"+item.getCdkey());
            }else {
                helper.setVisible(R.id.status,true);
                helper.setVisible(R.id.code,false);
                helper.setText(R.id.status,"已领取");
                // Only this branch sets a text color; the pending branch leaves the status view's
                // color as it already is.
                helper.setTextColor(R.id.status, ContextCompat.getColor(context,R.color.curriculumName));

            }
        }

        Position++;
    }
}
