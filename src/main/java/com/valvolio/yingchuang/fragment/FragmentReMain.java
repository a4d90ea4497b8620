package com.valvolio.yingchuang.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.SearchView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.OnLongClick;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayout;
import cn.jpush.android.api.JPushInterface;

import com.ToxicBakery.viewpager.transforms.DefaultTransformer;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.CreditMainActivity;
import com.valvolio.yingchuang.activity.LoanListActivity;
import com.valvolio.yingchuang.activity.LoginActivity;
import com.valvolio.yingchuang.activity.ServiceSearchActivity;
import com.valvolio.yingchuang.activity.ServiceTrainingActivity;
import com.valvolio.yingchuang.activity.WebViewNewTitleActivity;
import com.valvolio.yingchuang.adapter.MainModeAdapter;
import com.valvolio.yingchuang.adapter.MultiplePagerAdapter;
import com.valvolio.yingchuang.base.BaseFragment;
import com.valvolio.yingchuang.base.BaseFragmentActivity;
import com.valvolio.yingchuang.base.PageFragmentAdapter;
import com.valvolio.yingchuang.clickUtil.AntiShake;
import com.valvolio.yingchuang.entity.NewHomeInfo;
import com.valvolio.yingchuang.entity.TabEntity;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.integralMall.PointMainActivity;
import com.valvolio.yingchuang.message.UserChatActivity;
import com.valvolio.yingchuang.message.UserMessageListActivity;
import com.valvolio.yingchuang.newFinancing.FinancingMainActivity;
import com.valvolio.yingchuang.newMember.BannerGoUtil;
import com.valvolio.yingchuang.newMember.ToggleEnvironmentActivity;
import com.valvolio.yingchuang.newMid.MidMainActivity;
import com.valvolio.yingchuang.newMsg.WsService;
import com.valvolio.yingchuang.newPark.ParkMainActivity;
import com.valvolio.yingchuang.newPolicy.PolicyMainActivity;
import com.valvolio.yingchuang.newSchool.SchoolMainActivity;
import com.valvolio.yingchuang.shareUser.ShareUserInfoUtil;
import com.valvolio.yingchuang.substation.SubstationAddressActivity;
import com.valvolio.yingchuang.util.AESSecurity;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.LocationUtil;
import com.valvolio.yingchuang.util.SpannableStringUtils;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.valvolio.yingchuang.view.JzViewOutlineProvider;
import com.valvolio.yingchuang.view.LocalImageHolderView;
import com.valvolio.yingchuang.view.MyCustomHeader;
import com.valvolio.yingchuang.view.MyGridView;
import com.valvolio.yingchuang.view.MyListView;
import com.valvolio.yingchuang.view.VerticalScrollView;
import com.valvolio.yingchuang.view.WrapViewpager;
import com.liaoinstan.springview.widget.SpringView;
import com.sunfusheng.marqueeview.MarqueeView;
import com.tb.medialibrary.MyJzvdStd;
import com.tb.medialibrary.convenientbanner.MyConvenientBanner;
import com.tb.medialibrary.view.FallObject;
import com.tb.medialibrary.view.FallingView;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;

/**
 * 首页Fragment
 */

public class FragmentReMain extends BaseFragment {

    /**
     * Top banner. Its item clicks are resolved against newHomeInfo.getBannermed() by position, so
     * its page list must stay in the same order as that list.
     */
    @Bind(R.id.carousel)
    public MyConvenientBanner carousel;

    @Bind(R.id.gridView)
    MyGridView gridView;
    @Bind(R.id.headTypeLinear)
    LinearLayout headTypeLinear;
    @Bind(R.id.mainContentList)
    MyListView mainContentList;

    private MainModeAdapter modeAdapter;

    @Bind(R.id.title_linear)
    LinearLayout title_linear;
    @Bind(R.id.cityName)
    TextView cityName;
    @Bind(R.id.searchView)
    SearchView searchView;
    @Bind(R.id.scrollView)
    VerticalScrollView scrollView;
    @Bind(R.id.springView)
    SpringView springView;
    @Bind(R.id.message)
    public BGABadgeLinearLayout messageL;
    @Bind(R.id.message_icon)
    AppCompatImageView message_icon;
    @Bind(R.id.activeType)
    TextView activeType;
    @Bind(R.id.lookAllActive)
    LinearLayout lookAllActive;
    /**
     * Bottom activity banner. Its clicks map by position onto newHomeInfo.getBannerbottom(), and
     * its frame is hidden when that list is null or empty.
     */
    @Bind(R.id.activeCarousel)
    public MyConvenientBanner activeCarousel;
    @Bind(R.id.activeCarouselLinear)
    FrameLayout activeCarouselLinear;

    //跑马灯显示副标题
    @Bind(R.id.marqueeViewDate)
    MarqueeView marqueeViewDate;
    //跑马灯显示主标题
    @Bind(R.id.marqueeViewContent)
    MarqueeView marqueeViewContent;
    /**
     * Subtitle lines for the date marquee, rebuilt on every successful load. Entries pair by index
     * with content.
     */
    private List<String> date = new ArrayList<>();
    /**
     * Main-title lines for the content marquee. Each entry is cut to limitLength characters plus
     * "..." when it reaches that length.
     */
    private List<String> content = new ArrayList<>();
    @Bind(R.id.linear_marqueeview)
    LinearLayout linear_marqueeview;


    @Bind(R.id.customerService)
    BGABadgeLinearLayout customerService;

    //融资产品
    @Bind(R.id.tablayout_debt_finance)
    CommonTabLayout tabLayout_debt_finance;
    @Bind(R.id.viewPager_debt_finance)
    ViewPager viewPager_debt_finance;
    //股权项目
    @Bind(R.id.tablayout_stock_select)
    CommonTabLayout tablayout_stock_select;
    @Bind(R.id.viewPager_stock_select)
    ViewPager viewPager_stock_select;
    //服务推荐
    @Bind(R.id.tablayout_service_recommend)
    CommonTabLayout tablayout_service_recommend;
    @Bind(R.id.viewPager_service_recommend)
    ViewPager viewPager_service_recommend;
    //新课资讯
    @Bind(R.id.tablayout_new_school)
    CommonTabLayout tablayout_new_school;
    @Bind(R.id.viewPager_new_school)
    ViewPager viewPager_new_school;
    //政策申报
    @Bind(R.id.tablayout_new_policy)
    CommonTabLayout tablayout_new_policy;
    @Bind(R.id.viewPager_new_policy)
    ViewPager viewPager_new_policy;

    //优质园区
    @Bind(R.id.tablayout_quality_park)
    CommonTabLayout tablayout_quality_park;
    @Bind(R.id.viewPager_quality_park)
    ViewPager viewPager_quality_park;

    @Bind(R.id.isShowBottomImg)
    LinearLayout isShowBottomImg;


    /**
     * Tab titles. Each array's length must equal the number of fragments added for that section,
     * because the pager adapter and the tab entities are built from both in parallel.
     */
    private String[] mDebtFinanceTitles = {"政策性贷款", "商业性贷款", "个人贷款"};
    private String[] mStockSelectTitles = {"股权项目", "微路演"};
    private String[] mServiceRecommendTitles = {"信用评级", "财税服务", "知识产权"};
    private String[] mNewSchoolTitles = {"线下活动", "线上课程", "融资导师"};
    private String[] mNewPolicyTitles = {"政策申报"};
    private String[] mQualityParkTitles = {"共享空间", "产业园区", "商务楼宇"};

    private ArrayList<CustomTabEntity> mTabDebtFinanceEntities = new ArrayList<>();//融资产品
    private ArrayList<CustomTabEntity> mTabStockSelectEntities = new ArrayList<>();//股权项目
    private ArrayList<CustomTabEntity> mTabServiceRecommendEntities = new ArrayList<>();//服务推荐
    private ArrayList<CustomTabEntity> mTabNewSchoolEntities = new ArrayList<>();//新课资讯
    private ArrayList<CustomTabEntity> mTabNewpolicyEntities = new ArrayList<>();//政策申报
    private ArrayList<CustomTabEntity> mTabQualityParkEntities = new ArrayList<>();//优质园区


    private List<Fragment> debt_finance_fragments = new ArrayList<>();
    private List<Fragment> stock_select_fragments = new ArrayList<>();
    private List<Fragment> service_recommend_fragments = new ArrayList<>();
    private List<Fragment> new_school_fragments = new ArrayList<>();
    private List<Fragment> new_policy_fragments = new ArrayList<>();
    private List<Fragment> quality_park_fragments = new ArrayList<>();

    /**
     * Image URLs for the top carousel, passed by reference to loadCarousel. The list is mutated in
     * place and the banner is then notified, so it must never be reassigned.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Image URLs for the activity carousel. The same in-place rule as images applies.
     */
    private List<String> activeBanner = new ArrayList<>();

    /**
     * Maximum characters kept from a dynamic message. For example, a 20-character message becomes
     * its first 13 characters followed by "...", 16 characters in all. A message of exactly 13
     * characters also gets "..." appended.
     */
    private int limitLength = 13;

    /**
     * locationCode and locationName hold the area chosen or located most recently. city holds the
     * saved selected city with everything from "市" onward removed.
     */
    private String locationCode = "", locationName = "", city = "";
    private LocationUtil locationUtil;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout id must be set before the base class inflates the view in super.onCreateView.
        setViewLayoutId(R.layout.fragment_re_main);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initSpringView(SpringView springView) {
        // Pull-to-refresh header with both directions enabled. The 500 ms values are the spring
        // move and overshoot times.
        springView.setListener(this);
        springView.setHeader(new MyCustomHeader(fActivity));
        springView.setGive(SpringView.Give.BOTH);
        springView.setType(SpringView.Type.FOLLOW);
        springView.setMoveTime(500);
        springView.setMoveTimeOver(500);
    }

    @Override
    protected void initData() {
        // Request code 10 routes the location-permission result to requestContactSuccess or
        // requestContactFailed. Location is only started after the grant.
        locationUtil = new LocationUtil();
        // This restores the last stored area code. An empty string is used when none was saved.
        locationCode = ShareUserInfoUtil.getInstance(fActivity).getString(ShareUserInfoUtil.LOCATIONCODE, "");

        // Request code 10 must match the @PermissionGrant(10) and @PermissionDenied(10) handlers.
        MPermissions.requestPermissions(FragmentReMain.this, 10, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Requires API 23 because of View.setOnScrollChangeListener and showStockSelection.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initView() {

        // The rain effect is set up first, before the banners and pagers that sit in the same
        // layout.
        initRainView();

        initSpringView(springView);
        // Each banner is configured first, then given its listener, then given its image list.
        // loadCarousel binds the list object that getBanner and getActivieBanner fill in later.
        initConvenientBanner(carousel);
        initCarouserlListener();
        loadCarousel(carousel, images);

        initConvenientBanner(activeCarousel);
        initActivieCarouserlListener();
        loadCarousel(activeCarousel, activeBanner);

        // The marquee gravity must be patched before any list is started on marqueeViewDate.
        reflect();


        // These calls create the child fragments that onRefresh(int, Object...) later feeds. They
        // must run before any data request completes, or the notify calls would hit null fields.
        showDebtFinance();
        showStockSelection();
        showServiceRecommend();
        showNewSchool();
        showNewPolicy();
        showQualityPark();
        initMainModeAdapter();
        initSearView();

        scrollView.setOnTouchListener(this);
        // Start at the top of the scroll content.
        scrollView.smoothScrollTo(0, 0);

        // This pushes the title bar below the status bar by the bar's height. It assumes
        // title_linear sits inside a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) title_linear.getLayoutParams();
        layoutParams.setMargins(0, SystemBarUtil.getStatusBarHeight(fActivity), 0, 0);
        title_linear.setLayoutParams(layoutParams);

        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                //路演视频滚出可见区域时释放播放
                if (fragmentRoadShow.isPlaying()) {
                    // The road-show video is released once its pager scrolls completely out of the
                    // visible area.
                    if (!isVisibleLocal(viewPager_stock_select)) {
                        MyJzvdStd.releaseAllVideos();
                    }
                }
            }
        });


        // The news pager adapter must exist before setNewsData calls notifyDataSetChanged on it.
        initPagerAdapter();
    }

    /**
     * Set in initPagerAdapter and used by setNewsData to inflate news pages.
     */
    private LayoutInflater inflater;
    private PagerAdapter mPagerAdapter;

    /**
     * News pages, one per entry in tabTitles. This is the backing list for mPagerAdapter.
     */
    private List<View> views = new ArrayList<>();

    /**
     * Fills the first news tab from getSpider(). When the list is null or empty, the method
     * returns early and leaves the old rows in place. A getIstop() value of "10001" shows the
     * pinned marker.
     */
    public void setNews(NewHomeInfo mNewHomeInfo, LinearLayout parentLinear) {
        if (mNewHomeInfo.getSpider() == null) {
            return;
        }
        if (mNewHomeInfo.getSpider().size() == 0) {
            return;
        }
        // Old rows are removed only after the data is known to be non-empty.
        parentLinear.removeAllViews();
        for (int i = 0; i < mNewHomeInfo.getSpider().size(); i++) {
            NewHomeInfo.Spider spider = mNewHomeInfo.getSpider().get(i);
            View viewTabToday = LayoutInflater.from(fActivity).inflate(R.layout.item_policy_info, null);
            ViewHolderPolicyInfo holder = new ViewHolderPolicyInfo(viewTabToday);
            holder.title.setMaxLines(1);
            holder.title.setEllipsize(TextUtils.TruncateAt.END);
            holder.title.setText(spider.getTitle());
            // getIstop() must not be null here, because equals is called on it directly.
            if (spider.getIstop().equals("10001")) {
                holder.isTop.setVisibility(View.VISIBLE);
            } else {
                holder.isTop.setVisibility(View.GONE);
            }
            if (!StringUtil.isNullOrEmpty(spider.getDomaintype())) {
                holder.domaintype.setVisibility(View.VISIBLE);
                holder.domaintype.setText(spider.getDomaintype());
            } else {
                holder.domaintype.setVisibility(View.GONE);
            }

            if (!StringUtil.isNullOrEmpty(spider.getInfotypes())) {
                holder.infotypes.setVisibility(View.VISIBLE);
                holder.infotypes.setText(spider.getInfotypes());
            } else {
                holder.infotypes.setVisibility(View.GONE);
            }
            // The leading placeholder text is replaced by the location icon. An empty location
            // shows "未知区域".
            holder.address.setText(SpannableStringUtils.getBuilder("图标")
                    .setResourceId(R.drawable.ic_location_gray)
                    .append(StringUtil.isNullOrEmpty(spider.getLocation()) ? "未知区域" : spider.getLocation()).create());
            holder.time.setText(spider.getPublishtime());
            viewTabToday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail URL carries the current user id and the item's pkid. The share
                    // URL carries only the pkid.
                    startActivity(new Intent(fActivity, WebViewNewTitleActivity.class)
                            .putExtra("url", UrlConfig.policyDetail + "userid=" + StringUtil.getUserId(fActivity) + "&id=" + spider.getPkid())
                            .putExtra("shareUrl", UrlConfig.policyDetailShare + spider.getPkid())
                            .putExtra("title", spider.getTitle()));

                }
            });
            parentLinear.addView(viewTabToday);

        }
    }
    /**
     * Same row building as setNews, but for one entry of getSpiderinfo(), which is used for the
     * tabs after the first.
     */
    public void setNewsOther(NewHomeInfo.NewsInfo mNewsInfo, LinearLayout parentLinear) {
        if (mNewsInfo.getInfodetail() == null) {
            return;
        }
        if (mNewsInfo.getInfodetail().size() == 0) {
            return;
        }
        parentLinear.removeAllViews();
        for (int i = 0; i < mNewsInfo.getInfodetail().size(); i++) {
            NewHomeInfo.NewsInfo.NewsInfoDetail spider = mNewsInfo.getInfodetail().get(i);
            View viewTabToday = LayoutInflater.from(fActivity).inflate(R.layout.item_policy_info, null);
            ViewHolderPolicyInfo holder = new ViewHolderPolicyInfo(viewTabToday);
            holder.title.setMaxLines(1);
            holder.title.setEllipsize(TextUtils.TruncateAt.END);
            holder.title.setText(spider.getTitle());
            if (spider.getIstop().equals("10001")) {
                holder.isTop.setVisibility(View.VISIBLE);
            } else {
                holder.isTop.setVisibility(View.GONE);
            }
            if (!StringUtil.isNullOrEmpty(spider.getDomaintype())) {
                holder.domaintype.setVisibility(View.VISIBLE);
                holder.domaintype.setText(spider.getDomaintype());
            } else {
                holder.domaintype.setVisibility(View.GONE);
            }

            if (!StringUtil.isNullOrEmpty(spider.getInfotypes())) {
                holder.infotypes.setVisibility(View.VISIBLE);
                holder.infotypes.setText(spider.getInfotypes());
            } else {
                holder.infotypes.setVisibility(View.GONE);
            }
            holder.address.setText(SpannableStringUtils.getBuilder("图标")
                    .setResourceId(R.drawable.ic_location_gray)
                    .append(StringUtil.isNullOrEmpty(spider.getLocation()) ? "未知区域" : spider.getLocation()).create());
            holder.time.setText(spider.getPublishtime());
            viewTabToday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(fActivity, WebViewNewTitleActivity.class)
                            .putExtra("url", UrlConfig.policyDetail + "userid=" + StringUtil.getUserId(fActivity) + "&id=" + spider.getPkid())
                            .putExtra("shareUrl", UrlConfig.policyDetailShare + spider.getPkid())
                            .putExtra("title", spider.getTitle()));

                }
            });
            parentLinear.addView(viewTabToday);

        }
    }

    /**
     * Builds the news pager over the views list. POSITION_NONE makes every page be re-created on
     * notifyDataSetChanged, so replaced views actually show.
     */
    private void initPagerAdapter() {
        inflater = LayoutInflater.from(getActivity());
        mPagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public void destroyItem(View container, int position, Object object) {
                ((ViewPager) container).removeView((View) object);
            }

            @Override
            public Object instantiateItem(View container, int position) {
                ((ViewPager) container).addView(views.get(position));
                return views.get(position);
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }
        };
        newsviewPager.setAdapter(mPagerAdapter);
        // Keeps every news page alive. This is evaluated at setup, when views may still be empty.
        newsviewPager.setOffscreenPageLimit(views.size());
        newsviewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                // resetHeight fits the wrapping pager to the selected page, because the pages
                // differ in height.
                currentItem = arg0;
                newstabLayout.setCurrentTab(arg0);
                newsviewPager.resetHeight(arg0);
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        newsviewPager.setCurrentItem(0);
        newsviewPager.resetHeight(0);//底部viewpager页面切换用
    }


    /**
     * Rebuilds one page per tab title. Page 0 comes from getSpider(). Page i comes from
     * getSpiderinfo().get(i - 1), so tabTitles must hold exactly one more entry than
     * getSpiderinfo().
     */
    private void setNewsData() {
        views.clear();
        for (int i = 0; i < tabTitles.size(); i++) {
            View view = inflater.inflate(R.layout.fragment_news_info, null);
            // The page is registered with the pager so resetHeight can measure it by position.
            newsviewPager.setObjectForPosition(view, i);
            LinearLayout mainLinear = (LinearLayout) view.findViewById(R.id.newsListLinear);
            if (i == 0) {
                setNews(newHomeInfo, mainLinear);
            } else {
                setNewsOther(newHomeInfo.getSpiderinfo().get(i - 1), mainLinear);
            }
            views.add(view);
        }
        mPagerAdapter.notifyDataSetChanged();
    }

    @Bind(R.id.newstabLayout)
    SlidingTabLayout newstabLayout;
    @Bind(R.id.newsviewPager)
    WrapViewpager newsviewPager;

    /**
     * 政策资讯及其他资讯tab
     */

    protected void initNewsTabPager() {
        // Called after setNewsData so that the tab count matches the pages already in the adapter.
        newstabLayout.setViewPager(newsviewPager, tabTitles.toArray(new String[tabTitles.size()]));
        newstabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                newsviewPager.setCurrentItem(position);
                newsviewPager.resetHeight(position);

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        newstabLayout.setCurrentTab(0);
    }


    @Bind(R.id.rainView)
    FallingView rainView;
    /**
     * When false, getData asks HttpUtil to show its loading indicator. It is set true after each
     * response.
     */
    private boolean isRefresh;

    //配置雨的环境
    private void initRainView() {
        //使用的图片
        Drawable[] drawables = new Drawable[1];
        FallObject fallObject;
        //雨滴的资源
        drawables[0] = getResources().getDrawable(R.mipmap.rain);
        //下落物加入到资源中去
        fallObject = new FallObject.Builder(drawables[0])
                .setSpeed(5, true)
                .setSize(DimensUtil.getDimensValue(R.dimen.x22), DimensUtil.getDimensValue(R.dimen.x22), false)
                .setWind(-1, false, false)
                .build();

        //设置想要加载雨的数目
        rainView.addFallObject(fallObject, 5);
    }

    /**
     * The adapter starts with an empty list.
     */
    private void initMainModeAdapter() {
        modeAdapter = new MainModeAdapter(new ArrayList<>(), fActivity);

        gridView.setAdapter(modeAdapter);
    }

    /**
     * Rounded corners of radius x20 through the outline provider. The banner starts stopped, and
     * getActivieBanner decides later whether it turns.
     */
    private void initActivieCarouserlListener() {
        activeCarousel.setOutlineProvider(new JzViewOutlineProvider(DimensUtil.getDimensValue(R.dimen.x20)));
        activeCarousel.setClipToOutline(true);
        activeCarousel.setPageIndicatorAlign(MyConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        activeCarousel.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(int position) {


                // A click before the first load, or after an empty one, does nothing.
                if (newHomeInfo == null) {
                    return;
                }

                if (newHomeInfo.getBannerbottom() == null) {
                    return;
                }

                if (newHomeInfo.getBannerbottom().size() == 0) {
                    return;
                }
                BannerGoUtil.bannerGo(fActivity, newHomeInfo.getBannerbottom().get(position).getLink(),
                        "",
                        newHomeInfo.getBannerbottom().get(position).getDatatype(),
                        newHomeInfo.getBannerbottom().get(position).getAppid(),
                        newHomeInfo.getBannerbottom().get(position).getTitle(),
                        newHomeInfo.getBannerbottom().get(position).getJumptype());

            }
        });
        activeCarousel.stopTurning();
    }

    //一开始铺设轮播图
    private void initCarouserlListener() {
        carousel.setOutlineProvider(new JzViewOutlineProvider(DimensUtil.getDimensValue(R.dimen.x20)));
        carousel.setClipToOutline(true);
        carousel.setPageIndicatorAlign(MyConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        carousel.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(int position) {


                if (newHomeInfo == null) {
                    return;
                }

                if (newHomeInfo.getBannermed() == null) {
                    return;
                }

                if (newHomeInfo.getBannermed().size() == 0) {
                    return;
                }
                BannerGoUtil.bannerGo(fActivity, newHomeInfo.getBannermed().get(position).getLink(),
                        "",
                        newHomeInfo.getBannermed().get(position).getDatatype(),
                        newHomeInfo.getBannermed().get(position).getAppid(),
                        newHomeInfo.getBannermed().get(position).getTitle(),
                        newHomeInfo.getBannermed().get(position).getJumptype());

            }
        });
        carousel.stopTurning();
    }


    //优质园区
    private void showQualityPark() {
        shareSpaceFragment = new FragmentQualityPark();
        proParkFragment = new FragmentQualityPark();
        buildFragment = new FragmentQualityPark();
        quality_park_fragments.add(shareSpaceFragment);
        quality_park_fragments.add(proParkFragment);
        quality_park_fragments.add(buildFragment);

        viewPager_quality_park.setAdapter(new PageFragmentAdapter(getFragmentManager(), quality_park_fragments, mQualityParkTitles));
        // A limit of 3 keeps all pages alive, so data pushed into any of them is not lost.
        viewPager_quality_park.setOffscreenPageLimit(3);

        for (int i = 0; i < mQualityParkTitles.length; i++) {
            mTabQualityParkEntities.add(new TabEntity(mQualityParkTitles[i]));
        }
        tablayout_quality_park.setTabData(mTabQualityParkEntities);
        tablayout_quality_park.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager_quality_park.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager_quality_park.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tablayout_quality_park.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewPager_quality_park.setCurrentItem(0);


    }

    //政策申报
    private void showNewPolicy() {
        policyReportFragment = new FragmentNewPolicy();
        new_policy_fragments.add(policyReportFragment);
        viewPager_new_policy.setAdapter(new PageFragmentAdapter(getFragmentManager(), new_policy_fragments, mNewPolicyTitles));


        for (int i = 0; i < mNewPolicyTitles.length; i++) {
            mTabNewpolicyEntities.add(new TabEntity(mNewPolicyTitles[i]));
        }
        tablayout_new_policy.setTabData(mTabNewpolicyEntities);
        tablayout_new_policy.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager_new_policy.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager_new_policy.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tablayout_new_policy.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewPager_new_policy.setCurrentItem(0);
    }

    //新课资讯
    private void showNewSchool() {

        offlineFragment = new FragmentOffline();
        schoolFragment = new FragmentNewSchool();
        rzdsFragment = new FragmentNewSchool();

        new_school_fragments.add(offlineFragment);
        new_school_fragments.add(schoolFragment);
        new_school_fragments.add(rzdsFragment);

        viewPager_new_school.setAdapter(new PageFragmentAdapter(getFragmentManager(), new_school_fragments, mNewSchoolTitles));
        viewPager_new_school.setOffscreenPageLimit(3);

        for (int i = 0; i < mNewSchoolTitles.length; i++) {
            mTabNewSchoolEntities.add(new TabEntity(mNewSchoolTitles[i]));
        }
        tablayout_new_school.setTabData(mTabNewSchoolEntities);
        tablayout_new_school.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager_new_school.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager_new_school.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tablayout_new_school.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewPager_new_school.setCurrentItem(0);
    }

    //服务精选
    private FragmentServiceRecommend creditFragment;
    private FragmentServiceRecommend financeTaxFragment;
    private FragmentServiceRecommend intellectualFragment;

    /**
     * Pages use MultiplePagerAdapter. The third page receives an extra padding update whenever it
     * becomes current.
     */
    private void showServiceRecommend() {
        creditFragment = new FragmentServiceRecommend();
        financeTaxFragment = new FragmentServiceRecommend();
        intellectualFragment = new FragmentServiceRecommend();

        service_recommend_fragments.add(creditFragment);
        service_recommend_fragments.add(financeTaxFragment);
        service_recommend_fragments.add(intellectualFragment);

        viewPager_service_recommend.setAdapter(new MultiplePagerAdapter(getFragmentManager(), service_recommend_fragments, mServiceRecommendTitles));
        viewPager_service_recommend.setOffscreenPageLimit(3);

        for (int i = 0; i < mServiceRecommendTitles.length; i++) {
            mTabServiceRecommendEntities.add(new TabEntity(mServiceRecommendTitles[i]));
        }
        tablayout_service_recommend.setTabData(mTabServiceRecommendEntities);
        tablayout_service_recommend.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager_service_recommend.setCurrentItem(position);
                // Index 2 is intellectualFragment, the last page.
                if (position == 2) {
                    intellectualFragment.updateUiPadding(true);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager_service_recommend.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tablayout_service_recommend.setCurrentTab(position);
                //最后一个页面单独调整内边距
                if (position == 2) {
                    intellectualFragment.updateUiPadding(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewPager_service_recommend.setCurrentItem(0);
    }

    //跑马灯显示动态
    private void showHorseRaceLamp(List<NewHomeInfo.DynamicBean> horseRaceLamp) {
        if (horseRaceLamp == null) {
            linear_marqueeview.setVisibility(View.GONE);
            marqueeViewContent.setVisibility(View.GONE);
            marqueeViewDate.setVisibility(View.GONE);
            return;
        } else {
            if (horseRaceLamp.size() == 0) {
                linear_marqueeview.setVisibility(View.GONE);
                marqueeViewContent.setVisibility(View.GONE);
                marqueeViewDate.setVisibility(View.GONE);
                return;
            }
        }
        date.clear();
        content.clear();
        marqueeViewContent.setVisibility(View.VISIBLE);
        marqueeViewDate.setVisibility(View.VISIBLE);
        for (int i = 0; i < horseRaceLamp.size(); i++) {
            date.add(horseRaceLamp.get(i).getCreated());
            // getDymsg() must not be null, because length() is called on it directly.
            String s = horseRaceLamp.get(i).getDymsg();
            if (s.length() >= limitLength) {
                s = s.substring(0, limitLength) + "...";
            }
            content.add(s);
        }
        marqueeViewContent.startWithList(content);
        marqueeViewDate.startWithList(date);
    }


    private FragmentDebtFinace policyFragmentDebtFinace;
    private FragmentDebtFinace businessFragmentDebtFinace;
    private FragmentDebtFinace personalFragmentDebtFinace;
    private FragmentRoadShow fragmentRoadShow;
    private FragmentStockPro fragmentStockPro;
    private FragmentQualityPark proParkFragment;
    private FragmentQualityPark shareSpaceFragment;
    private FragmentQualityPark buildFragment;
    private FragmentNewSchool schoolFragment;
    private FragmentOffline offlineFragment;
    private FragmentNewSchool rzdsFragment;
    private FragmentNewPolicy policyReportFragment;

    //通过反射让日期跑马灯居中显示
    private void reflect() {
        try {
            Field field = MarqueeView.class.getDeclaredField("gravity");
            field.setAccessible(true);
            try {
                field.setInt(marqueeViewDate, Gravity.CENTER);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

    }

    //融资产品
    private void showDebtFinance() {
        policyFragmentDebtFinace = FragmentDebtFinace.newInstance();
        businessFragmentDebtFinace = FragmentDebtFinace.newInstance();
        personalFragmentDebtFinace = FragmentDebtFinace.newInstance();

        debt_finance_fragments.add(policyFragmentDebtFinace);
        debt_finance_fragments.add(businessFragmentDebtFinace);
        debt_finance_fragments.add(personalFragmentDebtFinace);

        viewPager_debt_finance.setAdapter(new MultiplePagerAdapter(getFragmentManager(), debt_finance_fragments, mDebtFinanceTitles));
        viewPager_debt_finance.setOffscreenPageLimit(3);

        for (int i = 0; i < mDebtFinanceTitles.length; i++) {
            mTabDebtFinanceEntities.add(new TabEntity(mDebtFinanceTitles[i]));
        }
        tabLayout_debt_finance.setTabData(mTabDebtFinanceEntities);
        tabLayout_debt_finance.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager_debt_finance.setCurrentItem(position);
                // Index 2 is personalFragmentDebtFinace.
                if (position == 2) {
                    personalFragmentDebtFinace.updateUiPadding(true);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager_debt_finance.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                tabLayout_debt_finance.setCurrentTab(position);
                //最后一个页面单独调整内边距
                if (position == 2) {
                    personalFragmentDebtFinace.updateUiPadding(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewPager_debt_finance.setCurrentItem(currentPosition);

    }

    /**
     * The last selected loan page. It is read when showDebtFinance runs again.
     */
    private int currentPosition = 0;

    @RequiresApi(api = Build.VERSION_CODES.M)
    //股权项目
    private void showStockSelection() {
        fragmentStockPro = new FragmentStockPro();
        fragmentRoadShow = new FragmentRoadShow();

        stock_select_fragments.add(fragmentStockPro);
        stock_select_fragments.add(fragmentRoadShow);

        viewPager_stock_select.setAdapter(new PageFragmentAdapter(getFragmentManager(), stock_select_fragments, mStockSelectTitles));


        for (int i = 0; i < mStockSelectTitles.length; i++) {
            mTabStockSelectEntities.add(new TabEntity(mStockSelectTitles[i]));
        }
        tablayout_stock_select.setTabData(mTabStockSelectEntities);
        tablayout_stock_select.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager_stock_select.setCurrentItem(position);

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager_stock_select.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tablayout_stock_select.setCurrentTab(position);
                if (position == 1) {
                    MyJzvdStd.releaseAllVideos();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        viewPager_stock_select.setCurrentItem(0);
    }

    /**
     * This is true when any part of the view lies inside its visible rectangle.
     */
    private boolean isVisibleLocal(View view) {
        Rect r = new Rect();
        view.getLocalVisibleRect(r);
        return view.getLocalVisibleRect(r);
    }

    /**
     * Appends the URLs to images, which onRefresh clears when page is 1. An empty result adds the
     * text "R.drawable.icon_loading" so the banner always has one page. With one page or fewer,
     * looping, turning and dots are turned off. Otherwise it turns every 3000 ms.
     */
    private void getBanner(List<NewHomeInfo.BannermedBean> list) {

        for (int i = 0; i < list.size(); i++) {
            images.add(list.get(i).getImgurl());
        }

        if (images.size() == 0) {
            images.add("R.drawable.icon_loading");
        }

        carousel.notifyDataSetChanged();

        if (images.size() <= 1) {
            //只有一位情况下图片不滚动
            carousel.setCanLoop(false);
            carousel.stopTurning();
            carousel.setPointViewVisible(false);
        } else {
            carousel.setCanLoop(true);
            carousel.startTurning(3000);
            carousel.setPointViewVisible(true);
        }
    }

    /**
     * Hides the activity frame for a null or empty list, so the fallback entry after it is only
     * reached with an empty list of URLs.
     */
    private void getActivieBanner(List<NewHomeInfo.BannermedBean> list) {
        if (list == null) {
            activeCarouselLinear.setVisibility(View.GONE);
            return;
        }
        if (list.size() == 0) {
            activeCarouselLinear.setVisibility(View.GONE);
            return;
        }
        activeCarouselLinear.setVisibility(View.VISIBLE);

        for (int i = 0; i < list.size(); i++) {
            activeBanner.add(list.get(i).getImgurl());
        }

        if (activeBanner.size() == 0) {
            activeBanner.add("R.drawable.icon_loading");
        }

        activeCarousel.notifyDataSetChanged();

        if (activeBanner.size() <= 1) {
            //只有一位情况下图片不滚动
            activeCarousel.setCanLoop(false);
            activeCarousel.stopTurning();
            activeCarousel.setPointViewVisible(false);
        } else {
            activeCarousel.setCanLoop(true);
            activeCarousel.startTurning(3000);
            activeCarousel.setPointViewVisible(true);
        }
    }

    /**
     * News tab titles. Index 0 is "政策资讯", followed by one title for each getSpiderinfo() entry.
     */
    private List<String> tabTitles = new ArrayList<>();

    /**
     * The indicator uses a transparent dot and a red dot. Turning starts at 3000 ms, and the
     * banner-specific setup afterwards may stop it.
     */
    protected void initConvenientBanner(MyConvenientBanner convenientBanner) {
        convenientBanner.setPageIndicator(new int[]{R.drawable.icon_point_transparent, R.drawable.icon_point_red})
                .setPageIndicatorAlign(MyConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .setOnItemClickListener(this).startTurning(3000);

        convenientBanner.getViewPager().setPageTransformer(true, new DefaultTransformer());
    }

    /**
     * The list object is kept by the banner and later changes go through notifyDataSetChanged.
     * Pages use icon_loading as the placeholder with FIT_CENTER.
     */
    protected void loadCarousel(MyConvenientBanner convenientBanner, List<String> images) {
        convenientBanner.setPages(
                new CBViewHolderCreator<LocalImageHolderView>() {
                    @Override
                    public LocalImageHolderView createHolder() {
                        return new LocalImageHolderView(R.drawable.icon_loading, ImageView.ScaleType.FIT_CENTER);
                    }
                }, images);
    }

    @Override
    protected void initSearView() {
        super.initSearView();
        // The search box is not focusable, so a tap opens ServiceSearchActivity instead of the
        // keyboard.
        searchView.setBackground(ContextCompat.getDrawable(fActivity, R.drawable.bg_main_search));
        searchEdit.setHintTextColor(ContextCompat.getColor(fActivity, R.color.search_text_color));
        searchEdit.setFocusableInTouchMode(false);
        searchEdit.setFocusable(false);
        searchEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(fActivity, ServiceSearchActivity.class).putExtra("flag", "midList"));

            }
        });
    }

    @Override
    @OnClick({R.id.customerService, R.id.message, R.id.selectCity, R.id.signView, R.id.lookAllActive,
            R.id.scan, R.id.debt_finance_more, R.id.service_recommend_more, R.id.new_school_more, R.id.stock_select_more,
            R.id.quality_park_more, R.id.new_policy_more, R.id.newsLinear})
    public void onUClick(View view) {
        // Every click is throttled through one AntiShake key, R.id.selectCity.
        if (AntiShake.getInstance().check(R.id.selectCity)) {
            return;
        }
        switch (view.getId()) {
            case R.id.customerService:
                // A new random id without dashes for the robot conversation. The service is
                // started before the chat screen opens.
                String pkid = UUID.randomUUID().toString().replaceAll("-", "");
                Intent intent = new Intent(getActivity(), WsService.class);
                intent.putExtra("type", "robot");
                intent.putExtra("pkid", pkid);
                intent.putExtra("recipient", "helpdesk_bot");
                intent.putExtra("recipienttype", "manage");
                intent.putExtra("msgtype", "17901");
                intent.putExtra("message", "");
                getActivity().startService(intent);

                Intent mIntent = new Intent();
                //setClass(上下文，子类.class)
                mIntent.setClass(getActivity(), UserChatActivity.class);
                //把带过去的值存到mIntent中
                mIntent.putExtra("targetId", "helpdesk_bot");
                mIntent.putExtra("nickName", "helpdesk_bot");
                startActivity(mIntent);

                break;

            case R.id.selectCity:
                startActivity(new Intent(fActivity, SubstationAddressActivity.class));
                break;
            case R.id.newsLinear:
                startActivity(new Intent(fActivity, PolicyMainActivity.class));
                break;
            case R.id.lookAllActive:
                startActivity(new Intent(fActivity, ServiceTrainingActivity.class));
                break;
            case R.id.signView:
                // Without a token the user goes to login. Otherwise the points screen opens.
                if (StringUtil.isNullOrEmpty(StringUtil.getToken(fActivity))) {
                    startActivity(new Intent(fActivity, LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), PointMainActivity.class));
                }
                break;

            case R.id.debt_finance_more:
                startActivity(new Intent(fActivity, LoanListActivity.class).putExtra("flag", "loanAll"));
                break;
            case R.id.stock_select_more:
                startActivity(new Intent(fActivity, FinancingMainActivity.class));
                break;
            case R.id.service_recommend_more:
                startActivity(new Intent(fActivity, MidMainActivity.class));
                break;
            case R.id.new_school_more:
                startActivity(new Intent(fActivity, SchoolMainActivity.class));
                break;
            case R.id.new_policy_more:
                startActivity(new Intent(fActivity, PolicyMainActivity.class));
                break;
            case R.id.quality_park_more:
                startActivity(new Intent(fActivity, ParkMainActivity.class));
                break;
            case R.id.message:
                startActivity(new Intent(fActivity, UserMessageListActivity.class));
                break;
            case R.id.scan:
                // The flag makes requestSuccess open the scanner only when the grant came from
                // this tap.
                isQRCode = true;
                MPermissions.requestPermissions(this, 24, Manifest.permission.CAMERA);
                break;

        }
    }

    @Override
    @OnItemClick(R.id.gridView)
    protected void onUItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Grid positions 0 to 7 map to fixed screens, so the order of the adapter's items must
        // match.
        switch (position) {
            case 0:
                //贷款
                startActivity(new Intent(fActivity, LoanListActivity.class).putExtra("flag", "loanAll"));
                break;
            case 1:
                //融资
                startActivity(new Intent(fActivity, FinancingMainActivity.class));
                break;
            case 2:
                //中介
                startActivity(new Intent(fActivity, MidMainActivity.class));
                break;
            case 3:
                //信用评级
                startActivity(new Intent(fActivity, CreditMainActivity.class));
                break;
            case 4:
                //学院
                startActivity(new Intent(fActivity, SchoolMainActivity.class));
                break;
            case 5:
                //政策申报
                startActivity(new Intent(fActivity, PolicyMainActivity.class));
                break;
            case 6:
                //园区
                startActivity(new Intent(fActivity, ParkMainActivity.class));
                break;
            case 7:
                //服务
                Intent intent2 = new Intent();
                //setClass(上下文，子类.class)
                intent2.setClass(getActivity(), BaseFragmentActivity.class);
                //把带过去的值存到intent2中
                intent2.putExtra("className", FragmentService.class.getCanonicalName());
                intent2.putExtra("flag", "fragmentReMain");
                startActivity(intent2);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // A refresh triggered by a city change (toggle set) shows the loading indicator. A pull
        // refresh does not.
        if (toggle) {
            isRefresh = false;
        } else {
            isRefresh = true;
        }

        page = 1;
        getData();
        activeCarousel.stopTurning();
    }

    private boolean toggle;

    @Override
    @PermissionGrant(10)
    protected void requestContactSuccess() {
        locationUtil.initLocation(fActivity);
        LogUtil.d("获取定位权限成功");
    }

    @Override
    @PermissionDenied(10)
    protected void requestContactFailed() {
        showToast("获取定位权限失败");
        cityName.setText(StringUtil.getCity(fActivity));
    }

    /**
     * Set by the scan button and cleared once the scanner opens, so a repeated grant does not
     * start it twice.
     */
    private boolean isQRCode = false;

    @PermissionGrant(24)
    protected void requestSuccess() {
        if (!isQRCode) {
            return;
        }
        isQRCode = false;

        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        /*ZxingConfig是配置类*/
        ZxingConfig config = new ZxingConfig();
        config.setPlayBeep(true);//是否播放扫描声音
        config.setShake(true);//是否震动
        config.setDecodeBarCode(true);//是否扫描条形码
        config.setReactColor(R.color.baseColor);//设置扫描框四个角的颜色
        config.setFrameLineColor(R.color.white);//设置扫描框边框颜色
        config.setFullScreenScan(true);//是否全屏扫描
        config.setShowbottomLayout(false);//是否显示底部布局
        config.setScanBitmap(R.mipmap.scan_light);//设置闪光灯图片
        intent.putExtra("zxingConfig", config);
        // Request code 100 is matched in onActivityResult.
        startActivityForResult(intent, 100);

    }

    @PermissionDenied(24)
    protected void requestFailed() {
        showToast("未获取到相机权限");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermissions dispatches codes 10 and 24 to the annotated handlers.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The scanned text is decrypted first. An empty result shows a toast. Only JSON
                // with type "json" is routed, and its "data" string is parsed again for the link
                // fields.
                String result = AESSecurity.decrypt(AESSecurity.publicKey, data.getStringExtra("codedContent"));
                LogUtil.d("erweima result:" + result);
                if (StringUtil.isNullOrEmpty(result)) {
                    showToast("无法识别该二维码!");
                    return;
                }
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.optString("type").equals("json")) {
                        JSONObject dataObject = new JSONObject(object.optString("data"));

                        String link = dataObject.optString("link");
                        String dataType = dataObject.optString("datatype");
                        String appId = dataObject.optString("appid");
                        String jumpType = dataObject.optString("jumptype");

                        BannerGoUtil.bannerGo(fActivity, link,
                                "", dataType, appId, "",
                                jumpType);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onUserEvent(EventBusInfo eventBusInfo) {
        super.onUserEvent(eventBusInfo);
        Log.d("sadasgasaceacxveacx", "     " + eventBundle.getString("cityName") + "    " + eventBundle.getString("adCode"));

        // The bundle must carry "flag". Location events carry "cityName" and "adCode".
        if (eventBundle.getString("flag").equals("LocationUtil")) {
            locationName = eventBundle.getString("cityName");
            locationCode = eventBundle.getString("adCode");
            //定位在成都时取保存的区域，武侯转换成高新区
            if (locationName.contains("成都")) {
                locationName = ShareUserInfoUtil.getInstance(fActivity).getString(ShareUserInfoUtil.AREA, "成都");
                if (locationName.contains("武侯")) {
                    locationName = "高新区";
                    locationCode = "510199";
                }
            }

            String selectCity = ShareUserInfoUtil.getInstance(fActivity).getString(ShareUserInfoUtil.SELECTCITY, "");
            if (!StringUtil.isNullOrEmpty(selectCity)) {
                city = ShareUserInfoUtil.getInstance(fActivity).getString(ShareUserInfoUtil.SELECTCITY, "成都");
                // "成都市" becomes "成都" so it can be compared with the located name.
                int a = city.indexOf("市");
                if (a != -1) {
                    city = city.substring(0, a);
                }
                //选中的城市名字
                cityName.setText(city);
                //选中的城市与定位城市不同时弹窗提示切换
                if (!(locationName.equals(city)) & !(StringUtil.isNullOrEmpty(locationName))) {
                    createChangeCityDialog();
                }
            } else {

                //尚未选择过城市时直接使用定位城市
                if (StringUtil.isNullOrEmpty(locationName)) {
                    cityName.setText("成都");
                } else {
                    cityName.setText(locationName);
                }
                // The first location result is saved as both the code and the selected city.
                ShareUserInfoUtil.getInstance(fActivity).setString(ShareUserInfoUtil.LOCATIONCODE, locationCode);
                ShareUserInfoUtil.getInstance(fActivity).setString(ShareUserInfoUtil.SELECTCITY, locationName);
            }
            // toggle makes onRefresh show the loading indicator for this reload.
            toggle = true;
            onRefresh();

        } else if (eventBundle.getString("flag").equals("PolicyAreaAdapter")) {
            //子站切换
            if (eventBundle.getString("from").equals("substation")) {
                locationCode = eventBundle.getString("locationCode");
                locationName = eventBundle.getString("locationName");

                cityName.setText(locationName);

                ShareUserInfoUtil.getInstance(fActivity).setString(ShareUserInfoUtil.LOCATIONCODE, locationCode);
                ShareUserInfoUtil.getInstance(fActivity).setString(ShareUserInfoUtil.SELECTCITY, locationName);
                toggle = true;
                onRefresh();
            }
        }

    }

    //提示是否切换到定位城市
    private void createChangeCityDialog() {
        // Uses the raw "cityName" from the current event. Chengdu also shows the resolved area.
        Dialog dialog = new Dialog(fActivity, R.style.dialog1);
        View dialogView = LayoutInflater.from(fActivity).inflate(R.layout.dialog_sure, null);

        TextView describe = (TextView) dialogView.findViewById(R.id.describe);
        TextView cancel = (TextView) dialogView.findViewById(R.id.cancel);
        TextView sure = (TextView) dialogView.findViewById(R.id.sure);


        String citynametext = eventBundle.getString("cityName");
        //定位在成都时附带显示区域
        if (citynametext.contains("成都")) {
            citynametext = citynametext + " " + locationName;
        }
        describe.setText(SpannableStringUtils.getBuilder("当前定位城市：")
                .append(citynametext)
                .append("\t是否立即切换？").create());

        dialog.setContentView(dialogView);
        dialog.show();

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Cancel keeps the displayed city and syncs locationName to it, so the choice is
                // not offered again by comparison.
                locationName = cityName.getText().toString();
                dialog.dismiss();

            }
        });

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming saves the located code and name and reloads.
                cityName.setText(locationName);
                ShareUserInfoUtil.getInstance(fActivity).setString(ShareUserInfoUtil.LOCATIONCODE, locationCode);
                ShareUserInfoUtil.getInstance(fActivity).setString(ShareUserInfoUtil.SELECTCITY, locationName);
                dialog.dismiss();
                toggle = true;
                onRefresh();
            }
        });

    }

    private int currentItem;
    private NewHomeInfo newHomeInfo;

    @Override
    protected void getData() {
        requestParams = new RequestParams(UrlConfig.newHome);
        requestParams.addBodyParameter("registration_id", JPushInterface.getRegistrationID(fActivity));
        requestParams.addBodyParameter("longitude", ShareUserInfoUtil.getInstance(fActivity).getString(ShareUserInfoUtil.DLON, ""));
        requestParams.addBodyParameter("latitude", ShareUserInfoUtil.getInstance(fActivity).getString(ShareUserInfoUtil.DLAT, ""));
        // Response code 200 is the status checked in onRefresh(int, Object...). !isRefresh
        // controls the loading indicator.
        httpUtil = new HttpUtil(fActivity, refresh, 200, !isRefresh, true, 1);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void onRefresh(int status, Object... objs) {
        super.onRefresh(status, objs);
        // Flags are reset on every response, including failures, and the spring header is closed.
        isRefresh = true;
        toggle = false;
        springView.onFinishFreshAndLoad();
        if (HttpCodeUtil.CodeUtil(fActivity, code, message)) {
            if (status == 200) {
                try {
                    // The banner lists are cleared only on page 1, so a reload does not duplicate
                    // images.
                    if (page == 1) {
                        images.clear();
                        activeBanner.clear();
                    }

                    Log.e("asndjlnhiii", "       " + data);
                    newHomeInfo = gson.fromJson(data, NewHomeInfo.class);
                    // The getters are fed to the fragments by fixed index, so fragment order must
                    // match the indexes given here. Any exception in this block is only printed,
                    // and the sections not yet updated keep their old data.
                    policyFragmentDebtFinace.notifyData(newHomeInfo.getProduct10101(), 0);
                    personalFragmentDebtFinace.notifyData(newHomeInfo.getProduct10102(), 1);
                    businessFragmentDebtFinace.notifyData(newHomeInfo.getProduct10103(), 2);
                    fragmentStockPro.notifyData(newHomeInfo.getGuquanproject());
                    fragmentRoadShow.playMedia("network", newHomeInfo.getGuquanroadshow());
                    creditFragment.notifyData(newHomeInfo.getIncre12501(), 0);
                    financeTaxFragment.notifyData(newHomeInfo.getIncre12502(), 1);
                    intellectualFragment.notifyData(newHomeInfo.getIncre12504(), 2);
                    offlineFragment.notifyData(newHomeInfo.getActivities());
                    schoolFragment.notifyData(newHomeInfo.getSchool14202());
                    rzdsFragment.showRzds(newHomeInfo.getBannerrzds());
                    policyReportFragment.notifyData(newHomeInfo.getPolicy(), newHomeInfo.getPolicybanner());
                    shareSpaceFragment.notifyData(newHomeInfo.getParkshare(), 0);
                    proParkFragment.notifyData(newHomeInfo.getParkindustrial(), 1);
                    buildFragment.notifyData(newHomeInfo.getParkbuild(), 2);

                    showHorseRaceLamp(newHomeInfo.getDynamics());
                    getBanner(newHomeInfo.getBannermed());
                    getActivieBanner(newHomeInfo.getBannerbottom());

                    // Titles are rebuilt before setNewsData, which depends on their count.
                    tabTitles.clear();
                    tabTitles.add("政策资讯");
                    for (int i = 0; i < newHomeInfo.getSpiderinfo().size(); i++) {
                        tabTitles.add(newHomeInfo.getSpiderinfo().get(i).getInfoname());
                    }
                    setNewsData();
                    initNewsTabPager();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @OnLongClick(R.id.message)
    protected boolean onULongClick(View view) {
        // The environment switch opens only when UrlConfig.isToggle is set. The long press is
        // always consumed.
        if (UrlConfig.isToggle) {
            startActivity(new Intent(fActivity, ToggleEnvironmentActivity.class));
        }
        return true;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Videos are released when the fragment is hidden, but only if any sources are registered.
        if (MyJzvdStd.dataSources.size() != 0) {
            MyJzvdStd.releaseAllVideos();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 创建ViewHolder
     */
    class ViewHolder {
        @Bind(R.id.financingImg)
        ImageView financingImg;
        @Bind(R.id.goodsName)
        TextView goodsName;
        @Bind(R.id.goodsDescribe)
        TextView goodsDescribe;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 创建ViewHolderPolicyInfo
     */
    class ViewHolderPolicyInfo {
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.domaintype)
        TextView domaintype;
        @Bind(R.id.infotypes)
        TextView infotypes;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.address)
        TextView address;

        @Bind(R.id.isTop)
        TextView isTop;

        ViewHolderPolicyInfo(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
