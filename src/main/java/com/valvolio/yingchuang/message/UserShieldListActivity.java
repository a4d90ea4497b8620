/*
 * Shows a vertical list of ShieldListItem rows built from ten locally created items, with a left
 * title and right icon set on the base toolbar. initData fills the data list and then calls
 * initAdapter, which needs the bound recyclerView. A click on a row's child view removes that row
 * from data and redraws the list.
 */
package com.valvolio.yingchuang.message;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.message.adapter.UserShieldListAdapter;
import com.valvolio.yingchuang.message.bean.ShieldListItem;
import com.valvolio.yingchuang.util.SystemBarUtil;

import java.util.ArrayList;
import java.util.List;

public class UserShieldListActivity extends TitleBaseActivity {
    @Bind(R.id.recyleview)
    RecyclerView recyclerView;
    private List<ShieldListItem> data;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.white,this);
        setContentView(R.layout.activity_user_follow);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        setTool_bar_tx_left("屏蔽列表");
        setTool_bar_right_icon(R.mipmap.shield);

        // Ten items, all with the same name, header drawable and intro text, so every row looks
        // identical.
        data =  new ArrayList<>();
        for(int i = 0;i<10;i++){
            ShieldListItem item = new ShieldListItem();
            item.setAccountName("张三");
            item.setHeadImg(R.drawable.ic_header);
            item.setProduce("关于组织开展2019年度出资民营企业");
            data.add(item);
        }
        initAdapter();
    }

    private void initAdapter() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        UserShieldListAdapter adapter = new UserShieldListAdapter(R.layout.item_shield_list,data);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes data, the list handed to the adapter, so removing from it
                // changes what the adapter shows; notifyDataSetChanged then rebinds every row
                // rather than animating the single removal.
                data.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
    }
}
