/*
 * Drives a financing home screen: a transparent title bar, four headline counters, up to three
 * banner ads and a paged list of recommended projects whose rows may hold video players. initData
 * sets up the views and posts two requests, main data under code 187 and a list page under code
 * 188. Both replies arrive in onRefresh(int, Object...), which fills the counters and banners or
 * replaces or appends list rows. The page field is shared by onRefresh(), onLoadmore(), link() and
 * that handler, which steps it back when a later page fails. Scroll changes, lifecycle callbacks
 * and back presses control the shared video player.
 */
package com.valvolio.yingchuang.newFinancing;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JzvdMgr;
import cn.jzvd.JzvdStd;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.LoginActivity;
import com.valvolio.yingchuang.activity.RoadShowListActivity;
import com.valvolio.yingchuang.activity.WebViewNewActivity;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.newMember.BannerGoUtil;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.SpannableStringUtils;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.valvolio.yingchuang.view.MyCustomHeader;
import com.valvolio.yingchuang.view.RecylerScrollView;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.widget.SpringView;
import com.tb.medialibrary.JZMediaIjkplayer;
import com.tb.medialibrary.MyJzvdStd;
import com.tb.medialibrary.RoundLayout;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * API 23 is required because the activity implements View.OnScrollChangeListener and registers it
 * with View.setOnScrollChangeListener, both added in Android M.
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class FinancingMainActivity extends TitleBaseActivity implements View.OnScrollChangeListener, FinancingMainVideoAndPicAdapter.OnItemClickListener {
    @Bind(R.id.springView)
    SpringView springView;//刷新加载
    @Bind(R.id.scrollView)
    RecylerScrollView scrollView;//滚动监听
    @Bind(R.id.text1)
    TextView text1;//发布股权项目
    @Bind(R.id.text2)
    TextView text2;//聚集投资机构
    @Bind(R.id.text3)
    TextView text3;//入驻融资导师
    @Bind(R.id.text4)
    TextView text4;//完成项目对接
    @Bind(R.id.textRelative)
    RelativeLayout textRelative;//恒定在上部的操作栏
    @Bind(R.id.typeLinear)
    LinearLayout typeLinear;//恒定在下部的栏目
    @Bind(R.id.likeList)
    RecyclerView likeList;//推荐项目列表
    @Bind(R.id.likeText)
    TextView likeText;//推荐项目标题
    @Bind(R.id.img1)
    ImageView img1;//推荐广告1
    @Bind(R.id.title1)
    TextView title1;//推荐广告1标题
    @Bind(R.id.content1)
    TextView content1;//推荐广告1内容
    @Bind(R.id.img2)
    ImageView img2;//推荐广告2
    @Bind(R.id.title2)
    TextView title2;//推荐广告2标题
    @Bind(R.id.content2)
    TextView content2;//推荐广告2内容
    @Bind(R.id.img3)
    ImageView img3;//推荐广告3
    @Bind(R.id.textinfo)
    TextView textinfo; //推荐文字
    @Bind(R.id.bannerinfo)
    RoundLayout bannerinfo;
    @Bind(R.id.recommendLinear)
    LinearLayout recommendLinear;
    @Bind(R.id.recommend)
    TextView recommend;
    @Bind(R.id.imageBanner)
    ImageView imageBanner;

    /**
     * Starts false and is set true by both pull gestures and never reset. As a result, only the
     * first getList call passes true as HttpUtil's fourth argument.
     */
    private boolean isRefresh;
    /**
     * The adapter is built over this same list object, and onItemClick indexes it by adapter
     * position, so onRefresh clears and appends it in place rather than replacing it.
     */
    private List<FinancingListInfo.PagemodelBean> dataList;
    private FinancingMainVideoAndPicAdapter adapter;
    protected int screenType;
    /**
     * Created once in initData and handed to the adapter after each list response. onResume and
     * onBackPressed act on the player only when its IjkMediaPlayer exists.
     */
    private JZMediaIjkplayer jzMediaIjkplayer;
    /**
     * Null until the first 187 response is parsed. The banner click cases break out while it is
     * still null.
     */
    private FinancingMainInfo mainInfo;

    protected void initStatusBar() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.transparent, this);
        setContentView(R.layout.activity_financing_main);
        // The content view is set before the base onCreate runs, so anything the base class does
        // with the view hierarchy finds this layout.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        setTool_bar_tx_left("\u80a1\u6743\u878d\u8d44");
        tool_bar_tx_left.setTextColor(getResources().getColor(R.color.white));
        tool_bar_tx_left.setTextSize(TypedValue.COMPLEX_UNIT_PX,DimensUtil.getDimensValue(R.dimen.x30));
        tool_barView.setBackgroundColor(ContextCompat.getColor(context,R.color.transparent));
        // The bar height is the x98 dimension plus the status bar height, so its content sits
        // below the status bar while the transparent background extends under it.
        tool_barView.getLayoutParams().height = DimensUtil.getDimensValue(R.dimen.x98)+SystemBarUtil.getStatusBarHeight(context);
        tool_barView.setLayoutParams(tool_barView.getLayoutParams());
        tool_barView.setAlpha(0);
        initSpringView(springView);
        jzMediaIjkplayer = new JZMediaIjkplayer(null);
        scrollView.setOnScrollChangeListener(this);

        dataList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        likeList.setHasFixedSize(true); //每个item布局高度固定;便于记住之前的view
        likeList.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new FinancingMainVideoAndPicAdapter(dataList, FinancingMainActivity.this);
        likeList.setItemAnimator(new DefaultItemAnimator());
        // The list is not focusable and has nested scrolling off, so the outer scroll view does
        // all the scrolling and the list does not take focus when rows are added.
        likeList.setFocusable(false);
        likeList.setNestedScrollingEnabled(false);
        likeList.setAdapter(adapter);
        adapter.setItemClickListener(this);
        //初始化显示的数据
        getData();
        // getData and getList both reassign the shared requestParams and httpUtil fields. Each
        // request is posted before the next call overwrites them.
        getList();
    }


    @Override
    protected void initSpringView(SpringView springView) {
        // Pull-down calls onRefresh() and pull-up calls onLoadmore(). Give.BOTH enables both
        // gestures.
        springView.setListener(this);
        springView.setHeader(new MyCustomHeader(this));
        springView.setFooter(new DefaultFooter(this));
        springView.setGive(SpringView.Give.BOTH);
        springView.setType(SpringView.Type.OVERLAP);
        // Both spring animation times are 500 ms.
        springView.setMoveTime(500);
        springView.setMoveTimeOver(500);
    }


    @Override
    @OnClick({R.id.financingType01, R.id.financingType02, R.id.commitProject, R.id.financingType04,
            R.id.img3,R.id.link1,R.id.link2,R.id.bannerIcon})
    protected void onUClick(View view) {
        // Every id listed in @OnClick, and bound by the view binder, lands here. An id not matched
        // by a case does nothing.
        switch (view.getId()) {
            case R.id.bannerIcon://H5页面
                startActivity(new Intent(context,WebViewNewActivity.class)
                        .putExtra("url", UrlConfig.financingMainH5)
                        .putExtra("shareUrl", UrlConfig.financingMainH5Share));
                break;
            case R.id.financingType02://投资单位
                startActivity(new Intent(context,InvestUnitListActivity.class));
                break;
            case R.id.commitProject://人人合伙人
                // An empty token counts as not logged in: the user is sent to LoginActivity with a
                // toast, and the publish screen is not opened.
                if(StringUtil.isNullOrEmpty(StringUtil.getToken(context))){
                    startActivity(new Intent(context,LoginActivity.class));
                    showToast("\u8bf7\u5148\u767b\u5f55\uff01");
                    return;
                }
                // An account whose user type is adminuser gets a toast instead of the publish
                // screen.
                if(StringUtil.getUserType(context).equals("adminuser")){
                    showToast("\u5e73\u53f0\u6ca1\u6709\u6b64\u6743\u9650\uff01");
                    return;
                }

                startActivity(new Intent(context,FinancingPublishNeedActivity.class));
                break;
            case R.id.financingType01://找项目
                startActivity(new Intent(context,FinancingListActivity.class));
                break;
            case R.id.financingType04://路演
                startActivity(new Intent(context,RoadShowListActivity.class));
                break;
            case R.id.img3://人人合伙人广告
                // The banner clicks need the 187 response. img3 uses banner entry 0, link1 entry 1
                // and link2 entry 2, matching the images setBannerInfo loads into img3, img1 and
                // img2.
                if (mainInfo == null) {
                    break;
                }
                BannerGoUtil.bannerGo(context, mainInfo.getBanner().get(0).getLink(),"", mainInfo.getBanner().get(0).getDatatype(),
                        mainInfo.getBanner().get(0).getReleid(), mainInfo.getBanner().get(0).getTitle(),mainInfo.getBanner().get(0).getJumptype());
                break;
            case R.id.link1:
                if (mainInfo == null) {
                    break;
                }
                // Only link1 passes a share URL to BannerGoUtil; the other two pass an empty
                // string.
                BannerGoUtil.bannerGo(context, mainInfo.getBanner().get(1).getLink(), UrlConfig.financingMainH5Share, mainInfo.getBanner().get(1).getDatatype(),
                        mainInfo.getBanner().get(1).getReleid(), mainInfo.getBanner().get(1).getTitle(),mainInfo.getBanner().get(1).getJumptype());
                break;
            case R.id.link2:
                if (mainInfo == null) {
                    break;
                }
                BannerGoUtil.bannerGo(context, mainInfo.getBanner().get(2).getLink(), "", mainInfo.getBanner().get(2).getDatatype(),
                        mainInfo.getBanner().get(2).getReleid(), mainInfo.getBanner().get(2).getTitle(),mainInfo.getBanner().get(2).getJumptype());
                break;

        }
    }


    @Override
    public void onItemClick(int position) {
        // position comes from the adapter built over dataList, so it indexes the same row the user
        // tapped.
        startActivity(new Intent(context, FinancingDetailActivity.class)
                .putExtra("id", dataList.get(position).getId()));
    }

    @Override
    protected void getData() {
        requestParams = new RequestParams(UrlConfig.financingMain);
        // 187 is the key onRefresh(int, Object...) switches on to parse FinancingMainInfo.
        httpUtil = new HttpUtil(context, refresh, 187, false, true, 1);
        httpUtil.httpPost(requestParams);
    }

    /**
     * 获取推荐的项目
     */
    private void getList() {
        requestParams = new RequestParams(UrlConfig.financingMainList);
        // The current page is sent as a decimal string, and sort is fixed, so refresh and
        // load-more differ only in curpage.
        requestParams.addBodyParameter("curpage", page + "");
        requestParams.addBodyParameter("sort", "10001");
        // The fourth argument is the inverse of isRefresh: true only before the first pull
        // gesture.
        httpUtil = new HttpUtil(context, refresh, 188, isRefresh ? false : true, true, 1);
        // Registers this activity, whose link() override handles the link-timeout case for the
        // list request.
        httpUtil.setLinkTimeOut(this);
        httpUtil.httpPost(requestParams);

    }

    @Override
    public void link() {
        // Ends the spring animation and undoes the load-more increment, so the next pull-up asks
        // for the same page. For example, page 3 becomes 2; page 1 is never decremented.
        springView.onFinishFreshAndLoad();
        if (page > 1)
            page--;
    }

    @Override
    public void onRefresh(int what, Object... obj) {
        super.onRefresh(what, obj);
        // The animation is ended before the code check, so it stops whether the reply succeeded or
        // failed.
        springView.onFinishFreshAndLoad();
        // HttpCodeUtil.CodeUtil decides from the shared code and message fields whether data may
        // be parsed. When it returns false, neither case below runs.
        if (HttpCodeUtil.CodeUtil(context, code, message)) {
            switch (what) {
                case 187://主数据
                    // The parsed object is kept in mainInfo because the banner click cases read it
                    // later.
                    mainInfo = gson.fromJson(data, FinancingMainInfo.class);
                    //设置发布股权项目
                    setTx(text1, "\u53d1\u5e03\u80a1\u6743\u9879\u76ee", mainInfo.getGqxm());
                    //聚集投资机构
                    setTx(text2, "\u805a\u96c6\u6295\u8d44\u673a\u6784", mainInfo.getTzjg());
                    //入驻融资导师
                    setTx(text3, "\u5165\u9a7b\u878d\u8d44\u5bfc\u5e08", mainInfo.getRzds());
                    //完成项目对接
                    setTx(text4, "\u5b8c\u6210\u9879\u76ee\u5bf9\u63a5", mainInfo.getXmdj());
                    //最下面三张banner广告
                    setBannerInfo(mainInfo.getBanner());

                    break;
                case 188:
                    // Page 1 comes from initData or a pull-down refresh, so old rows are dropped
                    // and replaced. For pages 2 and higher, the new rows are appended after the
                    // existing ones.
                    if (page == 1) {
                        dataList.clear();
                    }
                    FinancingListInfo financingListInfo = gson.fromJson(data, FinancingListInfo.class);
                    dataList.addAll(financingListInfo.getPagemodel());
                    adapter.notifyDataSetChanged();
                    // The shared player is handed to the adapter again after every list update.
                    adapter.setMyJZVideo(jzMediaIjkplayer);
                    break;
                default:
                    break;
            }
        } else if (what == 188 && page > 1) {
            page--;
        }
    }

    /***
     * 设置最底下的广告
     * @param banner
     */
    private void setBannerInfo(List<FinancingMainInfo.BannerBean> banner) {
        // With no banner data, the recommendation heading, the two-ad row, the text and the banner
        // container are all hidden.
        if(banner ==null||banner.size()==0){
            recommendLinear.setVisibility(View.GONE);
            recommend.setVisibility(View.GONE);
            textinfo.setVisibility(View.GONE);
            bannerinfo.setVisibility(View.GONE);
            return;
        }
        // With one or two entries, the two-ad row and its heading are hidden and only entry 0 is
        // shown, in img3. A second entry is not displayed here.
        if(banner.size()<2){
            recommendLinear.setVisibility(View.GONE);
            recommend.setVisibility(View.GONE);
            LoaderBitmap.loadImage(img3,banner.get(0).getImgurl(),ImageView.ScaleType.FIT_XY);
        }else if(banner.size()<3){
            recommendLinear.setVisibility(View.GONE);
            recommend.setVisibility(View.GONE);
            LoaderBitmap.loadImage(img3,banner.get(0).getImgurl(),ImageView.ScaleType.FIT_XY);
        }else if(banner.size()<4) {
            LoaderBitmap.loadImage(img3,banner.get(0).getImgurl(),ImageView.ScaleType.FIT_XY);
            LoaderBitmap.loadImage(img1,banner.get(1).getImgurl(),ImageView.ScaleType.FIT_XY);
            LoaderBitmap.loadImage(img2,banner.get(2).getImgurl(),ImageView.ScaleType.FIT_XY);
            setBannerTxt(title1,content1,banner.get(1).getTitle(),banner.get(1).getIntro());
            setBannerTxt(title2,content2,banner.get(2).getTitle(),banner.get(2).getIntro());
        }else{
            LoaderBitmap.loadImage(img3,banner.get(0).getImgurl(),ImageView.ScaleType.FIT_XY);
            LoaderBitmap.loadImage(img1,banner.get(1).getImgurl(),ImageView.ScaleType.FIT_XY);
            LoaderBitmap.loadImage(img2,banner.get(2).getImgurl(),ImageView.ScaleType.FIT_XY);
            setBannerTxt(title1,content1,banner.get(1).getTitle(),banner.get(1).getIntro());
            setBannerTxt(title2,content2,banner.get(2).getTitle(),banner.get(2).getIntro());
        }

    }

    /**
     * 设置一个标题的具体参数
     * @param title
     * @param content
     * @param string1
     * @param string2
     */
    private void setBannerTxt(TextView title, TextView content, String string1, String string2) {
        // A null or empty string leaves the view's current text unchanged instead of clearing it.
        if(!StringUtil.isNullOrEmpty(string1)){
            title.setText(string1);
        }
        if(!StringUtil.isNullOrEmpty(string2)){
            content.setText(string2);
        }
    }


    @Override
    public void onRefresh() {
        // A pull-down refresh resets page to 1 and reloads both the main data and the first list
        // page, so onRefresh(int, Object...) clears the old rows.
        isRefresh = true;
        page = 1;
        getData();
        getList();
    }

    @Override
    public void onLoadmore() {
        isRefresh = true;
        // Load-more advances the page, for example from 1 to 2, and fetches only the list. link()
        // or a failed reply rolls the increment back.
        page++;
        getList();
    }


    private void setTx(TextView text, String s1, String info) {
        // Values longer than three characters are cut to their first three plus "...", so "12345"
        // shows as "123..." while "123" stays as is. A null or empty value skips the cut.
        if(!StringUtil.isNullOrEmpty(info)){
            if(info.length()>3){
                info = info.substring(0,3)+"...";
            }
        }
        // The label is followed by the count in blue, bold and 1.2 times size, then a trailing
        // unit character.
        SpannableStringBuilder builder = SpannableStringUtils.getBuilder(s1)
                .append(info).setForegroundColor(ContextCompat.getColor(context, R.color.financingMainBlue))
                .setBold().setProportion(1.2f)
                .append("\u4e2a").create();
        text.setText(builder);
    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // Any exception from pausing the media manager is swallowed, so pausing the activity
            // never fails because of the player.
            JZMediaManager.pause();
        } catch (Exception e) {

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback resumes only when the player has an IjkMediaPlayer. An exception from starting
        // it is swallowed.
        if (jzMediaIjkplayer != null && jzMediaIjkplayer.getIjkMediaPlayer() != null) {
            try {
                JZMediaManager.start();
            } catch (Exception e) {

            }
        }
    }

    /**
     * 返回键：播放器处理了返回（如退出全屏）时不关闭页面
     */
    @Override
    public void onBackPressed() {
        try {
            // If checking or handling the player throws, control falls through to the normal back
            // behaviour.
            if (jzMediaIjkplayer.getIjkMediaPlayer() != null && MyJzvdStd.backPress()) {
                return;
            }
        } catch (Exception e) {

        }

        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        //释放所有视频
        MyJzvdStd.releaseAllVideos();
    }

    /**
     * 列表中正在播放的视频滑出可见区域且不是全屏时，释放视频
     */
    private void releaseScrollVideo(ScrollView scrollView) {
        // The scroll view's first child is cast to RelativeLayout and searched for likeList, so
        // the layout must keep that structure.
        RecyclerView mRecyclerView = ((RelativeLayout) scrollView.getChildAt(0)).findViewById(R.id.likeList);
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        // Every adapter position is tried. findViewHolderForAdapterPosition returns null for
        // positions that are not currently laid out, and the check below skips those.
        int n = linearLayoutManager.getItemCount();
        for (int i = 0; i < n; i++) {
            FinancingMainVideoAndPicAdapter.VH viewHolderForAdapterPosition =
                    (FinancingMainVideoAndPicAdapter.VH) mRecyclerView.findViewHolderForAdapterPosition(i);
            // Positions without a bound holder or player are skipped.
            if (viewHolderForAdapterPosition != null && viewHolderForAdapterPosition.roadShowPlayer != null &&
                    viewHolderForAdapterPosition.roadShowPlayer.getVisibility() != View.GONE
                    && viewHolderForAdapterPosition.roadShowPlayer.jzDataSource != null) {

                View child = mRecyclerView.getChildAt(i);
                // The video is released only when the child is fully off-screen and its data
                // source holds the URL the media manager is currently playing.
                if (!isVisibleLocal(child) && viewHolderForAdapterPosition.roadShowPlayer.jzDataSource.containsTheUrl(JZMediaManager.getCurrentUrl())) {
                    MyJzvdStd current = (MyJzvdStd) JzvdMgr.getCurrentJzvd();
                    // A fullscreen video is never released by scrolling; a windowed one releases
                    // all videos.
                    if (current != null && current.currentScreen != JzvdStd.SCREEN_WINDOW_FULLSCREEN) {
                        MyJzvdStd.releaseAllVideos();
                    }
                }

            }
        }
    }

    /**
     * 判断控件在本地坐标下是否有可见部分
     *
     * @param view
     * @return
     */
    private boolean isVisibleLocal(View view) {
        Rect rect = new Rect();
        // getLocalVisibleRect returns false when no part of the view is visible in its parent, so
        // false means the view is scrolled out of sight.
        boolean localVisibleRect = view.getLocalVisibleRect(rect);
        return localVisibleRect;
    }

    @Override
    public void onScrollChange(View view, int i, int i1, int i2, int i3) {
        // i1 is the new vertical scroll offset and i3 the old one. For example, 400 after 300 is a
        // downward scroll. Both directions run the same release check; an unchanged vertical
        // offset runs nothing.
        if (i1 > i3) {
            //向下，滑出
            releaseScrollVideo((ScrollView) view);
        }
        if (i1 < i3) {
            //向上，滑入
            releaseScrollVideo((ScrollView) view);
        }
    }


}
