/*
 * Drives the school home screen: a top image, an image carousel, a hot-activity carousel with a
 * status tag, a row of hot lessons, up to two history rows and a paged album list. initData wires
 * the views and fires five HTTP requests; each reply returns to onRefresh(int, ...) under the
 * request code its HttpUtil was built with and refills lists the carousels and adapter already
 * hold. The inherited page field drives paging: refresh sets it to 1, load-more raises it, and
 * link() or a failed album reply lowers it. Type 14201 items go through a 134 detail fetch to
 * FloatViewService.
 */
package com.valvolio.yingchuang.newSchool;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.ToxicBakery.viewpager.transforms.DefaultTransformer;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.flyco.roundview.RoundTextView;
import com.valvolio.yingchuang.FloatView.FloatViewService;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.ServiceActDetailActivity;
import com.valvolio.yingchuang.activity.ServiceTrainingActivity;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.entity.MainActiveInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.newBean.SchoolAlbumBean;
import com.valvolio.yingchuang.newFinancing.TeacherListActivity;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.SpannableStringUtils;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.valvolio.yingchuang.view.LocalImageHolderView;
import com.valvolio.yingchuang.view.MyCustomFooterGrey;
import com.valvolio.yingchuang.view.MyCustomHeaderGrey;
import com.valvolio.yingchuang.view.MyListView;
import com.liaoinstan.springview.widget.SpringView;
import com.tb.medialibrary.convenientbanner.MyConvenientBanner;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * 学院主页面
 */

public class SchoolMainActivity extends TitleBaseActivity {

    //顶部图
    @Bind(R.id.bannerIcon)
    ImageView bannerIcon;
    //图片轮播图
    @Bind(R.id.banner)
    MyConvenientBanner banner;
    //热门活动轮播图
    @Bind(R.id.hotBanner)
    MyConvenientBanner hotBanner;
    //热门活动状态标签
    @Bind(R.id.activeType)
    TextView activeType;
    //热门课程
    @Bind(R.id.hotLesson)
    LinearLayout hotLesson;
    //appbar
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    //列表标题
    @Bind(R.id.likeText)
    TextView likeText;
    //专辑列表
    @Bind(R.id.likeList)
    MyListView likeList;
    //内层springview
    @Bind(R.id.springView)
    SpringView springView;
    //最外层springview
    @Bind(R.id.rootSpringView)
    SpringView rootSpringView;
    //history
    @Bind(R.id.historyText)
    TextView historyText;
    /**
     * Container for up to two history rows; it is emptied and rebuilt on each reply with code 136.
     */
    @Bind(R.id.history)
    LinearLayout history;

    /**
     * Last parsed reply for request code 127, the type 10001 list; its pagemodel is appended to
     * beanList.
     */
    private SchoolMainListInfo listInfo;

    /**
     * Parsed hot-activity reply (code 61); carousel positions index its pagemodel, so the click
     * and page-change handlers read it directly.
     */
    private MainActiveInfo hotActiveInfo;

    /**
     * Collapse distance in pixels over which the toolbar fades from transparent to opaque;
     * computed once in initData.
     */
    private int offSetY;

    /**
     * Pages of the type 10001 list: cleared when page is 1, appended to otherwise.
     */
    private List<SchoolMainListInfo.PagemodelBean> beanList;

    /**
     * Album rows backing mainListAdapter; the adapter receives this exact list, so it is only
     * cleared and refilled in place, never replaced.
     */
    private List<SchoolAlbumBean.PagemodelBean> newBeanList;

    private SchoolAlbumListAdapter mainListAdapter;

    /**
     * Whole history reply; only the first two entries get rows, but row clicks index this list by
     * position when tapped.
     */
    private List<SchoolHistoryInfo.SchoolhisBean> historyList;

    /**
     * Image URLs for the two carousels, handed to setPages once and then mutated in place; an
     * empty reply leaves one placeholder string.
     */
    private List<String> banners, hotBanners;

    /**
     * Last banner reply (code 196): banner2 entries line up with carousel positions, and banner1's
     * first entry fills bannerIcon.
     */
    private SchoolBannerInfo bannerInfo;

    /**
     * Icons for history rows with bounds already set: music for source type 14201, video for any
     * other type.
     */
    private Drawable music, video;

    /**
     * Copy of the isView preference, reread on every touch of the outer spring view.
     */
    private boolean isView;
    //悬浮窗
    private Intent intent;
    //判断上划下滑
    private String type;
    /**
     * Position of the last lesson or history row opened as type 14201, passed on to upDataServer.
     */
    private int num;

    /**
     * Hot-lesson reply (code 126) that setHotLesson draws.
     */
    private SchoolMainListInfo listLessonInfo;
    /**
     * Detail of the last item fetched with code 134; goDetail's non-video branch and upDataServer
     * read it, so they need a 134 reply to have arrived first.
     */
    SchoolVideoDetailInfo detailInfo;
    /**
     * Image, title and description copied from detailInfo on each 134 reply.
     */
    String fImg, fTitle, fLable;

    /**
     * Last album reply (code 301); its pagemodel is appended to newBeanList.
     */
    private SchoolAlbumBean newListInfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.transparent, this);
        setContentView(R.layout.fragment_active_new);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Example: with x320 = 640 px, a 50 px status bar and y98 = 190 px, offSetY is 400, so an
        // app bar offset of -200 gives the toolbar alpha 0.5.
        offSetY = DimensUtil.getDimensValue(R.dimen.x320) - SystemBarUtil
                .getStatusBarHeight(this) - DimensUtil.getDimensValue(R.dimen.y98);
        tool_bar_left_icon.setVisibility(View.VISIBLE);
        tool_bar_tx_left.setText("盈创学院");
        tool_bar_tx_left.setVisibility(View.VISIBLE);
        tool_barView.setBackgroundColor(ContextCompat.getColor(this, R.color.schoolMainTitle));
        // The status bar was made transparent in onCreate, so the toolbar is grown by the
        // status-bar height to keep its content below it.
        tool_barView.getLayoutParams().height = DimensUtil.getDimensValue(R.dimen.y68) + SystemBarUtil.getStatusBarHeight(this);
        tool_barView.setLayoutParams(tool_barView.getLayoutParams());
        // The toolbar starts invisible; only collapsing the app bar raises its alpha in the
        // listener below.
        tool_barView.setAlpha(0);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // i is 0 while the app bar is fully expanded and negative as it collapses, so
                // pull-to-refresh on the outer view works only at the top, and the inner view
                // takes over for loading more once the bar has moved.
                if (i >= 0) {
                    rootSpringView.setEnable(true);
                    springView.setEnable(false);
                } else {
                    rootSpringView.setEnable(false);
                    springView.setEnable(true);
                }
                float alpha = (Math.abs(i) * 1.0f) / (offSetY * 1.0f);
                tool_barView.setAlpha(alpha);
            }
        });
        // The inner view gets only a footer (load more) and the outer view only a header
        // (refresh); both report to this activity.
        initSpringView(springView);
        initSpringView1(rootSpringView);
        historyList = new ArrayList<>();
        banners = new ArrayList<>();
        hotBanners = new ArrayList<>();
        // Carousels start still; onRefresh restarts them only once a reply leaves more than one
        // image.
        banner.stopTurning();
        hotBanner.stopTurning();
        initConvenientBanner(banner);
        // The carousels get the still-empty lists here; replies later fill these same list objects
        // and call notifyDataSetChanged.
        loadCarousel(banner, banners);
        rootSpringView.setOnTouchListener(this);
        rootSpringView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The preference is reread on each event, so a float window enabled by opening a
                // 14201 item takes effect on the next touch.
                initFloatView();
                if (isView) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                        x1 = motionEvent.getX();
                        y1 = motionEvent.getY();
                    }
                    if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                        x2 = motionEvent.getX();
                        y2 = motionEvent.getY();
                        // y shrinks as the finger moves up, so an upward swipe sets type to gone
                        // and a downward one to visible; equal y values leave type as it was.
                        if (y1 - y2 > 0) {
                            // 向上滑动
                            type = "gone";
                        } else if (y2 - y1 > 0) {
                            // 向下滑动
                            type = "visible";
                        }
                    }
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            break;
                        case MotionEvent.ACTION_MOVE:
                            break;
                        case MotionEvent.ACTION_UP:
                            // type is null until the first move; afterwards it keeps the last
                            // direction across gestures, so a plain tap re-sends that direction,
                            // and when the handler has set it to updataview neither case matches
                            // and nothing is sent.
                            if (type == null) {
                                break;
                            }
                            switch (type) {
                                case "visible":
                                    initFloat(type);
                                    break;
                                case "gone":
                                    initFloat(type);
                                    break;
                            }
                            break;
                        default:
                            break;
                    }
                }
                // Whether the touch is consumed is left to the activity's own onTouchEvent; the
                // direction tracking above never consumes it.
                return SchoolMainActivity.super.onTouchEvent(motionEvent);
            }
        });
        initConvenientBanner(hotBanner);
        loadCarousel(hotBanner, hotBanners);

        banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Positions map one to one onto banner2 entries; the placeholder image shown for
                // an empty list opens nothing.
                if (position >= bannerInfo.getBanner2().size()) {
                    return;
                }
                // The banner's releid becomes the pkid of a detail fetch; its reply, code 134,
                // decides between the float window and the video screen.
                SchoolBannerInfo.Banner2Bean detailInfo = bannerInfo.getBanner2().get(position);
                initFloatViewData(detailInfo.getReleid());
            }
        });

        hotBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The same guard as the main banner: the placeholder shown for an empty activity
                // list opens nothing.
                if (position >= hotActiveInfo.getPagemodel().size()) {
                    return;
                }
                startActivity(new Intent(SchoolMainActivity.this, ServiceActDetailActivity.class)
                        .putExtra("id", hotActiveInfo.getPagemodel().get(position).getId())
                        .putExtra("name", hotActiveInfo.getPagemodel().get(position).getActivities_name()));
            }
        });

        hotBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Status 1 and 2 get the green tag and 3 the red one, each as the genre name plus
                // a dot and a suffix; any other status hides the tag.
                MainActiveInfo.PagemodelBean bean = hotActiveInfo.getPagemodel().get(i);
                switch (bean.getIntStatus()) {
                    case 1:
                        activeType.setVisibility(View.VISIBLE);
                        activeType.setBackground(ContextCompat.getDrawable(SchoolMainActivity.this, R.drawable.active_state_green));
                        activeType.setText(SpannableStringUtils.getBuilder(bean.getGenrename()).append(".进行中").create());
                        break;
                    case 2:
                        activeType.setVisibility(View.VISIBLE);
                        activeType.setBackground(ContextCompat.getDrawable(SchoolMainActivity.this, R.drawable.active_state_green));
                        activeType.setText(SpannableStringUtils.getBuilder(bean.getGenrename()).append(".即将开始").create());
                        break;
                    case 3:
                        activeType.setVisibility(View.VISIBLE);
                        activeType.setBackground(ContextCompat.getDrawable(SchoolMainActivity.this, R.drawable.active_state_red));
                        activeType.setText(SpannableStringUtils.getBuilder(bean.getGenrename()).append(".已结束").create());
                        break;
                    default:
                        activeType.setVisibility(View.GONE);
                        break;
                }
                // When the genre name is empty the text starts with the dot, e.g. ".X" splits into
                // "" and "X", so it is rebuilt with the default label in front of X.
                if (StringUtil.isNullOrEmpty(activeType.getText().toString().split("\\.")[0])) {
                    activeType.setText(SpannableStringUtils.getBuilder("活动.").append(activeType.getText().toString().split("\\.")[1]).create());
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        beanList = new ArrayList<>();
        newBeanList = new ArrayList<>();
        // The adapter shows newBeanList, filled by the album reply (code 301); beanList is filled
        // by code 127 but is not given to this adapter.
        mainListAdapter = new SchoolAlbumListAdapter(newBeanList, this);
        likeList.setAdapter(mainListAdapter);
        // These five requests go out together, and each reassigns the shared requestParams and
        // httpUtil fields; the replies are told apart only by request code.
        getData();
        getHotActive();
        getList("10002");
        getListData();
        getHistory();

        // Returning true consumes every touch on the list title so it never reaches the views
        // behind it.
        likeText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

        music = ContextCompat.getDrawable(this, R.drawable.school_icon_music);
        video = ContextCompat.getDrawable(this, R.drawable.school_icon_video);
        // setCompoundDrawables draws a drawable at its bounds, so the bounds are set once here
        // from the drawable's minimum size.
        music.setBounds(0, 0, music.getMinimumWidth(), music.getMinimumHeight());
        video.setBounds(0, 0, video.getMinimumWidth(), video.getMinimumHeight());
    }

    /**
     * Two indicator drawables, centred, with automatic paging every 3000 ms; the activity itself
     * is set as click listener here, and initData installs per-banner listeners afterwards.
     */
    protected void initConvenientBanner(MyConvenientBanner banner) {
        banner.setPageIndicator(new int[]{R.drawable.icon_point_transparent, R.drawable.icon_point_red})
                .setPageIndicatorAlign(MyConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setOnItemClickListener(this)
                .startTurning(3000);
        banner.getViewPager().setPageTransformer(true, new DefaultTransformer());
    }

    /**
     * Each page is a LocalImageHolderView showing the loading drawable with centre-crop scaling;
     * lists is the list that replies later fill in place.
     */
    protected void loadCarousel(MyConvenientBanner banner, List<String> lists) {
        banner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView(R.drawable.icon_loading, ImageView.ScaleType.CENTER_CROP);
            }
        }, lists);
    }

    /**
     * Inner view: a footer only, so it supports loading more but no header refresh; 500 ms is used
     * for both move times.
     */
    @Override
    protected void initSpringView(SpringView springView) {
        springView.setListener(this);
        springView.setFooter(new MyCustomFooterGrey(this));
        springView.setGive(SpringView.Give.BOTH);
        springView.setType(SpringView.Type.OVERLAP);
        springView.setMoveTime(500);
        springView.setMoveTimeOver(500);
    }

    /**
     * Outer view: a header only, so it handles pull-to-refresh; otherwise set up like
     * initSpringView.
     */
    protected void initSpringView1(SpringView springView) {
        springView.setListener(this);
        springView.setHeader(new MyCustomHeaderGrey(this));
        springView.setGive(SpringView.Give.BOTH);
        springView.setType(SpringView.Type.OVERLAP);
        springView.setMoveTime(500);
        springView.setMoveTimeOver(500);
    }

    @Override
    protected void getData() {
        // Asks for the two banner groups by id; the reply comes back under code 196 and fills both
        // the carousel and bannerIcon.
        requestParams = new RequestParams(UrlConfig.baseBanner);
        requestParams.addBodyParameter("banner1", "12413");
        requestParams.addBodyParameter("banner2", "12414");
        httpUtil = new HttpUtil(this, refresh, 196, false, true, 1);
        httpUtil.httpPost(requestParams);
    }

    private void getHotActive() {
        // Requests a page of 8 activities with no type filter at the current page; the reply code
        // 61 builds the hot carousel, which keeps at most six of them.
        requestParams = new RequestParams(UrlConfig.activeList);
        requestParams.addBodyParameter("curpage", page + "");
        requestParams.addBodyParameter("perpagesize", "8");
        requestParams.addBodyParameter("activitytype", "");
        httpUtil = new HttpUtil(this, refresh, 61, false, true, 1);
        httpUtil.httpPost(requestParams);
    }

    /**
     * type chooses the reply code: 10002 (hot lessons) returns as 126, any other type as 127.
     */
    private void getList(String type) {
        requestParams = new RequestParams(UrlConfig.schoolMain);
        requestParams.addBodyParameter("type", type);
        requestParams.addBodyParameter("curpage", page + "");
        requestParams.addBodyParameter("version", "2.4.0");
        if (type.equals("10002")) {
            httpUtil = new HttpUtil(this, refresh, 126, false, true, 1);
        } else {
            httpUtil = new HttpUtil(this, refresh, 127, false, true, 1);
        }
        httpUtil.httpPost(requestParams);
    }

    protected void getListData() {
        // Album list sorted as 10001 at the current page, reply code 301; setLinkTimeOut(this) is
        // set only on this request.
        requestParams = new RequestParams(UrlConfig.schoolAlbum);
        requestParams.addBodyParameter("sort", "10001");
        requestParams.addBodyParameter("curpage", page + "");
        httpUtil = new HttpUtil(this, refresh, 301, false, true, 1);
        httpUtil.setLinkTimeOut(this);
        httpUtil.httpPost(requestParams);
    }

    /**
     * Ends both spring animations and takes back one page step, so a load-more at page 3 returns
     * page to 2; page never drops below 1.
     */
    @Override
    public void link() {
        springView.onFinishFreshAndLoad();
        rootSpringView.onFinishFreshAndLoad();
        if (page > 1)
            page--;
    }

    /**
     * Uses its own RequestParams and HttpUtil rather than the shared fields, so a detail fetch
     * does not overwrite the list requests' objects.
     */
    protected void initFloatViewData(String string) {
        RequestParams params = new RequestParams(UrlConfig.schoolVideoDetail);
        params.addBodyParameter("pkid", string);
        new HttpUtil(this, refresh, 134, false, true, 1).httpPost(params);
    }

    private void getHistory() {
        requestParams = new RequestParams(UrlConfig.schoolHistory);
        // History always asks for page 1; paging by load-more does not touch it.
        requestParams.addBodyParameter("curpage", "1");
        httpUtil = new HttpUtil(this, refresh, 136, false, true, 1);
        httpUtil.httpPost(requestParams);
    }

    @Override
    @OnItemClick(R.id.likeList)
    protected void onUItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes newBeanList directly, so the list must still hold the row that was
        // drawn; the album id and its source type go to SchoolAlbumListActivity.
        startActivity(new Intent(this, SchoolAlbumListActivity.class).putExtra("id", newBeanList.get(position).getPkid()).putExtra("mediaType", newBeanList.get(position).getSourcetype()));
    }

    private void goDetail(String type, String id, long playedTime) {
        // Type 14202 opens the video screen at playedTime; any other type sends an updataview
        // intent built from detailInfo, which must already hold a 134 reply.
        if (type.equals("14202")) {
            startActivity(new Intent(this, SchoolVideoDetailActivity.class).putExtra("id", id).putExtra("playTime", playedTime));
        } else {
            Intent intent1 = new Intent(this, FloatViewService.class);
            intent1.putExtra("type", "updataview");
            intent1.putExtra("mediatype", "14201");
            intent1.putExtra("pkid", detailInfo.getPkid());
            intent1.putExtra("rele", detailInfo.getRele());
            intent1.putExtra("isPlay", "true");
            startService(intent1);
        }
    }


    @Override
    @OnClick({R.id.financingType03, R.id.text01, R.id.text02, R.id.text03, R.id.bannerIcon})
    protected void onUClick(View view) {
        // bannerIcon is bound to this method but has no case, so its clicks fall through and do
        // nothing; 14201 and 14202 select the media type the list screen shows.
        switch (view.getId()) {
            case R.id.text01:
                startActivity(new Intent(this, SchoolMediaListActivity.class).putExtra("mediaType", "14201"));
                break;
            case R.id.text02:
                startActivity(new Intent(this, SchoolMediaListActivity.class).putExtra("mediaType", "14202"));
                break;
            case R.id.text03:
                startActivity(new Intent(this, ServiceTrainingActivity.class).putExtra("flag", ""));
                break;
            case R.id.financingType03:
                startActivity(new Intent(this, TeacherListActivity.class));
                break;
        }
    }

    @Override
    public void onRefresh(int requestCode, Object... objects) {
        // Both spring animations end and the carousels restart, whatever the request code and even
        // when the reply is a failure.
        super.onRefresh(requestCode, objects);
        springView.onFinishFreshAndLoad();
        rootSpringView.onFinishFreshAndLoad();
        if (banners.size() > 1)
            banner.startTurning(3000);
        if (hotBanners.size() > 1)
            hotBanner.startTurning(3000);
        // Replies are parsed only when HttpCodeUtil.CodeUtil accepts code and message; code,
        // message and data are fields read after super.onRefresh.
        if (HttpCodeUtil.CodeUtil(this, code, message)) {
            switch (requestCode) {
                case 126:
                    // The hot-lesson reply starts the type 10001 list request, so code 127 always
                    // follows a 126 at the current page.
                    getList("10001");
                    listLessonInfo = gson.fromJson(data, SchoolMainListInfo.class);
                    setHotLesson();
                    break;
                case 127:
                    listInfo = gson.fromJson(data, SchoolMainListInfo.class);
                    // Page 1 replaces the list; later pages append, and an empty page shows the
                    // no-more-data toast.
                    if (page == 1) {
                        beanList.clear();
                    }
                    if (listInfo.getPagemodel().size() == 0) {
                        showToast("没有更多数据...");
                    }
                    beanList.addAll(listInfo.getPagemodel());
                    mainListAdapter.notifyDataSetChanged();
                    break;
                case 196:
                    // The list is cleared and refilled in place because the carousel holds this
                    // same object; an empty banner2 leaves a single placeholder string.
                    banners.clear();
                    bannerInfo = gson.fromJson(data, SchoolBannerInfo.class);
                    for (int i = 0; i < bannerInfo.getBanner2().size(); i++) {
                        banners.add(bannerInfo.getBanner2().get(i).getImgurl());
                    }
                    if (banners.size() == 0) {
                        banners.add("R.drawable.icon_loading");
                    }
                    banner.notifyDataSetChanged();
                    // With zero or one image, looping and the dots are turned off. An empty list
                    // gets a placeholder string before the notify call.
                    if (banners.size() <= 1) {
                        banner.stopTurning();
                        banner.setCanLoop(false);
                        banner.setPointViewVisible(false);
                    } else {
                        banner.startTurning(3000);
                        banner.setCanLoop(true);
                        banner.setPointViewVisible(true);
                    }
                    // The top image is loaded only when banner1 has at least one entry.
                    if (bannerInfo.getBanner1().size() > 0) {
                        LoaderBitmap.loadImage(bannerIcon, bannerInfo.getBanner1().get(0).getImgurl(), ImageView.ScaleType.FIT_XY);
                    }
                    break;
                case 301:
                    // Page 1 replaces the album rows; when the combined list is empty the inner
                    // spring view is switched off and visibleLayout runs, otherwise goneLayout.
                    newListInfo = gson.fromJson(data, SchoolAlbumBean.class);
                    if (page == 1) {
                        newBeanList.clear();
                    }
                    newBeanList.addAll(newListInfo.getPagemodel());
                    if (newBeanList.size() == 0) {
                        springView.setEnable(false);
                        visibleLayout();
                    } else {
                        springView.setEnable(true);
                        goneLayout();
                    }
                    mainListAdapter.notifyDataSetChanged();
                    break;
                case 136:
                    // Old rows and data are dropped first, so repeated refreshes never stack rows;
                    // with no entries both history views hide and the loop is skipped.
                    history.removeAllViews();
                    historyList.clear();
                    SchoolHistoryInfo historyInfo = gson.fromJson(data, SchoolHistoryInfo.class);
                    historyList.addAll(historyInfo.getSchoolhis());
                    if (historyList.size() != 0) {
                        historyText.setVisibility(View.VISIBLE);
                        history.setVisibility(View.VISIBLE);
                    } else {
                        historyText.setVisibility(View.GONE);
                        history.setVisibility(View.GONE);
                        break;
                    }
                    // At most two rows: 5 entries give rows 0 and 1, 1 entry gives only row 0.
                    for (int i = 0; i < (historyList.size() >= 2 ? 2 : historyList.size()); i++) {
                        // finalI fixes this row's index for its click handler, which reads
                        // historyList when tapped.
                        final int finalI = i;
                        View layout = getLayoutInflater().inflate(R.layout.school_main_history_item, null);
                        final ViewHolderHistory holder = new ViewHolderHistory(layout);
                        LoaderBitmap.loadImage(holder.image, historyList.get(i).getImgurl(), ImageView.ScaleType.CENTER_CROP);
                        holder.time.setText(historyList.get(i).getSourcetime());
                        holder.name.setText(historyList.get(i).getTitle());
                        holder.describe.setText(SpannableStringUtils.getBuilder(historyList.get(i).getUsername()).append("\t\t").append(historyList.get(i).getQiyename()).create());
                        // Type 14201 gets the music icon; any other type the video icon.
                        if (historyList.get(i).getSourcetype().equals("14201")) {
                            holder.time.setCompoundDrawables(music, null, null, null);
                        } else {
                            holder.time.setCompoundDrawables(video, null, null, null);
                        }
                        holder.num.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (historyList.get(finalI).getSourcetype().equals("14202")) {
                                    // playedtime is parsed with BigDecimal and cut to a long, so
                                    // "12.7" resumes at 12.
                                    goDetail(historyList.get(finalI).getSourcetype(), historyList.get(finalI).getRele_id(), new BigDecimal(historyList.get(finalI).getPlayedtime()).longValue());
                                } else {
                                    // The row index is kept for upDataServer, the float
                                    // preferences are set to true, and the detail fetch replies
                                    // with code 134.
                                    num = finalI;
                                    initFloatView1();
                                    initFloatViewData(historyList.get(finalI).getRele_id());
                                }
                            }
                        });
                        history.addView(layout);
                    }

                    mainListAdapter.notifyDataSetChanged();
                    break;
                case 134:
                    detailInfo = gson.fromJson(data, SchoolVideoDetailInfo.class);
                    // These copies are taken before the source type is checked, so they hold the
                    // latest detail whichever branch runs.
                    fImg = detailInfo.getImgurl();
                    fTitle = detailInfo.getTitle();
                    fLable = detailInfo.getBewrite();
                    Log.e("dasdaesdaf", "    rele   " + detailInfo.getRele());
                    // Type 14201 is passed on through fhandler as message 1; 14202 opens the video
                    // screen from the start; any other type does nothing more.
                    if (detailInfo.getSourcetype().equals("14201")) {
                        Message message1 = fhandler.obtainMessage(1);
                        fhandler.sendMessage(message1);
                    } else if (detailInfo.getSourcetype().equals("14202")) {
                        startActivity(new Intent(this, SchoolVideoDetailActivity.class).putExtra("id", detailInfo.getPkid()).putExtra("playTime", 0));
                    }
                    break;
                case 61:
                    // The carousel list is refilled in place from activity images, stopping after
                    // index 5, so a page of 8 gives six images; an empty page leaves the
                    // placeholder.
                    hotBanners.clear();
                    hotActiveInfo = gson.fromJson(data, MainActiveInfo.class);
                    for (int i = 0; i < hotActiveInfo.getPagemodel().size(); i++) {
                        if (i > 5) {
                            break;
                        }
                        hotBanners.add(hotActiveInfo.getPagemodel().get(i).getActivities_image());
                    }
                    if (hotBanners.size() == 0) {
                        hotBanners.add("R.drawable.icon_loading");
                    }
                    hotBanner.notifyDataSetChanged();
                    // One image (or the placeholder) turns off turning, looping and indicator
                    // dots; two or more turn them on.
                    if (hotBanners.size() <= 1) {
                        hotBanner.stopTurning();
                        hotBanner.setCanLoop(false);
                        hotBanner.setPointViewVisible(false);
                    } else {
                        hotBanner.startTurning(3000);
                        hotBanner.setCanLoop(true);
                        hotBanner.setPointViewVisible(true);
                    }
                    break;
            }
        } else if (requestCode == 301 && page > 1) {
            // Only a failed album reply takes back the page step that load-more added; failures
            // under other codes leave page alone.
            page--;
        }
    }

    @Override
    public void onRefresh() {
        // page must be 1 before the requests are built, since they read it; the carousels stop
        // until their replies come back.
        page = 1;
        banner.stopTurning();
        hotBanner.stopTurning();
        getData();
        getHotActive();
        getList("10002");
        getListData();
        getHistory();
    }

    @Override
    public void onLoadmore() {
        // Load-more requests only the two paged lists; banners, activities and history are not
        // refetched.
        page++;
        banner.stopTurning();
        hotBanner.stopTurning();
        getList("10001");
        getListData();
    }

    private void setHotLesson() {
        // The row is emptied first, so each 126 reply replaces the lessons instead of adding to
        // them.
        hotLesson.removeAllViews();
        // One params object is shared by every item, each with a x20 left margin; with the
        // container's x20 right padding, every item has x20 before it and the last has x20 after.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        hotLesson.setPadding(0, 0, DimensUtil.getDimensValue(R.dimen.x20), 0);
        for (int i = 0; i < listLessonInfo.getPagemodel().size(); i++) {
            final SchoolMainListInfo.PagemodelBean bean = listLessonInfo.getPagemodel().get(i);
            View layout = LayoutInflater.from(this).inflate(R.layout.item_main_goods, null);
            params.setMargins(DimensUtil.getDimensValue(R.dimen.x20), 0, 0, 0);
            layout.setLayoutParams(params);
            final ViewHolder holder = new ViewHolder(layout);
            final int finalI = i;
            holder.media_type.setVisibility(View.VISIBLE);
            holder.goodsName.setText(StringUtil.stringFilter(bean.getTitle()));
            holder.goodsDescribe.setVisibility(View.GONE);
            LoaderBitmap.loadImage(holder.financingImg, bean.getImgurl(), ImageView.ScaleType.CENTER_CROP);
            // Fresh drawables are made for each item rather than reusing the activity fields, and
            // their bounds are set before setCompoundDrawables uses them.
            final Drawable music = ContextCompat.getDrawable(this, R.drawable.school_icon_music);
            final Drawable video = ContextCompat.getDrawable(this, R.drawable.school_icon_video);
            music.setBounds(0, 0, music.getMinimumWidth(), music.getMinimumHeight());
            video.setBounds(0, 0, video.getMinimumWidth(), video.getMinimumHeight());
            if (bean.getSourcetype().equals("14201")) {
                holder.media_type.setCompoundDrawables(music, null, null, null);
                holder.media_type.getDelegate().setBackgroundColor(ContextCompat.getColor(this, R.color.audio_blue));
                holder.media_type.setText("音频");
            } else {
                holder.media_type.setCompoundDrawables(video, null, null, null);
                holder.media_type.getDelegate().setBackgroundColor(ContextCompat.getColor(this, R.color.green));
                holder.media_type.setText("视频");
            }
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Type 14202 opens the video screen at time 0; other types store the index,
                    // set the float preferences and fetch details, which return with code 134.
                    if (bean.getSourcetype().equals("14202")) {
                        goDetail(bean.getSourcetype(), bean.getPkid(), 0);
                    } else {
                        num = finalI;
                        initFloatView1();
                        initFloatViewData(bean.getPkid());
                    }

                }
            });
            hotLesson.addView(layout);
        }
    }

    //根据存储sp的值判读进入时是否有悬浮窗
    private void initFloatView() {
        // The default false keeps the touch handler idle until initFloatView1 has stored true.
        isView = getSharedPreferences("floatview", MODE_PRIVATE).getBoolean("isView", false);
    }

    //创建初始值
    private void initFloatView1() {
        // apply updates the in-memory preferences at once and writes to disk later, so the next
        // initFloatView already reads true.
        SharedPreferences.Editor editor = getSharedPreferences("floatview", MODE_PRIVATE).edit();
        editor.putBoolean("isView", true);
        editor.putBoolean("isCreat", true);
        editor.apply();
    }

    //悬浮窗活动起伏操作
    private void initFloat(String type) {
        // type is gone or visible here; the intent is kept in the intent field and the service is
        // started with it.
        intent = new Intent(this, FloatViewService.class);
        intent.putExtra("type", type);
        startService(intent);
    }

    //更新悬浮窗数据
    private void upDataServer(int num) {
        Intent intent2 = new Intent(this, FloatViewService.class);
        // type is read from the field, which fhandler sets to updataview just before calling;
        // detailInfo must hold the 134 reply.
        intent2.putExtra("type", "" + type);
        intent2.putExtra("mediatype", detailInfo.getSourcetype());
        intent2.putExtra("pkid", detailInfo.getPkid());
        intent2.putExtra("rele", detailInfo.getRele());
        intent2.putExtra("isPlay", "true");
        startService(intent2);
    }

    /**
     * The no-argument Handler runs on the looper of the thread that creates the activity; only
     * message 1 is handled, sending the current detail to FloatViewService.
     */
    private Handler fhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    type = "updataview";
                    upDataServer(num);
                    break;
            }
        }
    };

    /**
     * Holds the views of one hot-lesson item; the constructor binds them from the item view passed
     * in.
     */
    class ViewHolder {
        @Bind(R.id.financingImg)
        ImageView financingImg;
        @Bind(R.id.media_type)
        RoundTextView media_type;
        @Bind(R.id.goodsName)
        TextView goodsName;
        @Bind(R.id.goodsDescribe)
        TextView goodsDescribe;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the views of one history row; the constructor binds them from the inflated row, and
     * num is the control whose click opens the entry.
     */
    class ViewHolderHistory {
        @Bind(R.id.image)
        ImageView image;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.describe)
        TextView describe;
        @Bind(R.id.num)
        RoundTextView num;

        ViewHolderHistory(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
