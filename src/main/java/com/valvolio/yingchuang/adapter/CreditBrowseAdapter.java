/*
 * Shows browse-history entries in a recycler list, one company name per row, with the same item
 * layout for every view type through the BaseRecyclerAdapter hooks.
 */
package com.valvolio.yingchuang.adapter;

import android.content.Context;
import android.widget.TextView;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.BaseRecyclerAdapter;
import com.valvolio.yingchuang.entity.BrowseHistory;
import com.valvolio.yingchuang.util.StringUtil;

import java.util.List;

/**
 * 信用查询浏览记录
 *
 */
public class CreditBrowseAdapter extends BaseRecyclerAdapter {

    public CreditBrowseAdapter(List list, Context context) {
        super(list, context);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_credit_search_browse;
    }

    @Override
    public void bindData(BaseRecyclerAdapter.BaseViewHolder holder, int position) {
        TextView tv = (TextView) holder.getView(R.id.browseKey);

        BrowseHistory history = (BrowseHistory) dataList.get(position);

        // When StringUtil.isNullOrEmpty reports the company name missing, the row shows an empty
        // string, which also replaces any text left from an earlier binding of this holder.
        tv.setText(StringUtil.isNullOrEmpty(history.getCompany_name()) ? "" : history.getCompany_name());
    }
}
