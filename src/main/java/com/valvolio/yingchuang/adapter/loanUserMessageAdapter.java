/*
 * A grid adapter that shows one ready-made string per cell. It reuses a recycled view when one is
 * given.
 */
package com.valvolio.yingchuang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.MyBaseAdapter;

import java.util.List;

/**
 * Grid of the applicant's details on a loan record, one "label：value" text per cell.
 */
public class loanUserMessageAdapter extends MyBaseAdapter {

    public loanUserMessageAdapter(List<String> dataList, Context context) {
        super(dataList, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The layout's root view is itself the TextView, which the cast below relies on.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_loan_user_message, parent, false);
        }
        ((TextView) convertView).setText((String) dataList.get(position));
        return convertView;
    }
}
