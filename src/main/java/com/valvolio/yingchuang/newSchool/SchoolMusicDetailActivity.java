/*
 * Shows one audio lesson from a course: its detail, blurred cover, price bar, album track list,
 * description page and paged comments, and controls playback that runs in FloatViewService. Each
 * HTTP request carries a numeric code, and onRefresh switches on that code to fill the views; the
 * detail response (134) drives the rest by requesting the album list (280) and posting message 1
 * to the handler. The screen commands the service by starting it with a "type" extra and by
 * broadcasting on "com.valvolio.yingchuang.FloatView.isplay". It hears back through MyReceiver,
 * registered in onResume and unregistered in onPause. Play state, loop mode, speed, timed close
 * and the text-screen handoff are kept in SharedPreferences files, so the service, this screen and
 * a recreated instance all read the same values.
 */
package com.valvolio.yingchuang.newSchool;

import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnItemClick;

import cn.jmessage.support.qiniu.android.utils.StringUtils;
import cn.jzvd.JZDataSource;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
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
import com.valvolio.yingchuang.shareUser.ShareUserInfoUtil;
import com.valvolio.yingchuang.util.BottomEvaluationUtil;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.FileUtils;
import com.valvolio.yingchuang.util.GlideBlurformation;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.SpannableStringUtils;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.tb.medialibrary.view.CircleBarView;
import com.valvolio.yingchuang.view.MyListView;
import com.liaoinstan.springview.widget.SpringView;
import com.tb.medialibrary.Mp3Player;
import com.umeng.socialize.utils.ContextUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.wlf.filedownloader.DownloadFileInfo;
import org.wlf.filedownloader.FileDownloader;
import org.wlf.filedownloader.listener.OnDetectBigUrlFileListener;
import org.wlf.filedownloader.listener.OnFileDownloadStatusListener;
import org.xutils.http.RequestParams;

/**
 * 新版学院课程详情
 */

public class SchoolMusicDetailActivity extends MyBaseMusicTwoActivity implements SchoolMusicDetailAdapter.MyClickListener {

    /**
     * Lesson ids of the current album in list order, rebuilt by response 280. A list row's index
     * or tag maps straight into it, and nextMusic compares the current pkid against its last
     * entry.
     */
    ArrayList<String> pkids = new ArrayList<String>();
    ArrayList<String> urls = new ArrayList<String>();
    /**
     * Static, so the handler and other screens reach the same adapter. The onPause handoff branch
     * sets it to null before finishing.
     */
    public static SchoolMusicDetailAdapter musicListAdapter;
    /**
     * Static and looked up again in every onResume, so it always points at the view of the
     * instance in front.
     */
    public static TextView currentTime;
    /**
     * Set to true just before the exchange confirmation screen opens, so the onPause that follows
     * skips the float-view handoff; onPause then clears it.
     */
    public static boolean Exchange;
    /**
     * True only between onResume and onPause, the span in which MyReceiver is registered.
     */
    public static boolean floatViewService;
    /**
     * Cleared when next, previous or finish is requested and set again by handler message 1 and at
     * the end of onPause. It is one of the conditions of the onPause handoff.
     */
    public static boolean isExist;
    @Bind(R.id.springView)
    SpringView springView;
    @Bind(R.id.image_view)
    ImageView imagecontext;
    @Bind(R.id.collectNum)
    CheckBox collectNum;
    @Bind(R.id.downLoadNum)
    CheckBox downLoadNum;
    @Bind(R.id.playMusic)
    AppCompatImageView playMusic;
    @Bind(R.id.author_img)
    AppCompatImageView authorImg;
    /**
     * Static like currentTime. It is bound in onResume and set to null in the onPause handoff
     * branch.
     */
    public static SeekBar seekBar;
    @Bind(R.id.curriculum_name)
    TextView curriculum_name;
    @Bind(R.id.img_backgroud)
    ImageView imageBackgroud;
    @Bind(R.id.toTextIcon)
    TextView toTextIcon;
    @Bind(R.id.videoName)
    TextView videoName;
    @Bind(R.id.videoDescribe)
    TextView videoDescribe;
    @Bind(R.id.describeLinear)
    RelativeLayout describeLinear;
    @Bind(R.id.scrollView)
    NestedScrollView scrollView;
    @Bind(R.id.bannerNum)
    TextView bannerNum;
    @Bind(R.id.totalTime)
    TextView totalTime;
    @Bind(R.id.evaluateNum)
    TextView evaluateNum;
    @Bind(R.id.evaluationList)
    MyListView evaluationListView;
    @Bind(R.id.webView)
    WebView webView;
    protected MyFinancingProjectCommentAdapter evaluationAdapter;
    @Bind(R.id.musicListL)
    RelativeLayout musicListL;
    @Bind(R.id.musicList)
    ListView musicList;

    public JZDataSource jzDataSource;
    Mp3Player mp3Player;
    private List<String> netImages;
    /**
     * rele is the album id taken from the detail response; infopkid is the id of the lesson on
     * screen, which the server's pkid replaces once the detail arrives.
     */
    private String fimg, ftitle, flable, url1, rele, infopkid;
    /**
     * Resolved download address of the current lesson. Each download status callback compares the
     * file's url to it and ignores events for any other file.
     */
    private String downUrl;
    /**
     * Raw source address from the detail. When it is empty, the back key and back arrow do not
     * hand playback to the float view, and the onPause handoff branch can run.
     */
    private String playUrl;
    private String nowTime;
    private String notification_list_num;
    /**
     * Index of this lesson inside the album list, sent to the service with the "img" broadcast.
     */
    private int notification_now_num;
    private EvaluationInfo commitInfo;
    private List<EvaluationInfo.PagemodelBean> evaluationList;
    private List<SchoolAlbumInfoListBean.DataBean.RelelistBean> musicListData;
    private SchoolAlbumInfoListBean.DataBean listInfo;
    /**
     * Scroll distance, in pixels, over which the toolbar fades from transparent to opaque;
     * computed in onResume.
     */
    private int offsetTop = 0;
    private BottomEvaluationUtil evaluationUtil;
    private String content;
    private SchoolVideoDetailInfo detailInfo;
    private SchoolFileInfo schoolFileInfo;
    private String getCommentcount;
    private String getDowntimes;
    private String getFavotimes;
    private String getSourcetime;
    private SchoolFileInfo schoolFileInf = new SchoolFileInfo();
    /**
     * The downLoadNum action runs at most once per instance: the first click sets this to false
     * before any other check.
     */
    private boolean isDownloading = true;
    /**
     * True when the detail's exchange field is "10001". With it set, download, speed and timer
     * open without the price check, and showCurrentUi hides the price bar.
     */
    private boolean isExchange;
    /**
     * True once the user leaves for SchoolInfoActivity. onPause then finishes this screen, and the
     * back arrow does nothing while it is set.
     */
    private boolean isGotext;
    /**
     * Recomputed by every showCurrentUi call. It is true only when the lesson is not exchanged and
     * has a nonzero actiprice, and it makes a play click open the exchange screen instead.
     */
    private boolean isNeedPay;
    private boolean isUpdata;
    private int position;
    private int overcount;

    /**
     * Loop mode: true for single-track repeat, false for in-order play. It is saved under
     * "singlePlay" and told to the service by broadcast.
     */
    private boolean SinglePlay = false;
    /**
     * Local copy of the "playState" preference, reloaded before each decision that depends on it,
     * because the service and other screens also write that preference.
     */
    private boolean ServerIsPlay;

    boolean first = true;
    /**
     * Set by a play click on a list row. The next detail response (134) then starts the service
     * with type "listClick" instead of reloading the album list, and clears the flag.
     */
    boolean listClick = false;
    /**
     * When true, the next page start in MyWebViewClient hides the web view behind the loading
     * layout.
     */
    boolean isShowLoad = true;
    private MyReceiver receiver = null;
    /**
     * Playback speed read back from the "singlePlay" preferences; 1f means normal speed.
     */
    private float speed = 1f;
    private int pos = 0;
    /**
     * Time in milliseconds of the last accepted next or previous click, used for a two-second
     * debounce.
     */
    private long ClickTime = 0;
    @Bind(R.id.download)
    LinearLayout download;
    @Bind(R.id.loadPercent)
    CircleBarView loadPercent;
    @Bind(R.id.loadLinear)
    LinearLayout loadLinear;
    @Bind(R.id.download_img)
    ImageView download_img;
    @Bind(R.id.download_text)
    TextView download_text;
    @Bind(R.id.go_list)
    ConstraintLayout go_list;
    @Bind(R.id.play_set)
    LinearLayout playSet;
    @Bind(R.id.play_set_img)
    ImageView playSetImg;
    @Bind(R.id.play_set_text)
    TextView playSetText;
    @Bind(R.id.times_play)
    LinearLayout timesPlay;
    @Bind(R.id.times_play_text)
    TextView timesPlayText;
    @Bind(R.id.timing_close)
    LinearLayout timingClose;
    @Bind(R.id.timing_close_text)
    TextView timingCloseText;
    @Bind(R.id.playNum)
    TextView playNum;
    @Bind(R.id.free_time)
    TextView freeTime;
    @Bind(R.id.exchange_point)
    TextView exchangePoint;
    @Bind(R.id.actiprice_layout)
    RelativeLayout actiprice_layout;
    @Bind(R.id.close_layout)
    TextView closeLayout;
    @Bind(R.id.album_name)
    TextView albumName;
    @Bind(R.id.author_name)
    TextView authorName;
    @Bind(R.id.author_info)
    TextView authorInfo;

    //刷新播放模式与下载状态
    private Handler handler = new Handler() {
        // Handles only message 1, posted after each detail response. It redraws the loop-mode
        // button and works out the download marker, so both match the lesson that was just loaded.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (SinglePlay) {
                    playSetText.setText("单曲循环");
                    playSetImg.setImageResource(R.mipmap.ic_single);
                } else {
                    playSetText.setText("顺序播放");
                    playSetImg.setImageResource(R.mipmap.ic_order);
                }
                // Downloads are saved into the OBB directory under the lesson id as the file name.
                // A lesson counts as downloaded when any name there equals infopkid; for example,
                // names ["a1","b7"] with infopkid "b7" show "下载完成". With no match, the marker from
                // the detail response stays at "下载课程".
                List<String> names = getFilesAllName(getBaseContext().getObbDir().getPath());
                if (names == null || names.size() == 0) {
                    download_img.setImageResource(R.mipmap.ic_down);
                    download_text.setText("下载课程");
                    isdownload = false;
                } else {
                    for (int i = 0; i < names.size(); i++) {
                        if (infopkid.equals(names.get(i))) {
                            download_img.setImageResource(R.mipmap.ic_downover);
                            download_text.setText("下载完成");
                            isdownload = true;
                        }
                    }
                }
                // Tells the list adapter which lesson id is current, then marks the screen as
                // present so the onPause handoff condition can hold again.
                musicListAdapter.ClickPosition(pkid);
                isExist = true;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.transparent, this);
        setContentView(R.layout.school_activity_music_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initConvenientBanner(ConvenientBanner bannerView) {
        // Page changes reach onPageSelected, which keeps the "n/total" counter in step.
        bannerView.setOnPageChangeListener(this);
        setPagerScrollStyle(bannerView);
    }

    @Override
    protected void refreshData() {
        // Reloads the comments from page 1. The list is cleared here, and response 135 clears it
        // again for page 1.
        isRefresh = true;
        page = 1;
        evaluationList.clear();
        getEvaluation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads ServerIsPlay first, because the icon chosen further down depends on it and the
        // service may have changed it while the screen was hidden.
        loadPlayState();
        seekBar = findViewById(R.id.seekBar);
        currentTime = findViewById(R.id.currentTime);


        actiprice_layout.setVisibility(View.GONE);


        // The detail is requested again on every resume, so price, exchange and collect state
        // reflect anything done on other screens.
        getData();

        floatViewService = true;
        receiver = new MyReceiver();                    //实例化广播监听器
        IntentFilter filter = new IntentFilter();    //创建IntentFilter对象
        filter.addAction("com.valvolio.yingchuang.FloatView");
        // RECEIVER_NOT_EXPORTED exists from API 33. With that flag, only broadcasts from this app
        // reach the receiver; older releases use the two-argument form.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
        loadPlaySet();
        // Shows the saved speed: 1f keeps the plain label, and 2.0f becomes "2.0", which
        // subZeroAndDot turns into "2", giving "x 2".
        if (speed == 1f) {
            timesPlayText.setText("倍速播放");
        } else {
            timesPlayText.setText("x " + subZeroAndDot(String.valueOf(speed)));
        }

        if (ServerIsPlay) {

            playMusic.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_playing));
        } else {

            playMusic.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_play));
        }

        // The header height minus the status bar and the toolbar height is how far the content
        // scrolls before the toolbar fully covers the header.
        offsetTop = DimensUtil.getDimensValue(R.dimen.x500) - SystemBarUtil.getStatusBarHeight(context) - DimensUtil.getDimensValue(R.dimen.x98);

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Alpha grows linearly with the scroll and is capped at 1. With offsetTop 300,
                // scrollY 150 gives 0.5, and scrollY 450 gives 1.
                float y = scrollY * 1.0f;
                float alpha = y / offsetTop;
                if (alpha >= 1.0f) {
                    alpha = 1.0f;
                }
                tool_barView.setAlpha(alpha);
            }
        });
        // The activity itself handles seek events, through the listener its base class implements.
        seekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Sets up the toolbar and empty state, chooses the lesson id, then sends the detail and
        // comment requests. pkid must be settled before getData, getEvaluation and initWeb read
        // it.
        refreshData.setVisibility(View.GONE);
        setEmptyImage(R.mipmap.school_no_data);
        setEmptyDescribe("暂时还没有评论哦");
        setTool_bar_tx_left("");
        tool_bar_right_icon.setVisibility(View.GONE);
        setTool_bar_left_icon(R.mipmap.break_on);
        initSpringView(springView);
        netImages = new ArrayList<>();
        // The status bar is transparent, so the toolbar is made taller by the status bar height to
        // sit below it.
        tool_barView.getLayoutParams().height = DimensUtil.getDimensValue(R.dimen.x98) + SystemBarUtil.getStatusBarHeight(context);
        tool_barView.setLayoutParams(tool_barView.getLayoutParams());
        tool_barView.setBackgroundColor(ContextCompat.getColor(context, R.color.schoolMainTitle));
        // Starts fully transparent; the scroll listener set in onResume fades it in.
        tool_barView.setAlpha(0);
        isGotext = false;
        // Picks pkid from the "visible" preferences when returning from the text screen, or else
        // from the "id" extra. It must run before the fileInfo override and before infopkid copies
        // pkid.
        isVisible();
        // A download opened from the downloads tab comes as "fileInfo", as for the video screen.
        if (getIntent().getSerializableExtra("fileInfo") != null) {
            schoolFileInfo = (SchoolFileInfo) getIntent().getSerializableExtra("fileInfo");
            pkid = schoolFileInfo.getPikId();
        }
        // Restores the timed-close state, so a count-based timer keeps its remaining overcount.
        loadClose();
        downLoadNum.setChecked(false);
        if (!isBindLoad) bindDownLoadService(true);
        initPlayerView();
        initWeb();
        // infopkid follows pkid until the detail response replaces it with the server's id.
        infopkid = pkid;
        getData();
        // On a new instance rele has not been set yet, so the album list is normally requested
        // later from the detail response.
        if (rele != null) getListData();
        page = 1;
        getEvaluation();
        initAdapter();


    }

    /**
     * Shows the idle icon until onResume or the detail response decides from ServerIsPlay.
     */
    private void initPlayerView() {
        playMusic.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_play));
    }

    /**
     * Each adapter is built on a list that this class keeps and changes in place. The responses
     * clear or extend those lists and then call notifyDataSetChanged.
     */
    private void initAdapter() {
        evaluationList = new ArrayList<>();
        evaluationAdapter = new MyFinancingProjectCommentAdapter(evaluationList, context);

        evaluationListView.setAdapter(evaluationAdapter);


        musicListData = new ArrayList<>();
        musicListAdapter = new SchoolMusicDetailAdapter(musicListData, context, this);
        musicListAdapter.disableAllItemChoser();
        musicList.setAdapter(musicListAdapter);


    }

    /**
     * Requests the lesson detail for pkid; the response returns to onRefresh as code 134.
     */
    @Override
    protected void getData() {
        RequestParams params = new RequestParams(UrlConfig.schoolVideoDetail);
        params.addBodyParameter("pkid", pkid);
        HttpUtil httpUtil = new HttpUtil(this, this, 134, !isRefresh, true, 1);
        httpUtil.httpPost(params);
    }

    /**
     * Requests the album that the lesson belongs to, keyed by rele; the response returns as code
     * 280.
     */
    protected void getListData() {
        RequestParams params = new RequestParams(UrlConfig.schoolAlbumInfo);
        params.addBodyParameter("pkid", rele);
        HttpUtil httpUtil = new HttpUtil(this, this, 280, !isRefresh, true, 1);
        httpUtil.httpPost(params);
    }

    /**
     * Posts the played time of the current lesson, tagged as code 137.
     */
    protected void setHistoryData() {
        RequestParams params = new RequestParams(UrlConfig.schoolHistoryPercent);
        params.addBodyParameter("rele_id", infopkid);
        params.addBodyParameter("playedtime", nowTime);
        HttpUtil httpUtil = new HttpUtil(context, this, 137, false, true, 1);
        httpUtil.httpPost(params);
    }

    /**
     * Requests one page of 20 comments for the lesson as code 135. setLinkTimeOut registers this
     * screen, so link() can undo a page step.
     */
    protected void getEvaluation() {
        requestParams = new RequestParams(UrlConfig.commitList);
        requestParams.addBodyParameter("curpage", "" + page);
        requestParams.addBodyParameter("perpagesize", "20");
        requestParams.addBodyParameter("genre", "11310");
        requestParams.addBodyParameter("releid", pkid);
        httpUtil = new HttpUtil(context, refresh, 135, false, true, 1);
        httpUtil.setLinkTimeOut(this);
        httpUtil.httpPost(requestParams);
    }

    /**
     * Stops the pull animation and undoes the page increment from onLoadmore, so the next
     * load-more asks for the same page again.
     */
    @Override
    public void link() {
        springView.onFinishFreshAndLoad();
        if (page > 1)
            page--;
    }

    /**
     * Reports a finished download for the lesson, tagged as code 138; it is triggered by the
     * "SchoolDownLoadUtil" event.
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
     * Shares the resolved download address as a web link titled with the lesson title, so it needs
     * the detail response to have arrived.
     */
    @Override
    protected void shareVideo() {
        shareApp.shareWeb(shareApp.getUMWeb(downUrl, "盈创学院", detailInfo.getTitle(), ""));
    }

    @Override
    @OnClick({R.id.collectNum, R.id.tool_bar_left_icon, R.id.comment, R.id.download, R.id.playMusic, R.id.downLoadNum, R.id.listMusicIcon, R.id.nextMusic,
            R.id.previousMusic, R.id.videoDescribe, R.id.closeList, R.id.closeWeb, R.id.close_layout, R.id.loadPercent, R.id.toTextIcon, R.id.play_set, R.id.times_play, R.id.timing_close, R.id.go_list})
    protected void onUClick(View view) {
        // One handler for every bound button. Each action that needs an account first sends the
        // user to LoginActivity when there is no token.
        switch (view.getId()) {
            case R.id.collectNum:
                // The checkbox is unchecked right away, and only responses 58 and 175 set its
                // final state. The tap itself changes nothing until the server answers.
                collectNum.setChecked(false);
                if (StringUtil.isNullOrEmpty(StringUtil.getToken(context))) {
                    startActivity(new Intent(context, LoginActivity.class));
                    showToast("请先登录！");
                    return;
                }
                // The iscollect flag picks the request. The matching response (175 or 58) updates
                // both the flag and the count shown.
                if (detailInfo.getIscollect().equals("10001")) {//取消收藏
                    requestParams = new RequestParams(UrlConfig.cancelCollect);
                    requestParams.addBodyParameter("genre", "11508");
                    requestParams.addBodyParameter("releid", pkid);
                    httpUtil = new HttpUtil(this, refresh, 175, true, true, 1);
                    httpUtil.httpPost(requestParams);
                } else {//收藏
                    requestParams = new RequestParams(UrlConfig.serviceCollection);
                    requestParams.addBodyParameter("type", "11508");
                    requestParams.addBodyParameter("releid", pkid);
                    httpUtil = new HttpUtil(this, refresh, 58, true, true, 1);
                    httpUtil.httpPost(requestParams);
                }
                break;
            case R.id.tool_bar_left_icon:
                // While the text screen is not pending, this finishes the screen. When the lesson
                // has a source, it also asks the service to show the float view for this lesson
                // with the current play state.
                if (!isGotext) {
                    finish();
                    if (!StringUtil.isNullOrEmpty(playUrl)) {
                        // Reloads the saved play state so the "isPlay" extra matches what the
                        // service last stored.
                        loadPlayState();
                        Intent intent = new Intent(this, FloatViewService.class);
                        intent.putExtra("type", "updataview");
                        intent.putExtra("mediatype", "14201");
                        intent.putExtra("pkid", infopkid);
                        intent.putExtra("rele", rele);
                        intent.putExtra("infoBack", true);
                        intent.putExtra("isPlay", "" + ServerIsPlay);
                        startService(intent);
                    }
                }
                break;
            case R.id.comment://评论
                if (StringUtil.isNullOrEmpty(StringUtil.getToken(context))) {
                    startActivity(new Intent(context, LoginActivity.class));
                    showToast("请先登录！");
                    return;
                }
                evaluationUtil = new BottomEvaluationUtil(context, R.layout.include_bottom_commit, R.style.dialogBottomEvaluation, "SchoolVideoDetailActivity");
                evaluationUtil.showDialog();
                break;
            case R.id.download:
                if (StringUtil.isNullOrEmpty(StringUtil.getToken(context))) {
                    startActivity(new Intent(context, LoginActivity.class));
                    showToast("请先登录！");
                    return;
                }
                // Downloading is open to an exchanged lesson or a free one (actiprice "0").
                // Otherwise the price bar is shown again.
                if (isExchange || detailInfo.getActiprice().equals("0")) {

                    if (!isdownload) {
                        final String finalUrl = StringUtil.loadUrl(detailInfo.getSourceurl_super());
                        // Asks the downloader whether the address is new. A new file is created
                        // and started, a known file is resumed by url, and a failed check does
                        // nothing.
                        FileDownloader.detect(finalUrl, new OnDetectBigUrlFileListener() {
                            @Override
                            public void onDetectNewDownloadFile(String url, String fileName, String saveDir, long fileSize) {
                                // The file is saved in the OBB directory under infopkid as its
                                // name. The handler later finds finished downloads by matching
                                // that name; the downloads tab reads the course from <name>.txt.
                                FileUtils.writeFileFromString(getFilesDir().getPath() + "yingChuangDownLoad" + File.separator + infopkid + ".txt", gson.toJson(detailInfo), true);
                                FileDownloader.createAndStart(url, getBaseContext().getObbDir().getPath(), infopkid);
                            }

                            @Override
                            public void onDetectUrlFileExist(String url) {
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
            case R.id.downLoadNum:
                // This action runs once per instance, since the flag is cleared before the login
                // and duplicate checks.
                if (!isDownloading) {
                    return;
                }
                isDownloading = false;
                if (StringUtil.isNullOrEmpty(StringUtil.getToken(context))) {
                    startActivity(new Intent(context, LoginActivity.class));
                    showToast("请先登录！");
                    return;
                }
                // A non-null schoolFileInfo means the screen was opened from an existing download,
                // so nothing is fetched again.
                if (schoolFileInfo != null) {
                    showToast("你已经下载过该音频!");
                    return;
                }
                if (isExchange && schoolFileInfo != null) {
                    //如果已经购买过，不进入兑换课程界面，直接下载
                    FileUtils.writeFileFromString(getFilesDir().getPath() + "yingChuangDownLoad" + File.separator + detailInfo.getTitle() + ".txt", gson.toJson(detailInfo), true);
                    SchoolDownLoadUtil.downLoadFile(downUrl, detailInfo.getTitle());
                }
                // Saves the course JSON under the lesson title, queues the file with
                // SchoolDownLoadUtil and opens the downloads tab ("position" "1").
                FileUtils.writeFileFromString(getFilesDir().getPath() + "yingChuangDownLoad" + File.separator + detailInfo.getTitle() + ".txt", gson.toJson(detailInfo), true);
                SchoolDownLoadUtil.downLoadFile(downUrl, detailInfo.getTitle());
                startActivity(new Intent(context, SchoolHistoryAndLoadActivity.class).putExtra("position", "1"));

                break;
            case R.id.listMusicIcon:
                // The track panel opens only once the album list has loaded and the lesson belongs
                // to an album.
                if (musicListData.size() != 0 && !StringUtil.isNullOrEmpty(rele)) {
                    webAnimator(musicListL, true);
                } else {
                    showToast("暂无更多相关课程");
                }

                break;
            case R.id.nextMusic:
                // Two-second debounce: a click at t=0 is accepted, one at t=1500 is ignored, and
                // one at t=2100 is accepted. Clearing isExist keeps the onPause handoff from
                // running until handler message 1 sets it again.
                if (System.currentTimeMillis() - ClickTime > 2000) {
                    isExist = false;
                    ClickTime = System.currentTimeMillis();
                    // No "next" broadcast is sent while the current lesson is the last album
                    // entry.
                    if (!pkid.equals(pkids.get(pkids.size() - 1))) {
                        Intent intent = new Intent();
                        intent.putExtra("notification", "next");
                        intent.setAction("com.valvolio.yingchuang.FloatView.isplay");
                        sendBroadcast(intent);
                    }


                }
                break;
            case R.id.previousMusic:
                if (System.currentTimeMillis() - ClickTime > 2000) {
                    isExist = false;
                    ClickTime = System.currentTimeMillis();
                    // "previous" is broadcast whatever the current position is.
                    Intent intent = new Intent();
                    intent.putExtra("notification", "previous");
                    intent.setAction("com.valvolio.yingchuang.FloatView.isplay");
                    sendBroadcast(intent);
                }
                break;
            case R.id.videoDescribe:
                webAnimator(describeLinear, true);
                break;
            case R.id.closeWeb:
                webAnimator(describeLinear, false);
                break;
            case R.id.closeList:
                webAnimator(musicListL, false);
                break;
            case R.id.close_layout:
                // showCurrentUi sets the text to "X" for a free lesson, where a tap hides the bar;
                // any other text opens the exchange screen.
                if (closeLayout.getText().equals("X")) {
                    actiprice_layout.setVisibility(View.GONE);
                } else {
                    // Marks the exchange as pending, so the onPause caused by leaving for the
                    // exchange screen skips the handoff.
                    Exchange = true;
                    goToSchoolConfirm();
                }
                break;
            case R.id.loadPercent:
                // Opens the downloads tab and unbinds the download service if it is still bound,
                // clearing the flag so onDestroy does not unbind again.
                startActivity(new Intent(context, SchoolHistoryAndLoadActivity.class).putExtra("position", "1"));
                if (isBindLoad) {
                    unbindService(loadConn);
                    isBindLoad = false;
                }
                break;
            case R.id.playMusic:
                // showCurrentUi runs first so isNeedPay reflects the latest detail before it is
                // checked.
                showCurrentUi();
                if (isNeedPay) {
                    Exchange = true;
                    goToSchoolConfirm();
                    return;
                }
                // The toggle sends the broadcast, saves the flag and swaps the icon together, so
                // the service, this screen and MyReceiver's "isplay" case all read the same state.
                loadPlayState();
                if (isExchange) {
                    if (ServerIsPlay) {
                        setIsplay(true);
                        ServerIsPlay = false;
                        SavePlayState();
                        playMusic.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_play));
                    } else {
                        setIsplay(false);
                        ServerIsPlay = true;
                        SavePlayState();
                        playMusic.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_playing));
                    }
                } else {
                    if (!isNeedPay) {
                        if (ServerIsPlay) {
                            setIsplay(true);
                            ServerIsPlay = false;
                            SavePlayState();
                            playMusic.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_play));
                        } else {
                            setIsplay(false);
                            ServerIsPlay = true;
                            SavePlayState();
                            playMusic.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_playing));
                        }
                    }
                }


                break;
            case R.id.toTextIcon:
                // Only a lesson in an album has text to show. The flags are saved so the next
                // instance's isVisible reads them, and onPause then finishes this screen because
                // isGotext is set.
                if (musicListData.size() != 0 && !StringUtil.isNullOrEmpty(rele)) {
                    isGotext = true;
                    isUpdata = true;
                    setisVisible();
                    loadPlayState();
                    startActivity(new Intent(this, SchoolInfoActivity.class).putExtra("id", pkid).putExtra("isGotext", isGotext));
                } else {
                    showToast("暂无文稿内容");
                    return;
                }
                break;
            case R.id.play_set:
                // Switches loop mode, saves it and broadcasts "orderPlayer" or "singlePlayer" so
                // the running player changes mode at once.
                if (SinglePlay) {
                    SinglePlay = false;
                    SavePlaySet(SinglePlay);
                    playSetText.setText("顺序播放");
                    playSetImg.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_order));
                    Intent intent = new Intent();
                    intent.putExtra("notification", "orderPlayer");
                    intent.setAction("com.valvolio.yingchuang.FloatView.isplay");
                    sendBroadcast(intent);
                } else {
                    SinglePlay = true;
                    SavePlaySet(SinglePlay);
                    playSetText.setText("单曲循环");
                    playSetImg.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_single));
                    Intent intent = new Intent();
                    intent.putExtra("notification", "singlePlayer");
                    intent.setAction("com.valvolio.yingchuang.FloatView.isplay");
                    sendBroadcast(intent);
                }
                break;
            case R.id.times_play:
                // openType must be set before the popup opens, because the popup uses it for both
                // its labels and its click handling; a locked lesson gets no popup.
                openType = "times";
                if (isExchange || detailInfo.getActiprice().equals("0")) {
                    initPupopwindow();
                }
                break;
            case R.id.timing_close:

                openType = "close";
                if (isExchange || detailInfo.getActiprice().equals("0")) {
                    initPupopwindow();
                }
                break;
            case R.id.go_list:
                // Opens the full album list for rele, passing media type "14201".
                Intent intent1 = new Intent(this, SchoolAlbumListActivity.class);
                intent1.putExtra("mediaType", "14201");
                intent1.putExtra("id", rele);
                startActivity(intent1);
                break;

        }
    }

    @Override
    @OnItemClick(R.id.musicList)
    protected void onUItemClick(AdapterView<?> parent, View view, int position, long id) {
        super.onUItemClick(parent, view, position, id);
        switch (parent.getId()) {
            case R.id.musicList:
                isGotext = true;
                isUpdata = false;
                setisVisible();

                webAnimator(musicListL, false);
                startActivity(new Intent(this, SchoolInfoActivity.class).putExtra("id", pkids.get(position)));
                break;
        }
    }

    @Override
    public void onEventMainThread(EventBusInfo info) {
        super.onEventMainThread(info);
    }

    private void loadPlaySet() {
        // The loop mode defaults to in-order play and the speed to 1x when nothing was saved.
        SharedPreferences preferences = getSharedPreferences("singlePlay", MODE_PRIVATE);
        SinglePlay = preferences.getBoolean("singlePlay", false);
        speed = preferences.getFloat("speed", 1f);
    }

    /**
     * Both SavePlaySet overloads write into the same "singlePlay" file: this one stores the speed,
     * the boolean one stores the loop mode.
     */
    private void SavePlaySet(float speed) {
        SharedPreferences preferences = getSharedPreferences("singlePlay", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putFloat("speed", speed);
        editor.apply();
    }

    private void SavePlaySet(boolean SinglePlay) {
        SharedPreferences preferences = getSharedPreferences("singlePlay", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("singlePlay", SinglePlay);
        editor.apply();
    }

    /**
     * The state defaults to playing when nothing was saved yet.
     */
    private void loadPlayState() {
        SharedPreferences preferences = getSharedPreferences("playState", MODE_PRIVATE);
        ServerIsPlay = preferences.getBoolean("playState", true);
    }

    private void SavePlayState() {
        SharedPreferences preferences = getSharedPreferences("playState", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("playState", ServerIsPlay);
        editor.apply();
    }

    /**
     * Rows of the current popup, reassigned each time initPupopwindow runs.
     */
    private TextView textView1, textView2, textView3, textView4, textView5, textView6;
    private ImageView imageView1, imageView2, imageView3, imageView4, imageView5, imageView6;
    /**
     * Timer length in seconds sent to the service, for example 900 for the "15分钟后" row and 1800
     * for "30分钟后".
     */
    private int closeTime;
    /**
     * "times" or "close" while the popup is open; a timer choice changes it to "closecount" or
     * "closeexit", and that value is sent to the service as the type.
     */
    private String openType;
    /**
     * True for a time-based timer and false for a count-based one; it is saved together with
     * isCreat under "isClose".
     */
    private boolean isNum;


    /**
     * One popup serves both the speed menu and the timed-close menu. Its six rows are relabelled
     * by openType, and each row click resets every row through initImg before it highlights
     * itself.
     */
    private void initPupopwindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pupopwindow_timesplay, null);
        final PopupWindow mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(contentView);
        mPopWindow.showAtLocation(LayoutInflater.from(this).inflate(R.layout.school_activity_music_detail, null), Gravity.BOTTOM, 0, 0);
        textView1 = contentView.findViewById(R.id.x07_text);
        textView2 = contentView.findViewById(R.id.normal_text);
        textView3 = contentView.findViewById(R.id.x12_text);
        textView4 = contentView.findViewById(R.id.x15_text);
        textView5 = contentView.findViewById(R.id.x20_text);
        textView6 = contentView.findViewById(R.id.x30_text);
        TextView close = contentView.findViewById(R.id.close);

        imageView1 = contentView.findViewById(R.id.x07_img);
        imageView2 = contentView.findViewById(R.id.normal_img);
        imageView3 = contentView.findViewById(R.id.x12_img);
        imageView4 = contentView.findViewById(R.id.x15_img);
        imageView5 = contentView.findViewById(R.id.x20_img);
        imageView6 = contentView.findViewById(R.id.x30_img);

        // Row order maps speeds 0.7, 1, 1.2, 1.5, 2, 3 and timer choices 15 min, 30 min, one item,
        // two items, three items, cancel.
        switch (openType) {
            case "times":
                textView1.setText("x 0.7");
                textView2.setText("正常播放");
                textView3.setText("x 1.2");
                textView4.setText("x 1.5");
                textView5.setText("x 2.0");
                textView6.setText("x 3.0");
                break;
            case "close":
                textView1.setText("15分钟后");
                textView2.setText("30分钟后");
                textView3.setText("播完当前");
                textView4.setText("播完2条");
                textView5.setText("播完3条");
                textView6.setText("取消定时关闭");
                break;
        }
        //x07
        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                textView1.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
                switch (openType) {
                    case "times":
                        // While playing, the speed is applied by a pause broadcast followed by a
                        // play broadcast, so the player starts again with the new Mp3Player.speedValue.
                        Mp3Player.speedValue = 0.7f;
                        if (ServerIsPlay) {
                            setIsplay(true);
                            setIsplay(false);
                        }
                        SavePlaySet(Mp3Player.speedValue);
                        timesPlayText.setText("x 0.7");
                        break;
                    case "close":
                        // Time-based timer: saved as active and time-based, then the service is
                        // started with type "close" and time "900".
                        openType = "close";
                        closeTime = 900;
                        initClose(true, true);
                        startCloseServer();
                        mPopWindow.dismiss();

                        break;
                }
                initImg();
                imageView1.setVisibility(View.VISIBLE);
                textView1.setTextColor(getResources().getColor(R.color.musicTimesText));

            }
        });
        //正常
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                textView1.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
                switch (openType) {
                    case "times":
                        // Choosing 1x brings back the plain label, the same rule onResume uses
                        // when it shows the saved speed.
                        Mp3Player.speedValue = 1f;
                        if (ServerIsPlay) {
                            setIsplay(true);
                            setIsplay(false);
                        }
                        SavePlaySet(Mp3Player.speedValue);
                        timesPlayText.setText("倍速播放");
                        break;
                    case "close":
                        openType = "close";
                        // 1800 seconds is thirty minutes.
                        closeTime = 1800;
                        initClose(true, true);
                        startCloseServer();
                        mPopWindow.dismiss();
                        break;
                }
                initImg();
                imageView2.setVisibility(View.VISIBLE);
                textView2.setTextColor(getResources().getColor(R.color.musicTimesText));

            }
        });
        //x12
        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                textView1.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
                switch (openType) {
                    case "times":
                        Mp3Player.speedValue = 1.2f;
                        if (ServerIsPlay) {
                            setIsplay(true);
                            setIsplay(false);
                        }
                        SavePlaySet(Mp3Player.speedValue);
                        timesPlayText.setText("x 1.2");
                        break;
                    case "close":
                        // Count-based timer: overcount 1 stops after the current item. overcount
                        // is set before initClose, which saves it as CloseCount, and the service
                        // receives type "closecount".
                        openType = "closecount";
                        isCreat = true;
                        isNum = false;
                        overcount = 1;
                        timingCloseText.setText("播完当前");
                        initClose(true, false);
                        startCloseServerCount();
                        mPopWindow.dismiss();

                        break;
                }
                initImg();
                imageView3.setVisibility(View.VISIBLE);
                textView3.setTextColor(getResources().getColor(R.color.musicTimesText));

            }
        });
        //x15
        textView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                textView1.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
                switch (openType) {
                    case "times":
                        Mp3Player.speedValue = 1.5f;
                        if (ServerIsPlay) {
                            setIsplay(true);
                            setIsplay(false);
                        }
                        SavePlaySet(Mp3Player.speedValue);
                        timesPlayText.setText("x 1.5");
                        break;
                    case "close":
                        openType = "closecount";
                        isCreat = true;
                        isNum = false;
                        // Stops after two items; the label shows the number left.
                        overcount = 2;
                        timingCloseText.setText("剩余 2 条");
                        initClose(true, false);
                        startCloseServerCount();
                        mPopWindow.dismiss();
                        break;
                }
                initImg();
                imageView4.setVisibility(View.VISIBLE);
                textView4.setTextColor(getResources().getColor(R.color.musicTimesText));

            }
        });
        //x20
        textView5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                textView1.setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
                switch (openType) {
                    case "times":
                        Mp3Player.speedValue = 2f;
                        if (ServerIsPlay) {
                            setIsplay(true);
                            setIsplay(false);
                        }
                        SavePlaySet(Mp3Player.speedValue);
                        timesPlayText.setText("x 2");
                        break;
                    case "close":
                        openType = "closecount";
                        isCreat = true;
                        isNum = false;
                        // Stops after three items.
                        overcount = 3;
                        timingCloseText.setText("剩余 3 条");
                        initClose(true, false);
                        startCloseServerCount();
                        mPopWindow.dismiss();

                        break;
                }
                initImg();
                imageView5.setVisibility(View.VISIBLE);
                textView5.setTextColor(getResources().getColor(R.color.musicTimesText));

            }
        });
        //x30
        textView6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textView6.setTypeface(Typeface.DEFAULT_BOLD);
                switch (openType) {

                    case "times":
                        Mp3Player.speedValue = 3f;
                        if (ServerIsPlay) {
                            setIsplay(true);
                            setIsplay(false);
                        }
                        SavePlaySet(3f);
                        timesPlayText.setText("x 3");
                        break;
                    case "close":
                        // Cancel: loadClose reloads which kind of timer is active. A time-based
                        // one is reported to the service as type "closeexit" with time "100"; a
                        // count-based one only has overcount set to 0 here. Both then have their
                        // saved state cleared.
                        openType = "closeexit";
                        loadClose();
                        if (isCreat) {
                            if (isNum) {
                                closeTime = 100;
                                startCloseServer();
                            } else {
                                overcount = 0;
                            }
                        }

                        isCreat = false;
                        isNum = false;
                        initClose(false, false);
                        timingCloseText.setText("定时关闭");
                        mPopWindow.dismiss();
                        break;
                }
                initImg();
                imageView6.setVisibility(View.VISIBLE);
                textView6.setTextColor(getResources().getColor(R.color.musicTimesText));

            }
        });
        //关闭
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing leaves every earlier choice in effect.
                mPopWindow.dismiss();
            }
        });


    }

    /**
     * Sends the timer in seconds as a string, with the current openType as the type ("close" or
     * "closeexit").
     */
    private void startCloseServer() {
        Intent intent = new Intent(this, FloatViewService.class);
        intent.putExtra("type", openType);
        intent.putExtra("time", "" + closeTime);
        startService(intent);
    }

    /**
     * Sends the remaining item count as a string with type "closecount".
     */
    private void startCloseServerCount() {
        Intent intent = new Intent(this, FloatViewService.class);
        intent.putExtra("type", openType);
        intent.putExtra("overcount", "" + overcount);
        startService(intent);
    }

    /**
     * overcount is restored only for an active count-based timer; in any other case the field
     * keeps its current value.
     */
    private void loadClose() {
        SharedPreferences preferences = getSharedPreferences("isClose", MODE_PRIVATE);
        isCreat = preferences.getBoolean("isCreat", false);
        isNum = preferences.getBoolean("isNum", false);
        if (isCreat && !isNum) {
            overcount = preferences.getInt("CloseCount", 0);
        }
    }

    /**
     * The parameters shadow the fields of the same names. CloseCount is taken from the overcount
     * field, so callers set overcount before calling.
     */
    private void initClose(boolean isCreat, boolean isNum) {
        SharedPreferences preferences = getSharedPreferences("isClose", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isCreat", isCreat);
        editor.putBoolean("isNum", isNum);
        if (isCreat && !isNum) {
            editor.putInt("CloseCount", overcount);
            Log.e("sagaexc", "      " + overcount + "    " + 4);
        }
        editor.apply();
    }

    /**
     * Clears the tick and styling of all six rows, so exactly one row looks selected after a
     * click.
     */
    private void initImg() {
        imageView1.setVisibility(View.INVISIBLE);
        imageView2.setVisibility(View.INVISIBLE);
        imageView3.setVisibility(View.INVISIBLE);
        imageView4.setVisibility(View.INVISIBLE);
        imageView5.setVisibility(View.INVISIBLE);
        imageView6.setVisibility(View.INVISIBLE);

        textView1.setTypeface(Typeface.DEFAULT);
        textView2.setTypeface(Typeface.DEFAULT);
        textView3.setTypeface(Typeface.DEFAULT);
        textView4.setTypeface(Typeface.DEFAULT);
        textView5.setTypeface(Typeface.DEFAULT);
        textView6.setTypeface(Typeface.DEFAULT);

        textView1.setTextColor(getResources().getColor(R.color.musicTimesTextNormal));
        textView2.setTextColor(getResources().getColor(R.color.musicTimesTextNormal));
        textView3.setTextColor(getResources().getColor(R.color.musicTimesTextNormal));
        textView4.setTextColor(getResources().getColor(R.color.musicTimesTextNormal));
        textView5.setTextColor(getResources().getColor(R.color.musicTimesTextNormal));
        textView6.setTextColor(getResources().getColor(R.color.musicTimesTextNormal));
    }

    /**
     * Passes the lesson id, cover, title and both prices to the exchange screen. The
     * "exchangeConfirmActivity" event later causes the detail to be fetched again.
     */
    private void goToSchoolConfirm() {
        Intent intent = new Intent(this, SchoolConfirmExchangeActivity.class);
        intent.putExtra("pkid", pkid);
        intent.putExtra("picture", detailInfo.getImgurl());
        intent.putExtra("title", detailInfo.getTitle());
        intent.putExtra("price", detailInfo.getPrice());
        intent.putExtra("actiprice", detailInfo.getActiprice());
        startActivity(intent);
    }

    /**
     * Whether the last webAnimator call opened a panel; onKeyDown uses it so back closes the panel
     * first.
     */
    private boolean isOpen;

    /**
     * 弹出层展示动画
     * true  显示      false  隐藏
     */
    private void webAnimator(final View view, final boolean isShow) {
        isOpen = isShow;
        if (isShow) {
            view.setVisibility(View.VISIBLE);
            view.post(new Runnable() {
                @Override
                public void run() {
                    ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY",
                            view.getMeasuredHeight(), 0);
                    translationY.setDuration(500);
                    translationY.start();
                }
            });
            // Scrolling to the top also sends the scroll listener back to alpha 0, so the toolbar
            // turns transparent while a panel is open.
            scrollView.smoothScrollTo(0, 0);
        } else {

            view.post(new Runnable() {
                @Override
                public void run() {
                    ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY",
                            0, view.getMeasuredHeight());
                    translationY.setDuration(500);
                    translationY.start();
                }
            });
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The counter is 1-based: position 0 of a single poster shows "1/1".
        bannerNum.setText((position + 1) + "/" + netImages.size());
    }


    @Override
    public void onRefresh(int requestCode, Object... object) {
        // The base class handles the raw response first. This method then reads the code, message
        // and data fields and dispatches on the request code.
        super.onRefresh(requestCode, object);
        springView.onFinishFreshAndLoad();
        isRefresh = false;
        if (!HttpCodeUtil.CodeUtil(context, code, message)) {
            // A rejected comment page undoes the page increment, as link() does on timeout.
            if (requestCode == 135 && page > 1)
                page--;
            return;
        }
        switch (requestCode) {
            case 134:
                detailInfo = gson.fromJson(data, SchoolVideoDetailInfo.class);
                // An empty exchange field keeps the earlier isExchange value; only a present field
                // changes it.
                if (!StringUtil.isNullOrEmpty(detailInfo.getExchange())) {
                    if (detailInfo.getExchange().equals("10001")) {
                        isExchange = true;
                    } else {
                        isExchange = false;
                    }
                }
                // From here on infopkid is the server's id; the handler's download match and the
                // service intents use it.
                infopkid = detailInfo.getPkid();
                netImages.clear();
                netImages.add(detailInfo.getPoster());
                rele = detailInfo.getRele();
                fimg = detailInfo.getImgurl();
                ftitle = detailInfo.getTitle();
                flable = detailInfo.getBewrite();
                // The download address is resolved through StringUtil.loadUrl, while the raw
                // address is kept as playUrl for the emptiness checks.
                downUrl = StringUtil.loadUrl(detailInfo.getSourceurl_super());
                playUrl = detailInfo.getSourceurl_super();
                if (StringUtil.isNullOrEmpty(playUrl)) {
                    first = false;
                }
                // A relative cover path is prefixed with the site root into url1, which feeds the
                // blurred background. An absolute path leaves url1 as it was.
                if (!detailInfo.getImgurl().startsWith("http")) {
                    url1 = UrlConfig.PBLIC_HOME2 + detailInfo.getImgurl();
                }
                curriculum_name.setText(ftitle);
                //初始化下载状态
                download_img.setImageResource(R.mipmap.ic_down);
                download_text.setText("下载课程");
                isdownload = false;
                Glide.with(this)
                        .load(url1)
                        .dontAnimate()
                        .apply(RequestOptions.bitmapTransform(new GlideBlurformation(this)))
                        .into(imageBackgroud);
                LoaderBitmap.loadImage(imagecontext, detailInfo.getImgurl(), 20, ImageView.ScaleType.FIT_XY);
                totalTime.setText(getOverTime(detailInfo.getSourcetime()));
                evaluateNum.setText("用户评论(" + detailInfo.getCommentcount() + ")");
                playNum.setText("" + detailInfo.getCommentcount());
                bannerNum.setText("1/" + netImages.size());
                collectNum.setText(detailInfo.getFavotimes());

                if (detailInfo.getIscollect().equals("10001")) {
                    collectNum.setChecked(true);
                } else {
                    collectNum.setChecked(false);
                }

                downLoadNum.setText(detailInfo.getDowntimes());
                musicListAdapter.notifyDataSetChanged();

                // Runs after detailInfo is parsed, since it reads the price fields.
                showCurrentUi();
                // After a list-row click the service is told to play the chosen lesson and the
                // play state is saved as playing. Otherwise the album list is loaded, and its
                // response broadcasts the cover and position.
                if (listClick) {
                    ServerIsPlay = true;
                    SavePlayState();
                    Intent intent = new Intent(SchoolMusicDetailActivity.this, FloatViewService.class);
                    intent.putExtra("type", "listClick");
                    intent.putExtra("pkid", infopkid);
                    intent.putExtra("rele", rele);
                    startService(intent);
                    listClick = false;
                } else {
                    getListData();
                }
                // The loop mode is reloaded before message 1 is posted, so the handler draws the
                // saved mode.
                loadPlaySet();
                Message message = handler.obtainMessage(1);
                handler.sendMessage(message);
                break;
            case 135:
                // A first-page response replaces the list, and later pages are appended to it.
                if (page == 1) evaluationList.clear();
                commitInfo = gson.fromJson(data, EvaluationInfo.class);
                evaluationList.addAll(commitInfo.getPagemodel());
                // The empty layout is shown and pulling is disabled only when no comment at all
                // has been loaded.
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
            case 40:
                showToast("回复成功!");
                // A reply was posted: the dialog closes and the comments reload from page 1.
                evaluationUtil.dismissDialog();
                page = 1;
                isRefresh = false;
                getEvaluation();
                break;
            case 58:
                // The count is changed locally without fetching again, for example "12" becomes
                // "13".
                detailInfo.setIscollect("10001");
                collectNum.setChecked(true);
                collectNum.setText(String.valueOf(Integer.valueOf(collectNum.getText().toString()) + 1));
                showToast("收藏成功！");
                break;
            case 42:
                // The header shows the detail's count plus one, for example 7 becomes "用户评论(8)".
                evaluateNum.setText("用户评论(" + (Integer.valueOf(detailInfo.getCommentcount()) + 1) + ")");
                showToast("评论成功!");
                evaluationUtil.dismissDialog();
                page = 1;
                isRefresh = false;
                getEvaluation();
                break;
            case 175:
                // Mirrors response 58: the flag is cleared and the count goes down by one, for
                // example "13" becomes "12".
                detailInfo.setIscollect("10002");
                collectNum.setChecked(false);
                collectNum.setText(String.valueOf(Integer.valueOf(collectNum.getText().toString()) - 1));
                showToast("取消成功！");
                break;
            case 280:
                listInfo = gson.fromJson(data, SchoolAlbumInfoListBean.DataBean.class);
                musicListData.clear();
                // Tracks are listed only for a lesson that belongs to an album.
                if (!StringUtil.isNullOrEmpty(rele))
                    musicListData.addAll(listInfo.getRelelist());
                if (musicListData.size() != 0)
                    go_list.setVisibility(View.VISIBLE);

                pkids.clear();
                LoaderBitmap.loadImage(authorImg, listInfo.getImgurl(), 20, ImageView.ScaleType.FIT_XY);
                albumName.setText(listInfo.getTitle());
                authorName.setText("" + listInfo.getUsername());
                authorInfo.setText("" + listInfo.getQiyename());

                // pkids was cleared just above, so the branch depends on rele alone. For an album
                // of 5 with this lesson third, the now-index is 2 and the list number is "4", the
                // last index rather than the count. Without rele, the list holds only this lesson
                // with "0" and 0.
                if ((pkids == null || pkids.size() == 0) && !StringUtil.isNullOrEmpty(rele)) {
                    for (int i = 0; i < listInfo.getRelelist().size(); i++) {
                        pkids.add(listInfo.getRelelist().get(i).getPkid());
                        if (listInfo.getRelelist().get(i).getPkid().equals(infopkid))
                            notification_now_num = i;
                    }
                    notification_list_num = (listInfo.getRelelist().size() - 1) + "";
                } else {
                    notification_list_num = "0";
                    notification_now_num = 0;
                    pkids.add(infopkid);

                }
                // Tells the service the cover, position, last index, id and title of the lesson,
                // for the notification and float view.
                Intent intent = new Intent();
                intent.putExtra("notification", "img");
                intent.putExtra("img", "" + fimg);
                intent.putExtra("count", "" + notification_now_num);
                intent.putExtra("all_count", "" + notification_list_num);
                intent.putExtra("pkid", infopkid);
                intent.putExtra("title", "" + ftitle);

                intent.setAction("com.valvolio.yingchuang.FloatView.isplay");
                sendBroadcast(intent);


                musicListAdapter.notifyDataSetChanged();


                break;
        }
    }

    /**
     * Three outcomes: an exchanged lesson or one with no actiprice hides the bar. An actiprice of
     * "0" shows a free bar with the original price struck through. Any other actiprice sets
     * isNeedPay, forces the idle icon and offers the exchange.
     */
    private void showCurrentUi() {
        isNeedPay = false;
        if (!isExchange) {
            if (!StringUtil.isNullOrEmpty(detailInfo.getActiprice())) {
                actiprice_layout.setVisibility(View.VISIBLE);
                if (detailInfo.getActiprice().equals("0")) {

                    freeTime.setText("限时免费");
                    if (ServerIsPlay) {

                        playMusic.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_playing));
                    } else {

                        playMusic.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_play));
                    }


                    //初始化价格
                    exchangePoint.setText(StringUtil.isNullOrEmpty(detailInfo.getPrice()) ? "0盈点" : SpannableStringUtils.getBuilder(detailInfo.getPrice() + "盈点").setStrikethrough().create());
                    closeLayout.setText("X");
                    closeLayout.setBackground(null);
                } else {
                    isNeedPay = true;
                    playMusic.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_play));

                    freeTime.setText(SpannableStringUtils.getBuilder(detailInfo.getActiprice()).append("盈点").setProportion(0.85f).create());
                    exchangePoint.setText("兑换后可畅享完整课程");
                    closeLayout.setText("兑换课程");
                    closeLayout.setBackground(getDrawable(R.drawable.bg_exchange_course));
                }
            } else {
                if (ServerIsPlay) {

                    playMusic.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_playing));
                }
                actiprice_layout.setVisibility(View.GONE);
            }
        } else {
            if (ServerIsPlay)
                playMusic.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_playing));
            actiprice_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadmore() {
        // Load-more asks for the next page, and branch 135 appends that page to the list.
        isRefresh = false;
        page++;
        getEvaluation();
    }

    /**
     * JavaScript and DOM storage are on, and the description page is loaded for the pkid known at
     * init. Later lesson changes through next, previous or the list do not reload it.
     */
    private void initWeb() {
        WebSettings web = webView.getSettings();
        web.setSupportZoom(false);
        web.setBuiltInZoomControls(true);
        web.setDisplayZoomControls(true);
        web.setJavaScriptEnabled(true);// 支持js
        web.setUseWideViewPort(true);// 将图片调整到适合webView的大小

        web.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        web.setAllowFileAccess(true);

        web.setJavaScriptCanOpenWindowsAutomatically(true);

        web.setDomStorageEnabled(true);

        web.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        web.setLoadsImagesAutomatically(true);
        web.setBlockNetworkImage(false);
        webView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the web view's own long-press
                // handling does not run.
                return true;
            }
        });
        webView.setWebViewClient(new MyWebViewClient());

        webView.loadUrl(UrlConfig.PBLIC_HOME2 + "/app/schooldetail.action?id=" + pkid);

    }

    @Override
    public void onUserEvent(EventBusInfo info) {
        // The base class fills eventBundle; the "flag" key says which component sent the event.
        super.onUserEvent(info);
        switch (eventBundle.getString("flag")) {
            case "MyFinancingProjectCommentAdapter":
                // Remembers which comment the reply is for; the reply itself arrives later as the
                // "BottomEvaluationUtil_comment" event.
                position = eventBundle.getInt("position");
                switch (eventBundle.getString("type")) {
                    case "evaluation":
                        evaluationUtil = new BottomEvaluationUtil(context, R.layout.include_bottom_commit, R.style.dialogBottomEvaluation);
                        evaluationUtil.showDialog();
                        break;
                    case "report":
                        showToast("举报成功！");
                        break;
                }
                break;
            case "BottomEvaluationUtil_comment":
                content = eventBundle.getString("content");
                if (!StringUtil.isNullOrEmpty(content)) {
                    requestParams = new RequestParams(UrlConfig.allMessageReply);
                    // position indexes the loaded comment list, which holds every page fetched.
                    requestParams.addBodyParameter("parent_id", evaluationList.get(position).getPkid());
                    requestParams.addBodyParameter("genre", "11310");
                    requestParams.addBodyParameter("releid", pkid);
                    requestParams.addBodyParameter("content", content);
                    requestParams.addBodyParameter("address", ShareUserInfoUtil.getInstance(context).getBooble(ShareUserInfoUtil.SHOW_ADDRESS, false) ? StringUtil.getAddress(this) : "");
                    requestParams.addBodyParameter("device", SystemBarUtil.getPhoneMode());
                    httpUtil = new HttpUtil(context, refresh, 40, true, true, 1);
                    httpUtil.httpPost(requestParams);
                }
                break;
            case "SchoolVideoDetailActivity":
                // The comment button opens its dialog with the tag "SchoolVideoDetailActivity", so
                // this case posts a top-level comment, answered as code 42.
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
                // Switches the screen to a lesson chosen in the downloads list: both ids are
                // replaced, then the detail and comments are fetched again.
                schoolFileInfo = (SchoolFileInfo) eventBundle.getSerializable("fileInfo");
                pkid = schoolFileInfo.getPikId();
                infopkid = pkid;
                getData();
                refreshData();
                break;
            case "exchangeConfirmActivity":
                // After an exchange the detail is fetched again so isExchange and the price bar
                // update.
                infopkid = pkid;
                getData();
                break;
        }
    }

    /**
     * Whether the current lesson is already downloaded. It is set by the handler's directory scan
     * and by the completed callback, and it blocks a second download.
     */
    private boolean isdownload;

    @Override
    public void onFileDownloadStatusWaiting(DownloadFileInfo downloadFileInfo) {
        // Only events for the current lesson's address update the screen; the button stays
        // disabled while the file waits or downloads.
        if (downloadFileInfo.getUrl().equals(downUrl)) {
            download_text.setText("正在下载");
            downLoadNum.setVisibility(View.VISIBLE);
            download.setEnabled(false);
        }
    }

    @Override
    public void onFileDownloadStatusDownloading(DownloadFileInfo downloadFileInfo, float downloadSpeed, long remainingTime) {
        if (downloadFileInfo.getUrl().equals(downUrl)) {
            download_text.setText("下载中...");
            downLoadNum.setVisibility(View.GONE);
            download.setEnabled(false);
        }
    }

    @Override
    public void onFileDownloadStatusCompleted(DownloadFileInfo downloadFileInfo) {
        if (downloadFileInfo.getUrl().equals(downUrl)) {
            // Marks the lesson downloaded and enables the button again, so a later tap shows the
            // duplicate warning.
            downLoadNum.setVisibility(View.VISIBLE);
            downLoadNum.setChecked(true);
            download_text.setText("下载完成");
            download.setEnabled(true);
            download_img.setImageResource(R.mipmap.ic_downover);
            isdownload = true;
        }
    }

    @Override
    public void onFileDownloadStatusFailed(String url, DownloadFileInfo downloadFileInfo, OnFileDownloadStatusListener.FileDownloadStatusFailReason failReason) {
        // A failure restores the download button but leaves the status text as it was.
        if (downloadFileInfo.getUrl().equals(downUrl)) {
            downLoadNum.setVisibility(View.VISIBLE);
            downLoadNum.setChecked(false);
            download.setEnabled(true);
            download_img.setImageResource(R.mipmap.ic_down);
            showToast("下载失败！");
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open panel instead of leaving: the description panel if it is visible,
        // otherwise the track panel.
        if (keyCode == KeyEvent.KEYCODE_BACK && isOpen) {
            //显示正打开
            if (describeLinear.getVisibility() == View.VISIBLE) {
                webAnimator(describeLinear, false);
            } else {
                webAnimator(musicListL, false);
            }
            return true;
        } else {

            return super.onKeyDown(keyCode, event);
        }

    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    //设置监听
    public class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Every broadcast carries the timer's remaining seconds in "count", and a missing
            // value reads as 0. For example, 125 shows "2分5秒后关闭", 45 shows "45秒后关闭", and 0 shows
            // "定时关闭".
            String type = intent.getStringExtra("notification");
            final Bundle bund = intent.getExtras();
            int count = bund.getInt("count");
            if (count == 0) {
                timingCloseText.setText("定时关闭");
            } else if (count >= 60) {
                timingCloseText.setText(count / 60 + "分" + count % 60 + "秒后关闭");
            } else {
                timingCloseText.setText(count + "秒后关闭");
            }
            if (!StringUtil.isNullOrEmpty(type)) {
                switch (type) {
                    case "next":
                    case "previous":
                        // The service moved to another lesson and sent its id; the screen reloads
                        // the detail and the first comment page for it.
                        isExist = false;
                        pkid = intent.getStringExtra("pkid");
                        infopkid = pkid;
                        page = 1;
                        getData();
                        getEvaluation();
                        break;
                    case "finish":
                        // Closes this instance and opens a new one for the current pkid with a
                        // play time of 0.
                        isExist = false;
                        finish();
                        Intent intent1 = new Intent(context, SchoolMusicDetailActivity.class);
                        intent1.putExtra("id", pkid);
                        intent1.putExtra("playTime", 0);

                        startActivity(intent1);
                        break;
                    case "isplay":
                        // Redraws the play icon from the saved state that the service last wrote.
                        loadPlayState();
                        if (ServerIsPlay) {
                            playMusic.setImageDrawable(ContextCompat.getDrawable(SchoolMusicDetailActivity.this, R.mipmap.ic_playing));
                        } else {
                            playMusic.setImageDrawable(ContextCompat.getDrawable(SchoolMusicDetailActivity.this, R.mipmap.ic_play));
                        }

                        break;
                }

            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        floatViewService = false;
        // Pairs with the registration in onResume, so every pause leaves no receiver registered.
        unregisterReceiver(receiver);
        // Runs only when the lesson has no source, the screen is marked present, and no text
        // screen, list click or exchange is pending. It drops the static views, asks the service
        // to show this lesson as not playing, and finishes.
        if (StringUtil.isNullOrEmpty(playUrl) && isExist && !isGotext && !listClick && !Exchange) {
            seekBar = null;
            musicListAdapter = null;

            Intent intent = new Intent(this, FloatViewService.class);
            intent.putExtra("type", "updataview");
            intent.putExtra("mediatype", "14201");
            intent.putExtra("pkid", infopkid);
            intent.putExtra("isPlay", "false");
            intent.putExtra("infoBack", true);
            intent.putExtra("rele", rele);
            startService(intent);
            finish();
        }
        // Leaving for the text screen always finishes this one; the next instance finds its lesson
        // through the "visible" preferences.
        if (isGotext) {
            finish();
        }


        // Resets both flags for the next pause; Exchange affects only the one pause that follows
        // the exchange click.
        isExist = true;
        if (Exchange) {
            Exchange = false;
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The flag is checked because loadPercent may have unbound the service already.
        if (isBindLoad) {
            unbindService(loadConn);
            isBindLoad = false;
        }

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            loadPlayState();
            // With a count-based timer active, the service gets the remaining count, the float
            // view is marked visible, and the floatview preferences are saved. Otherwise a lesson
            // with a source is handed to the float view with its play state.
            if (!StringUtil.isNullOrEmpty(playUrl) && isCreat && !isNum) {
                Intent intent = new Intent(this, FloatViewService.class);
                intent.putExtra("type", "closecount");
                intent.putExtra("overcount", "" + overcount);
                intent.putExtra("visible", "visible");
                intent.putExtra("isPlay", "" + ServerIsPlay);
                initFloatView(true, true);
                startService(intent);


            } else if (!StringUtil.isNullOrEmpty(playUrl)) {


                Intent intent = new Intent(this, FloatViewService.class);
                intent.putExtra("type", "updataview");
                intent.putExtra("mediatype", "14201");
                intent.putExtra("pkid", infopkid);
                intent.putExtra("isPlay", "" + ServerIsPlay);
                intent.putExtra("infoBack", true);
                intent.putExtra("rele", rele);

                startService(intent);

            }
            return super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void clickListener(View view) {
        switch (view.getId()) {
            case R.id.isplay:

                // The row's tag is its index into pkids. listClick makes the detail response start
                // playback of that lesson, and the comment list is emptied before the new lesson's
                // page 1 is loaded.
                pkid = pkids.get((int) view.getTag());
                infopkid = pkid;
                listClick = true;
                page = 1;
                isRefresh = true;
                evaluationList.clear();
                getData();
                getEvaluation();
                break;
        }
    }


    /**
     * 用java正则表达式去掉多余的.与0
     */
    public static String subZeroAndDot(String s) {
        if (StringUtils.isBlank(s)) {
            return null;
        }
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }

    /**
     * Writes both handoff flags to "visible" for isVisible to read on the next create.
     */
    private void setisVisible() {
        SharedPreferences preferences = getSharedPreferences("visible", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("isGotext", isGotext);
        editor.putBoolean("isUpdata", isUpdata);
        editor.apply();
    }

    /**
     * The handoff is used once: when isGotext was saved, pkid comes from the "pkid" key (default
     * "") and both flags are written back as false. Otherwise pkid comes from the "id" extra.
     */
    private void isVisible() {
        SharedPreferences preferences = getSharedPreferences("visible", MODE_PRIVATE);
        isGotext = preferences.getBoolean("isGotext", false);
        if (isGotext) {
            pkid = preferences.getString("pkid", "");
            isGotext = false;
            isUpdata = false;
            setisVisible();
        } else {
            pkid = getIntent().getStringExtra("id");
        }
    }

    /**
     * Static, so it uses the library's global context rather than an activity to write the
     * "floatview" preferences.
     */
    public static void initFloatView(boolean isCreat, boolean isView) {
        SharedPreferences sharedPreferences = ContextUtil.getContext().getSharedPreferences("floatview", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("isView", isView);
        editor.putBoolean("isCreat", isCreat);
        editor.apply();
    }

    /**
     * Reads into isCreat, the same field that loadClose fills from the timed-close preferences.
     */
    private void lodeFloatViewData() {
        SharedPreferences sharedPreferences = getSharedPreferences("floatview", Context.MODE_PRIVATE);
        isCreat = sharedPreferences.getBoolean("isCreat", false);
        isView = sharedPreferences.getBoolean("isView", false);
    }


    /**
     * Broadcasts a play state to the player: the playMusic toggle sends true when stopping
     * playback and false when starting it.
     */
    private void setIsplay(boolean isIPlay) {
        Intent intent = new Intent();
        intent.putExtra("isplay", isIPlay);
        intent.setAction("com.valvolio.yingchuang.FloatView.isplay");
        sendBroadcast(intent);
    }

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
            // 证书无效时拒绝加载
            handler.cancel();
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            webView.setVisibility(View.VISIBLE);
            loadLinear.setVisibility(View.GONE);

        }
    }
}
