/*
 * A ListView adapter that shows one company name per row. It reuses a recycled view when one is
 * given, and its list holds SearchWordsInfo.ListBean items.
 */
package com.valvolio.yingchuang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.MyBaseAdapter;
import com.valvolio.yingchuang.entity.SearchWordsInfo;

import java.util.List;

/**
 * Company names suggested for the typed words; the caller fills the form from the tapped row.
 */
public class SearchWordsAdapter extends MyBaseAdapter {

    public SearchWordsAdapter(List<SearchWordsInfo.ListBean> dataList, Context context) {
        super(dataList, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The layout's root view is itself the TextView, which the cast below relies on.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_search_words, parent, false);
        }
        ((TextView) convertView).setText(((SearchWordsInfo.ListBean) dataList.get(position)).getCompany_name());
        return convertView;
    }
}
