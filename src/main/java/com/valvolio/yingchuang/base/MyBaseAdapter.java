/*
 * Shared base for list adapters: it keeps the backing list, the context and one inflater made from
 * that context, and it answers count, item and id from the list, so subclasses only need to write
 * getView.
 */
package com.valvolio.yingchuang.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter over dataList; subclasses build the rows in getView with inflater.
 */
public abstract class MyBaseAdapter extends BaseAdapter {
    /**
     * Raw List, so subclasses cast each item themselves; a null list is allowed and getCount
     * reports it as empty.
     */
    protected List dataList;
    protected Context context;
    protected LayoutInflater inflater;

    public MyBaseAdapter(List dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
