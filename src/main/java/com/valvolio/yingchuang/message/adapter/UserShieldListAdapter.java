/*
 * Binds each ShieldListItem to one row, taking the head image from a local drawable id rather than
 * a loaded address.
 */
package com.valvolio.yingchuang.message.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.message.bean.ShieldListItem;

import java.util.List;

/**
 * Rows of the block list: head image, name and signature, and a button that lifts the block
 * (sent to the child-click listener).
 */
public class UserShieldListAdapter extends BaseQuickAdapter<ShieldListItem, BaseViewHolder> {

    public UserShieldListAdapter(int layoutResId, @Nullable List<ShieldListItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShieldListItem item) {
        // Runs on every bind because rows reuse views; it routes the shield button's clicks, with
        // the row position, to the adapter's child-click listener.
        helper.addOnClickListener(R.id.shield);
        helper.setImageResource(R.id.header, item.getHeadImg())
                .setText(R.id.account_name, item.getAccountName())
                .setText(R.id.produce, item.getProduce());
    }
}
