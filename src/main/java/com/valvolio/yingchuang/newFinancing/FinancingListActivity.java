/*
 * Shows a paged, sortable list of financing projects whose rows can hold inline video. initView
 * builds the RecyclerView and its adapter over dataList and makes the first getData call. getData
 * posts page, sort, industry and stage, and onRefresh with flag 36 parses the reply, replacing
 * dataList on page 1 and appending to it on later pages. The sort buttons, pull-to-refresh,
 * load-more and filter results from onUserEvent all move or reset page and call getData again.
 * Scrolling the outer scroll view releases the playing video once its row is off screen, unless
 * the video is fullscreen.
 */
package com.valvolio.yingchuang.newFinancing;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JzvdMgr;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.ServiceSearchActivity;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.valvolio.yingchuang.view.RecylerScrollView;
import com.liaoinstan.springview.widget.SpringView;
import com.tb.medialibrary.JZMediaIjkplayer;
import com.tb.medialibrary.MyJzvdStd;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * View.OnScrollChangeListener and setOnScrollChangeListener, which initView uses on scrollView,
 * are available only from API level 23 (M).
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class FinancingListActivity extends TitleBaseActivity implements
        View.OnScrollChangeListener, FinancingMainVideoAndPicAdapter.OnItemClickListener {
    @Bind(R.id.springView)
    protected SpringView springView;
    @Bind(R.id.listView)
    RecyclerView listView;
    @Bind(R.id.radioGroup)
    protected RadioGroup radioGroup;
    @Bind(R.id.radioButton01)
    protected RadioButton radioButton01;
    @Bind(R.id.radioButton02)
    protected RadioButton radioButton02;
    @Bind(R.id.radioButton03)
    protected RadioButton radioButton03;
    @Bind(R.id.radioButton04)
    protected RadioButton radioButton04;
    @Bind(R.id.callPhone)
    protected ImageView callPhone;
    @Bind(R.id.scrollView)
    RecylerScrollView scrollView;

    /**
     * onResume calls initStatusBar only while this is 0, which is its default value.
     */
    protected int screenType;

    private List<FinancingListInfo.PagemodelBean> dataList;
    private FinancingMainVideoAndPicAdapter adapter;
    /**
     * This sort code is sent with every request. It starts at "10001", which belongs to
     * radioButton01, and onUClick compares against it so that tapping the already selected sort
     * sends no request.
     */
    protected String sort = "10001";

    /**
     * This is false for loads started by initView and refreshData, and true for pull-to-refresh
     * and load-more. getData passes its negation to HttpUtil.
     */
    protected boolean isRefresh;

    /**
     * Both stay null until onUserEvent receives a filter result. They are sent as hangye and
     * rongzhijieduan on every request, and passed back to FilterActivity when it is opened.
     */
    private String industry, stage;             //行业与阶段
    private JZMediaIjkplayer jzMediaIjkplayer;
    private FinancingListInfo financingListInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the base class's onCreate runs with the
        // content view already in place.
        SystemBarUtil.alphaTopBar1(R.color.black, this);
        setContentView(R.layout.activity_financing_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void refreshData() {
        // Going back to page 1 makes onRefresh clear dataList before adding the reply, so the list
        // is replaced rather than extended.
        page = 1;
        isRefresh = false;
        getData();
    }

    @Override
    protected void initData() {
        super.initData();
        initSpringView(springView);
    }

    @Override
    protected void initView() {
        setTool_bar_tx_left("股权项目");
        setTool_bar_right_icon(R.drawable.icon_search_gray);

        dataList = new ArrayList<>();
        // The player is built with a null argument. onResume and onBackPressed only touch playback
        // when its getIjkMediaPlayer() is non-null.
        jzMediaIjkplayer = new JZMediaIjkplayer(null);
        // Scroll positions are watched on the outer scroll view, not on listView, and
        // onScrollChange uses them to release video whose row has left the screen.
        scrollView.setOnScrollChangeListener(this);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        listView.setHasFixedSize(true);
        listView.setLayoutManager(mLinearLayoutManager);
        //设置布局排列方式，参数为1，竖直排列；参数为0，水平排列
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter is given dataList itself. onRefresh therefore changes that list in place and
        // then calls notifyDataSetChanged, instead of handing the adapter a new list.
        adapter = new FinancingMainVideoAndPicAdapter(dataList, this);
        listView.setItemAnimator(new DefaultItemAnimator());
        listView.setFocusable(false);
        listView.setNestedScrollingEnabled(false);
        listView.setAdapter(adapter);
        adapter.setItemClickListener(this);
        // This is the first request, made while isRefresh is still false.
        getData();
    }

    @Override
    public void onItemClick(int position) {
        // position indexes the same dataList that the adapter shows, so it maps to the tapped
        // project, whose id is passed as "id".
        startActivity(new Intent(context, FinancingDetailActivity.class).putExtra("id", dataList.get(position).getId()));
    }

    @Override
    @OnClick({R.id.radioButton01, R.id.radioButton02, R.id.radioButton03, R.id.radioButton04, R.id.callPhone})
    protected void onUClick(View v) {
        switch (v.getId()) {
            // Buttons 1 to 3 each select a sort code. Tapping the button whose code is already in
            // sort does nothing; otherwise page is reset to 1 and the list reloads. For example,
            // with sort at "10001", tapping radioButton02 sets sort to "10002" and refreshData
            // requests page 1.
            case R.id.radioButton01:
                if (sort.equals("10001"))
                    break;
                sort = "10001";
                refreshData();
                break;
            case R.id.radioButton02:
                if (sort.equals("10002"))
                    break;
                sort = "10002";
                refreshData();
                break;
            case R.id.radioButton03:
                if (sort.equals("10003"))
                    break;
                sort = "10003";
                refreshData();
                break;
            case R.id.radioButton04:
                //筛选
                radioButton04.setChecked(false);
                // The current industry and stage go along so the filter screen can start from
                // them, and "from" names this screen as the caller.
                startActivity(new Intent(context, FilterActivity.class)
                        .putExtra("from", "FinancingListActivity").putExtra("industry", industry).putExtra("stage", stage));
                break;
            case R.id.callPhone:
                startActivity(new Intent(context, ConsultListActivity.class).putExtra("type", "10001"));
                break;
        }
    }

    @Override
    public void onClickRightRelativeLayout() {
        startActivity(new Intent(context, ServiceSearchActivity.class).putExtra("flag", "financingList"));
    }

    @Override
    protected void getData() {
        // Fresh params are built on each call. keywords is always empty, and hangye and
        // rongzhijieduan are null until a filter has been chosen.
        requestParams = new RequestParams(UrlConfig.financingList);
        requestParams.addBodyParameter("curpage", page + "");
        requestParams.addBodyParameter("keywords", "");
        requestParams.addBodyParameter("sort", sort);
        requestParams.addBodyParameter("hangye", industry);
        requestParams.addBodyParameter("rongzhijieduan", stage);
        // 36 is the flag that onRefresh's switch handles for this reply.
        httpUtil = new HttpUtil(this, refresh, 36, !isRefresh, true, 1);
        httpUtil.setLinkTimeOut(this);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void link() {
        // The refresh or load indicator is stopped, and a load-more's page step is undone. For
        // example, page 3 goes back to 2, so the next load-more asks for page 3 again. page never
        // drops below 1 here.
        springView.onFinishFreshAndLoad();
        if (page > 1)
            page--;
    }

    @Override
    public void onRefresh(int flag, Object... data) {
        super.onRefresh(flag, data);
        // The indicator is stopped whether the reply succeeded or failed.
        springView.onFinishFreshAndLoad();
        // When the code check fails, a load-more's page step is undone (for example, 4 back to 3)
        // so the next load-more retries that page.
        if (HttpCodeUtil.CodeUtil(this, code, message)) {
            switch (flag) {
                case 36:
                    try {
                        // Page 1 means a fresh load, so old rows are dropped. Later pages are
                        // appended to the rows already in the list.
                        if (page == 1)
                            dataList.clear();
                        financingListInfo = gson.fromJson(this.data, FinancingListInfo.class);
                        dataList.addAll(financingListInfo.getPagemodel());
                        // When the merged list is empty, the spring view is hidden and the empty
                        // layout is shown. The method returns before notifyDataSetChanged because
                        // the list is not visible.
                        if (dataList.size() == 0) {
                            springView.setVisibility(View.GONE);
                            visibleLayout();
                            return;
                        } else {
                            springView.setVisibility(View.VISIBLE);
                            goneLayout();
                        }
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }

        } else if (page > 1) {
            page--;
        }
    }

    @Override
    public void onRefresh() {
        //刷新
        isRefresh = true;
        // Pull-to-refresh marks the request as a refresh and starts over from page 1.
        page = 1;
        getData();
    }

    @Override
    public void onLoadmore() {
        //加载更多
        isRefresh = true;
        // The page is incremented before the request and is rolled back if the request fails,
        // but not if it returns nothing.
        page++;
        getData();
    }

    @Override
    public void onUserEvent(EventBusInfo object) {
        super.onUserEvent(object);
        // Only events whose bundle flag is "FilterActivity" are handled. For these, the new
        // industry and stage are stored, page 1 is reloaded, and the radio button for the current
        // sort is checked again.
        if (eventBundle.getString("flag").equals("FilterActivity")) {
            industry = eventBundle.getString("industry");
            stage = eventBundle.getString("stage");
            refreshData();
            if (sort.equals("10001"))
                radioButton01.setChecked(true);
            else if (sort.equals("10002"))
                radioButton02.setChecked(true);
            else if (sort.equals("10003"))
                radioButton03.setChecked(true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any exception from pausing playback is ignored, so onPause always completes.
        try {
            JZMediaManager.pause();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (screenType == 0) {
            initStatusBar();
        }
        // Playback resumes only when the player exists and has an underlying ijk player. Any
        // exception from start is ignored.
        if (jzMediaIjkplayer != null) {
            if (jzMediaIjkplayer.getIjkMediaPlayer() != null) {
                try {
                    JZMediaManager.start();
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // When a player is present and MyJzvdStd.backPress() returns true, back is consumed
            // and the activity stays open. Otherwise, or on any exception, normal back handling
            // runs.
            if (jzMediaIjkplayer.getIjkMediaPlayer() != null && MyJzvdStd.backPress()) {
                return;
            }
        } catch (Exception e) {
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing all videos on destroy keeps playback from outliving this screen.
        MyJzvdStd.releaseAllVideos();
    }

    /**
     * Walks every adapter position of the list inside the scroll view. For each row that has a
     * bound holder, a visible player and a data source, it checks whether the row's view is off
     * screen and whether its source contains the URL now playing. If both hold, all videos are
     * released, unless the current player is fullscreen.
     */
    private void releaseScrollVideo(ScrollView viewById) {
        RelativeLayout relativeLayout = (RelativeLayout) viewById.getChildAt(0);
        RecyclerView listView = (RecyclerView) relativeLayout.findViewById(R.id.listView);
        // childCount is the adapter's item count, not the number of row views currently attached
        // to the list.
        int childCount = ((LinearLayoutManager) listView.getLayoutManager()).getItemCount();
        for (int i = 0; i < childCount; i++) {
            FinancingMainVideoAndPicAdapter.VH itemView = (FinancingMainVideoAndPicAdapter.VH) listView
                    .findViewHolderForAdapterPosition(i);
            // findViewHolderForAdapterPosition returns null for rows without a bound holder, so
            // such rows are skipped.
            if (itemView == null)
                continue;
            if (itemView.roadShowPlayer.getVisibility() != View.GONE) {
                MyJzvdStd jzvdStd = itemView.roadShowPlayer;
                if (jzvdStd != null && jzvdStd.jzDataSource != null) {
                    View viewByPosition = listView.getChildAt(i);
                    if (!isVisibleLocal(viewByPosition) && jzvdStd.jzDataSource.containsTheUrl(JZMediaManager.getCurrentUrl())) {
                        MyJzvdStd currentJzvd = (MyJzvdStd) JzvdMgr.getCurrentJzvd();
                        // Fullscreen playback is left running even when its row has scrolled away.
                        if (currentJzvd != null && currentJzvd.currentScreen != MyJzvdStd.SCREEN_WINDOW_FULLSCREEN) {
                            MyJzvdStd.releaseAllVideos();
                        }
                    }
                }
            }
        }
    }

    private boolean isVisibleLocal(View view) {
        Rect rect = new Rect();
        // getLocalVisibleRect returns false when no part of the view is visible inside its
        // parents.
        return view.getLocalVisibleRect(rect);
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Vertical movement in either direction runs the check. A horizontal-only change, or no
        // change, does nothing.
        if (scrollY > oldScrollY) {
            releaseScrollVideo((ScrollView) v);
        }
        if (scrollY < oldScrollY) {
            releaseScrollVideo((ScrollView) v);
        }
    }

    /**
     * This is an empty hook that onResume calls while screenType is 0.
     */
    protected void initStatusBar() {

    }

}
