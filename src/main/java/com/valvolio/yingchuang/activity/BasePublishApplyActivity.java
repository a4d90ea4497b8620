/*
 * Base screen for a tabbed list inside a pull-to-refresh SpringView. It colours the status bar,
 * sets the layout, reads the incoming tab flag and sets up the SpringView. It then fills the
 * TabLayout from tabTitles and registers itself as the tab selection listener.
 */
package com.valvolio.yingchuang.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.widget.ListView;

import butterknife.Bind;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.liaoinstan.springview.widget.SpringView;

public class BasePublishApplyActivity extends TitleBaseActivity {
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.dataListView)
    ListView dataListView;
    @Bind(R.id.springView)
    SpringView springView;
    /* 当前选中的Tab*/
    protected int selectPosition = 0;
    /* 上个类传过来的Tab标志*/
    protected String tabFlag = "";
    String[] tabTitles;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.baseColor, this);
        setContentView(R.layout.activity_my_publish_apply);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        // Replaces the empty-string default; getStringExtra returns null when the launching intent
        // carries no tabFlag extra.
        tabFlag = getIntent().getStringExtra("tabFlag");
        initSpringView(springView);
    }

    @Override
    protected void initTabPager() {
        tabLayout.addOnTabSelectedListener(this);
        // tabTitles must be assigned before this runs, since the loop reads its length. Tabs are
        // added with setSelected false, so adding them neither selects a tab nor fires the
        // listener.
        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabTitles[i]), false);
        }
    }

    @Override
    public void link() {
        visibleLayout();
    }
}
