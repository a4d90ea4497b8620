/*
 * Runs the school home screen: two image carousels, a scrolling row of hot lessons, a recommended
 * album list and up to two history entries, all filled from HTTP replies. initData sizes the title
 * bar and hides it, wires the banner, scroll and touch listeners, then sends five POSTs, each
 * tagged with a request code. Every reply comes back through onRefresh(int, Object...), which
 * switches on that code and rebuilds the matching part of the screen. The page counter is shared
 * by the paged requests: pull-down resets it to 1, load-more raises it, and a timeout or a failed
 * album reply lowers it again. Video items open a detail activity directly, while audio items
 * request details whose reply reaches FloatViewService through a Handler.
 */
package com.valvolio.yingchuang.fragment;

import android.content.Context;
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
import android.support.v7.widget.AppCompatImageView;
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
import com.valvolio.yingchuang.base.BaseFragment;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.entity.MainActiveInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.newBean.SchoolAlbumBean;
import com.valvolio.yingchuang.newFinancing.TeacherListActivity;
import com.valvolio.yingchuang.newMember.BannerGoUtil;
import com.valvolio.yingchuang.newSchool.SchoolAlbumListActivity;
import com.valvolio.yingchuang.newSchool.SchoolAlbumListAdapter;
import com.valvolio.yingchuang.newSchool.SchoolBannerInfo;
import com.valvolio.yingchuang.newSchool.SchoolHistoryInfo;
import com.valvolio.yingchuang.newSchool.SchoolMainListInfo;
import com.valvolio.yingchuang.newSchool.SchoolMediaListActivity;
import com.valvolio.yingchuang.newSchool.SchoolMusicDetailActivity;
import com.valvolio.yingchuang.newSchool.SchoolVideoDetailActivity;
import com.valvolio.yingchuang.newSchool.SchoolVideoDetailInfo;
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
 * Fields used below but not declared in this class, such as page, requestParams, httpUtil, gson,
 * code, message, data, fActivity, refresh and x1 to y2, are inherited from BaseFragment. Each
 * request method replaces requestParams and httpUtil before posting.
 */
public class FragmentCollege extends BaseFragment {

    @Bind(R.id.bannerIcon)
    ImageView bannerIcon;


    //轮播图
    @Bind(R.id.banner)
    MyConvenientBanner banner;
    /**
     * Holds the image URLs for banner. This list object is handed to setPages once, so replies
     * refill it in place (clear, then add) instead of replacing it.
     */
    private List<String> banners;
    /**
     * Holds the latest reply tagged 196; the banner click listener indexes its banner2 list.
     */
    private SchoolBannerInfo bannerInfo;

    //热门活动
    @Bind(R.id.hotBanner)
    MyConvenientBanner hotBanner;
    @Bind(R.id.activeType)
    TextView activeType;
    /**
     * Holds the image URLs for hotBanner and is refilled in place, for the same reason as banners.
     */
    private List<String> hotBanners;
    /**
     * Holds the latest reply tagged 61; the hotBanner click and page-change listeners both index
     * its pagemodel.
     */
    private MainActiveInfo hotActiveInfo;
    @Bind(R.id.hotLesson)
    LinearLayout hotLesson;
    /**
     * Holds the reply tagged 126, which setHotLesson turns into the horizontal lesson row.
     */
    private SchoolMainListInfo listLessonInfo;

    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    //推荐课程
    @Bind(R.id.likeText)
    TextView likeText;
    @Bind(R.id.likeList)
    MyListView likeList;
    private SchoolAlbumListAdapter mainListAdapter;
    private List<SchoolMainListInfo.PagemodelBean> beanList;

    /**
     * This is the list the likeList adapter displays; replies tagged 301 fill it.
     */
    private List<SchoolAlbumBean.PagemodelBean> newBeanList;
    private SchoolMainListInfo listInfo;
    private SchoolAlbumBean newListInfo;


    @Bind(R.id.springView)
    SpringView springView;
    @Bind(R.id.rootSpringView)
    SpringView rootSpringView;

    //阅读历史
    @Bind(R.id.historyText)
    TextView historyText;
    @Bind(R.id.history)
    LinearLayout history;
    /**
     * Holds the audio detail from the reply tagged 134; upDataServer reads its fields.
     */
    SchoolVideoDetailInfo detailInfo;


    @Bind(R.id.tool_barView)
    View tool_barView;

    @Bind(R.id.tool_bar_tx_left)
    TextView tool_bar_tx_left;

    @Bind(R.id.tool_bar_left_icon)
    AppCompatImageView tool_bar_left_icon;

    /**
     * The collapse distance, in pixels, at which the title bar reaches full opacity.
     */
    private int offSetY;


    private List<SchoolHistoryInfo.SchoolhisBean> historyList;
    /**
     * These two icons get their bounds set in initData, because setCompoundDrawables draws a
     * drawable only within its bounds.
     */
    private Drawable music;
    private Drawable video;

    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setViewLayoutId(R.layout.fragment_active_new);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initData() {
        //标题栏完全显示所需的滚动距离
        int top = DimensUtil.getDimensValue(R.dimen.x320);
        int height = DimensUtil.getDimensValue(R.dimen.y98);
        // The bar should be fully shown once the header has scrolled its height minus the status
        // bar and the bar itself. For example, with x320=320, a status bar of 24 and y98=98,
        // offSetY is 320-24-98=198.
        offSetY = top - SystemBarUtil.getStatusBarHeight(fActivity) - height;
        tool_bar_left_icon.setVisibility(View.GONE);
        tool_barView.setBackgroundColor(ContextCompat.getColor(fActivity, R.color.schoolMainTitle));
        // The bar is made taller by the status-bar height so it extends underneath the status bar.
        tool_barView.getLayoutParams().height = DimensUtil.getDimensValue(R.dimen.y98) + SystemBarUtil.getStatusBarHeight(fActivity);

        // Changing the returned params object alone does not request a new layout; setting the
        // params back applies the new height.
        tool_barView.setLayoutParams(tool_barView.getLayoutParams());
        // The bar starts fully transparent; the offset listener fades it in as the header
        // collapses.
        tool_barView.setAlpha(0);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // i is the AppBarLayout offset: 0 when fully expanded and negative while
                // collapsing. Only when fully expanded does the header-bearing rootSpringView take
                // the pull-to-refresh; otherwise the footer-bearing springView takes load-more.
                if (i >= 0) {
                    rootSpringView.setEnable(true);
                    springView.setEnable(false);
                } else {
                    rootSpringView.setEnable(false);
                    springView.setEnable(true);
                }

                /*标题栏渐变显示*/
                float i1 = ((float) Math.abs(i)) * 1.0f / offSetY;
                tool_barView.setAlpha(i1);
            }
        });


        // springView gets only a footer (load-more), and rootSpringView gets only a header
        // (pull-to-refresh). Both report to this fragment's onRefresh() and onLoadmore().
        initSpringView(springView);
        initSpringView1(rootSpringView);
        historyList = new ArrayList<>();
        banners = new ArrayList<>();
        hotBanners = new ArrayList<>();
        banner.stopTurning();
        hotBanner.stopTurning();
        initConvenientBanner(banner);
        // The list is still empty at this point; pages appear once the reply tagged 196 fills it
        // and calls notifyDataSetChanged.
        loadCarousel(banner, banners);


        rootSpringView.setOnTouchListener(this);
        // Each touch re-reads the float-view flag, and drags are watched only while it is set. A
        // finger moving up marks "gone" and moving down marks "visible". For example, going down
        // at y1=500 and moving to y2=420 gives 80>0, so "gone". On release the mark is sent to
        // FloatViewService. type is shared with fhandler, which sets it to "updataview"; that
        // value matches neither case, so nothing is sent.
        rootSpringView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                initFloatView();
                if (isView) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        x1 = event.getX();
                        y1 = event.getY();
                    }
                    if (event.getAction() == MotionEvent.ACTION_MOVE) {
                        x2 = event.getX();
                        y2 = event.getY();
                        if (y1 - y2 > 0) {
                            type = "gone";
                        } else if (y2 - y1 > 0) {
                            type = "visible";
                        }
                    }
                    if (event.getAction() == MotionEvent.ACTION_UP && type != null) {
                        switch (type) {
                            case "gone":
                                initFloat(type);
                                break;
                            case "visible":
                                initFloat(type);
                                break;
                        }
                    }
                }
                // The host activity's onTouchEvent result decides whether this listener consumes
                // the event; when it returns false, the SpringView's own touch handling still
                // runs.
                return getActivity().onTouchEvent(event);
            }
        });


        initConvenientBanner(hotBanner);
        loadCarousel(hotBanner, hotBanners);
        banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes banner2 of the last banner response; the placeholder page
                // shown for an empty list opens nothing.
                if (position >= bannerInfo.getBanner2().size()) {
                    return;
                }
                SchoolBannerInfo.Banner2Bean bannerBean = bannerInfo.getBanner2().get(position);
                BannerGoUtil.bannerGo(fActivity, bannerBean.getLink(), "", bannerBean.getDatatype(), bannerBean.getReleid(), bannerBean.getTitle(), bannerBean.getJumptype());
            }
        });
        hotBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // When there are no activities, hotBanners holds one placeholder page, so position
                // 0 fails this check and nothing opens.
                if (position >= hotActiveInfo.getPagemodel().size()) {
                    return;
                }
                Intent intent = new Intent(fActivity, ServiceActDetailActivity.class)
                        .putExtra("id", hotActiveInfo.getPagemodel().get(position).getId())
                        .putExtra("name", hotActiveInfo.getPagemodel().get(position).getActivities_name());
                startActivity(intent);
            }
        });

        hotBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Status 1 gives a green "in progress" label, 2 a green "starting soon" label, 3 a
                // red "ended" label, and any other status hides the label. The text is built as
                // genre name, a dot, then the status word.
                MainActiveInfo.PagemodelBean bean = hotActiveInfo.getPagemodel().get(position);
                switch (bean.getIntStatus()) {
                    case 1:
                        activeType.setVisibility(View.VISIBLE);
                        activeType.setBackground(ContextCompat.getDrawable(fActivity, R.drawable.active_state_green));
                        activeType.setText(SpannableStringUtils.getBuilder(bean.getGenrename()).append(".进行中").create());
                        break;
                    case 2:
                        activeType.setVisibility(View.VISIBLE);
                        activeType.setBackground(ContextCompat.getDrawable(fActivity, R.drawable.active_state_green));
                        activeType.setText(SpannableStringUtils.getBuilder(bean.getGenrename()).append(".即将开始").create());
                        break;
                    case 3:
                        activeType.setVisibility(View.VISIBLE);
                        activeType.setBackground(ContextCompat.getDrawable(fActivity, R.drawable.active_state_red));
                        activeType.setText(SpannableStringUtils.getBuilder(bean.getGenrename()).append(".已结束").create());
                        break;
                    default:
                        activeType.setVisibility(View.GONE);
                        break;
                }
                // An empty genre name leaves text that starts with the dot. For example, ".进行中"
                // splits into "" and "进行中", so it is rebuilt as "活动.进行中".
                if (StringUtil.isNullOrEmpty(activeType.getText().toString().split("\\.")[0])) {
                    activeType.setText(SpannableStringUtils.getBuilder("活动.").append(activeType.getText().toString().split("\\.")[1]).create());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        beanList = new ArrayList<>();
        newBeanList = new ArrayList<>();
        // The adapter is backed by newBeanList, which replies tagged 301 fill.
        mainListAdapter = new SchoolAlbumListAdapter(newBeanList, fActivity);
        likeList.setAdapter(mainListAdapter);
        // The replies carry these tags: 196 for banners, 61 for activities, 126 for hot lessons
        // (which then triggers a 127 request), 301 for albums and 136 for history.
        getData();
        getHotActive();
        getList("10002");
        getListData();
        getHistory();
        // Returning true consumes every touch on this heading, so none reaches its parents.
        likeText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });


        music = ContextCompat.getDrawable(fActivity, R.drawable.school_icon_music);
        video = ContextCompat.getDrawable(fActivity, R.drawable.school_icon_video);
        music.setBounds(0, 0, music.getMinimumWidth(), music.getMinimumHeight());
        video.setBounds(0, 0, video.getMinimumWidth(), video.getMinimumHeight());
    }


    /**
     * Sets the two indicator dots and starts auto-turning every 3000 ms. The fragment is set as
     * the item listener here, but initData then replaces it with a separate listener for each
     * banner.
     */
    protected void initConvenientBanner(MyConvenientBanner banner) {
        banner.setPageIndicator(new int[]{R.drawable.icon_point_transparent, R.drawable.icon_point_red})
                .setPageIndicatorAlign(MyConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)//设置指示器的方向
                .setOnItemClickListener(this)
                .startTurning(3000);//启动翻页
        banner.getViewPager().setPageTransformer(true,new DefaultTransformer());
    }

    /**
     * Each page is built by a LocalImageHolderView that shows the loading image and uses
     * center-crop. The banner keeps the list it is given, so later changes to that list need
     * notifyDataSetChanged.
     */
    protected void loadCarousel(MyConvenientBanner banner, List<String> list) {//加载轮播图
        banner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView(R.drawable.icon_loading, ImageView.ScaleType.CENTER_CROP);
            }
        }, list);
    }

    @Override
    protected void initSpringView(SpringView springView1) {
        springView1.setListener(this);
        springView1.setFooter(new MyCustomFooterGrey(fActivity));
        springView1.setGive(SpringView.Give.BOTH);
        springView1.setType(SpringView.Type.OVERLAP);
        springView1.setMoveTime(500);
        springView1.setMoveTimeOver(500);
    }

    protected void initSpringView1(SpringView springView1) {
        springView1.setListener(this);
        springView1.setHeader(new MyCustomHeaderGrey(fActivity));
        springView1.setGive(SpringView.Give.BOTH);
        springView1.setType(SpringView.Type.OVERLAP);
        springView1.setMoveTime(500);
        springView1.setMoveTimeOver(500);
    }

    @Override
    protected void getData() {
        // Requests two banner slots, banner1 and banner2; the reply is tagged 196.
        requestParams = new RequestParams(UrlConfig.baseBanner);
        requestParams.addBodyParameter("banner1", "12413");
        requestParams.addBodyParameter("banner2", "12414");
        httpUtil = new HttpUtil(fActivity, refresh, 196, false, true, 1);
        httpUtil.httpPost(requestParams);
    }

    private void getHotActive() {
        requestParams = new RequestParams(UrlConfig.activeList);
        // This request uses the shared page number and asks for 8 activities per page; onRefresh
        // shows at most 6 of them.
        requestParams.addBodyParameter("curpage", page + "");
        requestParams.addBodyParameter("perpagesize", "8");
        requestParams.addBodyParameter("activitytype", "");
        httpUtil = new HttpUtil(fActivity, refresh, 61, false, true, 1);
        httpUtil.httpPost(requestParams);
    }

    private void getList(String type) {
        requestParams = new RequestParams(UrlConfig.schoolMain);
        requestParams.addBodyParameter("type", type);
        requestParams.addBodyParameter("curpage", page + "");
        requestParams.addBodyParameter("version", "2.4.0");
        // Type 10002 is tagged 126 and goes to the hot-lesson row; any other type is tagged 127.
        if (type.equals("10002")) {
            httpUtil = new HttpUtil(fActivity, refresh, 126, false, true, 1);
        } else {
            httpUtil = new HttpUtil(fActivity, refresh, 127, false, true, 1);
        }
        httpUtil.httpPost(requestParams);
    }

    /**
     * Set to the index of the last audio item tapped in either the history row or the lesson row.
     */
    private int num;

    protected void getListData() {
        requestParams = new RequestParams(UrlConfig.schoolAlbum);
        requestParams.addBodyParameter("sort", "10001");
        requestParams.addBodyParameter("curpage", page + "");
        httpUtil = new HttpUtil(fActivity, refresh, 301, false, true, 1);
        // Registers this fragment for the link-timeout callback, which is link() below.
        httpUtil.setLinkTimeOut(this);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void link() {
        springView.onFinishFreshAndLoad();
        rootSpringView.onFinishFreshAndLoad();
        if (page > 1)
            page--;
    }

    /**
     * Builds its own local params and HttpUtil rather than the shared fields; the reply is tagged
     * 134 and reaches upDataServer through fhandler.
     */
    protected void initFloatViewData(String id) {
        RequestParams requestParams = new RequestParams(UrlConfig.schoolVideoDetail);
        requestParams.addBodyParameter("pkid", id);
        new HttpUtil(fActivity, refresh, 134, false, true, 1).httpPost(requestParams);
    }

    private void getHistory() {
        requestParams = new RequestParams(UrlConfig.schoolHistory);
        // History always asks for page 1, and onRefresh shows at most two entries of it.
        requestParams.addBodyParameter("curpage", "1");
        httpUtil = new HttpUtil(fActivity, refresh, 136, false, true, 1);
        httpUtil.httpPost(requestParams);
    }


    String fImg, fTitle, fLable;
    private String type;

    /**
     * The reply tagged 134 sends message 1 here. The handler then marks type as "updataview" and
     * pushes the new detail to FloatViewService.
     */
    private Handler fhandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                type = "updataview";
                upDataServer(num);
            }
        }
    };

    @OnItemClick(R.id.likeList)
    @Override
    protected void onUItemClick(AdapterView<?> parent, View view, int position, long id) {
        startActivity(new Intent(fActivity, SchoolAlbumListActivity.class)
                .putExtra("id", newBeanList.get(position).getPkid())
                .putExtra("mediaType", newBeanList.get(position).getSourcetype()));
    }

    /**
     * Source type 14202 opens the video screen, and any other value opens the audio screen.
     * playTime is passed along as the position to resume from.
     */
    private void goDetail(String type, String pkid, long playTime) {
        if (type.equals("14202")) {
            startActivity(new Intent(fActivity, SchoolVideoDetailActivity.class)
                    .putExtra("id", pkid)
                    .putExtra("playTime", playTime));
        } else {
            startActivity(new Intent(fActivity, SchoolMusicDetailActivity.class)
                    .putExtra("id", pkid)
                    .putExtra("playTime", playTime));
        }
    }

    @OnClick({R.id.bannerIcon, R.id.text01, R.id.text02, R.id.text03, R.id.financingType03})
    @Override
    protected void onUClick(View v) {
        switch (v.getId()) {
            case R.id.text01:
                startActivity(new Intent(fActivity, SchoolMediaListActivity.class)
                        .putExtra("mediaType", "14201"));
                break;
            case R.id.text02:
                startActivity(new Intent(fActivity, SchoolMediaListActivity.class)
                        .putExtra("mediaType", "14202"));
                break;
            case R.id.text03:
                startActivity(new Intent(fActivity, ServiceTrainingActivity.class).putExtra("flag", ""));
                break;
            case R.id.financingType03:
                startActivity(new Intent(fActivity, TeacherListActivity.class));
                break;
        }
    }

    @Override
    public void onRefresh(int what, Object... obj) {
        super.onRefresh(what, obj);
        springView.onFinishFreshAndLoad();
        rootSpringView.onFinishFreshAndLoad();
        if (banners.size() > 1)
            banner.startTurning(3000);
        if (hotBanners.size() > 1)
            hotBanner.startTurning(3000);
        if (HttpCodeUtil.CodeUtil(fActivity, code, message)) {
            switch (what) {
                case 61:
                    hotBanners.clear();
                    hotActiveInfo = gson.fromJson(data, MainActiveInfo.class);
                    for (int i = 0; i < hotActiveInfo.getPagemodel().size(); i++) {
                        // Stops after index 5, so at most 6 images are shown. For example, 8
                        // activities give 6 pages.
                        if (i > 5) {
                            break;
                        }
                        hotBanners.add(hotActiveInfo.getPagemodel().get(i).getActivities_image());
                    }
                    // An empty reply leaves one placeholder page, which the click guard treats as
                    // not clickable.
                    if (hotBanners.size() == 0) {
                        hotBanners.add("R.drawable.icon_loading");
                    }
                    hotBanner.notifyDataSetChanged();
                    // A single page neither loops nor turns, and its indicator dots are hidden;
                    // two or more pages loop every 3000 ms.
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
                case 126:
                    // The hot-lesson reply triggers the 10001 list request, so its reply (tag 127)
                    // always follows a 126 reply. onLoadmore requests 10001 directly.
                    getList("10001");
                    listLessonInfo = gson.fromJson(data, SchoolMainListInfo.class);
                    setHotLesson();
                    break;
                case 127:
                    listInfo = gson.fromJson(data, SchoolMainListInfo.class);
                    // Page 1 replaces the list and later pages append to it; an empty page shows a
                    // "no more data" toast.
                    if (page == 1) {
                        beanList.clear();
                    }
                    if (listInfo.getPagemodel().size() == 0) {
                        showToast("没有更多数据...");
                    }
                    beanList.addAll(listInfo.getPagemodel());
                    mainListAdapter.notifyDataSetChanged();
                    break;
                case 136:
                    // Old rows and data are cleared first, so a refresh never adds duplicate rows.
                    history.removeAllViews();
                    historyList.clear();
                    SchoolHistoryInfo schoolHistoryInfo = gson.fromJson(data, SchoolHistoryInfo.class);
                    historyList.addAll(schoolHistoryInfo.getSchoolhis());
                    if (historyList.size() != 0) {
                        historyText.setVisibility(View.VISIBLE);
                        history.setVisibility(View.VISIBLE);
                        // j is the smaller of the list size and 2. For example, 5 entries give 2
                        // rows, 1 entry gives 1 row, and 0 entries hide the section.
                        for (int i = 0, j = historyList.size() < 2 ? historyList.size() : 2; i < j; i++) {
                            View item = fActivity.getLayoutInflater().inflate(R.layout.school_main_history_item, null);
                            ViewHolderHistory viewHolderHistory = new ViewHolderHistory(item);
                            LoaderBitmap.loadImage(viewHolderHistory.image, historyList.get(i).getImgurl(), ImageView.ScaleType.CENTER_CROP);
                            viewHolderHistory.time.setText(historyList.get(i).getSourcetime());
                            viewHolderHistory.name.setText(historyList.get(i).getTitle());
                            viewHolderHistory.describe.setText(SpannableStringUtils
                                    .getBuilder(historyList.get(i).getUsername())
                                    .append("\t\t")
                                    .append(historyList.get(i).getQiyename())
                                    .create());
                            // Source type 14201 gets the music icon, and every other type gets the
                            // video icon.
                            if (historyList.get(i).getSourcetype().equals("14201")) {
                                viewHolderHistory.time.setCompoundDrawables(music, null, null, null);
                            } else {
                                viewHolderHistory.time.setCompoundDrawables(video, null, null, null);
                            }

                            // The click reads historyList when it happens, so it sees the list as
                            // refilled by the latest history reply.
                            int finalI = i;
                            viewHolderHistory.num.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (historyList.get(finalI).getSourcetype().equals("14202")) {
                                        // The played time string is truncated to whole units, so
                                        // "12.7" becomes 12.
                                        goDetail(historyList.get(finalI).getSourcetype(), historyList.get(finalI).getRele_id(), new BigDecimal(historyList.get(finalI).getPlayedtime()).longValue());
                                    } else {
                                        // Audio sets the float-view flags, then requests the
                                        // detail; the reply tagged 134 completes the hand-off.
                                        num = finalI;
                                        initFloatView1();
                                        initFloatViewData(historyList.get(finalI).getRele_id());
                                    }
                                }
                            });
                            history.addView(item);
                        }
                        mainListAdapter.notifyDataSetChanged();
                    } else {
                        historyText.setVisibility(View.GONE);
                        history.setVisibility(View.GONE);
                    }
                    break;
                case 134:
                    detailInfo = gson.fromJson(data, SchoolVideoDetailInfo.class);
                    fImg = detailInfo.getImgurl();
                    fTitle = detailInfo.getTitle();
                    fLable = detailInfo.getBewrite();
                    // The service update goes through the handler's queue instead of running
                    // inline inside this callback.
                    Message msg = fhandler.obtainMessage(1);
                    fhandler.sendMessage(msg);
                    break;

                case 196:
                    banners.clear();
                    bannerInfo = gson.fromJson(data, SchoolBannerInfo.class);
                    // Images are added in banner2 order, so each page position equals its banner2
                    // index, which the banner click listener relies on.
                    for (int i = 0; i < bannerInfo.getBanner2().size(); i++) {
                        banners.add(bannerInfo.getBanner2().get(i).getImgurl());
                    }
                    if (banners.size() == 0) {
                        banners.add("R.drawable.icon_loading");
                    }
                    banner.notifyDataSetChanged();
                    // With no banners the banner gets one placeholder page and looping stays off.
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
                    newListInfo = gson.fromJson(data, SchoolAlbumBean.class);
                    if (page == 1) {
                        newBeanList.clear();
                    }
                    newBeanList.addAll(newListInfo.getPagemodel());
                    // An empty album list turns off load-more and calls visibleLayout; a non-empty
                    // list turns load-more back on and calls goneLayout.
                    if (newBeanList.size() == 0) {
                        springView.setEnable(false);
                        visibleLayout();
                    } else {
                        springView.setEnable(true);
                        goneLayout();
                    }
                    mainListAdapter.notifyDataSetChanged();
                    break;
            }
        } else if (what == 301 && page > 1) {
            page--;
        }
    }

    @Override
    public void onRefresh() {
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
        // Load-more advances only the two paged lists, types 10001 and the albums; banners,
        // activities and history are not requested again.
        page++;
        banner.stopTurning();
        hotBanner.stopTurning();

        getList("10001");
        getListData();
    }

    /**
     * Rebuilds the hot-lesson row from listLessonInfo. Each item has a left margin of x20 and the
     * row has a right padding of x20, so both ends get the same spacing. All items share one
     * LayoutParams object whose margins never change.
     */
    private void setHotLesson() {
        hotLesson.removeAllViews();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        hotLesson.setPadding(0, 0, DimensUtil.getDimensValue(R.dimen.x20), 0);
        for (int i = 0; i < listLessonInfo.getPagemodel().size(); i++) {
            final SchoolMainListInfo.PagemodelBean bean = listLessonInfo.getPagemodel().get(i);
            View item = LayoutInflater.from(fActivity).inflate(R.layout.item_main_goods, null);
            layoutParams.setMargins(DimensUtil.getDimensValue(R.dimen.x20), 0, 0, 0);
            item.setLayoutParams(layoutParams);
            ViewHolder viewHolder = new ViewHolder(item);
            viewHolder.media_type.setVisibility(View.VISIBLE);
            viewHolder.goodsName.setText(StringUtil.stringFilter(bean.getTitle()));
            viewHolder.goodsDescribe.setVisibility(View.GONE);
            LoaderBitmap.loadImage(viewHolder.financingImg, bean.getImgurl(), ImageView.ScaleType.CENTER_CROP);
            Drawable music = ContextCompat.getDrawable(fActivity, R.drawable.school_icon_music);
            Drawable video = ContextCompat.getDrawable(fActivity, R.drawable.school_icon_video);
            music.setBounds(0, 0, music.getMinimumWidth(), music.getMinimumHeight());
            video.setBounds(0, 0, video.getMinimumWidth(), video.getMinimumHeight());
            // 14201 gets the blue audio label and every other type gets the green video label. On
            // click, 14202 opens video from position 0, and any other type goes down the audio
            // float-view path.
            if (bean.getSourcetype().equals("14201")) {
                viewHolder.media_type.setCompoundDrawables(music, null, null, null);
                viewHolder.media_type.getDelegate().setBackgroundColor(ContextCompat.getColor(fActivity, R.color.audio_blue));
                viewHolder.media_type.setText("音频");
            } else {
                viewHolder.media_type.setCompoundDrawables(video, null, null, null);
                viewHolder.media_type.getDelegate().setBackgroundColor(ContextCompat.getColor(fActivity, R.color.green));
                viewHolder.media_type.setText("视频");
            }
            final int finalI = i;
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean.getSourcetype().equals("14202")) {
                        goDetail(bean.getSourcetype(), bean.getPkid(), 0);
                    } else {
                        num = finalI;
                        initFloatView1();
                        initFloatViewData(bean.getPkid());
                    }
                }
            });
            hotLesson.addView(item);
        }
    }

    /**
     * Built once for each inflated item, it binds that item's views through ButterKnife; the
     * holder is only used while the item is filled in.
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

    /**
     * A cached copy of the "isView" preference, refreshed on every touch of rootSpringView.
     */
    private boolean isView;

    /**
     * Once these flags are stored, later drags on rootSpringView send gone or visible to
     * FloatViewService. apply writes them in the background.
     */
    private void initFloatView1() {
        SharedPreferences sp = getActivity().getSharedPreferences("floatview", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("isView", true);
        editor.putBoolean("isCreat", true);
        editor.apply();
    }

    private void initFloatView() {
        SharedPreferences sp = getActivity().getSharedPreferences("floatview", Context.MODE_PRIVATE);
        isView = sp.getBoolean("isView", false);
    }

    private Intent intent;

    /**
     * Passes the drag mark to FloatViewService. startService starts the service if needed and
     * delivers the intent to it.
     */
    private void initFloat(String type) {
        intent = new Intent(getActivity(), FloatViewService.class);
        intent.putExtra("type", type);
        getActivity().startService(intent);
    }


    /**
     * Reads detailInfo, so it must run only after a reply tagged 134 has been parsed. isPlay is
     * sent as the string "true", not as a boolean.
     */
    private void upDataServer(int num) {
        Intent intent = new Intent(getActivity(), FloatViewService.class);
        intent.putExtra("type", "" + type);
        intent.putExtra("mediatype", detailInfo.getSourcetype());
        intent.putExtra("pkid", detailInfo.getPkid());
        intent.putExtra("rele", detailInfo.getRele());
        intent.putExtra("isPlay", "true");
        getActivity().startService(intent);
    }

}
