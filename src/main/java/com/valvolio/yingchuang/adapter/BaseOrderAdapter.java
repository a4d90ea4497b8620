/*
 * Supplies list rows through the MyBaseAdapter base but inflates and fills nothing itself.
 */
package com.valvolio.yingchuang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.valvolio.yingchuang.base.MyBaseAdapter;

import java.util.List;

public class BaseOrderAdapter extends MyBaseAdapter {

    public BaseOrderAdapter(List list, Context context) {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The view passed in is returned unchanged, so no layout is inflated and no item data is
        // read.
        return convertView;
    }
}
