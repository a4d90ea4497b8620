/*
 * Shows the activities screen: an image banner above a paged activity list, inside a
 * NestedScrollView whose toolbar and title fade in as it scrolls. The first loadData posts a
 * banner request (flag 60) and a list request (flag 61). onRefresh(int, …) routes each response by
 * flag, filling banner URLs or appending list items. Pull-to-refresh clears both data sets and
 * refetches from page 1, while load-more fetches the next page and rolls page back on failure or
 * timeout. Tapping a row opens ServiceActDetailActivity, and tapping a banner passes that banner's
 * fields to BannerGoUtil.
 */
package com.valvolio.yingchuang.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.ServiceActDetailActivity;
import com.valvolio.yingchuang.adapter.MyActionAdapter;
import com.valvolio.yingchuang.base.BaseFragment;
import com.valvolio.yingchuang.entity.ActiveBannerInfo;
import com.valvolio.yingchuang.entity.MainActiveInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.newMember.BannerGoUtil;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.valvolio.yingchuang.view.LocalImageHolderView;
import com.valvolio.yingchuang.view.MyListView;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class FragmentActive extends BaseFragment implements NestedScrollView.OnScrollChangeListener {

    @Bind(R.id.springView)
    SpringView springView;
    @Bind(R.id.carousel)
    ConvenientBanner carousel;
    @Bind(R.id.activeList)
    MyListView activeList;

    //轮播图数据
    private ActiveBannerInfo activeBannerInfo;

    //活动列表数据
    private MainActiveInfo mainActiveInfo;

    //数据
    private List<MainActiveInfo.PagemodelBean> activeInfos;

    private MyActionAdapter actionAdapter;

    @Bind(R.id.titleCenter)
    TextView titleCenter;
    @Bind(R.id.tool_barView)
    View toolBarView;
    @Bind(R.id.scrollView)
    NestedScrollView scrollView;

    //标题滑动渐变
    private float scaleScroll = 0;
    /**
     * Scroll distance over which the fade runs: the y360 dimension minus the status bar height,
     * computed once when the fragment object is built.
     */
    private float height = DimensUtil.getDimensValue(R.dimen.y360) - SystemBarUtil.getStatusBarHeight(fActivity);
    private boolean isRefresh;
    /**
     * Full banner image URLs handed to the carousel. The list grows with each banner response and
     * is emptied only by the no-argument onRefresh.
     */
    private List<String> images;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setViewLayoutId(R.layout.fragment_active);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initData() {
        // Makes the toolbar background the y98 height plus the status bar height.
        toolBarView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DimensUtil.getDimensValue(R.dimen.y98) + SystemBarUtil.getStatusBarHeight(fActivity)));
        activeList.setFocusable(false);
        scrollView.smoothScrollTo(0, 0);
        scrollView.setOnScrollChangeListener(this);
        carousel.setOnItemClickListener(this);

        activeInfos = new ArrayList<>();
        initSpringView(springView);
        initConvenientBanner(carousel);
        // Banner paging stays stopped until a response arrives; onRefresh(int, …) restarts it with
        // a 5000 ms interval.
        carousel.stopTurning();
        images = new ArrayList<>();

        actionAdapter = new MyActionAdapter(activeInfos, fActivity);
        activeList.setAdapter(actionAdapter);
    }

    @Override
    protected void loadData() {
        if (!isFirst) {
            getData();
            getActiveList();
            isFirst = true;
        }
    }

    @Override
    protected void getData() {
        requestParams = new RequestParams(UrlConfig.activeBanner);
        // Flag 60 marks the banner response in onRefresh. No setLinkTimeOut call is made here,
        // unlike getActiveList, so link() only undoes list page advances.
        httpUtil = new HttpUtil(fActivity, refresh, 60, false, true, 1);
        httpUtil.httpPost(requestParams);
    }

    //活动列表
    public void getActiveList() {
        requestParams = new RequestParams(UrlConfig.activeList);
        requestParams.addBodyParameter("curpage", page + "");
        requestParams.addBodyParameter("perpagesize", 20 + "");
        // An empty activitytype is sent with every list request.
        requestParams.addBodyParameter("activitytype", "");
        httpUtil = new HttpUtil(fActivity, refresh, 61, !isRefresh, true, 1);
        httpUtil.setLinkTimeOut(this);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void link() {
        // A load-more that times out on page 3 drops page back to 2, so the next load-more retries
        // page 3.
        springView.onFinishFreshAndLoad();
        if (page > 1)
            page--;
    }

    @Override
    protected void loadCarousel(ConvenientBanner carousel, List<String> images) {
        // Each page is a LocalImageHolderView showing the loading drawable and using FIT_XY
        // scaling; the images list holds the URLs to load.
        carousel.setPages(
                new CBViewHolderCreator<LocalImageHolderView>() {
                    @Override
                    public LocalImageHolderView createHolder() {
                        return new LocalImageHolderView(R.drawable.icon_loading, ImageView.ScaleType.FIT_XY);
                    }
                }, images);
    }

    @Override
    public void onRefresh(int flag, Object... args) {
        super.onRefresh(flag, args);
        // Restarts banner paging on every response, for either flag, before the result code is
        // checked.
        carousel.startTurning(5000);
        if (HttpCodeUtil.CodeUtil(fActivity, code, message)) {

            switch (flag) {
                case 60://获取轮播图
                    activeBannerInfo = gson.fromJson(data, ActiveBannerInfo.class);
                    // Each banner imgurl is prefixed with PBLIC_HOME2 to form the address the
                    // carousel loads.
                    for (int i = 0; i < activeBannerInfo.getBanner().size(); i++) {
                        images.add(UrlConfig.PBLIC_HOME2 + activeBannerInfo.getBanner().get(i).getImgurl());
                    }

                    loadCarousel(carousel, images);
                    break;
                case 61://获取活动列表
                    // Only the list response ends the SpringView animation. List pages are always
                    // appended, because the no-argument onRefresh clears activeInfos before page 1
                    // is requested again.
                    springView.onFinishFreshAndLoad();
                    try {
                        mainActiveInfo = gson.fromJson(data, MainActiveInfo.class);
                        for (int i = 0; i < mainActiveInfo.getPagemodel().size(); ++i) {
                            activeInfos.add(mainActiveInfo.getPagemodel().get(i));
                        }
                        actionAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } else if (flag == 61 && page > 1) {
            // A rejected list response for a page after the first rolls page back, for example
            // from 3 to 2.
            page--;
        }
    }

    @Override
    @OnItemClick(R.id.activeList)
    protected void onUItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Passes the tapped row's id and activities_name to the detail screen; position indexes
        // activeInfos directly.
        startActivity(new Intent(fActivity, ServiceActDetailActivity.class).putExtra("id", activeInfos.get(position).getId()).putExtra("name", activeInfos.get(position).getActivities_name()));
    }

    @Override
    public void onItemClick(int position) {
        // position indexes the banner list from the last banner response.
        ActiveBannerInfo.BannerBean currentBanner = activeBannerInfo.getBanner().get(position);
        BannerGoUtil.bannerGo(fActivity, currentBanner.getLink(), "", currentBanner.getDatatype(), currentBanner.getAppid(), currentBanner.getTitle(), currentBanner.getJumptype());
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        page = 1;
        // The list is cleared and the adapter notified before the new requests are sent, so the
        // old rows disappear at once.
        activeInfos.clear();
        actionAdapter.notifyDataSetChanged();

        images.clear();

        getData();
        getActiveList();
        // Paging stops while reloading; the next response restarts it.
        carousel.stopTurning();
    }

    @Override
    public void onLoadmore() {
        isRefresh = true;
        page++;
        getActiveList();
        carousel.stopTurning();
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The alpha for toolbar and title is scrollY divided by height, capped at 1. For example,
        // with height 300 and scrollY 150 it is 0.5, and any scrollY above 300 gives 1.
        if (scrollY <= height) {
            scaleScroll = ((float) scrollY * 1) / height;
        } else {
            scaleScroll = 1f;
        }
        toolBarView.setAlpha(scaleScroll);
        titleCenter.setAlpha(scaleScroll);
    }
}
