/*
 * Shows the park home screen: a header image and carousel from a banner request, two entry tiles,
 * a commit button and a paged list of parks near a stored location. initView creates the adapter
 * and sends both requests. Replies arrive in onRefresh(refreshType, ...), tagged 196 for banners
 * and 128 for the park list. Two SpringViews share the gestures: rootSpringView, with a
 * pull-to-refresh header, is enabled only while the app bar is fully expanded; the inner
 * springView, with a load-more footer, is enabled otherwise. The app bar offset also fades the
 * toolbar in. page is stepped back on failed or timed-out list loads.
 */
package com.valvolio.yingchuang.newPark;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.newFinancing.ConsultListActivity;
import com.valvolio.yingchuang.newMember.BannerGoUtil;
import com.valvolio.yingchuang.shareUser.ShareUserInfoUtil;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.SpannableStringUtils;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.valvolio.yingchuang.view.MyCustomHeaderGrey;
import com.valvolio.yingchuang.view.MyListView;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class ParkMainActivity extends TitleBaseActivity {

    @Bind(R.id.bannerIcon)
    ImageView bannerIcon;

    @Bind(R.id.text01)
    TextView text01;

    @Bind(R.id.text02)
    TextView text02;

    @Bind(R.id.banner)
    ConvenientBanner banner;

    @Bind(R.id.likeText)
    TextView likeText;
    @Bind(R.id.likeList)
    MyListView likeList;

    @Bind(R.id.springView)
    SpringView springView;

    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    @Bind(R.id.rootSpringView)
    SpringView rootSpringView;

    private ParkListAdapter listAdapter;

    private ParkMainBannerInfo bannerInfo;

    private List<String> bannerList;

    private List<ParkListInfo.PagemodelBean> dataList;

    private int offSetY;

    private boolean isRefresh;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.transparent, ParkMainActivity.this);
        setContentView(R.layout.park_activity_main);
        super.onCreate(savedInstanceState);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initData() {
        text01.setText(SpannableStringUtils.getBuilder("企业入驻\n").append("让更多企业入驻您家")
                .setProportion(0.9f)
                .setForegroundColor(ContextCompat.getColor(context, R.color.darkGray))
                .create());
        text02.setText(SpannableStringUtils.getBuilder("园区入驻\n").append("为企业发展保驾护航")
                .setProportion(0.9f)
                .setForegroundColor(ContextCompat.getColor(context, R.color.darkGray))
                .create());
        // Returning true consumes every touch on likeText, so its own onTouchEvent never runs and
        // it reacts to no taps.
        likeText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Distance the app bar must collapse before the toolbar is fully opaque: header height
        // minus status bar and toolbar height. With x320 = 320 px, a 60 px status bar and x98 = 98
        // px, it is 162 px.
        offSetY = DimensUtil.getDimensValue(R.dimen.x320) - SystemBarUtil.getStatusBarHeight(context) - DimensUtil.getDimensValue(R.dimen.x98);

        setTool_bar_tx_left("园区载体");

        tool_barView.setBackgroundColor(ContextCompat.getColor(context, R.color.policyMainTitle));
        // The toolbar height includes the status bar height, so the bar also covers the status bar
        // strip.
        tool_barView.getLayoutParams().height = DimensUtil.getDimensValue(R.dimen.x98) + SystemBarUtil.getStatusBarHeight(context);
        tool_barView.setLayoutParams(tool_barView.getLayoutParams());
        // Starts fully transparent; the offset listener below raises the alpha as the header
        // collapses.
        tool_barView.setAlpha(0f);

        // The app bar starts expanded, so only the root pull-to-refresh is active at first; the
        // offset listener swaps the two from then on.
        springView.setEnable(false);

        initSpringView(springView);
        initSpringView1(rootSpringView);

        // While a finger is down or moving, the carousel stops auto-turning, and it restarts at
        // 5000 ms on release. Returning false leaves the gesture to the SpringView itself.
        rootSpringView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        banner.stopTurning();
                        break;
                    case MotionEvent.ACTION_UP:
                        banner.startTurning(5000);
                        break;
                }
                return false;
            }
        });

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when fully expanded and negative while collapsing, so
                // refresh is possible only at the top and load-more only after scrolling.
                if (verticalOffset >= 0) {
                    rootSpringView.setEnable(true);
                    springView.setEnable(false);
                } else {
                    rootSpringView.setEnable(false);
                    springView.setEnable(true);
                }
                // Alpha grows linearly with collapse; with offSetY 162 and offset -81 it is 0.5,
                // and it reaches 1 at -162.
                float scale = Math.abs(verticalOffset) * 1.0f / offSetY;
                tool_barView.setAlpha(scale);
            }
        });

    }

    @Override
    protected void initView() {
        banner.stopTurning();
        initConvenientBanner(banner);
        banner.setPointViewVisible(false);
        bannerList = new ArrayList<>();
        dataList = new ArrayList<>();
        // dataList is handed to the adapter and later filled in place by onRefresh, followed by
        // notifyDataSetChanged.
        listAdapter = new ParkListAdapter(dataList, context);
        likeList.setAdapter(listAdapter);

        banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Carousel positions line up with banner2 because bannerList is built from banner2
                // in the same order.
                ParkMainBannerInfo.Banner2Bean banner = bannerInfo.getBanner2().get(position);
                BannerGoUtil.bannerGo(context, banner.getLink(), "", banner.getDatatype(), banner.getReleid(), banner.getTitle(), banner.getJumptype());
            }
        });

        // Both requests are sent back to back; their replies are told apart by the refreshType
        // tag, not by arrival order.
        getData();


        getDataList();
    }

    @Override
    protected void getData() {
        // Requests three banner slots; the reply supplies banner1 for the header image and banner2
        // for the carousel.
        requestParams = new RequestParams(UrlConfig.baseBanner);
        requestParams.addBodyParameter("banner1", "12415");
        requestParams.addBodyParameter("banner2", "12416");
        requestParams.addBodyParameter("banner3", "12417");
        // 196 is the tag that comes back as refreshType in onRefresh.
        httpUtil = new HttpUtil(context, refresh, 196, false, true, 1);
        httpUtil.httpPost(requestParams);
    }

    private void getDataList() {
        String dLat = ShareUserInfoUtil.getInstance(context).getString(ShareUserInfoUtil.DLAT, "");
        String dLon = ShareUserInfoUtil.getInstance(context).getString(ShareUserInfoUtil.DLON, "");
        requestParams = new RequestParams(UrlConfig.parkList);
        requestParams.addBodyParameter("curpage", page + "");
        requestParams.addBodyParameter("longitude", dLon);
        requestParams.addBodyParameter("latitude", dLat);
        // Passes true only before the first pull-refresh or load-more, since both set isRefresh to
        // true for good. Only this request registers the link() callback through setLinkTimeOut.
        httpUtil = new HttpUtil(context, refresh, 128, !isRefresh, true, 1);
        httpUtil.setLinkTimeOut(this);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void link() {
        rootSpringView.onFinishFreshAndLoad();
        springView.onFinishFreshAndLoad();
        if (page > 1)
            page--;
    }

    @Override
    protected void initSpringView(SpringView springView) {
        // The inner view gets only a footer, so it serves load-more; initSpringView1 gives the
        // root only a header.
        springView.setListener(this);
        springView.setFooter(new DefaultFooter(this));//上拉加载
        springView.setGive(SpringView.Give.BOTH);//刷新与加载同时存在
        springView.setType(SpringView.Type.OVERLAP);//刷新头在内容上面
        springView.setMoveTime(500);//移动等待时间为0.5秒
        springView.setMoveTimeOver(500);
    }

    protected void initSpringView1(SpringView springView) {
        springView.setListener(this);
        springView.setHeader(new MyCustomHeaderGrey(this));//下拉刷新
        springView.setGive(SpringView.Give.BOTH);//刷新与加载同时存在
        springView.setType(SpringView.Type.OVERLAP);//刷新头在内容上面
        springView.setMoveTime(500);//移动等待时间为0.5秒
        springView.setMoveTimeOver(500);
    }

    @OnClick({R.id.text01, R.id.text02, R.id.commitProject})
    @Override
    protected void onUClick(View view) {
        // commitProject opens the consult list with type "10005", text01 opens the full park list,
        // and text02 opens a web page passing the same address as both url and shareUrl.
        switch (view.getId()) {
            case R.id.commitProject:
                startActivity(new Intent(context, ConsultListActivity.class)
                        .putExtra("type", "10005")
                );
                break;
            case R.id.text01:
                startActivity(new Intent(context, ParkListActivity.class));
                break;
            case R.id.text02:
                startActivity(new Intent(context, ParkEnterWebActivity.class)
                        .putExtra("url", UrlConfig.PBLIC_HOME1 + "/parkservice/parkin.jsp")
                        .putExtra("shareUrl", UrlConfig.PBLIC_HOME1 + "/parkservice/parkin.jsp")
                );
                break;
        }
    }

    @OnItemClick({R.id.likeList})
    @Override
    protected void onUItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes dataList, the same list the adapter renders.
        startActivity(new Intent(context, ParkDetailActivity.class)
                .putExtra("id", dataList.get(position).getPkid())
                .putExtra("parkName", dataList.get(position).getTitle()));
    }

    @Override
    public void onRefresh(int refreshType, Object... obj) {
        super.onRefresh(refreshType, obj);
        // Both spring animations end on every reply, success or failure, so neither stays stuck
        // mid-refresh.
        rootSpringView.onFinishFreshAndLoad();
        springView.onFinishFreshAndLoad();
        // CodeUtil checks the inherited code and message of the reply; only when it returns true
        // is data parsed.
        if (HttpCodeUtil.CodeUtil(context, code, message)) {
            switch (refreshType) {
                case 196:
                    bannerInfo = gson.fromJson(data, ParkMainBannerInfo.class);

                    bannerList.clear();
                    for (int index = 0; index < bannerInfo.getBanner2().size(); index++) {
                        bannerList.add(bannerInfo.getBanner2().get(index).getImgurl());
                    }

                    // With zero or one image, looping and auto-turn are off. With two or more, the
                    // carousel loops and turns every 5000 ms.
                    if (bannerList.size() <= 1) {
                        banner.setCanLoop(false);
                        banner.stopTurning();
                    } else {
                        banner.setCanLoop(true);
                        banner.startTurning(5000);
                    }
                    loadCarousel(banner, bannerList);
                    // The header image is loaded only when banner1 has at least one entry.
                    if (!bannerInfo.getBanner1().isEmpty()) {
                        LoaderBitmap.loadImage(bannerIcon, bannerInfo.getBanner1().get(0).getImgurl(), ImageView.ScaleType.FIT_XY);
                    }
                    break;
                case 128:
                    // page 1 replaces the list and later pages append. After a pull-refresh page
                    // is 1, so the list is rebuilt; a load-more to page 2 adds to it.
                    if (page == 1) {
                        dataList.clear();
                    }
                    ParkListInfo info = gson.fromJson(data, ParkListInfo.class);
                    dataList.addAll(info.getPagemodel());
                    listAdapter.notifyDataSetChanged();
                    break;
            }
        } else if (refreshType == 128 && page > 1) {
            page--;
        }
    }

    @Override
    public void onRefresh() {
        // A pull-refresh resets paging to the first page and reloads both the banners and the
        // list.
        isRefresh = true;
        page = 1;
        banner.stopTurning();
        getData();
        getDataList();
    }

    @Override
    public void onLoadmore() {
        isRefresh = true;
        banner.stopTurning();
        // Incremented before getDataList so the request asks for the next page; the banners are
        // fetched again too.
        page++;
        getData();
        getDataList();
    }

}
