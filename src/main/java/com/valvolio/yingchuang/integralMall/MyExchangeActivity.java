/*
 * Shows the user's exchanges as tabs, each a FragmentExchangeList page. A POST for the commodity
 * type enum is sent from initView, and its accepted reply, tagged 218, rebuilds the tabs from two
 * local arrays rather than from the reply, building the pager before the tab strip because the
 * strip setup loads the first page. Only tab 0 is loaded there; afterwards the page on screen is
 * reloaded when an event flagged FragmentPointExchange arrives, which FragmentPointExchange posts
 * from its first loadData. The selected tab title is drawn larger and bold, the rest at normal
 * size and weight.
 */
package com.valvolio.yingchuang.integralMall;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.valvolio.yingchuang.FloatView.FloatViewService;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.PageFragmentAdapter;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class MyExchangeActivity extends TitleBaseActivity {

    @Bind(R.id.tabLayout)
    SlidingTabLayout tabLayout;

    @Bind(R.id.viewPager)
    ViewPager viewPager;

    private List<String> tabTitles = new ArrayList<>();
    /**
     * Paired by index with list below: tab i shows titlesName[i] and loads with list[i], so both
     * arrays must keep the same length and order.
     */
    private String[] titlesName = {
            "音频课程",
            "视频课程",
            "电子讲义",
            "其他兑换",
    };
    private String[] list = {
            "14201",
            "14202",
            "14203",
            "14204",
    };
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> tabIds = new ArrayList<>();
    private boolean isRefresh;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is already in place when the base class's
        // onCreate runs.
        SystemBarUtil.alphaTopBar(R.color.white, this);
        setContentView(R.layout.activity_my_exchange);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        setTool_bar_tx_left("我的兑换");
    }

    @Override
    protected void initView() {
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the float service is asked to start each time this screen
        // returns to the front.
        starServer();
    }

    private void starServer() {
        Intent intent = new Intent(this, FloatViewService.class);
        intent.putExtra("type", "start");
        startService(intent);
    }

    /**
     * A pull does not reload one tab: it fetches the enum again, and the reply rebuilds every
     * fragment and the whole pager.
     */
    @Override
    public void onRefresh() {
        isRefresh = true;
        page = 1;
        getData();
    }

    @Override
    public void onLoadmore() {
        isRefresh = true;
        page++;
        getData();
    }

    private void initViewPager() {
        fragments.clear();
        for (int i = 0; i < tabTitles.size(); i++) {
            // One new fragment per title; the clear above drops the old ones, so a second reply
            // replaces all pages.
            fragments.add(new FragmentExchangeList());
        }
        viewPager.setAdapter(new PageFragmentAdapter(getSupportFragmentManager(), fragments, tabTitles.toArray(new String[tabTitles.size()])));
        // The limit equals the tab count, so with four tabs all four pages stay alive while
        // swiping.
        viewPager.setOffscreenPageLimit(tabTitles.size());
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the strip in step with swipes; the loop then restyles every title, which
                // the tab listener below repeats for taps.
                tabLayout.setCurrentTab(position);
                for (int i = 0; i < tabTitles.size(); i++) {
                    // Child 0 of the strip is cast to a LinearLayout whose i-th child holds the
                    // title text view of tab i.
                    LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
                    TextView textView = (TextView) linearLayout.getChildAt(i).findViewById(R.id.tv_tab_title);
                    if (i == position) {
                        setSelectTabTitleSize(textView);
                    } else {
                        setTabTitleSize(textView);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
        viewPager.setCurrentItem(0);
    }

    private void setTabTitleSize(TextView textView) {
        textView.setTextSize(DimensUtil.getDimensValue(R.dimen.x9));
        Typeface typeface = Typeface.defaultFromStyle(Typeface.NORMAL);
        textView.setTypeface(typeface);
    }

    private void setSelectTabTitleSize(TextView textView) {
        textView.setTextSize(DimensUtil.getDimensValue(R.dimen.x10));
        Typeface typeface = Typeface.defaultFromStyle(Typeface.BOLD);
        textView.setTypeface(typeface);
    }

    @Override
    protected void initTabPager() {
        tabLayout.setViewPager(viewPager, tabTitles.toArray(new String[tabTitles.size()]));
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
                for (int i = 0; i < tabTitles.size(); i++) {
                    LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
                    TextView textView = (TextView) linearLayout.getChildAt(i).findViewById(R.id.tv_tab_title);
                    if (i == position) {
                        setSelectTabTitleSize(textView);
                    } else {
                        setTabTitleSize(textView);
                    }
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Must run after initViewPager: the first fragment is taken from fragments and loaded with
        // the title and id at index 0, and the first title is styled as selected by hand.
        tabLayout.setCurrentTab(0);
        ((FragmentExchangeList) fragments.get(0)).notifyData(tabTitles.get(0), tabIds.get(0));
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        TextView textView = (TextView) linearLayout.getChildAt(0).findViewById(R.id.tv_tab_title);
        setSelectTabTitleSize(textView);
    }

    @Override
    protected void getData() {
        requestParams = new RequestParams(UrlConfig.publicEnum);
        requestParams.addBodyParameter("parentid", "commoditytype");
        httpUtil = new HttpUtil(context, refresh, 218, isRefresh, true, 1);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void onRefresh(int i, Object... objects) {
        super.onRefresh(i, objects);
        if (HttpCodeUtil.CodeUtil(context, code, message)) {
            switch (i) {
                case 218:
                    try {
                        // On success the tab lists are cleared and refilled from the fixed arrays,
                        // so repeated replies never duplicate tabs.
                        tabTitles.clear();
                        tabIds.clear();
                        for (int j = 0; j < titlesName.length; j++) {
                            tabTitles.add(titlesName[j]);
                        }
                        for (int j = 0; j < list.length; j++) {
                            tabIds.add(list[j]);
                        }
                        initViewPager();
                        initTabPager();
                    } catch (Exception e) {

                    }
                    break;
            }
        }
    }

    @Override
    public void onUserEvent(EventBusInfo eventBusInfo) {
        super.onUserEvent(eventBusInfo);
        if (eventBundle.getString("flag").equals("FragmentPointExchange")) {
            notifyData();
        }
    }

    /**
     * Reloads the page at the pager's current index with that tab's title and id; fragments must
     * already have been built by an accepted 218 reply, or the index points at nothing.
     */
    private void notifyData() {
        int currentItem = viewPager.getCurrentItem();
        ((FragmentExchangeList) fragments.get(currentItem)).notifyData(tabTitles.get(currentItem), tabIds.get(currentItem));
    }
}
