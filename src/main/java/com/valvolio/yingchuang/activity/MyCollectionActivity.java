/*
 * Shows the user's collections as fragments in a ViewPager under a TabLayout, both inherited from
 * TitleBaseActivity. initData reads the "flag" extra before initTabPager, because the tab setup
 * branches on it. With flag "project" the tab bar is hidden and only FragmentCollection(2) is
 * shown under the title "关注项目". Any other flag shows FragmentCollection(0) and (1) as two tabs
 * under "我的收藏". After the pager is built, initData adds dividers between the tabs.
 */
package com.valvolio.yingchuang.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.PageFragmentAdapter;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.fragment.FragmentCollection;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;

public class MyCollectionActivity extends TitleBaseActivity {

    private Fragment project, collect01, collect02;
    /**
     * It defaults to "" so the equals check in initTabPager works even without the extra.
     */
    private String flag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.blackColor, MyCollectionActivity.this);
        setContentView(R.layout.activity_loan_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        if (getIntent().getStringExtra("flag") != null) {
            flag = getIntent().getStringExtra("flag");
        }
        initTabPager();
        // The tab strip is the TabLayout's first child; dividers are drawn only between tabs, not
        // at the edges.
        LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
        tabStrip.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        tabStrip.setDividerDrawable(ContextCompat.getDrawable(context, R.drawable.line_horizontal));
    }

    @Override
    protected void initTabPager() {
        super.initTabPager();
        // All three fragments are created every time, but only those added to fragments reach the
        // adapter.
        project = new FragmentCollection(2);
        collect01 = new FragmentCollection(0);
        collect02 = new FragmentCollection(1);
        if (flag.equals("project")) {
            tabLayout.setVisibility(View.GONE);
            setTool_bar_tx_center("关注项目");
            fragments.add(project);
        } else {
            setTool_bar_tx_center("我的收藏");
            fragments.add(collect01);
            fragments.add(collect02);
        }
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Both modes get the same two titles; in project mode the tab bar is hidden anyway.
        pageFragmentAdapter = new PageFragmentAdapter(getSupportFragmentManager(), fragments,
                new String[]{"产\t品", "机\t构"});
        viewPager.setAdapter(pageFragmentAdapter);
        // Sets the tab underline using the x100 dimension for both sizes.
        SystemBarUtil.tabLayoutUnderLine(tabLayout, DimensUtil.getDimensValue(R.dimen.x100),
                DimensUtil.getDimensValue(R.dimen.x100));
    }
}
