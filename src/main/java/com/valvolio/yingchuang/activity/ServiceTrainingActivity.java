/*
 * Hosts a two-page training-activities screen, with FragmentServiceAllAct on page 0 and
 * FragmentServiceCooperation on page 1, and the header's left and right labels acting as tabs.
 * initData reads the optional "flag" extra to choose the start page and category. Taps arrive in
 * onUClick, and page changes arrive in onPageSelected, which keeps mPosition and the header
 * styling in step. On page 0 a left tap toggles a drop-down PopupWindow listing four categories. A
 * pick comes back through dissmiss, which relabels the tab and asks FragmentServiceAllAct to
 * reload with a category code.
 */
package com.valvolio.yingchuang.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.adapter.ServiceActivitiesAdapter;
import com.valvolio.yingchuang.base.PageFragmentAdapter;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.fragment.FragmentServiceAllAct;
import com.valvolio.yingchuang.fragment.FragmentServiceCooperation;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.PopWindowUtil;
import com.valvolio.yingchuang.util.ScreenUtil;
import com.valvolio.yingchuang.util.ShareAppUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.valvolio.yingchuang.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 培训活动
 */
public class ServiceTrainingActivity extends TitleBaseActivity implements ServiceActivitiesAdapter.PopDismiss {

    @Bind(R.id.titleLeft)
    TextView titleLeft;
    @Bind(R.id.titleRight)
    TextView titleRight;
    @Bind(R.id.viewPager)
    NoScrollViewPager viewPager;
    /**
     * True while the category popup is shown, and also set by setTitleRight. setTitleLeft reads it
     * to choose between opening and closing the popup, and onPageSelected(0) clears it.
     */
    private boolean tag;
    /**
     * Category labels in display order; a label's index is also the filter code that dissmiss
     * sends, so the label at index 2 reloads with "2".
     */
    private List<String> actList;
    private PopWindowUtil windowUtil;
    private Drawable drawable;
    @Bind(R.id.title)
    LinearLayout title;
    private ViewHolder viewHolder;
    private ServiceActivitiesAdapter adapter;
    private int mPosition;
    private FragmentServiceCooperation fragmentServiceCooperation;
    private FragmentServiceAllAct fragmentServiceAllAct;
    private ShareAppUtil shareApp;
    /**
     * Value of the "flag" intent extra, left empty when the extra is absent, and handed to
     * FragmentServiceAllAct.
     */
    public String type = "";
    int allActive = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.blackColor, this);
        setContentView(R.layout.activity_service_training);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // getStringExtra gives null when the extra is missing, so type keeps its empty default and
        // the switch below takes the "" case.
        if (getIntent().getStringExtra("flag") != null)
            type = getIntent().getStringExtra("flag");
        shareApp = new ShareAppUtil(context);
        windowUtil = new PopWindowUtil();
        setTool_bar_tx_center("培训活动");
        viewPager.setNoScroll(false);
        viewPager.addOnPageChangeListener(this);
        fragmentServiceAllAct = new FragmentServiceAllAct(type);
        fragmentServiceCooperation = new FragmentServiceCooperation();
        fragments.add(fragmentServiceAllAct);
        fragments.add(fragmentServiceCooperation);
        // A limit of 2 covers both pages, so neither fragment is released while the other is
        // shown.
        viewPager.setOffscreenPageLimit(2);
        PageFragmentAdapter pageFragmentAdapter = new PageFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pageFragmentAdapter);
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(this);
        actList = new ArrayList<>();
        actList.add("全部活动");
        actList.add("培训沙龙");
        actList.add("创业大赛");
        actList.add("项目路演");
        adapter = new ServiceActivitiesAdapter(actList, context);
        adapter.setPopDismiss(this);
        // "one" to "three" open page 0 on the category at that index and set allActive, so the
        // first left tap skips the reload with "0". For example, "two" shows actList.get(2) and
        // calls notifyStatus(2). "four" opens page 1, and any other value matches no case and
        // leaves titleLeft without text from here.
        switch (type) {
            case "":
                viewPager.setCurrentItem(0);
                titleLeft.setText(actList.get(0));
                adapter.notifyStatus(0);
                break;
            case "one":
                viewPager.setCurrentItem(0);
                titleLeft.setText(actList.get(1));
                adapter.notifyStatus(1);
                allActive = 1;
                break;
            case "two":
                viewPager.setCurrentItem(0);
                titleLeft.setText(actList.get(2));
                adapter.notifyStatus(2);
                allActive = 1;
                break;
            case "three":
                viewPager.setCurrentItem(0);
                titleLeft.setText(actList.get(3));
                adapter.notifyStatus(3);
                allActive = 1;
                break;
            // Styles the header for page 1 straight away, highlighting the right label and showing
            // the share icon.
            case "four":
                viewPager.setCurrentItem(1);
                setTitleRight();
                break;
        }
    }

    @Override
    @OnClick({R.id.clickLeft, R.id.clickRight})
    public void onUClick(View view) {
        switch (view.getId()) {
            case R.id.clickLeft:
                // allActive turns 1 on the first left click, or at start for a category flag, so
                // this reload with filter "0" happens at most once per activity instance.
                if (allActive == 0) {
                    fragmentServiceAllAct.notifyData("0");
                    allActive = 1;
                }
                // Only on page 0 does a left tap toggle the popup; from page 1 it just switches
                // back, and onPageSelected then restyles the header.
                if (mPosition == 0)
                    setTitleLeft();
                else
                    viewPager.setCurrentItem(0);
                break;
            case R.id.clickRight:
                viewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Recorded first so onUClick knows which page a later left tap comes from.
        mPosition = position;
        switch (position) {
            case 0:
                titleLeft.setTextColor(ContextCompat.getColor(this, R.color.baseColor));
                titleRight.setTextColor(ContextCompat.getColor(this, R.color.blackColor));
                drawable = ContextCompat.getDrawable(this, R.drawable.ic_down_full_orange);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                titleLeft.setCompoundDrawables(null, null, drawable, null);
                // Cleared so the first left tap after returning to page 0 opens the popup, even
                // though setTitleRight had set it.
                tag = false;
                tool_bar_right_relativeLayout.setVisibility(View.GONE);
                break;
            case 1:
                setTitleRight();
                break;
        }
    }

    /**
     * 设置上部左边样式
     */
    private void setTitleLeft() {
        titleLeft.setTextColor(ContextCompat.getColor(this, R.color.baseColor));
        titleRight.setTextColor(ContextCompat.getColor(this, R.color.blackColor));
        // false means the popup is closed, so this tap opens it and shows an up arrow; true takes
        // the else branch and closes it.
        if (!tag) {
            drawable = ContextCompat.getDrawable(this, R.drawable.ic_up_full_orange);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            titleLeft.setCompoundDrawables(null, null, drawable, null);
            View inflate = LayoutInflater.from(this).inflate(R.layout.include_bottom_service_activitys, null);
            // The popup spans the full screen width, takes a fixed height from the y390 dimension,
            // and is anchored to the title layout.
            PopupWindow popupWindow = windowUtil.makePopupWindow(context, inflate, ScreenUtil.getScreenWidth(context), DimensUtil.getDimensValue(R.dimen.y390), 0, R.color.white, false);
            windowUtil.showAsDropDown(title, 0, 0, Gravity.TOP);
            // Restores the down arrow and clears tag whenever this popup closes, so the next left
            // tap opens it again.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    drawable = ContextCompat.getDrawable(context, R.drawable.ic_down_full_orange);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    titleLeft.setCompoundDrawables(null, null, drawable, null);
                    tag = false;
                    windowUtil.dissmiss();
                }
            });
            // A new ViewHolder binds the list inside the freshly inflated view and reuses the
            // single adapter, so the status set through notifyStatus carries over between
            // openings.
            viewHolder = new ViewHolder(inflate);
            viewHolder.listView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            tag = true;
        } else {
            drawable = ContextCompat.getDrawable(this, R.drawable.ic_down_full_orange);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            titleLeft.setCompoundDrawables(null, null, drawable, null);
            tag = false;
            windowUtil.dissmiss();
        }
        // Both branches hide the toolbar's right area, whose share icon only setTitleRight shows.
        tool_bar_right_relativeLayout.setVisibility(View.GONE);
    }

    /**
     * 设置上部右边样式
     */
    private void setTitleRight() {
        titleRight.setTextColor(ContextCompat.getColor(this, R.color.baseColor));
        titleLeft.setTextColor(ContextCompat.getColor(this, R.color.blackColor));
        drawable = ContextCompat.getDrawable(this, R.drawable.ic_down_full_gray);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        titleLeft.setCompoundDrawables(null, null, drawable, null);
        setTool_bar_right_icon(R.drawable.ic_share);
        // This value does not affect taps on page 1, because left taps there only switch pages,
        // and onPageSelected(0) clears it again.
        tag = true;
    }

    @Override
    public void onClickRightRelativeLayout() {
        // Shares the cooperation web page at UrlConfig.activeHeZuo with a fixed title and
        // description.
        shareApp.shareWeb(shareApp.getUMWeb(UrlConfig.activeHeZuo, "活动合作", "活动合作详情", ""));
    }

    /**
     * PopDismiss callback carrying the chosen label: it puts the label on the left tab, closes the
     * popup, clears tag and reloads the list.
     */
    @Override
    public void dissmiss(String str) {
        drawable = ContextCompat.getDrawable(context, R.drawable.ic_up_full_orange);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        titleLeft.setCompoundDrawables(null, null, drawable, null);
        titleLeft.setText(str);
        windowUtil.dissmiss();
        tag = false;
        // Labels map to codes "0" to "3" in actList order; a string matching none of them changes
        // the label but triggers no reload.
        switch (str) {
            case "全部活动":
                fragmentServiceAllAct.notifyData("0");
                break;
            case "培训沙龙":
                fragmentServiceAllAct.notifyData("1");
                break;
            case "创业大赛":
                fragmentServiceAllAct.notifyData("2");
                break;
            case "项目路演":
                fragmentServiceAllAct.notifyData("3");
                break;
        }
    }

    /**
     * Holds the list view of one inflated popup layout; the constructor binds it through
     * ButterKnife, so listView is set once construction returns.
     */
    class ViewHolder {
        @Bind(R.id.listView)
        ListView listView;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
