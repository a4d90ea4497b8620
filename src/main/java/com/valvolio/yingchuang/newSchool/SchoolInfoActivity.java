/*
 * Shows a school course detail page: course info, a web description, a comment list, album
 * previous/next navigation, favourite, download and play controls. Flow starts in initData, which
 * sends the detail request (flag 134). That response queues handler messages 12 and 50. Message 50
 * loads the album list (flag 280), whose response fills pkids and posts message 2, which in turn
 * posts message 1 to check downloaded files and the play icon. Comments are paged through flag 135
 * into evaluationList. Playback is driven by startService intents to FloatViewService, while play
 * and float state are shared through several SharedPreferences files. Download callbacks only act
 * on the URL of the course on screen.
 */
package com.valvolio.yingchuang.newSchool;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.valvolio.yingchuang.FloatView.FloatViewService;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.LoginActivity;
import com.valvolio.yingchuang.adapter.MyFinancingProjectCommentAdapter;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.entity.EvaluationInfo;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.newBean.SchoolAlbumInfoListBean;
import com.valvolio.yingchuang.newBean.SchoolInfoBean;
import com.valvolio.yingchuang.shareUser.ShareUserInfoUtil;
import com.valvolio.yingchuang.util.BottomEvaluationUtil;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.FileUtils;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.SpannableStringUtils;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.valvolio.yingchuang.view.MyListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.wlf.filedownloader.DownloadFileInfo;
import org.wlf.filedownloader.FileDownloader;
import org.wlf.filedownloader.listener.OnDetectBigUrlFileListener;
import org.wlf.filedownloader.listener.OnFileDownloadStatusListener;
import org.xutils.http.RequestParams;

/**
 * 学院视频详情页
 */
public class SchoolInfoActivity extends MyBaseMusicActivity implements FloatViewService.Listener {

    @Bind(R.id.videoName)
    TextView videoName;
    @Bind(R.id.videoDescribe)
    TextView videoDescribe;
    @Bind(R.id.evaluationList)
    com.valvolio.yingchuang.view.MyListView evaluationListView;
    @Bind(R.id.describeLinear)
    RelativeLayout describeLinear;
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.loadLinear)
    LinearLayout loadLinear;
    /**
     * The checkbox text holds the favourite count. The responses for flags 58 and 175 parse it as
     * an integer to add or subtract one.
     */
    @Bind(R.id.collectNum)
    CheckBox collectNum;
    @Bind(R.id.playNum)
    TextView playNum;
    @Bind(R.id.downLoadNum)
    AppCompatImageView downLoadNum;
    /**
     * loadPercent shows download progress and replaces downLoadNum while a download of this course
     * is waiting or running.
     */
    @Bind(R.id.loadPercent)
    TextView loadPercent;
    @Bind(R.id.playMusic)
    AppCompatImageView playMusic;
    @Bind(R.id.go_list)
    ConstraintLayout go_list;
    @Bind(R.id.scrollView)
    NestedScrollView scrollView;
    @Bind(R.id.musicListL)
    RelativeLayout musicListL;
    @Bind(R.id.musicList)
    RecyclerView musicList;
    @Bind(R.id.evaluateNum)
    TextView evaluateNum;

    @Bind(R.id.actiprice_layout)
    RelativeLayout actiprice_layout;
    @Bind(R.id.free_time)
    TextView freeTime;
    @Bind(R.id.exchange_point)
    TextView exchangePoint;
    /**
     * The text of closeLayout also works as a mode switch: "X" makes a click hide the price bar,
     * and any other text makes it open the exchange page.
     */
    @Bind(R.id.close_layout)
    TextView closeLayout;

    @Bind(R.id.album_name)
    TextView albumName;
    @Bind(R.id.author_name)
    TextView authorName;
    @Bind(R.id.author_info)
    TextView authorInfo;
    @Bind(R.id.ycck_name)
    TextView ycckName;
    @Bind(R.id.ycck_info)
    TextView ycckInfo;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.img_backgroud)
    AppCompatImageView imageBackgroud;
    @Bind(R.id.author_img)
    AppCompatImageView author_img;
    /**
     * The images of albPrevious and albNext are set by handler case 2 from the current position in
     * pkids.
     */
    @Bind(R.id.previous)
    AppCompatImageView albPrevious;
    @Bind(R.id.next)
    AppCompatImageView albNext;

    private List<String> netImages;

    /**
     * detailInfo is set by the flag 134 response. The favourite, download, close_layout and share
     * actions read it, so that response must have arrived first.
     */
    private SchoolInfoBean detailInfo;
    private EvaluationInfo commitInfo;
    protected MyFinancingProjectCommentAdapter evaluationAdapter;
    protected Activity fActivity;
    private List<EvaluationInfo.PagemodelBean> evaluationList;
    /**
     * downUrl is the resolved source URL of the current course. It is the share link, and download
     * callbacks compare against it to ignore other files.
     */
    private String downUrl;

    private BottomEvaluationUtil evaluationUtil;

    private int position;
    /**
     * 该评论输入内容
     */
    private String content;
    /**
     * rele is the album id taken from the detail response. It is used to load the album list and
     * is passed to the album page and to FloatViewService.
     */
    private String rele;
    private SchoolAlbumInfoListBean.DataBean listInfo;
    private SchoolDetailMusicListAdapter musicListAdapter;

    private List<SchoolAlbumInfoListBean.DataBean.RelelistBean> musicListData;
    /**
     * fimg, ftitle and flable copy the detail image, title and description. They are sent to
     * FloatViewService when playback of this course starts.
     */
    private String fimg;
    private String ftitle;
    private String flable;
    /**
     * type holds "gone" or "visible", chosen by scroll direction, and is sent to FloatViewService
     * by isGoneFloat.
     */
    private String type;
    /**
     * isExchange changes only when the detail's exchange field is non-empty. For an empty field it
     * keeps its earlier value.
     */
    private boolean isExchange;
    /**
     * ServerIsPlay is persisted under "playState", and loadPlayState reads it back with a default
     * of true.
     */
    private boolean ServerIsPlay;
    private SchoolFileInfo schoolFileInfo;
    /**
     * isDownloading starts true. A download click sets it false, after which a click on
     * loadPercent returns at once.
     */
    private boolean isDownloading = true;
    long endTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.transparent, this);
        setContentView(R.layout.activity_text_context);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initConvenientBanner(ConvenientBanner convenientBanner) {
        convenientBanner.setOnPageChangeListener(this);
        setPagerScrollStyle(convenientBanner);
    }


    /**
     * The comment response appends to evaluationList, so a refresh has to reset page to 1 and
     * clear the list before fetching.
     */
    @Override
    protected void refreshData() {
        isRefresh = true;
        page = 1;
        evaluationList.clear();
        getEvaluation();
    }

    /**
     * The receiver is registered on every resume and unregistered in onPause, keeping the two
     * calls paired. From API 33 on, RECEIVER_NOT_EXPORTED lets only this app's broadcasts reach
     * it. The download UI is reset to the icon, and the download service is rebound if onPause or
     * a loadPercent click unbound it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        receiver = new MyReceiver();
        IntentFilter intent = new IntentFilter();
        intent.addAction("com.valvolio.yingchuang.FloatView");
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, intent, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, intent);
        }
        schoolFileInfo = new SchoolFileInfo();
        loadPercent.setVisibility(View.GONE);
        downLoadNum.setVisibility(View.VISIBLE);
        if (!isBindLoad) {
            bindDownLoadService(true);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        loadPlayState();
        refreshData.setVisibility(View.GONE);
        setEmptyImage(R.mipmap.school_no_data);
        setEmptyDescribe("暂时还没有评论哦");
        setTool_bar_tx_left("");
        tool_bar_right_icon.setVisibility(View.GONE);
        netImages = new ArrayList<>();
        // The toolbar height is x98 plus the status bar height, so it reaches under the
        // transparent status bar. It starts fully transparent and the scroll listener fades it in.
        tool_barView.getLayoutParams().height = DimensUtil.getDimensValue(R.dimen.x98) + SystemBarUtil.getStatusBarHeight(context);
        tool_barView.setLayoutParams(tool_barView.getLayoutParams());
        tool_barView.setBackgroundColor(ContextCompat.getColor(context, R.color.schoolMainTitle));
        tool_barView.setAlpha(0);

        // pkid is the course whose detail is requested. infopkid tracks the course used for album
        // navigation, download file names and float-service requests.
        pkid = getIntent().getStringExtra("id");
        isGotext = getIntent().getBooleanExtra("isGotext", false);

        infopkid = pkid;

        initAdapter();
        getData();
        getEvaluation();
        initWeb();
        lodeFloatViewData();

        // offsetTop is the scroll distance at which the toolbar becomes fully opaque. With
        // offsetTop 400, scrollY 200 gives alpha 0.5, while scrollY 600 gives 1.5, which is capped
        // at 1.
        offsetTop = DimensUtil.getDimensValue(R.dimen.x500) - SystemBarUtil.getStatusBarHeight(context) - DimensUtil.getDimensValue(R.dimen.x98);

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                float offset = (float) scrollY / offsetTop;
                if (offset >= 1) {
                    offset = 1;
                }
                Log.d("sadaasfaddad", "   " + isCreat + isView);
                tool_barView.setAlpha(offset);

                // Direction changes go to the float service only when the float view exists and is
                // visible. When scrollY equals oldScrollY, type keeps its last value and that
                // value is sent again.
                if (isCreat) {
                    if (isView) {
                        if (scrollY > oldScrollY) type = "gone";
                        if (scrollY < oldScrollY) type = "visible";
                        isGoneFloat();
                        Log.d("sadaasfaddad", "   " + type);
                    }
                }
            }
        });
    }

    /**
     * Reads the float view's created and visible flags from the "floatview" preferences. Each flag
     * defaults to false.
     */
    private void lodeFloatViewData() {
        SharedPreferences sharedPreferences = getSharedPreferences("floatview", MODE_PRIVATE);
        isCreat = sharedPreferences.getBoolean("isCreat", false);
        isView = sharedPreferences.getBoolean("isView", false);
    }

    private void loadPlayState() {
        SharedPreferences sharedPreferences = getSharedPreferences("playState", MODE_PRIVATE);
        ServerIsPlay = sharedPreferences.getBoolean("playState", true);
    }

    /**
     * apply() writes the value asynchronously. Later reads in this process already see the new
     * value.
     */
    private void SavePlayState() {
        SharedPreferences sharedPreferences = getSharedPreferences("playState", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("playState", ServerIsPlay);
        editor.apply();
    }

    private void isGoneFloat() {
        Intent videoFLoatIntent = new Intent(SchoolInfoActivity.this, FloatViewService.class);
        videoFLoatIntent.putExtra("type", type);
        startService(videoFLoatIntent);
    }

    /**
     * Both adapters wrap the list objects held in fields. Changing evaluationList and calling
     * notifyDataSetChanged is therefore enough to update the list view. Clicks on music rows come
     * back through recyclerOnItemClick.
     */
    private void initAdapter() {
        evaluationList = new ArrayList<>();
        evaluationAdapter = new MyFinancingProjectCommentAdapter(evaluationList, context);
        evaluationListView.setAdapter(evaluationAdapter);

        musicList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        musicListData = new ArrayList<>();
        musicListAdapter = new SchoolDetailMusicListAdapter(musicListData, context);
        musicList.setAdapter(musicListAdapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        musicList.addItemDecoration(dividerItemDecoration);
        musicListAdapter.setRecyclerClickListener(this);
    }

    /**
     * Flag 134 routes the response to the matching case in onRefresh.
     */
    @Override
    protected void getData() {
        RequestParams params = new RequestParams(UrlConfig.schoolVideoDetail);
        params.addBodyParameter("pkid", pkid);

        new HttpUtil(this, this, 134, !isRefresh, true, 1).httpPost(params);
    }

    /**
     * Flag 280 routes the album-list response to onRefresh. rele must already be set by the detail
     * response.
     */
    protected void getListData() {
        RequestParams params = new RequestParams(UrlConfig.schoolVideoDetailList);
        params.addBodyParameter("pkid", rele);
        new HttpUtil(this, this, 280, !isRefresh, true, 1).httpPost(params);
    }

    /**
     * Requests page number page with 20 items per page for the current pkid. Flag 135 routes the
     * result to onRefresh, which appends it to evaluationList.
     */
    protected void getEvaluation() {
        requestParams = new RequestParams(UrlConfig.commitList);
        requestParams.addBodyParameter("curpage", page + "");
        requestParams.addBodyParameter("perpagesize", "20");
        requestParams.addBodyParameter("genre", "11310");
        requestParams.addBodyParameter("releid", pkid);
        httpUtil = new HttpUtil(context, refresh, 135, false, true, 1);
        httpUtil.httpPost(requestParams);
    }

    /**
     * Runs when the "SchoolDownLoadUtil" event arrives in onUserEvent, sending flag 138 for the
     * current pkid.
     */
    private void upDownLoadNUm() {
        requestParams = new RequestParams(UrlConfig.schoolDownLoadNum);
        requestParams.addBodyParameter("pkid", pkid);
        httpUtil = new HttpUtil(context, refresh, 138, false, true, 1);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void onClickRightRelativeLayout() {
        shareVideo();
    }

    /**
     * Shares downUrl together with the detail title, so it requires detailInfo to be loaded.
     */
    @Override
    protected void shareVideo() {
        shareApp.shareWeb(shareApp.getUMWeb(downUrl, "盈创学院", detailInfo.getTitle(), ""));
    }

    /**
     * A single entry point for every click id bound here and in the view binder. It branches on
     * the id of the clicked view.
     */
    @Override
    @OnClick({R.id.comment, R.id.closeWeb, R.id.videoDescribe, R.id.collectNum, R.id.downLoadNum, R.id.loadPercent, R.id.playMusic, R.id.go_list, R.id.closeList, R.id.previous, R.id.next, R.id.close_layout})
    protected void onUClick(View view) {
        switch (view.getId()) {
            case R.id.close_layout:
                if (closeLayout.getText().equals("X")) {
                    actiprice_layout.setVisibility(View.GONE);
                } else {
                    goToSchoolConfirm();
                }
                break;
            case R.id.collectNum:
                // The box is unchecked right away, so its checked state changes only when a flag
                // 58 or 175 response sets it.
                collectNum.setChecked(false);
                if (StringUtil.isNullOrEmpty(StringUtil.getToken(context))) {
                    startActivity(new Intent(context, LoginActivity.class));
                    showToast("请先登录！");
                    return;
                } else {
                    // The current favourite state, compared with "10001", chooses between the
                    // cancel request (flag 175) and the add request (flag 58).
                    if (detailInfo.getIscollect().equals("10001")) {
                        requestParams = new RequestParams(UrlConfig.cancelCollect);
                        requestParams.addBodyParameter("genre", "11508");
                        requestParams.addBodyParameter("releid", pkid);
                        httpUtil = new HttpUtil(this, refresh, 175, true, true, 1);
                        httpUtil.httpPost(requestParams);
                    } else {
                        requestParams = new RequestParams(UrlConfig.serviceCollection);
                        requestParams.addBodyParameter("type", "11508");
                        requestParams.addBodyParameter("releid", pkid);
                        httpUtil = new HttpUtil(this, refresh, 58, true, true, 1);
                        httpUtil.httpPost(requestParams);
                    }
                }
                break;
            case R.id.comment:
                if (StringUtil.isNullOrEmpty(StringUtil.getToken(context))) {
                    startActivity(new Intent(context, LoginActivity.class));
                    showToast("请先登录！");
                    return;
                }
                // The last argument is the same string as the onUserEvent case that posts a new
                // top-level comment.
                evaluationUtil = new BottomEvaluationUtil(context, R.layout.include_bottom_commit, R.style.dialogBottomEvaluation, "SchoolVideoDetailActivity");
                evaluationUtil.showDialog();
                break;
            case R.id.videoDescribe:
                // Opening the description panel also scrolls the page to the top.
                webAnimator(describeLinear, true);
                break;
            case R.id.closeWeb:
                webAnimator(describeLinear, false);
                break;

            case R.id.go_list:
                Intent intent1 = new Intent(this, SchoolAlbumListActivity.class);
                intent1.putExtra("mediaType", "14201");
                intent1.putExtra("id", rele);
                startActivity(intent1);
                break;

            // Closing the music list only slides it out. The panel stays VISIBLE.
            case R.id.closeList:
                webAnimator(musicListL, false);
                break;
            case R.id.loadPercent:
                // The opened activity is given "position" "1". The download service is unbound
                // here, and onResume binds it again when the user returns.
                if (!isDownloading)
                    return;
                Intent intent = new Intent(context, SchoolHistoryAndLoadActivity.class).putExtra("position", "1");
                startActivity(intent);
                if (isBindLoad) {
                    unbindService(loadConn);
                    isBindLoad = false;
                }
                break;
            case R.id.downLoadNum:
                isDownloading = false;
                if (StringUtil.isNullOrEmpty(StringUtil.getToken(context))) {
                    startActivity(new Intent(context, LoginActivity.class));
                    showToast("请先登录！");
                    return;
                }
                // With no source URL there is nothing to download, so only the price bar is
                // refreshed.
                if (!StringUtil.isNullOrEmpty(detailInfo.getSourceurl_super())) {

                    // isdownload becomes true once handler case 1 finds this course's file or a
                    // download completes. After that, repeat taps only show a toast.
                    if (!isdownload) {
                        FileDownloader.detect(StringUtil.loadUrl(detailInfo.getSourceurl_super()),
                                new OnDetectBigUrlFileListener() {
                                    @Override
                                    public void onDetectNewDownloadFile(String url, String fileName, String saveDir, long fileSize) {
                                        // Files are saved in the OBB directory named by infopkid;
                                        // handler case 1 finds finished downloads by matching file
                                        // names against infopkid; the downloads tab reads the
                                        // course from <name>.txt.
                                        FileUtils.writeFileFromString(getFilesDir().getPath() + "yingChuangDownLoad" + File.separator + infopkid + ".txt", gson.toJson(detailInfo), true);
                                        FileDownloader.createAndStart(url, getBaseContext().getObbDir().getPath(), infopkid);
                                    }

                                    @Override
                                    public void onDetectUrlFileExist(String url) {
                                        // The URL is already known to the downloader, so that
                                        // download is started again.
                                        FileDownloader.start(url);
                                    }

                                    @Override
                                    public void onDetectUrlFileFailed(String url, DetectBigUrlFileFailReason failReason) {

                                    }
                                });

                    } else {
                        showToast("请勿重复下载");
                    }
                } else {
                    showCurrentUi();
                }

                break;

            case R.id.next:
                // The toast shows when the current course is the last in pkids, but message 11 is
                // still sent. For pkids [a, b, c] and infopkid c, case 11 computes index 3, which
                // is not below 3, so nothing changes.
                for (int i = 0; i < pkids.size(); i++) {
                    if (infopkid.equals(pkids.get(i)) && i + 1 == pkids.size()) {
                        showToast("已是最后一篇");
                    }
                }
                Message message = handler.obtainMessage(11);
                handler.sendMessage(message);
                break;

            case R.id.previous:
                // When the current course is the first in pkids, the toast shows and case 10 finds
                // no index below 0, so the course stays the same.
                for (int i = 0; i < pkids.size(); i++) {
                    if (infopkid.equals(pkids.get(i)) && i == 0) {
                        showToast("已是第一篇");
                    }
                }
                Message message1 = handler.obtainMessage(10);
                handler.sendMessage(message1);
                break;


            case R.id.playMusic:
                if (!StringUtil.isNullOrEmpty(StringUtil.getToken(context))) {
                    // isPkid loads playpkid, the course last saved under "pkid". If it matches
                    // this course and the float view exists and is visible, the tap toggles pause
                    // and "start1" and stores the new state. Otherwise the course details are sent
                    // with "updataview" so the service loads this course.
                    isPkid();
                    if (playpkid.equals(pkid)) {
                        if (isCreat && isView) {
                            if (ServerIsPlay) {
                                ServerIsPlay = false;
                                SavePlayState();
                                playMusic.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_text_play));
                                Intent floatIntent = new Intent(SchoolInfoActivity.this, FloatViewService.class);
                                floatIntent.putExtra("type", "pause");
                                startService(floatIntent);
                            } else {
                                ServerIsPlay = true;
                                SavePlayState();
                                playMusic.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_text_playing));
                                Intent videoFLoatIntent = new Intent(SchoolInfoActivity.this, FloatViewService.class);
                                videoFLoatIntent.putExtra("type", "start1");
                                startService(videoFLoatIntent);
                            }
                        } else {
                            Log.e("asdagfeadxcvfae", "        playMusic      ");
                            playMusic.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_text_playing));
                            Intent videoFLoatIntent = new Intent(SchoolInfoActivity.this, FloatViewService.class);
                            videoFLoatIntent.putExtra("type", "updataview");
                            videoFLoatIntent.putExtra("img", fimg);
                            videoFLoatIntent.putExtra("title", ftitle);
                            videoFLoatIntent.putExtra("lable", flable);
                            videoFLoatIntent.putExtra("mediatype", "14201");
                            videoFLoatIntent.putExtra("pkid", infopkid);
                            startService(videoFLoatIntent);
                        }
                    } else {
                        Log.e("asdagfeadxcvfae", "        playMusic2      ");
                        playMusic.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_text_playing));
                        Intent videoFLoatIntent = new Intent(SchoolInfoActivity.this, FloatViewService.class);
                        videoFLoatIntent.putExtra("type", "updataview");
                        videoFLoatIntent.putExtra("img", fimg);
                        videoFLoatIntent.putExtra("title", ftitle);
                        videoFLoatIntent.putExtra("lable", flable);
                        videoFLoatIntent.putExtra("mediatype", "14201");
                        videoFLoatIntent.putExtra("pkid", infopkid);
                        startService(videoFLoatIntent);
                    }
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                    showToast("请先登录！");
                }
                break;
        }
    }

    private void goToSchoolConfirm() {
        Intent intent = new Intent(SchoolInfoActivity.this, SchoolConfirmExchangeActivity.class);
        intent.putExtra("pkid", pkid);
        intent.putExtra("picture", detailInfo.getImgurl());
        intent.putExtra("title", detailInfo.getTitle());
        intent.putExtra("price", detailInfo.getPrice());
        intent.putExtra("actiprice", detailInfo.getActiprice());
        startActivity(intent);
    }

    private boolean isOpen;

    /**
     * isOpen records the last direction, which the back key checks. The animator is posted so the
     * view is measured after becoming VISIBLE. Opening slides the view up from its own height to
     * 0, and closing slides it down by its height without hiding it.
     */
    private void webAnimator(View view, boolean open) {
        isOpen = open;
        if (open) {
            view.setVisibility(View.VISIBLE);
            view.post(new Runnable() {
                @Override
                public void run() {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", view.getMeasuredHeight(), 0);
                    animator.setDuration(500);
                    animator.start();
                }
            });
            scrollView.smoothScrollTo(0, 0);
        } else {
            view.post(new Runnable() {
                @Override
                public void run() {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", 0, view.getMeasuredHeight());
                    animator.setDuration(500);
                    animator.start();
                }
            });
        }
    }

    /**
     * Undoes what onResume set up. The download service is unbound only if bound, the receiver is
     * unregistered, and "isGotext" is written as true to the "visible" preferences.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (isBindLoad) {
            unbindService(loadConn);
            isBindLoad = false;
        }
        unregisterReceiver(receiver);
        setisVisible();
    }

    @Override
    public void onRefresh(int flag, Object... args) {
        super.onRefresh(flag, args);
        isRefresh = false;
        // Responses are handled only when HttpCodeUtil accepts code and message. The branch is
        // chosen by the flag given to HttpUtil.
        if (HttpCodeUtil.CodeUtil(context, code, message)) {
            switch (flag) {
                case 134:
                    detailInfo = gson.fromJson(data, SchoolInfoBean.class);
                    if (!StringUtil.isNullOrEmpty(detailInfo.getExchange())) {
                        if (detailInfo.getExchange().equals("10001")) {
                            isExchange = true;
                        } else {
                            isExchange = false;
                        }
                    }
                    // pkid is replaced by the id the server returns for the course.
                    pkid = detailInfo.getPkid();
                    title.setText(detailInfo.getTitle());
                    Log.e("wwwwwwwwwssss", "detailInfo.getTitle()   " + detailInfo.getTitle());
                    downUrl = StringUtil.loadUrl(detailInfo.getSourceurl_super());
                    ycckName.setText(detailInfo.getTitle());
                    ycckInfo.setText("" + detailInfo.getSourcetime());
                    netImages.clear();
                    netImages.add(detailInfo.getPoster());
                    rele = detailInfo.getRele();
                    evaluateNum.setText("用户评论(" + detailInfo.getCommentcount() + ")");
                    playNum.setText("" + detailInfo.getCommentcount());
                    StringBuilder tag = new StringBuilder();
                    for (int i = 0; i < detailInfo.getLabel().size(); i++) {
                        tag.append(detailInfo.getLabel().get(i));
                        tag.append(i == detailInfo.getLabel().size() - 1 ? "" : "  ");
                    }
                    collectNum.setText(detailInfo.getFavotimes());
                    if (detailInfo.getIscollect().equals("10001")) {
                        collectNum.setChecked(true);
                    } else {
                        collectNum.setChecked(false);
                    }
                    fimg = detailInfo.getImgurl();
                    ftitle = detailInfo.getTitle();
                    flable = detailInfo.getBewrite();

                    showCurrentUi();
                    // Message 12 scrolls to the top and may start the float service. Message 50
                    // then loads the album list, and its response continues the chain through
                    // handler cases 2 and 1.
                    Message message = handler.obtainMessage(12);
                    handler.sendMessage(message);
                    Message message1 = handler.obtainMessage(50);
                    handler.sendMessage(message1);
                    break;
                case 135:
                    commitInfo = gson.fromJson(data, EvaluationInfo.class);
                    // Appends, so refresh and page 1 reloads must clear evaluationList first;
                    // replies (40, 42) clear the list before page 1 is loaded again.
                    evaluationList.addAll(commitInfo.getPagemodel());
                    if (evaluationList.size() == 0) {
                        visibleLayout();
                    } else {
                        goneLayout();
                    }
                    evaluationAdapter.initArray(evaluationList);
                    evaluationAdapter.notifyDataSetChanged();
                    break;
                case 40:
                    //发送回复
                    showToast("回复成功!");
                    evaluationUtil.dismissDialog();
                    page = 1;
                    evaluationList.clear();
                    isRefresh = false;
                    getEvaluation();
                    break;
                case 42:
                    //发表评论,显示对应UI;
                    evaluateNum.setText("用户评论(" + (Integer.valueOf(detailInfo.getCommentcount()) + 1) + ")");
                    showToast("评论成功!");
                    evaluationUtil.dismissDialog();
                    page = 1;
                    evaluationList.clear();
                    isRefresh = false;
                    getEvaluation();
                    break;
                //收藏
                case 58:
                    detailInfo.setIscollect("10001");
                    collectNum.setChecked(true);
                    // The count is read back from the checkbox text and incremented, for example
                    // "12" becomes "13". The text must be numeric.
                    collectNum.setText(String.valueOf(Integer.valueOf(collectNum.getText().toString()).intValue() + 1));
                    showToast("收藏成功！");

                    break;

                case 175:
                    detailInfo.setIscollect("10002");
                    collectNum.setChecked(false);
                    collectNum.setText(String.valueOf(Integer.valueOf(collectNum.getText().toString()).intValue() - 1));
                    showToast("取消成功！");
                    break;

                //专辑列表
                case 280:
                    // pkids is rebuilt in the order of relelist. Handler case 2 then uses the
                    // position of infopkid in it to set the previous and next icons.
                    listInfo = gson.fromJson(data, SchoolAlbumInfoListBean.DataBean.class);

                    LoaderBitmap.loadImage(imageBackgroud, listInfo.getTutorpic(), ImageView.ScaleType.CENTER_CROP);
                    LoaderBitmap.loadImage(author_img, listInfo.getImgurl(), 20, ImageView.ScaleType.FIT_XY);
                    albumName.setText(listInfo.getTitle());
                    authorName.setText("" + listInfo.getUsername());
                    authorInfo.setText("" + listInfo.getQiyename());
                    pkids.clear();
                    for (int i = 0; i < listInfo.getRelelist().size(); i++) {
                        pkids.add(listInfo.getRelelist().get(i).getPkid());

                    }
                    Message message2 = handler.obtainMessage(2);
                    handler.sendMessage(message2);
                    break;
            }
        }
    }

    /**
     * A course that is not exchanged and has an activity price shows the price bar. A price of "0"
     * shows the free label, the regular price struck through (or "0盈点" when empty) and "X" to
     * dismiss. A price of "50" shows "50盈点" at 0.85 scale with an exchange button. An empty
     * activity price, or an exchanged course, hides the bar and shows the playing icon.
     */
    private void showCurrentUi() {

        if (!isExchange) {
            //判断该课程是否是免费课程
            if (!StringUtil.isNullOrEmpty(detailInfo.getActiprice())) {
                actiprice_layout.setVisibility(View.VISIBLE);
                if (detailInfo.getActiprice().equals("0")) {
                    freeTime.setText("限时免费");
                    exchangePoint.setText(StringUtil.isNullOrEmpty(detailInfo.getPrice()) ? "0盈点" : SpannableStringUtils.getBuilder(detailInfo.getPrice() + "盈点").setStrikethrough().create());
                    closeLayout.setText("X");
                    closeLayout.setBackground(null);
                } else {
                    freeTime.setText(SpannableStringUtils.getBuilder(detailInfo.getActiprice()).append("盈点").setProportion(0.85f).create());
                    exchangePoint.setText("兑换后可畅享完整课程");
                    closeLayout.setText("兑换课程");
                    closeLayout.setBackground(getDrawable(R.drawable.bg_exchange_course));
                }
            } else {

                playMusic.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_text_playing));
                actiprice_layout.setVisibility(View.GONE);
            }
        } else {//如果用户已经购买,显示播音符
            playMusic.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_text_playing));
            actiprice_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Requests the next page without clearing the list, and the response is appended to what is
     * already shown.
     */
    @Override
    public void onLoadmore() {
        isRefresh = false;
        page++;
        getEvaluation();
    }

    /**
     * 初始化WebView
     */
    private void initWeb() {
        // History, form data, cache and SSL choices are cleared each time, so navigating to the
        // previous or next course starts a fresh page. The page is chosen by pkid in the query
        // string.
        webView.clearHistory();
        webView.clearFormData();//这个API仅仅清除自动完成填充的表单数据,并不会清除WebView存储到本地的数据
        webView.clearCache(true);
        webView.clearSslPreferences();
        WebSettings webSettings = webView.getSettings();
        webSettings.setTextZoom(120);
        webSettings.setSupportZoom(false);//是否支持缩放
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(true);
        webSettings.setJavaScriptEnabled(true);//是否支持js
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(true);// 设置允许访问文件数据
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);//DOM Storage
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBlockNetworkImage(false);
        // Returning true consumes long presses, so the WebView's default long-press handling does
        // not run.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        webView.setWebViewClient(new MyWebViewClient());
        webView.loadUrl(UrlConfig.PBLIC_HOME2 + "/app/schooldetail.action?id=" + pkid);
    }

    /**
     * Every page start while isShowLoad is true hides the WebView and shows loadLinear.
     * onPageFinished reverses this.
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
            // 证书错误时取消加载
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The page finishing shows the webView field and hides the loading layout.
            webView.setVisibility(View.VISIBLE);
            loadLinear.setVisibility(View.GONE);
        }
    }

    /**
     * 显示播音图标
     */
    @Override
    public void send(boolean flag) {
        SharedPreferences flaotdimens = getSharedPreferences("floatview", MODE_PRIVATE);
        String fvpkid = flaotdimens.getString("fvpkid", "");
        if (pkid.equals(fvpkid) && flag) {
            playMusic.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_text_playing));
        } else {
            playMusic.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_text_play));
        }
    }

    @Override
    public void onUserEvent(EventBusInfo eventBusInfo) {
        super.onUserEvent(eventBusInfo);
        // Events are told apart by the "flag" string in eventBundle.
        switch (eventBundle.getString("flag")) {
            case "MyFinancingProjectCommentAdapter":
                // The tapped comment's index; a later reply goes to the comment at this index in
                // evaluationList, which must still be loaded.
                position = eventBundle.getInt("position");
                switch (eventBundle.getString("type")) {
                    case "report":
                        //评论举报结果
                        showToast("举报成功！");
                        break;
                    case "evaluation":
                        //点击评论，显示评论输入框
                        evaluationUtil = new BottomEvaluationUtil(context, R.layout.include_bottom_commit, R.style.dialogBottomEvaluation);
                        evaluationUtil.showDialog();
                        break;
                }
                break;
            case "BottomEvaluationUtil_comment":
                content = eventBundle.getString("content");
                if (!StringUtil.isNullOrEmpty(content)) {
                    requestParams = new RequestParams(UrlConfig.allMessageReply);
                    requestParams.addBodyParameter("parent_id", evaluationList.get(position).getPkid());
                    requestParams.addBodyParameter("genre", "11310");
                    requestParams.addBodyParameter("releid", pkid);
                    requestParams.addBodyParameter("content", content);
                    // The address is sent only when the user's SHOW_ADDRESS setting is on, and an
                    // empty string is sent otherwise.
                    requestParams.addBodyParameter("address", ShareUserInfoUtil.getInstance(context).getBooble(ShareUserInfoUtil.SHOW_ADDRESS, false) ? StringUtil.getAddress(this) : "");
                    requestParams.addBodyParameter("device", SystemBarUtil.getPhoneMode());
                    httpUtil = new HttpUtil(context, refresh, 40, true, true, 1);
                    httpUtil.httpPost(requestParams);
                }
                break;
            case "SchoolVideoDetailActivity":
                //点击评论框, 输入内容并发送;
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
            case "SchoolDownLoadUtil":
                upDownLoadNUm();
                break;
            case "SchoolLoadFragment":
                // Switches the page to the course carried by the event, then reloads the detail
                // and the first comment page.
                schoolFileInfo = (SchoolFileInfo) eventBundle.getSerializable("fileInfo");
                pkid = schoolFileInfo.getPikId();
                getData();
                refreshData();
                break;
            case "exchangeConfirmActivity":
                getData();
                break;
        }
    }

    /**
     * Receives "com.valvolio.yingchuang.FloatView" broadcasts, which must carry extras. The icon
     * changes only when the broadcast's pkid is the course on screen.
     */
    public class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            isPlay = bundle.getBoolean("isplay");
            rpkid = bundle.getString("pkid");
            if (pkid.equals(rpkid) && isPlay) {
                playMusic.setImageDrawable(ContextCompat.getDrawable(SchoolInfoActivity.this, R.mipmap.ic_text_playing));
            }
            if (pkid.equals(rpkid) && !isPlay) {
                playMusic.setImageDrawable(ContextCompat.getDrawable(SchoolInfoActivity.this, R.mipmap.ic_text_play));
            }
        }

    }

    private MyReceiver receiver = null;

    /**
     * 等待下载回调
     */
    @Override
    public void onFileDownloadStatusWaiting(DownloadFileInfo task) {
        // The URL check keeps progress from other files away from this course's controls.
        if (task.getUrl().equals(downUrl)) {
            loadPercent.setVisibility(View.VISIBLE);
            downLoadNum.setVisibility(View.GONE);
        }

    }

    /**
     * 加载中回调
     */
    @Override
    public void onFileDownloadStatusDownloading(DownloadFileInfo task, float downloadSpeed, long remainingTime) {
        if (task.getUrl().equals(downUrl)) {
            loadPercent.setVisibility(View.VISIBLE);
            downLoadNum.setVisibility(View.GONE);
            // Percent in whole numbers, computed in long so large files do not overflow. Example:
            // 30 of 120 MB gives 3000 / 120 = 25%. A file size of 0 gives 0.
            int percent = task.getFileSizeLong() > 0 ? (int) (task.getDownloadedSizeLong() * 100L / task.getFileSizeLong()) : 0;
            loadPercent.setText(percent + "%");
        }

    }

    /**
     * 加载成功回调
     */
    @Override
    public void onFileDownloadStatusCompleted(DownloadFileInfo task) {
        if (task.getUrl().equals(downUrl)) {
            loadPercent.setVisibility(View.GONE);
            downLoadNum.setVisibility(View.VISIBLE);
            showToast("成功下载!");
            schoolFileInfo = null;
            downLoadNum.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.text_down_ok));
            // Marking the course as downloaded makes later download taps show a toast instead of
            // downloading again.
            isdownload = true;
        }
    }

    /**
     * 加载失败回调
     */
    @Override
    public void onFileDownloadStatusFailed(String url, DownloadFileInfo task, OnFileDownloadStatusListener.FileDownloadStatusFailReason failReason) {
        if (task.getUrl().equals(downUrl)) {
            loadPercent.setVisibility(View.GONE);
            downLoadNum.setVisibility(View.VISIBLE);
            showToast("下载失败！");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // When a panel was last opened, back closes it instead of leaving. describeLinear is
        // closed if visible, otherwise the music list is.
        if (keyCode == KeyEvent.KEYCODE_BACK && isOpen) {
            if (describeLinear.getVisibility() == View.VISIBLE) {
                webAnimator(describeLinear, false);
            } else {
                webAnimator(musicListL, false);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Maps the bar's 0 to 100 progress onto the track length. For example, a total of 200000
        // and progress 25 seek to 50000.
        myBinder.seekTo((totalDuration * seekBar.getProgress() / 100));
    }


    @Override
    public <T> void recyclerOnItemClick(T data, int position) {
        toggleMusic(position);
    }

    /**
     * Switches to the tapped music row's course and reloads its detail and the first comment page.
     * The list is cleared first because the comment response appends.
     */
    private void toggleMusic(int position) {
        schoolFileInfo = null;
        pkid = musicListData.get(position).getPkid();
        page = 1;
        isRefresh = true;
        evaluationList.clear();
        getData();
        getEvaluation();
    }

    @Override
    public void onEventMainThread(EventBusInfo eventBusInfo) {
        super.onEventMainThread(eventBusInfo);

    }

    private String rpkid;
    private String playpkid;
    private boolean isPlay;
    private boolean isUpdata;
    private int offsetTop = 0;

    private void isVisible() {
        SharedPreferences preferences = getSharedPreferences("visible", MODE_PRIVATE);
        isUpdata = preferences.getBoolean("isUpdata", false);
    }

    /**
     * The "pkid" preferences default to an empty playpkid, which fails the equality checks that
     * follow. isPlay is read from the "isUpdata" key there.
     */
    private void isPkid() {
        SharedPreferences preferences = getSharedPreferences("pkid", MODE_PRIVATE);
        playpkid = preferences.getString("playpkid", "");
        isPlay = preferences.getBoolean("isUpdata", false);
    }

    private void setisVisible() {
        SharedPreferences fPreferences = getSharedPreferences("visible", MODE_PRIVATE);
        SharedPreferences.Editor editor = fPreferences.edit();
        editor.putBoolean("isGotext", true);
        editor.apply();
    }

    /**
     * Resets "isUpdata" so that handler case 1 sends its update to the float service only once.
     */
    private void setisUpdata() {
        SharedPreferences fPreferences = getSharedPreferences("visible", MODE_PRIVATE);
        SharedPreferences.Editor editor = fPreferences.edit();
        editor.putBoolean("isUpdata", false);
        editor.apply();
    }

    ArrayList<String> pkids = new ArrayList<>();
    private boolean isdownload;
    private boolean isGotext;
    private String infopkid;
    /**
     * Runs on the thread that created the activity. Cases 1, 2, 12 and 50 form the load chain that
     * starts after the detail response, and cases 10 and 11 step through the album.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // A course counts as downloaded when a file in the OBB directory has exactly
                    // infopkid as its name.
                    List<String> names = getFilesAllName(getBaseContext().getObbDir().getPath());
                    if (names == null || names.size() == 0) {
                        downLoadNum.setImageDrawable(ContextCompat.getDrawable(SchoolInfoActivity.this, R.mipmap.text_down));
                        isdownload = false;
                    } else {
                        for (int i = 0; i < names.size(); i++) {
                            if (infopkid.equals(names.get(i))) {
                                downLoadNum.setImageDrawable(ContextCompat.getDrawable(SchoolInfoActivity.this, R.mipmap.text_down_ok));
                                isdownload = true;
                            }
                        }
                    }
                    // The Data object is built with this activity, which implements
                    // FloatViewService.Listener.
                    FloatViewService floatViewService = new FloatViewService();
                    FloatViewService.Data floatData = floatViewService.new Data(SchoolInfoActivity.this);
                    floatData.sends();

                    isVisible();
                    isPkid();

                    if (playpkid.equals(pkid) && ServerIsPlay) {
                        playMusic.setImageDrawable(ContextCompat.getDrawable(SchoolInfoActivity.this, R.mipmap.ic_text_playing));
                    } else {
                        playMusic.setImageDrawable(ContextCompat.getDrawable(SchoolInfoActivity.this, R.mipmap.ic_text_play));
                    }
                    if (isUpdata && ServerIsPlay) {
                        Intent intent = new Intent(SchoolInfoActivity.this, FloatViewService.class);
                        intent.putExtra("type", "updataview");
                        intent.putExtra("mediatype", "14201");
                        intent.putExtra("pkid", infopkid);
                        intent.putExtra("rele", rele);
                        startService(intent);
                        setisUpdata();
                    }
                    break;
                case 2:
                    lodeFloatViewData();
                    // For pkids [a, b, c], infopkid a disables previous, and c disables next,
                    // while b enables both.
                    for (int i = 0; i < pkids.size(); i++) {
                        if (infopkid.equals(pkids.get(i))) {
                            //当当前位置为0时
                            if (i == 0) {
                                //则禁止向上按钮
                                albPrevious.setImageResource(R.mipmap.alubm_no_previous);
                            } else {
                                //否则显示可以向上
                                albPrevious.setImageResource(R.mipmap.alubm_previous);
                            }
                            //当前位置为集数最大时
                            if (i == pkids.size() - 1) {
                                //则禁止继续下一步
                                albNext.setImageResource(R.mipmap.alubm_no_next);
                            } else {
                                //否则显示可以下一步
                                albNext.setImageResource(R.mipmap.alubm_next);
                            }
                        }
                    }
                    loadPercent.setVisibility(View.GONE);
                    downLoadNum.setVisibility(View.VISIBLE);
                    if (!isBindLoad) {
                        bindDownLoadService(true);
                    }
                    // The file check in case 1 runs after the download service is bound again.
                    Message loadState = handler.obtainMessage(1);
                    handler.sendMessage(loadState);
                    break;
                case 10:
                    // The match is made against infopkid, which is updated only after the loop.
                    // The loop therefore moves exactly one step back even though pkid changes
                    // inside it.
                    for (int i = 0; i < pkids.size(); i++) {
                        if (infopkid.equals(pkids.get(i))) {
                            int temp = i - 1;
                            if (temp >= 0) {
                                pkid = pkids.get(temp);
                                page = 1;
                                evaluationList.clear();

                                getData();
                                initWeb();
                                getEvaluation();
                            }
                        }
                    }
                    infopkid = pkid;
                    break;
                case 11:
                    // Same as case 10 but one step forward. An index equal to pkids.size() leaves
                    // the course unchanged.
                    for (int i = 0; i < pkids.size(); i++) {
                        if (infopkid.equals(pkids.get(i))) {
                            int temp = i + 1;
                            Log.d("23141241312", " infopkid: " + infopkid + "  pkids: " + pkids + "    " + temp);
                            if (temp < pkids.size()) {
                                pkid = pkids.get(temp);
                                page = 1;
                                evaluationList.clear();

                                getData();
                                initWeb();
                                getEvaluation();
                            }
                        }
                    }
                    infopkid = pkid;
                    break;
                case 12:
                    // fling(0) stops any fling in progress so that smoothScrollTo reaches the top.
                    scrollView.fling(0);
                    scrollView.smoothScrollTo(0, 0);
                    // isGotext comes from the starting intent and is cleared here, so the float
                    // service receives this "updataview" request once per activity start.
                    if (isGotext) {
                        isGotext = false;
                        Intent videoFLoatIntent = new Intent(SchoolInfoActivity.this, FloatViewService.class);
                        videoFLoatIntent.putExtra("type", "updataview");
                        videoFLoatIntent.putExtra("mediatype", "14201");
                        videoFLoatIntent.putExtra("pkid", infopkid);
                        videoFLoatIntent.putExtra("rele", rele);
                        videoFLoatIntent.putExtra("infoBack", true);
                        videoFLoatIntent.putExtra("isPlay", ServerIsPlay + "");
                        startService(videoFLoatIntent);
                        SchoolMusicDetailActivity.initFloatView(true, true);

                    }

                    break;

                case 50:
                    getListData();
                    break;
            }
        }
    };
    boolean isShowLoad = true;
}
