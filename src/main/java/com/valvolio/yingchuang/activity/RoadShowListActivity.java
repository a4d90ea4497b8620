/*
 * Shows a paged list of road-show video entries in a RecyclerView wrapped by a SpringView for
 * pull-to-refresh and load-more. Each page is fetched by POST to UrlConfig.financingList with the
 * page number, sort code and filter values, and the reply comes back through onRefresh(int,
 * Object...) under request code 36. A popup with three sort options rewrites sort and reloads from
 * page 1. Playback is kept in step with the list: a playing row that scrolls away is released
 * unless it is fullscreen, the player pauses in onPause and resumes in onRestart, and all videos
 * are released on destroy. Player events arriving on the EventBus are sent to the collect, share,
 * dismiss and close hooks.
 */
package com.valvolio.yingchuang.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JzvdMgr;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.adapter.RoadShowListAdapter;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.entity.RoadShowListInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.PopWindowUtil;
import com.valvolio.yingchuang.util.ShareAppUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.liaoinstan.springview.widget.SpringView;
import com.tb.medialibrary.JZMediaIjkplayer;
import com.tb.medialibrary.MediaBusInfo;
import com.tb.medialibrary.MyJzvdStd;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

/**
 * 路演视频列表
 */

public class RoadShowListActivity extends TitleBaseActivity {
    @Bind(R.id.recyleview)
    RecyclerView recyclerView;
    @Bind(R.id.springView)
    SpringView springView;

    @Bind(R.id.radioGroup)
    RadioGroup radioGroup;
    @Bind(R.id.radioButton01)
    RadioButton radioButton01;

    /**
     * -1 means no sort option has been picked yet; onUClick highlights index max(clickFilter, 0),
     * so option 0 is shown as selected at first.
     */
    private int clickFilter = -1;

    private PopWindowUtil popWindowUtil;        //筛选弹窗
    private LinearLayout linearLayout;          //筛选布局

    private ShareAppUtil shareApp;                  //分享工具

    private Drawable drawableUp;
    private Drawable drawableDown;

    private JZMediaIjkplayer jzMediaIjkplayer;

    private List<RoadShowListInfo.PagemodelBean> dataList;
    private RoadShowListAdapter recycleAdapter;

    /**
     * False for fetches started by a filter change, true for pull-to-refresh and load-more;
     * getData passes it negated to HttpUtil.
     */
    private boolean isRefresh;

    private RoadShowListInfo roadShowListInfo;

    /**
     * Codes match the popup options by index: 0 → 10001, 1 → 10002, 2 → 10003.
     */
    private String sort = "10001";//10001默认,10002最新,10003浏览量
    private String industry = "";
    private String stage = "";
    private String sourceurlsuper = "10001";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The status bar and content view are set before super.onCreate, so anything the base
        // class does there already sees this layout.
        SystemBarUtil.alphaTopBar(R.color.black, this);
        setContentView(R.layout.activity_road_show_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        setTool_bar_tx_left("微路演");
        dataList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleAdapter = new RoadShowListAdapter(dataList, this);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(recycleAdapter);

        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            // Acts only when the detached row's player holds the URL that is playing now, so
            // scrolling away other rows leaves playback alone.
            @Override
            public void onChildViewDetachedFromWindow(View view) {
                //滑出屏幕的正在播放的视频，非全屏时释放
                MyJzvdStd videoPlayer = (MyJzvdStd) view.findViewById(R.id.roadShowPlayer);
                if (videoPlayer == null || !videoPlayer.jzDataSource.containsTheUrl(JZMediaManager.getCurrentUrl())) {
                    return;
                }
                MyJzvdStd nowPlayer = (MyJzvdStd) JzvdMgr.getCurrentJzvd();
                // A fullscreen player is not released, so playback survives list movement behind
                // it.
                if (nowPlayer != null && nowPlayer.currentScreen != MyJzvdStd.SCREEN_WINDOW_FULLSCREEN) {
                    MyJzvdStd.releaseAllVideos();
                }

            }
        });
        // The first fetch uses the current page and the default sort of 10001, with isRefresh
        // still false.
        getData();
    }

    @Override
    protected void initData() {
        super.initData();
        initSpringView(springView);
        // This single player instance is handed to the adapter after each successful load and is
        // checked again in onPause, onRestart and onBackPressed.
        jzMediaIjkplayer = new JZMediaIjkplayer(null);
        drawableUp = ContextCompat.getDrawable(context, R.drawable.icon_activity_policy_list_up);
        // setCompoundDrawables draws nothing unless bounds are set, so the arrow icons get their
        // size here.
        drawableUp.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
        drawableDown = ContextCompat.getDrawable(context, R.drawable.icon_activity_policy_list_down);
        drawableDown.setBounds(0, 0, drawableUp.getMinimumWidth(), drawableUp.getMinimumHeight());
        initPop();

        shareApp = new ShareAppUtil(context);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMediaUserEvent(MediaBusInfo event) {
        // eventBundle is a base-class field. The "flag" value picks the source, and for "MyJzvStd"
        // the type codes -1 to -4 map to collect, share, dismiss and close; any other type is
        // ignored. MyJzvdStd.next is passed as the position.
        eventBundle = event.getBundle();
        switch (eventBundle.getString("flag")) {
            case "MyJzvStd":
                if (eventBundle.getInt("type") == -1) {
                    collectVideo(MyJzvdStd.next);
                } else if (eventBundle.getInt("type") == -2) {
                    shareVideo(MyJzvdStd.next);
                } else if (eventBundle.getInt("type") == -3) {
                    dismissView();
                } else if (eventBundle.getInt("type") == -4) {
                    animatorClose();
                }
                break;
            case "JZMediaIjkplayer":
                seekTo();
                break;
            default:
        }
    }

    /**
     * These hooks are empty here; they are protected, so a subclass can give them behaviour.
     */
    protected void animatorClose() {

    }


    //收藏视频
    protected void collectVideo(int position) {

    }

    //分享视频
    protected void shareVideo(int position) {
        // Builds a web share under UrlConfig.PBLIC_HOME2, titled with the app name, and opens it
        // through ShareAppUtil.
        shareApp.shareWeb(shareApp.getUMWeb(UrlConfig.PBLIC_HOME2 + "/app/schoolshare.action?info=0&", getResources().getString(R.string.app_name), "sdsad", ""));
    }

    protected void seekTo() {

    }

    protected void dismissView() {

    }

    //筛选框数据初始化
    private void initPop() {
        popWindowUtil = new PopWindowUtil();
        View itemLinear = LayoutInflater.from(context).inflate(R.layout.item_base_linear, null);
        linearLayout = (LinearLayout) itemLinear.findViewById(R.id.itemBaseLinear);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER);

        // SHOW_DIVIDER_MIDDLE draws the divider only between options, not above the first or below
        // the last.
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(context, R.drawable.line_vertical));
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);

        String[] strs = {"默认", "最新", "浏览量"};
        for (int i = 0; i < strs.length; i++) {
            // A final copy of i is needed for the listener to capture; each option keeps its own
            // index.
            final int filterIndex = i;
            TextView textView = new TextView(context);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensUtil.getDimensValue(R.dimen.x26));
            textView.setPadding(DimensUtil.getDimensValue(R.dimen.x45), DimensUtil.getDimensValue(R.dimen.x20),
                    DimensUtil.getDimensValue(R.dimen.x45), DimensUtil.getDimensValue(R.dimen.x20));
            textView.setText(strs[filterIndex]);

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Remembers the choice, puts its label on the button, maps it to a sort code,
                    // reloads from page 1, then dismisses the popup. Dismissing fires onDismiss,
                    // which turns the arrow back down.
                    clickFilter = filterIndex;
                    radioButton01.setText(strs[filterIndex]);
                    switch (filterIndex) {
                        case 0:
                            sort = "10001";
                            break;
                        case 1:
                            sort = "10002";
                            break;
                        case 2:
                            sort = "10003";
                            break;
                    }
                    refreshData();
                    popWindowUtil.dissmiss();

                }
            });
            linearLayout.addView(textView);
        }


        // The popup spans the full width and wraps the options' height.
        PopupWindow popupWindow = popWindowUtil.makePopupWindow(context, itemLinear, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, R.color.white, false);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Any dismissal, whether by picking an option or by touching outside, restores the
                // down arrow.
                radioButton01.setCompoundDrawables(null, null, drawableDown, null);
            }
        });
    }

    @OnClick(R.id.radioButton01)
    @Override
    public void onUClick(View v) {
        switch (v.getId()) {
            case R.id.radioButton01:
                radioButton01.setChecked(true);
                // All options are reset to gray before one is highlighted. For example, with
                // clickFilter 2 "浏览量" turns baseColor, and with -1 index 0 does.
                for (int i = 0; i < linearLayout.getChildCount(); i++) {
                    if (linearLayout.getChildAt(i) instanceof TextView) {
                        TextView textView = (TextView) linearLayout.getChildAt(i);
                        textView.setTextColor(ContextCompat.getColor(context, R.color.darkGray));
                        if (i == Math.max(clickFilter, 0)) {
                            textView.setTextColor(ContextCompat.getColor(context, R.color.baseColor));
                        }
                    }
                }
                // The popup drops below radioGroup, and the arrow flips up until it is dismissed.
                popWindowUtil.showAsDropDown(radioGroup, 0, 0, Gravity.TOP);
                radioButton01.setCompoundDrawables(null, null, drawableUp, null);
                break;

            default:
                break;
        }
    }

    @Override
    protected void refreshData() {
        // A filter change restarts at page 1 so the reply replaces the list rather than appending
        // to it.
        page = 1;
        isRefresh = false;
        getData();

    }

    @Override
    public void onRefresh() {
        this.isRefresh = true;
        page = 1;
        getData();
    }

    @Override
    public void onLoadmore() {
        this.isRefresh = true;
        // The page is advanced before the request. If the request fails, link() or onRefresh steps
        // it back, so for example page 3 becomes 4 and returns to 3 on failure.
        page++;
        getData();
    }

    @Override
    protected void getData() {

        // A fresh RequestParams is built on every call, so each request carries the current page,
        // sort and filters.
        requestParams = new RequestParams(UrlConfig.financingList);
        requestParams.addBodyParameter("curpage", "" + page);
        requestParams.addBodyParameter("keywords", "");
        requestParams.addBodyParameter("sort", sort);
        requestParams.addBodyParameter("hangye", industry);
        requestParams.addBodyParameter("rongzhijieduan", stage);
        requestParams.addBodyParameter("sourceurlsuper", sourceurlsuper);
        // Request code 36 is what onRefresh checks to recognise this list's reply.
        httpUtil = new HttpUtil(this, refresh, 36, !isRefresh, true, 1);
        httpUtil.setLinkTimeOut(this);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void link() {
        // Stops the spring animation and undoes a load-more increment. It never takes page below
        // 1.
        springView.onFinishFreshAndLoad();
        if (page > 1)
            page--;
    }

    @Override
    public void onRefresh(int requestCode, Object... objects) {
        super.onRefresh(requestCode, objects);
        springView.onFinishFreshAndLoad();
        // code, message and data are base-class fields read after super.onRefresh. Only a reply
        // that passes CodeUtil and carries code 36 changes the list.
        if (HttpCodeUtil.CodeUtil(this, code, message) && requestCode == 36) {
            // Page 1 replaces the list and later pages append to it.
            if (page == 1)
                dataList.clear();
            roadShowListInfo = gson.fromJson(data, RoadShowListInfo.class);
            dataList.addAll(roadShowListInfo.getPagemodel());
            // An empty result hides the SpringView and shows the base empty layout, so pulling to
            // refresh is unavailable until a later load brings items.
            if (dataList.size() == 0) {
                visibleLayout();
                springView.setVisibility(View.GONE);
                return;
            }

            goneLayout();
            springView.setVisibility(View.VISIBLE);
            recycleAdapter.notifyDataSetChanged();
            // The adapter receives the shared player after every successful load.
            recycleAdapter.setMyJZVideo(jzMediaIjkplayer);
        } else if (requestCode == 36 && page > 1) {
            page--;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // JZMediaManager is paused only once an ijk player exists; any exception from pausing is
        // ignored.
        if (jzMediaIjkplayer.getIjkMediaPlayer() != null) {
            try {
                JZMediaManager.pause();
            } catch (Exception e) {

            }
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Playback resumes on the shared instance when the activity comes back.
        jzMediaIjkplayer.start();
    }

    @Override
    public void onBackPressed() {
        try {
            if (jzMediaIjkplayer.getIjkMediaPlayer() != null) {
                // When MyJzvdStd.backPress() reports that it handled the press, the activity stays
                // open; otherwise, or if the check throws, normal back handling runs.
                if (MyJzvdStd.backPress()) {
                    return;
                }
            }
        } catch (Exception e) {

        }

        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All players are released after the base teardown, so none keeps playing once the
        // activity is gone.
        MyJzvdStd.releaseAllVideos();
    }
}
