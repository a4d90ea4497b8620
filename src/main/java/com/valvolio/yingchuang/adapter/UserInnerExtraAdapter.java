/*
 * Adapter over a caller-supplied list whose rows are not built here. getView hands back whatever
 * recycled view it receives, unchanged.
 */
package com.valvolio.yingchuang.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.valvolio.yingchuang.base.MyBaseAdapter;

import java.util.List;

public class UserInnerExtraAdapter extends MyBaseAdapter
{
    public UserInnerExtraAdapter(List list, Context context)
    {
        super(list, context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        return convertView;
    }
}
