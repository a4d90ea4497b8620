/*
 * Shows one school video chosen by pkid, playing either a local file (schoolFileInfo) or network
 * sources in the shared player, and loading its detail, album list, other items and paged comments
 * over HTTP. Every response arrives in onRefresh, where the request code picks the handler; the
 * detail response (134) decides whether the video plays or a pay cover shows, fills counts and the
 * course-note banner, then requests the album list (280). Clicks go through onUClick, while
 * adapter, dialog and download events arrive through onUserEvent, which posts comments and replies
 * or switches to a local file. The fields requestParams, httpUtil and page are shared by several
 * request builders and overwritten on each call. Download callbacks update the UI only for
 * downUrl, which setDownUrl takes from the player's current quality index.
 */
package com.valvolio.yingchuang.newSchool;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZMediaManager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.LoginActivity;
import com.valvolio.yingchuang.adapter.MyFinancingProjectCommentAdapter;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.entity.EvaluationInfo;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.newBean.SchoolAlbumInfoListBean;
import com.valvolio.yingchuang.shareUser.ShareUserInfoUtil;
import com.valvolio.yingchuang.showBigImage.ShowBigImageActivity;
import com.valvolio.yingchuang.util.BottomEvaluationUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.SpannableStringUtils;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.tb.medialibrary.view.CircleBarView;
import com.valvolio.yingchuang.view.MyListView;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.tb.medialibrary.HttpProxyCacheUtil;
import com.tb.medialibrary.MyJzvdStd;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.wlf.filedownloader.DownloadFileInfo;
import org.wlf.filedownloader.listener.OnFileDownloadStatusListener;
import org.xutils.http.RequestParams;

public class SchoolVideoDetailActivity extends MyBaseVideoActivity {

    @Bind(R.id.myPlayer)
    MyJzvdStd myPlayer;
    @Bind(R.id.backIcon)
    AppCompatImageView backIcon;
    @Bind(R.id.videoShareIcon)
    AppCompatImageView videoShareIcon;
    @Bind(R.id.tool_bar_tx_left)
    TextView left_txt;
    @Bind(R.id.videoName)
    TextView videoName;
    @Bind(R.id.videoDescribe)
    TextView videoDescribe;
    @Bind(R.id.CourseCatalogue)
    TextView CourseCatalogue;
    @Bind(R.id.videoList)
    RecyclerView videoList;
    @Bind(R.id.banner)
    ConvenientBanner banner;
    @Bind(R.id.bannerNum)
    TextView bannerNum;
    @Bind(R.id.otherList)
    RecyclerView otherList;
    @Bind(R.id.springView)
    SpringView springView;
    @Bind(R.id.evaluationList)
    MyListView evaluationListView;
    @Bind(R.id.collectNum)
    CheckBox collectNum;
    @Bind(R.id.playNum)
    TextView playNum;
    @Bind(R.id.downLoadNum)
    CheckBox downLoadNum;
    @Bind(R.id.loadPercent)
    CircleBarView loadPercent;
    @Bind(R.id.describeLinear)
    RelativeLayout describeLinear;
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.loadLinear)
    LinearLayout loadLinear;
    /*** 评论头部 */
    @Bind(R.id.evaluateNum)
    TextView evaluateNum;
    @Bind(R.id.courseTitle)
    TextView courseTitle;
    @Bind(R.id.actiprice_layout)
    RelativeLayout actiprice_layout;
    @Bind(R.id.free_time)
    TextView freeTime;
    @Bind(R.id.exchange_point)
    TextView exchangePoint;
    @Bind(R.id.close_layout)
    TextView closeLayout;
    @Bind(R.id.relativeLayoutImg)
    RelativeLayout relativeLayoutImg;
    @Bind(R.id.playBtn)
    ImageButton playBtn;

    protected MyFinancingProjectCommentAdapter evaluationAdapter;
    /**
     * Comments from all loaded pages; cleared only when a page-1 response arrives, and indexed by
     * position when a reply is posted.
     */
    private List<EvaluationInfo.PagemodelBean> evaluationList;
    /**
     * Entries of the album the current video belongs to, shown in videoList; clicking one makes
     * its pkid the current pkid.
     */
    private List<SchoolAlbumInfoListBean.DataBean.RelelistBean> releList;
    /**
     * Items from the other-list request, kept in case 127 only when sourcetype is "14202".
     */
    private List<SchoolMainListInfo.PagemodelBean> otherReleList;
    private SchoolDetailVideoListAdapter releListAdapter;
    private SchoolDetailVideoListAdapter othterListAdapter;
    private Intent intent;

    private String downUrl;
    /**
     * Starts true and is only ever set to true, so each page start in MyWebViewClient hides the
     * web view behind loadLinear.
     */
    private boolean isShowLoad = true;
    /**
     * True while the description panel is slid in; onKeyDown uses it to close the panel on back
     * instead of leaving.
     */
    private boolean isOpen;
    private boolean isCreat;
    private boolean isView;
    /**
     * Set by showCurrentUi when actiprice is non-empty and not "0"; onPause and eventVideo then
     * leave the share icon and left text hidden.
     */
    private boolean isNeedPay;
    /**
     * True when the detail's exchange flag is "10001"; a later detail with an empty flag keeps the
     * previous value.
     */
    private boolean isExchange;
    /**
     * Set true in onResume and false just before opening the exchange confirm screen.
     */
    private boolean Exchange;
    private BottomEvaluationUtil evaluationUtil;
    private EvaluationInfo commitInfo;
    private String content;
    /**
     * Index into evaluationList of the comment being replied to, stored when the adapter event
     * arrives and read when the reply is posted.
     */
    private int position;
    private SchoolVideoDetailInfo detailInfo;
    private StringBuffer downFileName;
    private Bitmap bitmap = null;
    /**
     * Start offset in milliseconds, applied once by seekTo and then reset to 0.
     */
    private long seekToTime = 0;
    /**
     * Set by list clicks and consumed in showCurrentUi, which then opens the exchange confirm
     * screen right away for a paid item.
     */
    private boolean isClickCourseItem = false;
    /**
     * When set, playMedia plays this file's path instead of the network URLs; list clicks and a
     * finished download clear it.
     */
    private SchoolFileInfo schoolFileInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before super.onCreate so the fields are already set while the base class
        // creates.
        initStatusBar();
        setContentView(R.layout.school_activity_video_detail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void refreshData() {
        // Restarts comments from the first page; the page-1 response clears the old list before
        // adding.
        page = 1;
        isRefresh = false;
        getEvaluation();
    }

    @Override
    protected void initSpringView(SpringView springView) {
        springView.setListener(this);
        // Only a footer is set, so the pull handled by this activity is loading more: SpringView
        // calls onLoadmore, and the empty onRefresh() at the end does nothing.
        springView.setFooter(new DefaultFooter(this));
        springView.setGive(SpringView.Give.BOTH);
        springView.setType(SpringView.Type.OVERLAP);
        springView.setMoveTime(500);
        springView.setMoveTimeOver(500);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void initConvenientBanner(ConvenientBanner banner) {
        banner.setOnItemClickListener(this);
        banner.setOnPageChangeListener(this);
        // The banner reports taps to onItemClick and page changes to onPageSelected.
        setPagerScrollStyle(banner);
    }

    private void initWeb() {
        // The page URL carries pkid, so initWeb must run after initData has set pkid.
        WebSettings webSettings = webView.getSettings();
        // 设置可以支持缩放
        webSettings.setSupportZoom(false);
        // 设置内置的缩放控件
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        // 扩大比例的缩放
        webSettings.setUseWideViewPort(true);
        // 自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        // 设置是否允许webview使用File协议
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //开启DomStorage缓存
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //支持自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBlockNetworkImage(false);
        // Returning true marks every long press as handled, so the WebView's own long-press
        // handling does not run.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        webView.setWebViewClient(new MyWebViewClient());
        // MyWebViewClient shows loadLinear while this page loads and the web view once it
        // finishes.
        webView.loadUrl(UrlConfig.PBLIC_HOME2 + "/app/schooldetail.action?id=" + pkid);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen restores the back icon; share and left text come back only for videos
        // that need no payment.
        backIcon.setVisibility(View.VISIBLE);
        if (!isNeedPay) {
            videoShareIcon.setVisibility(View.VISIBLE);
            left_txt.setVisibility(View.VISIBLE);
        }
        webView.onPause();
        // Sends the current play position to the server each time the activity pauses.
        upProcess();
    }

    private void initAdapter() {
        // The lists are created before any request is sent, because the response handlers in
        // onRefresh clear and fill them.
        evaluationList = new ArrayList<>();
        releList = new ArrayList<>();
        otherReleList = new ArrayList<>();
        releListAdapter = new SchoolDetailVideoListAdapter(releList, context);
        othterListAdapter = new SchoolDetailVideoListAdapter(otherReleList, context);
        videoList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        otherList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        videoList.setAdapter(releListAdapter);
        otherList.setAdapter(othterListAdapter);
        // One decoration instance is added to both horizontal lists.
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(context, LinearLayoutManager.HORIZONTAL);
        mDividerItemDecoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.school_recycler_line));
        videoList.addItemDecoration(mDividerItemDecoration);
        otherList.addItemDecoration(mDividerItemDecoration);
        // Both adapters report clicks to recyclerOnItemClick, which tells the lists apart by the
        // type argument.
        releListAdapter.setRecyclerClickListener(this);
        othterListAdapter.setRecyclerClickListener(this);
        evaluationAdapter = new MyFinancingProjectCommentAdapter(evaluationList, context);
        evaluationListView.setAdapter(evaluationAdapter);
    }

    @Override
    protected void initData() {
        // playTime is in seconds and the player seeks in milliseconds; for example 90 becomes
        // 90000. A missing extra gives 0.
        seekToTime = getIntent().getLongExtra("playTime", 0) * 1000;
        // myJzvdStd must point at the bound player before playMedia and the setup calls below use
        // it.
        myJzvdStd = myPlayer;
        super.initData();
        refreshData.setVisibility(View.GONE);
        setEmptyImage(R.mipmap.school_no_data);
        setEmptyDescribe("暂时还没有评论哦");
        // With a file extra the local file starts playing at once, before pkid or detailInfo are
        // set; playMedia only needs the file's path, clarity and name in this case.
        if (getIntent().getSerializableExtra("fileInfo") != null) {
            schoolFileInfo = (SchoolFileInfo) getIntent().getSerializableExtra("fileInfo");
            playMedia("local");
            pkid = schoolFileInfo.getPikId();
        } else {
            pkid = getIntent().getStringExtra("id");
        }

        // initWeb, getData and getOther all use pkid, so they come after it is set in either
        // branch.
        initWeb();
        initPlayerView();
        initSpringView(springView);
        initConvenientBanner(banner);
        initAdapter();
        getData();
        getOther();
        myJzvdStd.setUp("", "", 0);
        loadPercent.setDrawableText(true);
    }

    private void initPlayerView() {
        relativeLayoutImg.setVisibility(View.VISIBLE);
        myJzvdStd.titleTextView.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Exchange = true;
        // Reloads the float-view flags; if a float view was created and still showing, a broadcast
        // asks it to close.
        initFloatView();
        if (isCreat && isView) {
            Intent intent = new Intent();
            intent.putExtra("notification", "close");
            intent.setAction("com.valvolio.yingchuang.FloatView.isplay");
            sendBroadcast(intent);
        }
        // The download indicator is reset on every resume; the download callbacks show progress
        // again if downUrl is still downloading.
        loadPercent.setVisibility(View.GONE);
        downLoadNum.setVisibility(View.VISIBLE);
        downLoadNum.setChecked(false);
        // Rebinds the download service, which the loadPercent click unbinds before leaving for the
        // history screen.
        if (!isBind)
            bindDownLoadService(true);
        page = 1;
        // Comments are reloaded from page 1 on every resume, so ones added elsewhere show up.
        getEvaluation();
    }

    private void initFloatView() {
        SharedPreferences sp = getSharedPreferences("floatview", MODE_PRIVATE);
        // Both flags are read first, then isView is stored as false in the same preferences file;
        // isCreat keeps its stored value.
        isCreat = sp.getBoolean("isCreat", false);
        isView = sp.getBoolean("isView", false);
        SharedPreferences.Editor editor = getSharedPreferences("floatview", MODE_PRIVATE).edit();
        editor.putBoolean("isView", false);
        editor.apply();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after the base class has finished its own teardown.
        webView.destroy();
    }

    @Override
    protected void getData() {
        // The response returns as code 134 and is handled in onRefresh, where detailInfo is
        // replaced.
        RequestParams entity = new RequestParams(UrlConfig.schoolVideoDetail);
        entity.addBodyParameter("pkid", pkid);
        entity.addBodyParameter("version", "2.4.0");
        new HttpUtil(this, this, 134, !isRefresh, true, 1).httpPost(entity);
    }

    private void getOther() {
        // Uses the same page counter as the comment list, so it requests whatever comment page is
        // current.
        requestParams = new RequestParams(UrlConfig.schoolMain);
        requestParams.addBodyParameter("type", "10003");
        requestParams.addBodyParameter("curpage", page + "");
        httpUtil = new HttpUtil(context, refresh, 127, false, true, 1);
        httpUtil.httpPost(requestParams);
    }

    protected void getEvaluation() {
        // Pages of 20 comments for pkid; the response is code 135, and a time-out goes to link().
        requestParams = new RequestParams(UrlConfig.commitList);
        requestParams.addBodyParameter("curpage", page + "");
        requestParams.addBodyParameter("perpagesize", "20");
        requestParams.addBodyParameter("genre", "11310");
        requestParams.addBodyParameter("releid", pkid);
        httpUtil = new HttpUtil(context, refresh, 135, false, true, 1);
        httpUtil.setLinkTimeOut(this);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void link() {
        // Ends the pull animation and undoes the page step taken by onLoadmore; for example a
        // timed-out request for page 3 leaves page at 2, while page 1 stays 1.
        springView.onFinishFreshAndLoad();
        if (page > 1)
            page--;
    }

    private void upProcess() {
        requestParams = new RequestParams(UrlConfig.schoolHistoryPercent);
        requestParams.addBodyParameter("rele_id", pkid);
        // Position is sent in whole seconds by integer division; for example 95500 ms becomes
        // "95".
        requestParams.addBodyParameter("playedtime", myJzvdStd.getCurrentPositionWhenPlaying() / 1000 + "");
        httpUtil = new HttpUtil(context, refresh, 137, false, true, 1);
        httpUtil.httpPost(requestParams);
    }

    private void upDownLoadNUm() {
        requestParams = new RequestParams(UrlConfig.schoolDownLoadNum);
        requestParams.addBodyParameter("pkid", pkid);
        httpUtil = new HttpUtil(context, refresh, 138, false, true, 1);
        httpUtil.httpPost(requestParams);
    }

    private void cancelCollect() {
        // Removes the favourite for pkid, answered as code 175; collect below adds it with code 58
        // and sends the same value under "type" instead of "genre".
        requestParams = new RequestParams(UrlConfig.cancelCollect);
        requestParams.addBodyParameter("genre", "11508");
        requestParams.addBodyParameter("releid", pkid);
        httpUtil = new HttpUtil(this, refresh, 175, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    private void collect() {
        requestParams = new RequestParams(UrlConfig.serviceCollection);
        requestParams.addBodyParameter("type", "11508");
        requestParams.addBodyParameter("releid", pkid);
        httpUtil = new HttpUtil(this, refresh, 58, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    protected void getListData() {
        RequestParams params = new RequestParams(UrlConfig.schoolAlbumInfo);
        // The album id is the detail's rele value, so this needs detailInfo from a 134 response.
        params.addBodyParameter("pkid", detailInfo.getRele());
        new HttpUtil(this, this, 280, !isRefresh, true, 1).httpPost(params);
    }

    @Override
    protected void eventVideo(int Code) {
        super.eventVideo(Code);
        // Player event codes 0, 2 and 4 hide the back icon, share icon and left text over the
        // video.
        if ((Code == 0
                | Code == 2
                | Code == 4
        )) {
            backIcon.setVisibility(View.GONE);
            videoShareIcon.setVisibility(View.GONE);
            left_txt.setVisibility(View.GONE);
        }
        // Codes 6 or 102 while currentScreen is 0 bring the overlay icons back (share and left
        // text only for free videos); when currentScreen is 2 the player's own title is shown
        // instead.
        if ((Code == 6
                | Code == 102)
                & myJzvdStd.currentScreen == 0) {
            myJzvdStd.titleTextView.setVisibility(View.GONE);
            backIcon.setVisibility(View.VISIBLE);
            if (!isNeedPay) {
                videoShareIcon.setVisibility(View.VISIBLE);
                left_txt.setVisibility(View.VISIBLE);
            }
        } else if (myJzvdStd.currentScreen == 2) {
            myJzvdStd.titleTextView.setVisibility(View.VISIBLE);
        }
        // Before the detail has loaded, the collect icon on the player is left unchanged.
        if (detailInfo == null) return;
        if (detailInfo.getIscollect().equals("10001")) {
            MyJzvdStd.collectIcon.setImageResource(R.drawable.video_icon_collect_select);
        } else {
            MyJzvdStd.collectIcon.setImageResource(R.drawable.video_icon_collect_normal);
        }
    }

    @Override
    protected void dismissView() {
        backIcon.setVisibility(View.GONE);
        videoShareIcon.setVisibility(View.GONE);
        left_txt.setVisibility(View.GONE);
    }

    @Override
    protected void animatorClose() {
        // Recomputes downUrl, which also resets the download indicator.
        setDownUrl();
    }

    @Override
    protected void setUp(List<JZDataSource> list) {
        super.setUp(list);
    }

    @Override
    public void onLoadmore() {
        // isRefresh and banner turning are restored when the response reaches onRefresh.
        isRefresh = true;
        banner.stopTurning();
        page++;
        getEvaluation();
    }

    @Override
    public void onRefresh(int requestCode, Object... obj) {
        super.onRefresh(requestCode, obj);
        // Every response restarts banner turning at 5000 ms and ends any pull animation, whatever
        // its code.
        banner.startTurning(5000);
        springView.onFinishFreshAndLoad();
        isRefresh = false;
        // HttpCodeUtil checks the code and message of the last response; only then is the body in
        // data parsed.
        if (HttpCodeUtil.CodeUtil(context, code, message)) {
            switch (requestCode) {
                case 58:
                    // "10001" is the collected flag that onUClick and collectVideo test to choose
                    // between cancelCollect and collect.
                    detailInfo.setIscollect("10001");
                    collectNum.setChecked(true);
                    MyJzvdStd.collectIcon.setImageResource(R.drawable.video_icon_collect_select);
                    // The count is parsed from the CheckBox text, set from getFavotimes in case
                    // 134, and raised by one; for example 12 becomes 13.
                    collectNum.setText(String.valueOf(Integer.valueOf(collectNum.getText().toString()) + 1));
                    showToast("收藏成功！");
                    break;
                case 175:
                    detailInfo.setIscollect("10002");
                    collectNum.setChecked(false);
                    MyJzvdStd.collectIcon.setImageResource(R.drawable.video_icon_collect_normal);
                    // Same parse, lowered by one; for example 13 becomes 12.
                    collectNum.setText(String.valueOf(Integer.valueOf(collectNum.getText().toString()) - 1));
                    showToast("取消成功！");
                    break;
                case 127:
                    SchoolMainListInfo mainInfo = gson.fromJson(data, SchoolMainListInfo.class);
                    // Only entries whose sourcetype is "14202" are kept. The list is cleared and
                    // refilled with them.
                    otherReleList.clear();
                    for (int i = 0; i < mainInfo.getPagemodel().size(); i++) {
                        if (mainInfo.getPagemodel().get(i).getSourcetype().equals("14202")) {
                            otherReleList.add(mainInfo.getPagemodel().get(i));
                        }
                    }
                    // Both adapters get the current pkid, but only the other list is redrawn here;
                    // the album list is redrawn in setMediaData.
                    othterListAdapter.setCurrentPkid(pkid);
                    releListAdapter.setCurrentPkid(pkid);
                    othterListAdapter.notifyDataSetChanged();
                    break;
                case 135:
                    // A page-1 response replaces the list, and later pages are appended to it.
                    if (page == 1) evaluationList.clear();
                    commitInfo = gson.fromJson(data, EvaluationInfo.class);
                    evaluationList.addAll(commitInfo.getPagemodel());
                    // With no comments at all, pulling is turned off and the empty view (set in
                    // initData) is shown.
                    if (evaluationList.size() == 0) {
                        springView.setEnable(false);
                        visibleLayout();
                    } else {
                        springView.setEnable(true);
                        goneLayout();
                    }
                    evaluationAdapter.initArray(evaluationList);
                    evaluationAdapter.notifyDataSetChanged();
                    break;
                case 40: {
                    // A reply restarts the comment list from page 1 so the new reply appears in
                    // place.
                    showToast("回复成功!");
                    evaluationUtil.dismissDialog();
                    page = 1;
                    getEvaluation();
                    break;
                }
                case 42: {
                    // The header shows the count from the loaded detail plus one; for example a
                    // count of 7 shows 8.
                    evaluateNum.setText("用户评论(" + (Integer.valueOf(detailInfo.getCommentcount()) + 1) + ")");
                    showToast("评论成功!");
                    evaluationUtil.dismissDialog();
                    page = 1;
                    getEvaluation();
                    break;
                }
                case 134: {
                    detailInfo = gson.fromJson(data, SchoolVideoDetailInfo.class);
                    // An empty exchange flag leaves isExchange as it was from an earlier detail.
                    if (!StringUtil.isNullOrEmpty(detailInfo.getExchange())) {
                        if (detailInfo.getExchange().equals("10001")) {
                            isExchange = true;
                        } else {
                            isExchange = false;
                        }
                    }
                    // playMedia chooses its branch by schoolFileInfo, so a local file that is
                    // already set keeps playing from its path here.
                    playMedia("network");
                    evaluateNum.setText("用户评论(" + detailInfo.getCommentcount() + ")");
                    videoName.setText(detailInfo.getTitle());
                    StringBuilder builder = new StringBuilder();
                    // Labels are joined with two spaces and no trailing separator; for example [a,
                    // b, c] gives "a  b  c".
                    for (int i = 0; i < detailInfo.getLabel().size(); i++) {
                        builder.append(detailInfo.getLabel().get(i)).append(i != detailInfo.getLabel().size() - 1 ? "  " : "");
                    }
                    // Username in the base colour, then " / " and the labels, and on a new line
                    // the description in dark grey.
                    videoDescribe.setText(SpannableStringUtils.getBuilder(detailInfo.getUsername())
                            .setForegroundColor(ContextCompat.getColor(context, R.color.baseColor))
                            .append("  /  ").append(builder.toString()).append("\n")
                            .append(detailInfo.getBewrite()).setForegroundColor(ContextCompat.getColor(context, R.color.darkGray)).create());

                    // With no course notes the title, banner and counter are hidden; otherwise the
                    // counter starts at "1/N", for example "1/4".
                    if (detailInfo.getCoursenotes() == null || detailInfo.getCoursenotes().size() == 0) {
                        courseTitle.setVisibility(View.GONE);
                        banner.setVisibility(View.GONE);
                        bannerNum.setVisibility(View.GONE);
                    } else {
                        courseTitle.setVisibility(View.VISIBLE);
                        banner.setVisibility(View.VISIBLE);
                        bannerNum.setVisibility(View.VISIBLE);
                        loadCarousel(banner, detailInfo.getCoursenotes());
                        bannerNum.setText(SpannableStringUtils.getBuilder("1").setForegroundColor(ContextCompat.getColor(context, R.color.baseColor))
                                .append("/" + detailInfo.getCoursenotes().size()).create());
                    }
                    // The overlay icons are hidden once the detail loads; onPause and eventVideo
                    // show them again.
                    backIcon.setVisibility(View.GONE);
                    videoShareIcon.setVisibility(View.GONE);
                    left_txt.setVisibility(View.GONE);
                    collectNum.setText(detailInfo.getFavotimes());
                    if (detailInfo.getIscollect().equals("10001")) {
                        collectNum.setChecked(true);
                        MyJzvdStd.collectIcon.setImageResource(R.drawable.video_icon_collect_select);
                    } else {
                        collectNum.setChecked(false);
                        MyJzvdStd.collectIcon.setImageResource(R.drawable.video_icon_collect_normal);
                    }
                    playNum.setText(detailInfo.getPlaytimes());
                    downLoadNum.setText(detailInfo.getDowntimes());
                    // showCurrentUi needs the new detailInfo and isExchange, and getListData needs
                    // detailInfo.getRele(), so both run last.
                    showCurrentUi();
                    getListData();
                    break;
                }
                case 280:
                    setMediaData(gson.fromJson(data, SchoolAlbumInfoListBean.DataBean.class));
                    // The album section stays hidden for a video whose rele value is empty.
                    if (!StringUtil.isNullOrEmpty(detailInfo.getRele())) {
                        CourseCatalogue.setVisibility(View.VISIBLE);
                        videoList.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        } else if (requestCode == 135 && page > 1) {
            page--;
        }

    }

    private void showCurrentUi() {
        // Chooses between playing and the pay cover. An exchanged video or an empty actiprice
        // plays with no price bar; actiprice "0" plays with a limited-free bar; any other
        // actiprice shows the cover and an exchange button.
        isNeedPay = false;
        if (!isExchange) {
            if (!StringUtil.isNullOrEmpty(detailInfo.getActiprice())) {
                actiprice_layout.setVisibility(View.VISIBLE);
                if (detailInfo.getActiprice().equals("0")) {
                    freeTime.setText("限时免费");
                    // The original price is shown struck through, or "0盈点" when there is none.
                    exchangePoint.setText(StringUtil.isNullOrEmpty(detailInfo.getPrice()) ? "0盈点" :
                            SpannableStringUtils.getBuilder(detailInfo.getPrice() + "盈点").setStrikethrough().create());
                    // The "X" text is what onUClick tests to decide that close_layout only hides
                    // the bar.
                    closeLayout.setText("X");
                    closeLayout.setBackground(null);
                    myJzvdStd.setVisibility(View.VISIBLE);
                    relativeLayoutImg.setVisibility(View.GONE);
                } else {
                    isNeedPay = true;
                    // The price is shown with the unit at 0.85 of the text size; for example "30"
                    // becomes "30盈点".
                    freeTime.setText(SpannableStringUtils.getBuilder(detailInfo.getActiprice()).append("盈点").setProportion(0.85f).create());
                    exchangePoint.setText("兑换后可畅享完整课程");
                    closeLayout.setText("兑换课程");
                    closeLayout.setBackground(getDrawable(R.drawable.bg_exchange_course));
                    relativeLayoutImg.setVisibility(View.VISIBLE);
                    // A course picked from a list goes straight to the exchange screen, and the
                    // flag is cleared so it happens once.
                    if (isClickCourseItem) {
                        isClickCourseItem = false;
                        goToSchoolConfirm();
                    }
                }
            } else {
                myJzvdStd.setVisibility(View.VISIBLE);
                relativeLayoutImg.setVisibility(View.GONE);
                actiprice_layout.setVisibility(View.GONE);
            }
        } else {
            myJzvdStd.setVisibility(View.VISIBLE);
            relativeLayoutImg.setVisibility(View.GONE);
            actiprice_layout.setVisibility(View.GONE);
        }
    }

    private void setMediaData(SchoolAlbumInfoListBean.DataBean mediaData) {
        // Page 1 replaces the album list; releList is also cleared only when the comment page
        // counter is 1.
        if (page == 1) releList.clear();
        releList.addAll(mediaData.getRelelist());
        for (int i = 0; i < releList.size(); i++) {
            if (releList.get(i).getLastlearn().equals("10001")) {
                // Scrolls to the entry marked last learned (lastlearn "10001"): indexes 0 and 1
                // scroll to 0, others two beyond, so index 5 scrolls to 7. Only the first marked
                // entry counts.
                videoList.smoothScrollToPosition((i == 0 || i == 1) ? 0 : i + 2);
                break;
            }
        }
        releListAdapter.notifyDataSetChanged();
        // Emptying dataSources here means the next playMedia call starts from an empty list.
        dataSources.clear();
        if (schoolFileInfo != null) return;
    }

    private void playMedia(String mediaType) {
        // Insertion order fixes the quality index: 超清 is 0, 高清 is 1, 标清 is 2, which setDownUrl
        // relies on.
        LinkedHashMap map = new LinkedHashMap<>();
        if (schoolFileInfo == null) {
            map.put("超清", HttpProxyCacheUtil.getProxy(context).getProxyUrl(StringUtil.isNullOrEmpty(detailInfo.getSourceurl_super()) ? "" : StringUtil.loadUrl(detailInfo.getSourceurl_super())));
            map.put("高清", HttpProxyCacheUtil.getProxy(context).getProxyUrl(StringUtil.isNullOrEmpty(detailInfo.getSourceurl_high()) ? "" : StringUtil.loadUrl(detailInfo.getSourceurl_high())));
            map.put("标清", HttpProxyCacheUtil.getProxy(context).getProxyUrl(StringUtil.isNullOrEmpty(detailInfo.getSourceurl_stand()) ? "" : StringUtil.loadUrl(detailInfo.getSourceurl_stand())));
            JZDataSource jzDataSource = new JZDataSource(map, "正在播放");
            jzDataSource.looping = true;
            // Standard quality is preferred, then high, then super; for example with only a high
            // URL the index is 1.
            if (!StringUtil.isNullOrEmpty(detailInfo.getSourceurl_stand())) {
                jzDataSource.currentUrlIndex = 2;
            } else if (!StringUtil.isNullOrEmpty(detailInfo.getSourceurl_high())) {
                jzDataSource.currentUrlIndex = 1;
            } else {
                jzDataSource.currentUrlIndex = 0;
            }
            dataSources.add(jzDataSource);
        } else {
            // Only the entry matching the file's clarity gets its play path; the other two map to
            // empty strings.
            map.put("超清", schoolFileInfo.getClarityType().equals("超清")
                    ? schoolFileInfo.getPlayPath() : "");
            map.put("高清", schoolFileInfo.getClarityType().equals("高清")
                    ? schoolFileInfo.getPlayPath() : "");
            map.put("标清", schoolFileInfo.getClarityType().equals("标清")
                    ? schoolFileInfo.getPlayPath() : "");
            JZDataSource jzDataSource = new JZDataSource(map, schoolFileInfo.getFileName());
            jzDataSource.looping = true;
            // The index follows the same order as the map, so the player starts on the one entry
            // that has a path.
            switch (schoolFileInfo.getClarityType()) {
                case "超清": {
                    jzDataSource.currentUrlIndex = 0;
                    break;
                }
                case "高清": {
                    jzDataSource.currentUrlIndex = 1;
                    break;
                }
                case "标清": {
                    jzDataSource.currentUrlIndex = 2;
                    break;
                }
            }
            dataSources.add(jzDataSource);
        }
        MyJzvdStd.isOrderPlay = false;
        // The player is set up before setDownUrl reads the current source's index, then started by
        // clicking its start button.
        setUp(dataSources);
        setDownUrl();
        myJzvdStd.startButton.performClick();
        MyJzvdStd.setVideoImageDisplayType(0);
        // a local file may be played before the detail info has loaded
        if (detailInfo != null)
            LoaderBitmap.loadImage(myJzvdStd.thumbImageView, detailInfo.getPoster(), ImageView.ScaleType.CENTER_CROP);
    }

    @Override
    protected void seekTo() {
        try {
            // Any exception from the player is ignored and leaves seekToTime as it was; after a
            // successful seek it is reset so later calls seek to 0.
            JZMediaManager.instance().jzMediaInterface.seekTo(seekToTime);
            seekToTime = 0;
        } catch (Exception e) {
        }
    }

    private void webAnimator(boolean b) {
        // isOpen is set before the animation runs, so back closes the panel even during the slide.
        isOpen = b;
        if (b) {
            describeLinear.setVisibility(View.VISIBLE);
            // Posting waits for layout so getMeasuredHeight is known; the panel slides from one
            // height below into place in 500 ms.
            describeLinear.post(new Runnable() {
                @Override
                public void run() {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(describeLinear, "translationY", describeLinear.getMeasuredHeight(), 0);
                    animator.setDuration(500);
                    animator.start();
                }
            });
        } else {
            // Closing slides the panel down by its height; it stays VISIBLE but out of view.
            describeLinear.post(new Runnable() {
                @Override
                public void run() {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(describeLinear, "translationY", 0, describeLinear.getMeasuredHeight());
                    animator.setDuration(500);
                    animator.start();
                }
            });
        }

    }

    @Override
    @OnClick({R.id.backIcon, R.id.closeWeb, R.id.playBtn, R.id.comment, R.id.downLoadNum, R.id.videoDescribe, R.id.loadPercent,
            R.id.videoShareIcon, R.id.collectNum, R.id.close_layout})
    protected void onUClick(View v) {
        switch (v.getId()) {
            case R.id.backIcon: {
                finish();
                break;
            }
            case R.id.videoDescribe: {
                webAnimator(true);
                break;
            }
            case R.id.closeWeb: {
                webAnimator(false);
                break;
            }
            case R.id.loadPercent: {
                // The download service is unbound on leaving, and onResume binds it again.
                startActivity(new Intent(context, SchoolHistoryAndLoadActivity.class).putExtra("position", "1"));
                if (isBind) {
                    unbindService(loadConn);
                    isBind = false;
                }
                break;
            }
            case R.id.videoShareIcon: {
                // shareVideo ignores its argument and shares downUrl, so setDownUrl must have run
                // first.
                shareVideo(MyJzvdStd.next);
                break;
            }
            case R.id.collectNum: {
                // The box is unchecked at once; it becomes checked only when the collect response
                // (58) succeeds.
                collectNum.setChecked(false);
                // With no stored token the user is sent to login and nothing is requested.
                if (StringUtil.isNullOrEmpty(StringUtil.getToken(context))) {
                    startActivity(new Intent(context, LoginActivity.class));
                    showToast("请先登录！");
                } else {
                    if ((detailInfo.getIscollect().equals("10001"))) {
                        cancelCollect();
                    } else {
                        collect();
                    }
                }
                break;
            }
            case R.id.comment: {
                if (StringUtil.isNullOrEmpty(StringUtil.getToken(context))) {
                    startActivity(new Intent(context, LoginActivity.class));
                    showToast("请先登录！");
                } else {
                    // The "SchoolVideoDetailActivity" tag makes the dialog's submit event reach
                    // the top-level comment branch of onUserEvent.
                    evaluationUtil = new BottomEvaluationUtil(context, R.layout.include_bottom_commit,
                            R.style.dialogBottomEvaluation, "SchoolVideoDetailActivity");
                    evaluationUtil.showDialog();
                }
                break;
            }
            case R.id.downLoadNum: {
                // Download is turned off here: the box is unchecked and a message is shown.
                downLoadNum.setChecked(false);
                showToast("该视频暂不支持下载!");
                break;
            }
            case R.id.playBtn: {
                goToSchoolConfirm();
                break;
            }
            case R.id.close_layout: {
                // The text set in showCurrentUi decides the action: "X" hides the price bar,
                // anything else opens the exchange screen.
                if (closeLayout.getText().equals("X")) {
                    actiprice_layout.setVisibility(View.GONE);
                } else {
                    goToSchoolConfirm();
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    protected void shareVideo(int position) {
        // The shared link is downUrl, titled with the video title.
        shareApp.shareWeb(shareApp.getUMWeb(downUrl, "盈创学院", detailInfo.getTitle(), ""));
    }

    private void goToSchoolConfirm() {
        Exchange = false;
        // The confirm screen gets pkid, picture, title, price and actiprice from the loaded
        // detail.
        Intent intent = new Intent(this, SchoolConfirmExchangeActivity.class);
        intent.putExtra("pkid", pkid);
        intent.putExtra("picture", detailInfo.getImgurl());
        intent.putExtra("title", detailInfo.getTitle());
        intent.putExtra("price", detailInfo.getPrice());
        intent.putExtra("actiprice", detailInfo.getActiprice());
        startActivity(intent);
    }

    public void setDownUrl() {
        // Resets the download indicator even when detailInfo is not loaded yet.
        loadPercent.setVisibility(View.GONE);
        downLoadNum.setVisibility(View.VISIBLE);
        downLoadNum.setChecked(false);
        if (detailInfo == null) return;
        downFileName = new StringBuffer();
        downFileName.append(detailInfo.getTitle());
        // The player's current quality index picks the URL and name suffix; for example index 2
        // with title "Intro" gives "Intro(标清)".
        switch (MyJzvdStd.dataSources.get(MyJzvdStd.next).currentUrlIndex) {
            case 0:
                downUrl = StringUtil.loadUrl(detailInfo.getSourceurl_super());
                downFileName.append("(超清)");
                break;
            case 1:
                downUrl = StringUtil.loadUrl(detailInfo.getSourceurl_high());
                downFileName.append("(高清)");
                break;
            case 2:
                downUrl = StringUtil.loadUrl(detailInfo.getSourceurl_stand());
                downFileName.append("(标清)");
                break;
        }
    }


    @Override
    public void onItemClick(int position) {
        // Opens the course-note images at the tapped banner page.
        startActivity(new Intent(context, ShowBigImageActivity.class)

                .putExtra("uris", (Serializable) detailInfo.getCoursenotes())
                .putExtra("currentPosition", position)
        );
    }

    @Override
    public <T> void recyclerOnItemClick(T type, int position) {
        // type is unboxed to an int and compared with the list ids, so adapters must pass their
        // RecyclerView's id as an Integer.
        switch ((int) type) {
            case R.id.videoList: {
                isClickCourseItem = true;
                schoolFileInfo = null;
                isRefresh = true;
                // A video from the album reloads this screen in place with its pkid: detail, other
                // items and comments from page 1.
                pkid = releList.get(position).getPkid();
                page = 1;
                getData();
                getOther();
                getEvaluation();
                // Same scroll rule as setMediaData: positions 0 and 1 scroll to 0, others two
                // beyond.
                videoList.smoothScrollToPosition((position == 0 || position == 1) ? 0 : position + 2);
                break;
            }
            case R.id.otherList: {
                isClickCourseItem = true;
                schoolFileInfo = null;
                // Items with sourcetype "14201" open the music detail screen; any other item
                // reloads this screen in place.
                if (otherReleList.get(position).getSourcetype().equals("14201")) {
                    startActivity(new Intent(context, SchoolMusicDetailActivity.class).putExtra("id", otherReleList.get(position).getPkid()));
                } else {
                    pkid = otherReleList.get(position).getPkid();
                    isRefresh = true;
                    page = 1;
                    getData();
                    getOther();
                    getEvaluation();
                }
                break;
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Pages are zero-based; for example page 2 of 5 notes shows "3/5".
        bannerNum.setText(SpannableStringUtils.getBuilder("" + (position + 1)).setForegroundColor(ContextCompat.getColor(context, R.color.baseColor))
                .append("/" + detailInfo.getCoursenotes().size()).create());
    }

    /**
     * 拓展点击事件
     */
    @Override
    public void onUserEvent(EventBusInfo info) {
        super.onUserEvent(info);
        // eventBundle is read after super.onUserEvent; its flag names the sender.
        switch (eventBundle.getString("flag")) {

            case "MyFinancingProjectCommentAdapter": {
                // The comment index is stored here and used when the following reply event is
                // posted.
                position = eventBundle.getInt("position");
                switch (eventBundle.getString("type")) {
                    case "evaluation":
                        // This dialog has no tag, unlike the comment dialog, so its submit arrives
                        // as "BottomEvaluationUtil_comment".
                        evaluationUtil = new BottomEvaluationUtil(context, R.layout.include_bottom_commit,
                                R.style.dialogBottomEvaluation);
                        evaluationUtil.showDialog();
                        break;
                    case "report":
                        showToast("举报成功！");
                        break;
                }
                break;
            }
            case "BottomEvaluationUtil_comment": {
                // An empty reply text sends nothing; otherwise the reply goes out as code 40.
                content = eventBundle.getString("content");
                if (!StringUtil.isNullOrEmpty(content)) {
                    requestParams = new RequestParams(UrlConfig.allMessageReply);
                    // The parent id comes from the loaded comment list at that position.
                    requestParams.addBodyParameter("parent_id", evaluationList.get(position).getPkid());
                    requestParams.addBodyParameter("genre", "11310");
                    requestParams.addBodyParameter("releid", pkid);
                    requestParams.addBodyParameter("content", content);
                    // The address is sent only when the show-address setting is on; otherwise an
                    // empty string is sent.
                    requestParams.addBodyParameter("address", ShareUserInfoUtil.getInstance(context).getBooble(ShareUserInfoUtil.SHOW_ADDRESS, false) ? StringUtil.getAddress(this) : "");
                    requestParams.addBodyParameter("device", SystemBarUtil.getPhoneMode());
                    httpUtil = new HttpUtil(context, refresh, 40, true, true, 1);
                    httpUtil.httpPost(requestParams);
                }
                break;
            }
            case ("SchoolVideoDetailActivity"): {
                // A top-level comment on pkid with no parent id, answered as code 42.
                content = eventBundle.getString("content");
                if (!StringUtil.isNullOrEmpty(content)) {
                    requestParams = new RequestParams(UrlConfig.allMessageReply);
                    requestParams.addBodyParameter("genre", "11310");
                    requestParams.addBodyParameter("content", content);
                    requestParams.addBodyParameter("device", SystemBarUtil.getPhoneMode());
                    requestParams.addBodyParameter("address", ShareUserInfoUtil.getInstance(context).getBooble(ShareUserInfoUtil.SHOW_ADDRESS, false) ? StringUtil.getAddress(this) : "");
                    requestParams.addBodyParameter("releid", pkid);
                    httpUtil = new HttpUtil(context, refresh, 42, true, true, 1);
                    httpUtil.httpPost(requestParams);
                }
                break;
            }
            case "SchoolDownLoadUtil": {
                // Reports a download of this video to the server (code 138).
                upDownLoadNUm();
                break;
            }
            case "SchoolLoadFragment": {
                // Switches to a local file: it starts playing, pkid takes the file's id, and the
                // detail and comments are reloaded for it.
                schoolFileInfo = (SchoolFileInfo) eventBundle.getSerializable("fileInfo");
                playMedia("local");
                pkid = schoolFileInfo.getPikId();
                getData();
                refreshData();
                break;
            }
            case "exchangeConfirmActivity":
                // Reloading the detail runs showCurrentUi again, so an exchanged course can play.
                getData();
                break;
        }
    }

    @Override
    public void onFileDownloadStatusWaiting(DownloadFileInfo downloadFileInfo) {
        // Events for other files are ignored; only downUrl updates this screen.
        if (downloadFileInfo.getUrl().equals(downUrl)) {
            loadPercent.setVisibility(View.VISIBLE);
            downLoadNum.setVisibility(View.GONE);
            long fileSize = downloadFileInfo.getFileSizeLong();
            // Percent is bytes done times 100 over size; for example 30 MB of 120 MB gives 25. A
            // zero or unknown size shows 0.
            loadPercent.setProgress(fileSize > 0 ? (int) (downloadFileInfo.getDownloadedSizeLong() * 100 / fileSize) : 0);
        }
    }

    @Override
    public void onFileDownloadStatusDownloading(DownloadFileInfo downloadFileInfo, float downloadSpeed, long remainingTime) {
        if (downloadFileInfo.getUrl().equals(downUrl)) {
            loadPercent.setVisibility(View.VISIBLE);
            downLoadNum.setVisibility(View.GONE);
            long fileSize = downloadFileInfo.getFileSizeLong();
            loadPercent.setProgress(fileSize > 0 ? (int) (downloadFileInfo.getDownloadedSizeLong() * 100 / fileSize) : 0);
        }
    }

    @Override
    public void onFileDownloadStatusCompleted(DownloadFileInfo downloadFileInfo) {
        // A finished download leaves the box checked and clears schoolFileInfo, so the next
        // playMedia uses the network branch.
        if (downloadFileInfo.getUrl().equals(downUrl)) {
            loadPercent.setVisibility(View.GONE);
            downLoadNum.setVisibility(View.VISIBLE);
            downLoadNum.setChecked(true);
            schoolFileInfo = null;
        }
    }

    @Override
    public void onFileDownloadStatusFailed(String url, DownloadFileInfo downloadFileInfo, OnFileDownloadStatusListener.FileDownloadStatusFailReason failReason) {
        // A failed download restores the unchecked button and shows a message.
        if (downloadFileInfo.getUrl().equals(downUrl)) {
            loadPercent.setVisibility(View.GONE);
            downLoadNum.setVisibility(View.VISIBLE);
            downLoadNum.setChecked(false);
            showToast("下载失败！");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the description panel is open, back closes it and is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && isOpen) {
            webAnimator(false);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void collectVideo(int Code) {
        // Toggles the favourite from the player's own collect icon, with the same "10001" test as
        // onUClick; detailInfo must be loaded.
        if (detailInfo.getIscollect().equals("10001")) {
            cancelCollect();
        } else {
            collect();
        }
    }

    /**
     * Covers the web view with loadLinear while a page loads and shows the web view again when it
     * finishes.
     */
    class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (isShowLoad) {
                view.setVisibility(View.GONE);
                loadLinear.setVisibility(View.VISIBLE);
            }
            isShowLoad = true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any SSL error cancels that load instead of proceeding.
            handler.cancel();
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The outer webView field is shown, not the view argument, and the loader is hidden.
            webView.setVisibility(View.VISIBLE);
            loadLinear.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {

    }
}
