/*
 * List adapter for financing project rows built from fragment_financing_all_listview. Rows are
 * recycled through a tagged ViewHolder. getView writes no item data into the text fields. It only
 * decides whether the Project section shows: the section is visible, and its lookProject link
 * opens FinancingDetailActivity, when the item is a JustForTestDataProject, and hidden for any
 * other item.
 */
package com.valvolio.yingchuang.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.MyBaseAdapter;
import com.valvolio.yingchuang.entity.JustForTestDataProject;
import com.valvolio.yingchuang.newFinancing.FinancingDetailActivity;

import java.util.List;

public class MyFinancingAdapter extends MyBaseAdapter {

    public MyFinancingAdapter(List dataList, Context context) {
        super(dataList, context);
    }

    @Override
    public View getView(final int i, View viewHolder, ViewGroup viewGroup) {
        ViewHolder viewHolder1;
        if (viewHolder == null) {
            viewHolder = LayoutInflater.from(context).inflate(R.layout.fragment_financing_all_listview, null, false);
            viewHolder1 = new ViewHolder(viewHolder);
            viewHolder.setTag(viewHolder1);
        } else {
            viewHolder1 = (ViewHolder) viewHolder.getTag();
        }
        // The section is hidden first because a recycled row may still show it from its previous
        // item.
        viewHolder1.Project.setVisibility(View.GONE);
        if (dataList.get(i) instanceof JustForTestDataProject){
            viewHolder1.Project.setVisibility(View.VISIBLE);
            // A new listener is attached on every bind and replaces the last one. The started
            // activity receives no extras, so every row opens the same detail screen.
            viewHolder1.lookProject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    context.startActivity(new Intent(context, FinancingDetailActivity.class));
                }
            });
        }else {
            viewHolder1.Project.setVisibility(View.GONE);
        }
        return viewHolder;
    }

    /**
     * Holder for all widgets of one financing row. Most of them are bound but never written to by
     * this adapter.
     */
    class ViewHolder{

        @Bind(R.id.image)
        AppCompatImageView image;

        @Bind(R.id.projectNM)
        TextView projectNM;

        @Bind(R.id.AcceptType)
        TextView AcceptType;

        @Bind(R.id.money)
        TextView money;

        @Bind(R.id.Shares)
        TextView Shares;

        @Bind(R.id.purpose)
        TextView purpose;

        @Bind(R.id.foundTime)
        TextView foundTime;

        @Bind(R.id.time)
        TextView time;

        @Bind(R.id.applyTime)
        TextView applyTime;

        @Bind(R.id.apply)
        TextView apply;

        @Bind(R.id.SystemMsg)
        TextView SystemMsg;

        @Bind(R.id.Msg)
        RelativeLayout Msg;

        @Bind(R.id.lookProject)
        TextView lookProject;

        @Bind(R.id.Project)
        RelativeLayout Project;

        ViewHolder(View viewHolder){
            ButterKnife.bind(this, viewHolder);
        }
    }

}
