/*
 * Drives a home screen made of a banner carousel, three top images, a category grid and a paged
 * recommendation list inside two nested SpringViews. initData wires the views and sends two POST
 * requests. Each reply comes back through onRefresh(int, Object...) keyed by its type code: 194
 * fills the carousel and the top images, and 51 clears or appends to dataList depending on page.
 * The app bar's scroll offset chooses which SpringView is enabled and also fades in the toolbar.
 * Clicks on images, grid cells and list rows open other screens using the last parsed mainInfo and
 * dataList.
 */
package com.valvolio.yingchuang.newMid;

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
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.newFinancing.ConsultListActivity;
import com.valvolio.yingchuang.newMember.BannerGoUtil;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.valvolio.yingchuang.view.MyCustomHeaderGrey;
import com.valvolio.yingchuang.view.MyGridView;
import com.valvolio.yingchuang.view.MyListView;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * 中介服务
 */
public class MidMainActivity extends TitleBaseActivity {


    @Bind(R.id.rootSpringView)
    SpringView rootSpringView;
    @Bind(R.id.springView)
    SpringView springView;
    @Bind(R.id.bannerIcon)
    ImageView bannerIcon;
    @Bind(R.id.typeGrid)
    MyGridView typeGrid;
    @Bind(R.id.leftImage)
    ImageView leftImage;
    @Bind(R.id.rightTopImage)
    ImageView rightTopImage;
    @Bind(R.id.rightBottomImage)
    ImageView rightBottomImage;
    @Bind(R.id.banner)
    ConvenientBanner banner;
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @Bind(R.id.likeList)
    MyListView likeList;
    @Bind(R.id.commitProject)
    ImageView commitProject;
    @Bind(R.id.likeText)
    TextView likeText;

    /**
     * Scroll distance of the app bar at which the toolbar becomes fully opaque; it is computed in
     * initData.
     */
    private int offSetY;
    private List<String> banners;

    private MidMainInfo mainInfo;

    private MidMainModeAdapter modeAdapter;
    private MidListInfo midListInfo;
    private List<MidListInfo.PagemodelBean> dataList;
    private MidListAdapter adapter;
    /**
     * Starts false and becomes true after the first pull or load-more; from then on getData passes
     * false as its fourth HttpUtil argument.
     */
    private boolean isRefresh;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.transparent,this);
        setContentView(R.layout.mid_activity_main);
        // The layout is set before super.onCreate, so any setup in the base onCreate already runs
        // against this content view.
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initData() {
        // offSetY is x320 minus the status bar height minus x98. For example, values of 320, 25
        // and 98 px give 197 px of scroll before the toolbar is opaque.
        offSetY = DimensUtil.getDimensValue(R.dimen.x320) - SystemBarUtil.getStatusBarHeight(context) - DimensUtil.getDimensValue(R.dimen.x98);
        setTool_bar_tx_left("中介服务");
        tool_barView.setBackgroundColor(ContextCompat.getColor(context,R.color.midMainTitle));
        // The height adds the status bar to x98, so together with the transparent top bar from
        // onCreate the toolbar colour also covers the status bar area. It starts invisible at
        // alpha 0.
        tool_barView.getLayoutParams().height = DimensUtil.getDimensValue(R.dimen.x98) + SystemBarUtil.getStatusBarHeight(context);
        tool_barView.setLayoutParams(tool_barView.getLayoutParams());
        tool_barView.setAlpha(0);
        initSpringView(springView);
        initSpringView1(rootSpringView);
        // While a finger is down or moving the carousel stops paging, and it restarts with a 5000
        // ms interval on release. Returning false leaves the touch for the SpringView to handle.
        rootSpringView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_DOWN:
                        banner.stopTurning();
                        break;
                    case MotionEvent.ACTION_UP:
                        banner.startTurning(5000);
                        break;
                }
                return false;
            }
        });

        banners = new ArrayList<>();

        //初始化轮播图
        banner.stopTurning();
        initConvenientBanner(banner);
        //设置轮播图点击监听
        banner.setOnItemClickListener(this);

        //先给个空数据，再添加
        modeAdapter = new MidMainModeAdapter(new ArrayList<Integer>(), context);
        // The adapter's constructor fills the empty list with the eight icon ids, so the grid is
        // complete before any network reply arrives.
        typeGrid.setAdapter(modeAdapter);


        //设置下拉刷新
        springView.setEnable(false);
        // springView starts disabled to match the expanded bar. verticalOffset is 0 when the bar
        // is fully expanded and negative once it scrolls up. Only at 0 is the pull-to-refresh
        // rootSpringView enabled; otherwise the load-more springView takes over.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset >= 0){
                    rootSpringView.setEnable(true);
                    springView.setEnable(false);
                }else {
                    rootSpringView.setEnable(false);
                    springView.setEnable(true);
                }
                // Alpha grows linearly with scroll: with offSetY 200, an offset of -50 gives 0.25
                // and an offset of -200 gives 1.
                float alpha = Math.abs(verticalOffset) * 1.0f / offSetY;
                tool_barView.setAlpha(alpha);
            }
        });

        dataList = new ArrayList<>();
        adapter = new MidListAdapter(dataList, context);
        likeList.setAdapter(adapter);

        // The two requests run independently, and each reply reaches onRefresh with its own type
        // code.
        getData();
        getList();

        //拦截likeText的触摸事件
        likeText.setOnTouchListener(new View.OnTouchListener() {
            // Returning true claims every touch that starts on likeText, so the event stops there.
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });

    }

    @Override
    protected void initSpringView(SpringView springView) {
        // This method gives springView only a footer, so it serves load-more, while
        // initSpringView1 gives rootSpringView only a header for pull-to-refresh. Both report to
        // this activity as their listener.
        springView.setListener(this);
        springView.setFooter(new DefaultFooter(this));
        springView.setGive(SpringView.Give.BOTH);
        springView.setType(SpringView.Type.OVERLAP);
        springView.setMoveTime(500);
        springView.setMoveTimeOver(500);
    }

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
        requestParams = new RequestParams(UrlConfig.midMain);
        // The 194 here matches case 194 in onRefresh(int, Object...). The fourth argument is true
        // only until isRefresh has been set.
        httpUtil = new HttpUtil(context, refresh, 194, !isRefresh, true, 1);
        httpUtil.httpPost(requestParams);
    }

    private void getList() {
        requestParams = new RequestParams(UrlConfig.serviceMidList);
        // The current page is sent as text in curpage; onRefresh() resets it to 1.
        requestParams.addBodyParameter("curpage", page + "");
        httpUtil = new HttpUtil(context, refresh, 51, false, true, 1);
        // Registering this activity for link timeouts routes a timed-out list request to link().
        httpUtil.setLinkTimeOut(this);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void link() {
        // Both spring views end their animation, and a page above 1 is stepped back so the next
        // load-more asks for the same page again.
        rootSpringView.onFinishFreshAndLoad();
        springView.onFinishFreshAndLoad();
        if (page > 1)
            page--;
    }

    @Override
    public void onRefresh(int type, Object... objects) {
        super.onRefresh(type, objects);
        // Both spring views are finished before the result check, so the refresh and load
        // animations stop on success and failure alike.
        rootSpringView.onFinishFreshAndLoad();
        springView.onFinishFreshAndLoad();
        // data is parsed only when HttpCodeUtil accepts code and message. Otherwise a failed list
        // request beyond page 1 undoes the increment from onLoadmore, for example page 3 falls
        // back to 2.
        if (HttpCodeUtil.CodeUtil(context, code, message)) {
            switch (type) {
                case 194:

                    // banners is rebuilt from bannerbottom in reply order, which is the order
                    // onItemClick relies on to map a carousel position back to its bean.
                    banners.clear();
                    mainInfo = gson.fromJson(data, MidMainInfo.class);
                    for (int i = 0; i < mainInfo.getBannerbottom().size(); i++) {
                        banners.add(mainInfo.getBannerbottom().get(i).getImgurl());
                    }
                    loadCarousel(banner, banners);
                    // A single image neither loops nor turns. Any other count, including zero,
                    // loops and turns every 5000 ms.
                    if (banners.size() == 1) {
                        banner.setCanLoop(false);
                        banner.stopTurning();
                    } else {
                        banner.setCanLoop(true);
                        banner.startTurning(5000);
                    }
                    // Indexes 0, 1 and 2 of bannertop are read here and again in onUClick for the
                    // links, so the list must hold at least three entries.
                    LoaderBitmap.loadImage(leftImage, mainInfo.getBannertop().get(0).getImgurl(), ImageView.ScaleType.FIT_XY);
                    LoaderBitmap.loadImage(rightTopImage,mainInfo.getBannertop().get(1).getImgurl(), ImageView.ScaleType.FIT_XY);
                    LoaderBitmap.loadImage(rightBottomImage, mainInfo.getBannertop().get(2).getImgurl(), ImageView.ScaleType.FIT_XY);

                    break;
                case 51:
                    // Page 1 replaces the list, while later pages append to it.
                    if (page == 1) {
                        dataList.clear();
                    }
                    midListInfo = gson.fromJson(data, MidListInfo.class);
                    dataList.addAll(midListInfo.getPagemodel());
                    adapter.notifyDataSetChanged();
                    break;
            }
        } else if (type == 51 && page > 1) {
            page--;
        }

    }

    /**
     * The next page is requested; page is advanced first and rolled back if the request fails.
     */
    @Override
    public void onLoadmore() {
        page++;
        isRefresh = true;
        getList();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        isRefresh = true;
        // The carousel stays stopped until the next banner reply restarts it in case 194 when
        // there is more than one image.
        banner.stopTurning();
        // Resetting page to 1 makes the next list reply clear dataList before adding.
        page = 1;
        getData();
        getList();
    }

    @Override
    @OnClick({R.id.bannerIcon, R.id.leftImage, R.id.rightTopImage, R.id.rightBottomImage, R.id.commitProject})
    protected void onUClick(View v) {
        switch (v.getId()) {
            // A click on bannerIcon has no action.
            case R.id.bannerIcon:

                break;
            case R.id.leftImage:
                // mainInfo stays null until the first banner reply succeeds, so a tap before then
                // does nothing.
                if (mainInfo == null) break;
                BannerGoUtil.bannerGo(context, mainInfo.getBannertop().get(0).getLink(), "", mainInfo.getBannertop().get(0).getDatatype(),mainInfo.getBannertop().get(0).getReleid(), mainInfo.getBannertop().get(0).getTitle(),mainInfo.getBannertop().get(0).getJumptype());
                break;
            case R.id.rightTopImage:
                if (mainInfo == null) break;
                BannerGoUtil.bannerGo(context, mainInfo.getBannertop().get(1).getLink(), "", mainInfo.getBannertop().get(1).getDatatype(),mainInfo.getBannertop().get(1).getReleid(), mainInfo.getBannertop().get(1).getTitle(),mainInfo.getBannertop().get(1).getJumptype());

                break;
            case R.id.rightBottomImage:
                if (mainInfo == null) break;

                BannerGoUtil.bannerGo(context, mainInfo.getBannertop().get(2).getLink(), "", mainInfo.getBannertop().get(2).getDatatype(),mainInfo.getBannertop().get(2).getReleid(), mainInfo.getBannertop().get(2).getTitle(),mainInfo.getBannertop().get(2).getJumptype());
                break;
            case R.id.commitProject:
                startActivity(new Intent(context, ConsultListActivity.class).putExtra("type", "10004"));
                break;
        }
    }

    @Override
    @OnItemClick({R.id.typeGrid, R.id.likeList})
    protected void onUItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            case R.id.typeGrid:
                String[] texts = modeAdapter.getTexts();
                // Positions 0 to 6 open MidListActivity with that label as type. Position 7, the
                // last label, opens MidAllServiceActivity instead.
                if (position != 7){
                    startActivity(new Intent(context,MidListActivity.class).putExtra("type",texts[position]));
                }else {
                    startActivity(new Intent(context,MidAllServiceActivity.class));
                }
                break;
            case R.id.likeList:
                // The position indexes dataList, the list behind adapter, directly. The detail url
                // is midWebDetail with the row's id appended.
                startActivity(new Intent(context, MidDetailActivity.class).putExtra("id",dataList.get(position).getId()).putExtra("url", UrlConfig.midWebDetail+dataList.get(position).getId()).putExtra("describe",dataList.get(position).getBewrite()));
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        // position follows the banners order built from bannerbottom, so it selects the matching
        // bean. mainInfo is read here without a null check.
        MidMainInfo.BannerbottomBean bean = mainInfo.getBannerbottom().get(position);
        BannerGoUtil.bannerGo(context, bean.getLink(),"",bean.getDatatype(),bean.getReleid(),bean.getTitle(),bean.getJumptype());
    }
}
