/*
 * Builds the app's home screen. Setup asks for coarse location permission, configures three image
 * carousels, pull-to-refresh and a search box, then posts a request for the main page data. The
 * response under code 20 fills the city label, a six-cell statistics strip, the banners, the
 * activity carousel and the news list, then chains a request under code 21 for a page of
 * recommended goods, which load-more extends. Location results and city choices arrive as bus
 * events that can offer a city switch, save it and refresh. All these paths share the image lists,
 * page, isRefresh and toggle.
 */
package com.valvolio.yingchuang.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.SearchView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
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

import com.ToxicBakery.viewpager.transforms.DefaultTransformer;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.LoanListActivity;
import com.valvolio.yingchuang.activity.MessageCenterActivity;
import com.valvolio.yingchuang.activity.ServiceActDetailActivity;
import com.valvolio.yingchuang.activity.ServiceCompanyCircleActivity;
import com.valvolio.yingchuang.activity.ServicePolicyTwoActivity;
import com.valvolio.yingchuang.activity.ServiceSearchActivity;
import com.valvolio.yingchuang.activity.ServiceTrainingActivity;
import com.valvolio.yingchuang.activity.WebViewActivity;
import com.valvolio.yingchuang.activity.YCNewsActivity;
import com.valvolio.yingchuang.adapter.MainContentListAdapter;
import com.valvolio.yingchuang.adapter.MainModeAdapter;
import com.valvolio.yingchuang.base.BaseFragment;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.clickUtil.AntiShake;
import com.valvolio.yingchuang.entity.NewMainInfo;
import com.valvolio.yingchuang.entity.RecommendInfo;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.newFinancing.FinancingMainActivity;
import com.valvolio.yingchuang.newMember.BannerGoUtil;
import com.valvolio.yingchuang.newMember.ToggleEnvironmentActivity;
import com.valvolio.yingchuang.newMid.MidMainActivity;
import com.valvolio.yingchuang.newPark.ParkMainActivity;
import com.valvolio.yingchuang.newPolicy.PolicyMainActivity;
import com.valvolio.yingchuang.newSchool.SchoolMainActivity;
import com.valvolio.yingchuang.shareUser.ShareUserInfoUtil;
import com.valvolio.yingchuang.substation.SubstationAddressActivity;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.LocationUtil;
import com.valvolio.yingchuang.util.SpannableStringUtils;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.valvolio.yingchuang.view.JzViewOutlineProvider;
import com.valvolio.yingchuang.view.LocalImageHolderView;
import com.valvolio.yingchuang.view.MyGridView;
import com.valvolio.yingchuang.view.MyListView;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;

/**
 * Uses fields it does not declare itself, such as fActivity, requestParams, httpUtil, refresh,
 * page, gson, data, code, message, searchEdit and eventBundle; these are inherited from
 * BaseFragment.
 */
public class FragmentNewMain extends BaseFragment {

    /**
     * These view fields are filled when the layout is bound and nulled on unbind, so code must not
     * touch them before binding or after the view is gone.
     */
    @Bind(R.id.carousel)
    public  ConvenientBanner carousel;
    @Bind(R.id.horizontalScrollView)
    HorizontalScrollView horizontalScrollView;
    @Bind(R.id.headTypeLinear)
    LinearLayout headTypeLinear;
    @Bind(R.id.gridView)
    MyGridView gridView;
    @Bind(R.id.hotImageBanner)
    public  ConvenientBanner hotImageBanner;
    @Bind(R.id.mainContentList)
    MyListView mainContentList;
    @Bind(R.id.activeCarousel)
    public  ConvenientBanner activeCarousel;
    @Bind(R.id.activeName)
    TextView activeName;
    @Bind(R.id.activeTime)
    TextView activeTime;
    @Bind(R.id.activePerson)
    TextView activePerson;
    @Bind(R.id.goodsListLinear)
    LinearLayout goodsListLinear;
    @Bind(R.id.title_linear)
    LinearLayout title_linear;
    @Bind(R.id.cityName)
    TextView cityName;
    @Bind(R.id.searchView)
    SearchView searchView;
    @Bind(R.id.scrollView)
    NestedScrollView scrollView;
    @Bind(R.id.springView)
    SpringView springView;
    @Bind(R.id.message)
    public  BGABadgeLinearLayout messageL;
    @Bind(R.id.message_icon)
    AppCompatImageView message_icon;
    @Bind(R.id.activeType)
    TextView activeType;
    @Bind(R.id.newsListLinear)
    LinearLayout newsListLinear;
    @Bind(R.id.lookAllActive)
    LinearLayout lookAllActive;
    @Bind(R.id.activeCarouselLinear)
    FrameLayout activeCarouselLinear;
    @Bind(R.id.activeRelative)
    RelativeLayout activeRelative;
    @Bind(R.id.lookAllGoods)
    LinearLayout lookAllGoods;
    @Bind(R.id.goodsListScroll)
    HorizontalScrollView goodsListScroll;

    /**
     * Image URL lists for the three carousels. The main response clears them only when page is 1
     * and then appends to them. Their sizes decide whether each carousel loops and auto-turns.
     */
    private List<String> images;
    private List<String> hotImages;
    private List<String> activeImages;
    private NewMainInfo newMainInfo;
    private RecommendInfo recommendInfo;

    /**
     * locationCode starts from the saved LOCATIONCODE preference and is replaced by location
     * events or city choices. locationName holds the located or chosen city name, and city holds
     * the saved selected city with everything from "市" onward cut off.
     */
    private  String locationCode = "";
    private  String locationName = "";
    private String city = "";

    private MainModeAdapter modeAdapter;
    private  MainContentListAdapter mainContentListAdapter;

    private List<RecommendInfo.PagemodelBean> recommendList;

    /**
     * isRefresh goes negated to HttpUtil as its fourth argument and is set back to true after each
     * response. toggle marks a refresh caused by a city change, and the next response clears it.
     */
    private boolean isRefresh;
    private boolean toggle;

    private LocationUtil locationUtil;

    /**
     * Sets the layout id before delegating to the base class, which returns the view used for this
     * fragment.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setViewLayoutId(R.layout.fragment_new_main);
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    /**
     * Makes this fragment the listener, so pulling down calls onRefresh() and pulling up calls
     * onLoadmore(). Give.BOTH enables both directions, and both move times are 500 ms.
     */
    @Override
    protected void initSpringView(SpringView spring) {
        spring.setListener(this);
        spring.setHeader(new DefaultHeader(fActivity));
        spring.setGive(SpringView.Give.BOTH);
        spring.setType(SpringView.Type.FOLLOW);
        spring.setMoveTime(500);
        spring.setMoveTimeOver(500);
    }

    /**
     * The lists must exist before getData, because the response handler writes into images,
     * hotImages, activeImages and recommendList. The bound views must also be in place, since
     * nearly every step here uses them.
     */
    @Override
    protected void initData() {
        recommendList = new ArrayList<>();

        images = new ArrayList<>();
        hotImages = new ArrayList<>();
        activeImages = new ArrayList<>();

        locationUtil = new LocationUtil();

        locationCode = ShareUserInfoUtil.getInstance(fActivity).getString(ShareUserInfoUtil.LOCATIONCODE,"");

        // Request code 10 matches the @PermissionGrant and @PermissionDenied methods below.
        // Granting starts location lookup, while denying shows a toast and a fallback city.
        MPermissions.requestPermissions(this,10, Manifest.permission.ACCESS_COARSE_LOCATION);

        scrollView.smoothScrollTo(0,0);
        // Moves the title bar below the status bar by setting its top margin to the status bar
        // height. The cast requires title_linear's parent to be a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) title_linear.getLayoutParams();
        params.setMargins(0, SystemBarUtil.getStatusBarHeight(fActivity),0,0);
        title_linear.setLayoutParams(params);


        initSpringView(springView);
        initConvenientBanner(carousel);

        carousel.setOutlineProvider(new JzViewOutlineProvider(DimensUtil.getDimensValue(R.dimen.x20)));
        carousel.setClipToOutline(true);
        initConvenientBanner(hotImageBanner);
        // This call must follow initConvenientBanner, which sets ALIGN_PARENT_RIGHT. Only the main
        // carousel gets centred indicators; the other two keep right alignment.
        carousel.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        // The click position indexes newMainInfo.getBanner(), which lines up with images because
        // getBanner fills images from that list in order. It depends on the main response having
        // set newMainInfo.
        carousel.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                BannerGoUtil.bannerGo(fActivity,newMainInfo.getBanner().get(position).getLink(),"",newMainInfo.getBanner().get(position).getDatatype(),
                        newMainInfo.getBanner().get(position).getReleid(),newMainInfo.getBanner().get(position).getTitle(),newMainInfo.getBanner().get(position).getJumptype());
            }
        });

        // Same pattern for the middle banner: the position indexes getBannermed(), in the order
        // hotImages was filled from it.
        hotImageBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                BannerGoUtil.bannerGo(fActivity,newMainInfo.getBannermed().get(position).getLink(),"",newMainInfo.getBannermed().get(position).getDatatype(),
                        newMainInfo.getBannermed().get(position).getReleid(),newMainInfo.getBannermed().get(position).getTitle(),newMainInfo.getBannermed().get(position).getJumptype());
            }
        });

        initConvenientBanner(activeCarousel);

        // Opens the activity detail screen with the id and name of the clicked activity.
        // activeImages was built from getActivities() in the same order, so positions match.
        activeCarousel.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                startActivity(new Intent(fActivity, ServiceActDetailActivity.class).putExtra("id", newMainInfo.getActivities().get(position).getId())
                    .putExtra("name",newMainInfo.getActivities().get(position).getActivities_name()));
            }
        });

        // On each page change, the texts under the activity carousel are rewritten from the
        // activity at that position, so they describe the slide on screen. activePerson is always
        // cleared.
        activeCarousel.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                NewMainInfo.ActivitiesBean activitiesBean = newMainInfo.getActivities().get(position);
                activeName.setText(activitiesBean.getActivities_name());
                activeTime.setText(SpannableStringUtils.getBuilder("活动时间：").append(activitiesBean.getBegintime()).create());
                activePerson.setText("");
                // Status "1" or "2" gives a blue badge and "3" a green one. Each badge reads the
                // genre name, a dot, then the status text. Any other status leaves the badge text
                // and background as they were.
                switch (activitiesBean.getIntstatus()){
                    case "1":
                        activeType.setBackground(ContextCompat.getDrawable(fActivity,R.drawable.active_state_blue));
                        activeType.setText(SpannableStringUtils.getBuilder(activitiesBean.getGenername() + ".")
                                .append(activitiesBean.getChstatus()).create());
                        break;
                    case "2":
                        activeType.setBackground(ContextCompat.getDrawable(fActivity,R.drawable.active_state_blue));
                        activeType.setText(SpannableStringUtils.getBuilder(activitiesBean.getGenername() + ".")
                                .append(activitiesBean.getChstatus()).create());
                        break;
                    case "3":
                        activeType.setBackground(ContextCompat.getDrawable(fActivity,R.drawable.active_state_green));
                        activeType.setText(SpannableStringUtils.getBuilder(activitiesBean.getGenername() + ".")
                                .append(activitiesBean.getChstatus()).create());
                        break;
                }

                // When the genre name is empty the badge reads ".status", so the empty part before
                // the dot is replaced with "活动". A status with no text leaves nothing after the
                // dot, and split keeps that empty part so the badge reads "活动.". Text with no
                // dot, e.g. empty after an unknown status on the first page, is left as it is.
                if (activeType.getText().toString().split("\\.", -1).length > 1 && StringUtil.isNullOrEmpty(activeType.getText().toString().split("\\.", -1)[0])){
                    activeType.setText(SpannableStringUtils.getBuilder("活动.").append(activeType.getText().toString().split("\\.", -1)[1]).create());
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        initSearView();

        // Shows the statistics strip with all six counts at "0" until the main response supplies
        // real counts.
        getStatisticalData(new NewMainInfo.CountBean("0", "0", "0", "0", "0", "0"));

        modeAdapter = new MainModeAdapter(new ArrayList<>(),fActivity);
        gridView.setAdapter(modeAdapter);

        mainContentListAdapter = new MainContentListAdapter(new ArrayList<>(),fActivity);
        mainContentList.setAdapter(mainContentListAdapter);

        // Stops all three carousels, which initConvenientBanner had started, before the first
        // request. The response handler restarts any carousel holding more than one image.
        carousel.stopTurning();
        hotImageBanner.stopTurning();
        activeCarousel.stopTurning();
        getData();
    }


    //统计数据
    private void getStatisticalData(NewMainInfo.CountBean countBean) {
        // Rebuilds the strip each call: it scrolls back to the start, removes old cells and adds
        // six centred cells. Each cell shows an enlarged orange count with its unit above a label;
        // for example, servicecmpno "12" shows "12家" above "服务企业".
        horizontalScrollView.smoothScrollTo(0,0);
        headTypeLinear.removeAllViews();
        for (int i = 0; i < 6; i++) {
            TextView typeView = new TextView(fActivity);
            typeView.setGravity(Gravity.CENTER);
            typeView.setLineSpacing(1,1.3f);
            typeView.setTextColor(ContextCompat.getColor(fActivity,R.color.blackColor));
            typeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensUtil.getDimensValue(R.dimen.x26));
            // The index i alone picks the count, unit and label, so the cells always appear in the
            // order of cases 0 to 5.
            switch (i){
                case 0:
                    typeView.setPadding(DimensUtil.getDimensValue(R.dimen.x40),0,DimensUtil.getDimensValue(R.dimen.x40),0);
                    typeView.setText(SpannableStringUtils.getBuilder(countBean.getServicecmpno() + "家").setProportion(1.1f).setForegroundColor(ContextCompat.getColor(fActivity,R.color.btnOrange)).append("\n").append("服务企业").create());
                    break;
                case 1:
                    typeView.setPadding(DimensUtil.getDimensValue(R.dimen.x40),0,DimensUtil.getDimensValue(R.dimen.x40),0);
                    typeView.setText(SpannableStringUtils.getBuilder(countBean.getEquityno() + "个").setProportion(1.1f).setForegroundColor(ContextCompat.getColor(fActivity,R.color.btnOrange)).append("\n").append("股权项目").create());
                    break;
                case 2:
                    typeView.setPadding(DimensUtil.getDimensValue(R.dimen.x40),0,DimensUtil.getDimensValue(R.dimen.x40),0);
                    typeView.setText(SpannableStringUtils.getBuilder(countBean.getBondsno() + "笔").setProportion(1.1f).setForegroundColor(ContextCompat.getColor(fActivity,R.color.btnOrange)).append("\n").append("债权融资").create());
                    break;
                case 3:
                    typeView.setPadding(DimensUtil.getDimensValue(R.dimen.x40),0,DimensUtil.getDimensValue(R.dimen.x40),0);
                    typeView.setText(SpannableStringUtils.getBuilder(countBean.getCooperatecmpno() + "家").setProportion(1.1f).setForegroundColor(ContextCompat.getColor(fActivity,R.color.btnOrange)).append("\n").append("合作机构").create());
                    break;
                case 4:
                    typeView.setPadding(DimensUtil.getDimensValue(R.dimen.x40),0,DimensUtil.getDimensValue(R.dimen.x40),0);
                    typeView.setText(SpannableStringUtils.getBuilder(countBean.getBondscount() + "万").setProportion(1.1f).setForegroundColor(ContextCompat.getColor(fActivity,R.color.btnOrange)).append("\n").append("债权融资").create());
                    break;
                case 5:
                    typeView.setPadding(DimensUtil.getDimensValue(R.dimen.x40),0,DimensUtil.getDimensValue(R.dimen.x40),0);
                    typeView.setText(SpannableStringUtils.getBuilder(countBean.getEquitycount() + "万").setProportion(1.1f).setForegroundColor(ContextCompat.getColor(fActivity,R.color.btnOrange)).append("\n").append("股权融资").create());
                    break;
            }
            headTypeLinear.addView(typeView);

        }
    }

    //填充banner数据
    private void getBanner(List<NewMainInfo.BannerBean> bannerData) {
        // Appends to images without clearing it, since the caller clears it on page 1. The middle
        // banner reads the newMainInfo field rather than the parameter, so newMainInfo must be set
        // first.
        for (int i = 0; i < bannerData.size(); i++) {
            images.add(bannerData.get(i).getImgurl());
        }

        loadCarousel(carousel,images);
        // A carousel with zero or one image gets looping and auto-turn switched off; with two or
        // more it loops and turns every 5000 ms.
        if (images.size() <= 1){
            carousel.setCanLoop(false);
            carousel.stopTurning();
        }else {
            carousel.setCanLoop(true);
            carousel.startTurning(5000);
        }



        for (int i = 0; i < newMainInfo.getBannermed().size(); i++) {
            hotImages.add(newMainInfo.getBannermed().get(i).getImgurl());
        }

        loadCarousel(hotImageBanner,hotImages);
        if (hotImages.size() <= 1){
            hotImageBanner.setCanLoop(false);
            hotImageBanner.stopTurning();
        }else {
            hotImageBanner.setCanLoop(true);
            hotImageBanner.startTurning(5000);
        }
    }

    //填充活动
    private void getActiveBanner(List<NewMainInfo.ActivitiesBean> activeBanner) {
        for (int i = 0; i < activeBanner.size(); i++) {
            // Each activity image path is prefixed with UrlConfig.PBLIC_HOME2 to form the URL,
            // whereas the other two banners use imgurl as given.
            activeImages.add(UrlConfig.PBLIC_HOME2 + activeBanner.get(i).getActivities_image());
        }

        loadCarousel(activeCarousel,activeImages);
        if (activeImages.size() <= 1){
            activeCarousel.setCanLoop(false);
            activeCarousel.stopTurning();
        }else {
            activeCarousel.setCanLoop(true);
            activeCarousel.startTurning(5000);
        }

    }

    /**
     * Shared carousel setup: two indicator drawables, right-aligned indicators, this fragment as
     * item listener, a 5000 ms auto-turn and the DefaultTransformer page animation. initData then
     * sets a specific item listener for each banner after this call.
     */
    @Override
    protected void initConvenientBanner(ConvenientBanner banner) {
        banner.setPageIndicator(new int[]{R.drawable.icon_point_transparent, R.drawable.icon_point_red})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .setOnItemClickListener(this)
                .startTurning(5000);
        banner.getViewPager().setPageTransformer(true,new DefaultTransformer());
    }

    /**
     * Gives the banner a holder factory that creates one LocalImageHolderView per page, using the
     * icon_loading drawable and FIT_XY scaling, along with the URL list to show.
     */
    @Override
    protected void loadCarousel(ConvenientBanner banner,List<String> uriList){
        banner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView(R.drawable.icon_loading,ImageView.ScaleType.FIT_XY);
            }
        }, uriList);
    }

    /**
     * The search field is made non-focusable, so a tap never starts text entry there. The tap
     * instead opens ServiceSearchActivity with flag "midList".
     */
    @Override
    protected void initSearView() {
        super.initSearView();
        searchView.setBackground(ContextCompat.getDrawable(fActivity,R.drawable.bg_main_search));
        searchEdit.setHintTextColor(ContextCompat.getColor(fActivity,R.color.search_text_color));
        searchEdit.setFocusableInTouchMode(false);
        searchEdit.setFocusable(false);
        searchEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(fActivity,ServiceSearchActivity.class).putExtra("flag","midList"));
            }
        });
    }


    //=======回调========

    @Override
    @OnClick({R.id.selectCity, R.id.lookAllActive, R.id.lookAllGoods, R.id.message, R.id.newsLinear})
    public void onUClick(View view) {
        // Every clicked view is checked under the selectCity id rather than its own, so all five
        // views share one AntiShake entry. A true result drops the click.
        if (AntiShake.getInstance().check(R.id.selectCity)) {return;}
        switch (view.getId()) {
            case R.id.message:
                startActivity(new Intent(fActivity, MessageCenterActivity.class));
                break;
            case R.id.selectCity:
                startActivity(new Intent(fActivity,SubstationAddressActivity.class));
                break;
            case R.id.lookAllActive:
                startActivity(new Intent(fActivity, ServiceTrainingActivity.class));
                break;
            case R.id.newsLinear:
                startActivity(new Intent(fActivity, YCNewsActivity.class));
                break;
        }
    }

    /**
     * Grid positions 0 to 9 map to fixed screens, so the grid adapter's item order must match; any
     * other position does nothing. Positions 5 and 7 open WebViewActivity with a UrlConfig address
     * and a title.
     */
    @Override
    @OnItemClick(R.id.gridView)
    protected void onUItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0:
                startActivity(new Intent(fActivity, LoanListActivity.class).putExtra("flag", "loanAll"));
                break;
            case 1:
                startActivity(new Intent(fActivity, FinancingMainActivity.class));
                break;
            case 2: //中介超市
                startActivity(new Intent(fActivity, MidMainActivity.class));
                break;
            case 3:
                startActivity(new Intent(fActivity, SchoolMainActivity.class));
                break;
            case 4: //政务服务
                startActivity(new Intent(fActivity, PolicyMainActivity.class));
                break;
            case 5://盈创数据
                startActivity(new Intent(fActivity, WebViewActivity.class).putExtra("url", UrlConfig.yingchuangData).putExtra("title","盈创数据"));
                break;
            case 6: //产品
                startActivity(new Intent(fActivity, ServiceCompanyCircleActivity.class).putExtra("flag","product"));
                break;
            case 7:
                startActivity(new Intent(fActivity, WebViewActivity.class).putExtra("url", UrlConfig.creditSearch).putExtra("title","信用查询"));
                break;
            case 8:
                startActivity(new Intent(fActivity, ServicePolicyTwoActivity.class).putExtra("title","政务服务"));
                break;
            case 9: //园区
                startActivity(new Intent(fActivity, ParkMainActivity.class));
                break;
        }
    }



    /**
     * A city-change refresh (toggle true) leaves isRefresh false, so HttpUtil receives true; a
     * plain pull refresh passes false. page is reset so that the recommendation request chained
     * from the main response asks for page 1 and the lists get cleared.
     */
    @Override
    public void onRefresh() {
        if (toggle){
            isRefresh = false;
        }else {
            isRefresh = true;
        }
        getData();
        page = 1;
        carousel.stopTurning();
        activeCarousel.stopTurning();
    }

    /**
     * Load-more requests only the next recommendation page, not the main data. With page above 1,
     * the response appends to recommendList instead of replacing it.
     */
    @Override
    public void onLoadmore() {
        isRefresh = true;
        page ++;
        getRecommend();
        carousel.stopTurning();
        activeCarousel.stopTurning();
        hotImageBanner.stopTurning();
    }

    @PermissionGrant(10)
    @Override
    protected void requestContactSuccess() {
        locationUtil.initLocation(fActivity);
        LogUtil.i("获取定位权限成功");
    }

    /**
     * When permission is refused, no location lookup starts, so the city label falls back to
     * StringUtil.getCity.
     */
    @PermissionDenied(10)
    @Override
    protected void requestContactFailed() {
        showToast("获取定位权限失败");
        cityName.setText(StringUtil.getCity(fActivity));
    }

    /**
     * Dispatches on the bundle's "flag". For "LocationUtil", a located name containing "成都" is
     * replaced by the saved AREA value. If a city was selected earlier, the label shows it with
     * "市" and anything after it cut off, and a dialog offers to switch when the located name is
     * non-empty and differs. With no selected city, the label shows the located name, or "成都" when
     * that is empty.
     */
    @Override
    public void onUserEvent(EventBusInfo event) {
        super.onUserEvent(event);
        if (eventBundle.getString("flag").equals("LocationUtil")){
            locationName = eventBundle.getString("cityName");
            locationCode = eventBundle.getString("adCode");
            if (locationName.contains("成都")){
                locationName = ShareUserInfoUtil.getInstance(fActivity).getString(ShareUserInfoUtil.AREA,"成都");
            }
            if (!StringUtil.isNullOrEmpty(ShareUserInfoUtil.getInstance(fActivity).getString(ShareUserInfoUtil.SELECTCITY, ""))){
                city = ShareUserInfoUtil.getInstance(fActivity).getString(ShareUserInfoUtil.SELECTCITY, "成都");
                int indexCity = city.indexOf("市");
                if (indexCity != -1){
                    city = city.substring(0,indexCity);
                }
                cityName.setText(city);

                if (!locationName.equals(city) & !StringUtil.isNullOrEmpty(locationName)){
                    createChangeCityDialog();
                }
            }else {
                if (StringUtil.isNullOrEmpty(locationName)){
                    cityName.setText("成都");
                }else {
                    cityName.setText(locationName);
                }
            }

        }else if (eventBundle.getString("flag").equals("PolicyAreaAdapter")){

            // A city picked on another screen, sent with from "substation", is saved as the new
            // code and selected city. toggle is set before onRefresh so the refresh takes the
            // city-change path.
            if (eventBundle.getString("from").equals("substation")){//通过其他页面点击
                locationCode = eventBundle.getString("locationCode");
                locationName = eventBundle.getString("locationName");

                ShareUserInfoUtil.getInstance(fActivity).setString(ShareUserInfoUtil.LOCATIONCODE,locationCode);
                ShareUserInfoUtil.getInstance(fActivity).setString(ShareUserInfoUtil.SELECTCITY,locationName);

                toggle = true;
                onRefresh();
            }

        }

    }

    /**
     * The message shows the event's city name, followed by locationName when that name contains
     * "成都". Cancel sets locationName back to the label text. Confirm shows and saves locationName
     * and locationCode as the selection, then refreshes with toggle set.
     */
    private  void createChangeCityDialog() {
        final Dialog changeCityDialog = new Dialog(fActivity, R.style.dialog1);
        View sureDialog = LayoutInflater.from(fActivity).inflate(R.layout.dialog_sure, null);
        TextView describe = (TextView) sureDialog.findViewById(R.id.describe);
        TextView cancel = (TextView) sureDialog.findViewById(R.id.cancel);
        TextView sure = (TextView) sureDialog.findViewById(R.id.sure);

        describe.setText(SpannableStringUtils.getBuilder("当前定位城市：").append(eventBundle.getString("cityName").contains("成都") ?
                eventBundle.getString("cityName") + " " + locationName : eventBundle.getString("cityName")).append("\t是否立即切换？").create());
        changeCityDialog.setContentView(sureDialog);
        changeCityDialog.show();

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                locationName = cityName.getText().toString();
                changeCityDialog.dismiss();
            }
        });

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cityName.setText(locationName);
                ShareUserInfoUtil.getInstance(fActivity).setString(ShareUserInfoUtil.LOCATIONCODE, locationCode);
                ShareUserInfoUtil.getInstance(fActivity).setString(ShareUserInfoUtil.SELECTCITY, locationName);
                changeCityDialog.dismiss();
                toggle = true;
                onRefresh();
            }
        });

    }

    /**
     * Cuts the city at its first "市", so "X市Y" shows "X". Substation "10001" hides the statistics
     * strip, the content list and the activity and goods sections. Any other value shows them and
     * gives the middle banner zero padding and an x150 height, which requires its parent to be a
     * LinearLayout.
     */
    private void initUI(String city, String substation) {
        if (city.contains("市")) {
            int indexCity = city.indexOf("市");
            if (indexCity != -1) {
                city = city.substring(0, indexCity);
            }
        }
        cityName.setText(city);

        if (substation.equals("10001")){
            horizontalScrollView.setVisibility(View.GONE);
            mainContentList.setVisibility(View.GONE);
            lookAllActive.setVisibility(View.GONE);
            activeCarouselLinear.setVisibility(View.GONE);
            lookAllGoods.setVisibility(View.GONE);
            goodsListScroll.setVisibility(View.GONE);
            activeRelative.setVisibility(View.GONE);

        }else {
            hotImageBanner.setPadding(0,0,0,0);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) hotImageBanner.getLayoutParams();
            layoutParams.height = DimensUtil.getDimensValue(R.dimen.x150);
            hotImageBanner.setLayoutParams(layoutParams);

            horizontalScrollView.setVisibility(View.VISIBLE);
            mainContentList.setVisibility(View.VISIBLE);
            lookAllActive.setVisibility(View.VISIBLE);
            activeCarouselLinear.setVisibility(View.VISIBLE);
            lookAllGoods.setVisibility(View.VISIBLE);
            goodsListScroll.setVisibility(View.VISIBLE);
            activeRelative.setVisibility(View.VISIBLE);
        }

    }




    /**
     * 请求接口获取数据
     */
    @Override
    protected void getData() {
        // Posts the saved longitude and latitude, or empty strings when none are stored, to the
        // main endpoint. The response is handled under code 20.
        requestParams = new RequestParams(UrlConfig.newMain);
        requestParams.addBodyParameter("longitude",  ShareUserInfoUtil.getInstance(fActivity).getString(ShareUserInfoUtil.DLON, ""));

        requestParams.addBodyParameter("latitude",  ShareUserInfoUtil.getInstance(fActivity).getString(ShareUserInfoUtil.DLAT, ""));

        httpUtil = new HttpUtil(fActivity,refresh,20,!isRefresh,true,1);
        httpUtil.httpPost(requestParams);

    }

    public void getRecommend(){
        // Asks for recommendation page number page with version "1.1". The response is handled
        // under code 21.
        requestParams = new RequestParams(UrlConfig.recommend);
        requestParams.addBodyParameter("curpage", page + "");
        requestParams.addBodyParameter("version", "1.1");
        httpUtil = new HttpUtil(fActivity,refresh,21,!isRefresh,true,1);
        httpUtil.httpPost(requestParams);

    }

    /**
     * Runs for every response, even when the code check below fails. It ends the pull animation,
     * restarts carousels that had more than one image, sets isRefresh back to true and clears
     * toggle.
     */
    @Override
    public void onRefresh(int requestCode, Object... obj) {
        super.onRefresh(requestCode, obj);
        isRefresh = true;
        toggle = false;
        springView.onFinishFreshAndLoad();
        if (images.size() > 1)
            carousel.startTurning(5000);
        if (hotImages.size() > 1)
            hotImageBanner.startTurning(5000);
        if (activeImages.size() > 1)
            activeCarousel.startTurning(5000);
        // Data is parsed only when HttpCodeUtil accepts code and message. Any exception in a case
        // is printed and skips the rest of that case.
        if (HttpCodeUtil.CodeUtil(fActivity, code, message)) {
            switch (requestCode) {
                case 20:
                    try {
                        // The lists are cleared only on page 1. getBanner and getActiveBanner then
                        // reset looping and turning from the new sizes.
                        if (page == 1){
                            images.clear();
                            activeImages.clear();
                            hotImages.clear();
                        }


                        newMainInfo = gson.fromJson(data, NewMainInfo.class);

                        // Prefers the located name and falls back to the label's current text when
                        // locationName is empty.
                        initUI(StringUtil.isNullOrEmpty(locationName) ? cityName.getText().toString() : locationName,newMainInfo.getSubstation());

                        getStatisticalData(newMainInfo.getCount());

                        getBanner(newMainInfo.getBanner());

                        getActiveBanner(newMainInfo.getActivities());

                        setNews();

                        // The recommendation request is chained here, so goods load only after the
                        // main data has been parsed.
                        getRecommend();

                        StringBuilder stringBuffer = new StringBuilder();

                        for (int i = 0; i < newMainInfo.getNews().size(); i++) {
                            stringBuffer.append(newMainInfo.getNews().get(i).getContent() + "\t\t");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case 21:
                    try {
                        // Page 1 replaces the list and later pages append to it. setRecommendGoods
                        // redraws every item each time, not only the new ones.
                        if (page == 1){
                            recommendList.clear();
                        }

                        recommendInfo = gson.fromJson(data, RecommendInfo.class);
                        recommendList.addAll(recommendInfo.getPagemodel());

                        setRecommendGoods();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

            }
        }
    }

    //推荐商品
    private void setRecommendGoods() {
        // Rebuilds the goods row from all of recommendList, one inflated item per entry. Each item
        // has an x20 left margin and the row has x20 right padding, so three items show three left
        // gaps and one trailing gap. A single LayoutParams object is shared by all items.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        goodsListLinear.removeAllViews();
        goodsListLinear.setPadding(0,0, DimensUtil.getDimensValue(R.dimen.x20),0);
        for (int i = 0; i < recommendList.size(); i++) {
            final RecommendInfo.PagemodelBean pagemodelBean = recommendList.get(i);
            View view = LayoutInflater.from(fActivity).inflate(R.layout.item_main_goods, null);
            params.setMargins(DimensUtil.getDimensValue(R.dimen.x20),0,0,0);
            view.setLayoutParams(params);
            ViewHolder holder = new ViewHolder(view);

            LoaderBitmap.loadImage(holder.financingImg, pagemodelBean.getImgurl(), ImageView.ScaleType.FIT_XY);
            holder.goodsName.setText(pagemodelBean.getTitle());
            holder.goodsDescribe.setText(pagemodelBean.getIntro());

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BannerGoUtil.bannerGo(fActivity,pagemodelBean.getLink(),"",pagemodelBean.getDatatype(),pagemodelBean.getReleid(),pagemodelBean.getTitle(),pagemodelBean.getJumptype());
                }
            });

            goodsListLinear.addView(view);
        }

    }

    //资讯
    private void setNews() {
        // Rebuilds the news list. A hits value equal to "每日资讯" gets the blue tag and any other
        // value gets orange. The count gets "阅读" appended, so "35" reads "35阅读". A tap opens
        // UrlConfig.newsDetail plus the news id.
        newsListLinear.removeAllViews();
        for (int i = 0; i < newMainInfo.getNews().size(); i++) {
            final NewMainInfo.NewsBean newsBean = newMainInfo.getNews().get(i);
            View view = LayoutInflater.from(fActivity).inflate(R.layout.item_main_news,null);
            ViewHolderNews viewHolderNews = new ViewHolderNews(view);
            viewHolderNews.title.setText(newsBean.getContent());
            if (newsBean.getHits().equals("每日资讯")){
                viewHolderNews.tips.setBackground(ContextCompat.getDrawable(fActivity,R.drawable.bg_school_blue_tab));
                viewHolderNews.tips.setTextColor(ContextCompat.getColor(fActivity, R.color.blue));
            }else {
                viewHolderNews.tips.setBackground(ContextCompat.getDrawable(fActivity,R.drawable.bg_school_orange_tab));
                viewHolderNews.tips.setTextColor(ContextCompat.getColor(fActivity, R.color.darkOrange));
            }
            viewHolderNews.tips.setText(newsBean.getHits());
            viewHolderNews.time.setText(newsBean.getLurushijian());
            viewHolderNews.num.setText(SpannableStringUtils.getBuilder(newsBean.getTimes()).append("阅读").create());

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(fActivity,WebViewActivity.class)
                            .putExtra("url", UrlConfig.newsDetail + newsBean.getId())
                            .putExtra("isNews", "isNews")
                            .putExtra("newsIcon", newsBean.getUrl()));
                }
            });

            newsListLinear.addView(view);
        }
    }

    /**
     * Holds one goods item's image, name and description, bound from the given view when
     * constructed.
     */
    class ViewHolder {
        @Bind(R.id.financingImg)
        protected ImageView financingImg;
        @Bind(R.id.goodsName)
        protected TextView goodsName;
        @Bind(R.id.goodsDescribe)
        protected TextView goodsDescribe;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds one news item's title, tag, time and read count, bound from the given view when
     * constructed.
     */
    class ViewHolderNews{
        @Bind(R.id.title)
        protected TextView title;
        @Bind(R.id.tips)
        protected TextView tips;
        @Bind(R.id.time)
        protected TextView time;
        @Bind(R.id.num)
        protected TextView num;

        ViewHolderNews(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Opens the environment switch screen only when UrlConfig.isToggle is set. It returns true
     * either way, so the long press is consumed and no onUClick follows it.
     */
    @OnLongClick(R.id.message)
    protected boolean onULongClick(View longView){
        if (UrlConfig.isToggle){
            startActivity(new Intent(fActivity, ToggleEnvironmentActivity.class));
        }

        return true;
    }


}
