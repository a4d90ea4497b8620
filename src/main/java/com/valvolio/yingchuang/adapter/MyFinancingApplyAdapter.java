/*
 * List adapter for financing application rows using fragment_financing_apply_listview. It inflates
 * a row only when none is recycled and keeps a ViewHolder in the row's tag. getView reads nothing
 * from dataList, so each row shows only the layout's built-in content, and the list length follows
 * the item count handled by MyBaseAdapter.
 */
package com.valvolio.yingchuang.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.MyBaseAdapter;

import java.util.List;

public class MyFinancingApplyAdapter extends MyBaseAdapter {

    public MyFinancingApplyAdapter(List dataList, Context context) {
        super(dataList, context);
    }

    @Override
    public View getView(final int i, View viewHolder, ViewGroup viewGroup) {
        ViewHolder viewHolder1;
        if (viewHolder == null) {
            viewHolder = LayoutInflater.from(context).inflate(R.layout.fragment_financing_apply_listview, null, false);
            viewHolder1 = new ViewHolder(viewHolder);
            viewHolder.setTag(viewHolder1);
        } else {
            viewHolder1 = (ViewHolder) viewHolder.getTag();
        }
        return viewHolder;
    }

    /**
     * Holder for the seven widgets of an application row, filled by the generated ViewBinder when
     * ButterKnife.bind runs in the constructor.
     */
    class ViewHolder{

        @Bind(R.id.image)
        AppCompatImageView image;

        @Bind(R.id.projectNM)
        TextView projectNM;

        @Bind(R.id.AcceptType)
        TextView AcceptType;

        @Bind(R.id.applyText)
        TextView applyText;

        @Bind(R.id.applyProject)
        TextView applyProject;

        @Bind(R.id.applyTime)
        TextView applyTime;

        @Bind(R.id.timeText)
        TextView timeText;

        ViewHolder(View viewHolder){
            ButterKnife.bind(this, viewHolder);
        }
    }

}
