/*
 * Hosts a two-page screen of company-circle lists, one built with "product" and one with "tech",
 * inside a fixed-mode tab bar over a view pager. initData reads the optional "flag" extra, sets
 * the toolbar, builds the pager through initTabPager, then adds dividers between the tabs. The
 * flag chooses which page opens, and the right toolbar icon opens the search screen.
 */
package com.valvolio.yingchuang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.widget.LinearLayout;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.PageFragmentAdapter;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.fragment.FragmentCompanyCircle;
import com.valvolio.yingchuang.util.SystemBarUtil;

public class ServiceCompanyCircleActivity extends TitleBaseActivity {

    private Fragment product,tech;
    /**
     * Page chosen at start; it stays "product" unless the intent carries a non-null "flag" extra.
     */
    private String flag = "product";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.blackColor,this);
        setContentView(R.layout.activity_loan_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        if(getIntent().getStringExtra("flag") != null){
            flag = getIntent().getStringExtra("flag");
        }
        setTool_bar_right_icon(R.drawable.icon_search_gray);
        setTool_bar_tx_center("企业帮");

        initTabPager();

        // The tab layout's first child is the strip holding the tab views; SHOW_DIVIDER_MIDDLE
        // draws the line only between tabs, not at the ends.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(context,R.drawable.line_horizontal));
    }

    @Override
    protected void initTabPager() {
        super.initTabPager();
        product = new FragmentCompanyCircle("product");
        tech = new FragmentCompanyCircle("tech");

        // Order matters: index 0 is product and 1 is tech, matching the title array and the
        // setCurrentItem indexes below.
        fragments.add(product);
        fragments.add(tech);

        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        pageFragmentAdapter = new PageFragmentAdapter(getSupportFragmentManager(), fragments,
                new String[]{"产品交易区", "技术交易区"});
        viewPager.setAdapter(pageFragmentAdapter);

        // A flag other than "product" or "tech" matches no case, so the current page is left
        // unchanged.
        switch (flag){
            case "product" :
                viewPager.setCurrentItem(0);
                break;
            case "tech" :
                viewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void onClickRightRelativeLayout() {
        // The "companyCircle" flag marks the search as started from this screen.
        startActivity(new Intent(context, ServiceSearchActivity.class).putExtra("flag","companyCircle"));
    }
}
