/*
 * Builds one tab per commodity category on the exchange screen. initView calls getData, which
 * posts a request for the category enum under tag 218. onRefresh rebuilds tabTitles and tabIds
 * side by side, starting with a leading tab whose id is empty. initViewPager then makes one
 * FragmentPointExchange per title, and initTabPager links the tab strip to the pager and loads the
 * first tab. Selecting a tab or a page keeps the other in step and restyles the titles. An event
 * flagged FragmentPointExchange makes the current page reload its data.
 */
package com.valvolio.yingchuang.integralMall;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.PageFragmentAdapter;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.entity.PublicEnumInfo;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * 盈点更多
 */
public class PointMoreActivity extends TitleBaseActivity{

    @Bind(R.id.tabLayout)
    SlidingTabLayout tabLayout;

    @Bind(R.id.viewPager)
    ViewPager viewPager;

    private List<Fragment> fragments = new ArrayList<>();

    private List<String> tabTitles = new ArrayList<>();
    /**
     * Kept index-aligned with tabTitles and fragments: entry i is the category id handed to
     * fragment i, and entry 0 is the empty id of the leading tab.
     */
    private List<String> tabIds = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.white, this);
        setContentView(R.layout.activity_point_more);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        setTool_bar_tx_left("盈点兑换");
    }

    @Override
    protected void initView() {
        getData();
    }

    private void initViewPager() {
        // Cleared first so a repeated response does not keep fragments from an earlier build. The
        // count follows tabTitles; for example, two categories give three fragments once the
        // leading tab is included.
        fragments.clear();
        for (int i = 0; i < tabTitles.size(); i++) {
            FragmentPointExchange fragment = new FragmentPointExchange();
            fragments.add(fragment);
        }
        PageFragmentAdapter pageFragmentAdapter = new PageFragmentAdapter(getSupportFragmentManager(), fragments, tabTitles.toArray(new String[tabTitles.size()]));
        viewPager.setAdapter(pageFragmentAdapter);
        // A limit equal to the page count keeps every page retained while the user swipes between
        // them.
        viewPager.setOffscreenPageLimit(tabTitles.size());
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
                for (int i = 0; i < tabTitles.size(); i++) {
                    // Treats the tab strip's first child as the row of tab views, indexed like
                    // tabTitles, and finds each title through tv_tab_title.
                    TextView tvTitle = ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(i).findViewById(R.id.tv_tab_title);
                    if (i == position) {
                        setSelectTabTitleSize(tvTitle);
                    } else {
                        setTabTitleSize(tvTitle);
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setCurrentItem(0);
    }

    private void setTabTitleSize(TextView tvTitle){
        tvTitle.setTextSize(DimensUtil.getDimensValue(R.dimen.x8));
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }


    /**
     * The selected style pairs the x10 dimension with bold, while setTabTitleSize uses x8 with
     * normal weight.
     */
    private void setSelectTabTitleSize(TextView tvTitle){
        tvTitle.setTextSize(DimensUtil.getDimensValue(R.dimen.x10));
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    protected void initTabPager() {
        // Must run after initViewPager, because it needs the pager's adapter and reads
        // fragments.get(0).
        tabLayout.setViewPager(viewPager, tabTitles.toArray(new String[tabTitles.size()]));
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
                for (int i = 0; i < tabTitles.size(); i++) {
                    TextView tvTitle = ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(i).findViewById(R.id.tv_tab_title);
                    if (i == position) {
                        setSelectTabTitleSize(tvTitle);
                    } else {
                        setTabTitleSize(tvTitle);
                    }
                }

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        tabLayout.setCurrentTab(0);
        ((FragmentPointExchange) fragments.get(0)).notifyData(tabTitles.get(0), tabIds.get(0));
        TextView tvTitle = ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(0).findViewById(R.id.tv_tab_title);
        setSelectTabTitleSize(tvTitle);
    }

    @Override
    protected void getData() {
        requestParams = new RequestParams(UrlConfig.publicEnum);
        requestParams.addBodyParameter("parentid", "commoditytype");
        // Tag 218 is the value matched in onRefresh.
        httpUtil = new HttpUtil(context, refresh, 218, false,true, 1);
        httpUtil.httpPost(requestParams);
    }

    @Override
    @OnClick({R.id.search})
    protected void onUClick(View v) {
        super.onUClick(v);
        switch (v.getId()){
            case R.id.search:
                startActivity(new Intent(this,SearchGoodsListActivity.class));
                break;
        }
    }

    @Override
    public void onRefresh(int type, Object... object) {
        super.onRefresh(type, object);

        if (!HttpCodeUtil.CodeUtil(context, code, message))
            return;

        switch (type) {
            case 218:
                try {

                    // Both lists are cleared first, so a repeated response rebuilds the tabs
                    // instead of appending to them.
                    tabTitles.clear();
                    tabIds.clear();

                    PublicEnumInfo enumInfo = gson.fromJson(data, PublicEnumInfo.class);

                    // The leading tab comes first with an empty id. For example, categories A and
                    // B give titles [leading, A, B] and ids ["", idA, idB].
                    tabTitles.add("默认");
                    tabIds.add("");

                    List<PublicEnumInfo.ChildsBean> childsBeans = enumInfo.getChilds();

                    for (int i = 0; i < childsBeans.size(); i++) {
                        PublicEnumInfo.ChildsBean childsBean = childsBeans.get(i);
                        tabTitles.add(childsBean.getName());
                        tabIds.add(childsBean.getId());
                    }

                    initViewPager();
                    initTabPager();
                } catch (Exception e) {

                }
                break;
        }
    }

    @Override
    public void onUserEvent(EventBusInfo eventBusInfo) {
        super.onUserEvent(eventBusInfo);
        // Every event arriving here must carry a flag string, since a switch on a null String
        // throws NullPointerException.
        String flag = eventBundle.getString("flag");
        switch (flag){
            case "FragmentPointExchange":
                notifyData();
                break;

        }
    }

    private void notifyData(){
        // Reloads whichever page is current, passing the title and id stored at the same index.
        int selectPage = viewPager.getCurrentItem();
        ((FragmentPointExchange) fragments.get(selectPage)).notifyData(tabTitles.get(selectPage), tabIds.get(selectPage));
    }
}
