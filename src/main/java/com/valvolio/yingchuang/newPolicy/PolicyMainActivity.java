/*
 * Runs the policy home screen, made of a collapsing header with an image carousel, a paged policy
 * list and shortcut buttons. initData wires scrolling, pull-to-refresh and the adapter, then posts
 * the banner request and the first list request. Each HTTP reply comes back through onRefresh(int,
 * ...), which routes it by request code into banners or policyListInfos. A shared page counter
 * drives paging: pull-down resets it to 1, load-more raises it, and a failed or timed-out list
 * request lowers it again. A receiver registered in initData and removed in onDestroy answers
 * ws.goRobotP broadcasts.
 */
package com.valvolio.yingchuang.newPolicy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnItemClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.ServicePolicyListActivity;
import com.valvolio.yingchuang.activity.WebViewNewTitleActivity;
import com.valvolio.yingchuang.adapter.PolicyListAdapter;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.entity.PolicyListInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.message.UserChatActivity;
import com.valvolio.yingchuang.message.adapter.MessageBean;
import com.valvolio.yingchuang.newMember.BannerGoUtil;
import com.valvolio.yingchuang.newMsg.WsService;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.valvolio.yingchuang.view.MyCustomFooterGrey;
import com.valvolio.yingchuang.view.MyCustomHeaderGrey;
import com.valvolio.yingchuang.view.MyListView;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.xutils.http.RequestParams;

/**
 * 政策申报首页
 */

public class PolicyMainActivity extends TitleBaseActivity {

    @Bind(R.id.bannerIcon)
    ImageView bannerIcon;
    @Bind(R.id.text01)
    TextView text01;
    @Bind(R.id.text02)
    TextView text02;
    @Bind(R.id.text03)
    TextView text03;
    @Bind(R.id.banner)
    ConvenientBanner banner;
    @Bind(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @Bind(R.id.likeList)
    MyListView likeList;
    @Bind(R.id.springView)
    SpringView springView;
    @Bind(R.id.rootSpringView)
    SpringView rootSpringView;
    /**
     * Backs the adapter created in initData, so changes made here followed by notifyDataSetChanged
     * update the list. Positions from list taps index into it directly.
     */
    private List<PolicyListInfo.DatalistBean> policyListInfos;
    private PolicyListAdapter adapter;

    /**
     * Scroll distance in pixels over which the toolbar fades in: dimension x320 minus the status
     * bar height minus dimension y98.
     */
    private int offSetY;

    /**
     * Image URLs shown by the carousel, filled from banner replies. Its size decides whether the
     * carousel loops and turns.
     */
    private List<String> banners;
    /**
     * True while a pull-down or load-more is in flight. getList passes its inverse to HttpUtil,
     * and onRefresh(int, ...) clears it on every reply.
     */
    private boolean isRefresh;

    private PolicyMainBannerInfo.Banner1Bean banner1Bean;
    /**
     * Last parsed banner reply. onItemClick reads the tapped entry from it, so it stays null until
     * the first banner reply arrives.
     */
    private PolicyMainBannerInfo mainBannerInfo2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.transparent, this);
        setContentView(R.layout.policy_activity_main);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        doRegisterReceiver();

        // Example: if x320 is 320 px, the status bar is 24 px and y98 is 98 px, offSetY is 198, so
        // the toolbar is fully opaque after the header scrolls 198 px.
        offSetY = DimensUtil.getDimensValue(R.dimen.x320) - SystemBarUtil.getStatusBarHeight(context) - DimensUtil.getDimensValue(R.dimen.y98);
        setTool_bar_tx_left("政策申报");
        tool_barView.setBackgroundColor(ContextCompat.getColor(context, R.color.policyMainTitle));
        // The toolbar is made tall enough to cover the status bar too, because the status bar was
        // made transparent in onCreate. It then starts fully transparent.
        tool_barView.getLayoutParams().height = DimensUtil.getDimensValue(R.dimen.y98) + SystemBarUtil.getStatusBarHeight(context);
        tool_barView.setLayoutParams(tool_barView.getLayoutParams());
        tool_barView.setAlpha(0);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The outer SpringView may only be pulled when the header is fully expanded
                // (offset 0), so pull-down refresh works only at the top.
                if (verticalOffset >= 0) {
                    rootSpringView.setEnable(true);
                } else {
                    rootSpringView.setEnable(false);
                }
                // Alpha rises linearly as the header collapses. With offSetY 198 and
                // verticalOffset -99, alpha is 0.5; at offset 0 it is 0.
                float fff = 1f * Math.abs(verticalOffset) / offSetY;
                tool_barView.setAlpha(fff);
            }
        });

        // The inner view gets only a footer, for load-more, and the outer one only a header, for
        // pull-down. Both report to this activity's onRefresh and onLoadmore.
        initSpringView(springView);
        initSpringView1(rootSpringView);

        banners = new ArrayList<>();
        // The carousel stays stopped until a reply shows that there is more than one image.
        banner.stopTurning();
        initConvenientBanner(banner);
        banner.setOnItemClickListener(this);
        policyListInfos = new ArrayList<>();
        adapter = new PolicyListAdapter(policyListInfos, this);
        likeList.setAdapter(adapter);

        // Both requests go out together, so their replies can arrive in either order.
        // onRefresh(int, ...) tells them apart by codes 122 and 182.
        getBanner();
        getList();
    }

    @Override
    protected void initSpringView(SpringView springView) {
        springView.setListener(this);
        MyCustomFooterGrey footer = new MyCustomFooterGrey(this);
        springView.setFooter(footer);
        springView.setGive(SpringView.Give.BOTH);
        springView.setType(SpringView.Type.OVERLAP);
        springView.setMoveTime(500);
        springView.setMoveTimeOver(500);
    }

    protected void initSpringView1(SpringView springView) {
        springView.setListener(this);
        MyCustomHeaderGrey header = new MyCustomHeaderGrey(this);
        springView.setHeader(header);
        springView.setGive(SpringView.Give.BOTH);
        springView.setType(SpringView.Type.OVERLAP);
        springView.setMoveTime(500);
        springView.setMoveTimeOver(500);
    }

    /**
     * Pull-down posts this banner request under code 196. onRefresh(int, ...) has no case for that
     * code, so its reply only ends the pull animations and resumes the carousel.
     */
    @Override
    protected void getData() {
        requestParams = new RequestParams(UrlConfig.baseBanner);
        requestParams.addBodyParameter("banner1", "12411");
        httpUtil = new HttpUtil(context, refresh, 196, false, true, 1);
        httpUtil.httpPost(requestParams);
    }

    /**
     * Uses local request objects, so it leaves untouched the requestParams and httpUtil fields
     * that getList and getData assign. Its reply carries code 122.
     */
    private void getBanner() {
        RequestParams requestParams = new RequestParams(UrlConfig.baseBanner);
        requestParams.addBodyParameter("banner1", "12412");
        HttpUtil httpUtil = new HttpUtil(context, refresh, 122, false, true, 1);
        httpUtil.httpPost(requestParams);

    }

    /**
     * All filters are sent empty, and page picks the page. The fourth HttpUtil argument is true
     * only for the first load from initData, because onRefresh and onLoadmore set isRefresh before
     * calling here.
     */
    private void getList() {
        requestParams = new RequestParams(UrlConfig.policyList);
        requestParams.addBodyParameter("location", "");
        requestParams.addBodyParameter("industry", "");
        requestParams.addBodyParameter("classify", "");
        requestParams.addBodyParameter("pokey", "");
        requestParams.addBodyParameter("pagenum", page + "");
        httpUtil = new HttpUtil(context, refresh, 182, !isRefresh, true, 1);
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

    @Override
    @OnItemClick({R.id.likeList})
    protected void onUItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Builds the detail URL from policyDetail, the user id and the policy pkid, and passes the
        // share link, title and pkid as extras. position can index policyListInfos directly
        // because the adapter shows that same list.
        startActivity(new Intent(context, WebViewNewTitleActivity.class)
                .putExtra("url", UrlConfig.policyDetail + "userid="
                        + StringUtil.getUserId(context) + "&id=" +
                        policyListInfos.get(position).getPkid())
                .putExtra("shareUrl", UrlConfig.policyDetailShare + policyListInfos.get(position).getPkid())
                .putExtra("title", policyListInfos.get(position).getTitle())
                .putExtra("pkid", policyListInfos.get(position).getPkid()));

    }

    /**
     * banner点击
     */
    @Override
    public void onItemClick(int position) {
        // position indexes the banner1 list of the last banner reply, which is the order in which
        // its image URLs were added to banners.
        PolicyMainBannerInfo.Banner1Bean banner1Bean = mainBannerInfo2.getBanner1().get(position);
        BannerGoUtil.bannerGo(context, banner1Bean.getLink(), "", banner1Bean.getDatatype(), banner1Bean.getReleid(), banner1Bean.getTitle(), banner1Bean.getJumptype());
    }

    @Override
    @OnClick({R.id.bannerIcon, R.id.text01, R.id.text02, R.id.text03})
    protected void onUClick(View v) {
        switch (v.getId()) {
            case R.id.bannerIcon:
                // 通知消息服务并打开机器人会话
                String pkid= UUID.randomUUID().toString().replaceAll("-", "");
                Intent intent = new Intent(this, WsService.class);
                intent.putExtra("type", "robot");
                intent.putExtra("pkid",pkid);
                intent.putExtra("recipient", "winpowpolicy");
                intent.putExtra("recipienttype", "manage");
                intent.putExtra("msgtype", "17901");
                intent.putExtra("message", "");
                startService(intent);


                Intent intent1 = new Intent();
                intent1.setClass(this, UserChatActivity.class);
                intent1.putExtra("targetId", "winpowpolicy");
                intent1.putExtra("nickName", "winpowpolicy");
                startActivity(intent1);

                break;
            case R.id.text01:
                // Opens the policy list with an empty keyWords extra.
                startActivity((new Intent(context, ServicePolicyListActivity.class))
                        .putExtra("keyWords", ""));
                break;
            case R.id.text02:
                // The same page URL is also passed as the share URL.
                startActivity(new Intent(context, WebViewNewTitleActivity.class)
                        .putExtra("url", UrlConfig.policyWeb02)
                        .putExtra("title", "政策申报")
                        .putExtra("shareUrl", UrlConfig.policyWeb02));
                break;
        }
    }

    @Override
    public void onRefresh(int requestCode, Object... obj) {
        // code, message and data, read below, are inherited fields that are read after the base
        // handler has run.
        super.onRefresh(requestCode, obj);

        // Whatever the request code, any reply ends a pull: the flag is cleared, both animations
        // stop, and the carousel resumes if it has two or more images.
        isRefresh = false;
        springView.onFinishFreshAndLoad();
        rootSpringView.onFinishFreshAndLoad();
        if (banners.size() > 1) {
            banner.startTurning(5000);
        }

        // Only when HttpCodeUtil accepts code and message is data parsed and applied.
        if (HttpCodeUtil.CodeUtil(context, code, message)) {
            switch (requestCode) {
                case 182:
                    // Page 1 replaces the list and later pages append to it. An empty page shows a
                    // toast and adds nothing.
                    if (page == 1) {
                        policyListInfos.clear();
                    }
                    PolicyListInfo listInfo = gson.fromJson(data, PolicyListInfo.class);
                    if (listInfo.getDatalist().size() == 0) {
                        showToast("没有更多数据...");
                    }
                    policyListInfos.addAll(listInfo.getDatalist());
                    adapter.notifyDataSetChanged();
                    break;

                case 122:
                    mainBannerInfo2 = gson.fromJson(data, PolicyMainBannerInfo.class);

                    // On page 1 the old URLs are dropped before the reply's images are added in
                    // order.
                    if (page == 1) {
                        banners.clear();
                    }
                    for (int i = 0; i < mainBannerInfo2.getBanner1().size(); i++) {
                        banners.add(mainBannerInfo2.getBanner1().get(i).getImgurl());
                    }
                    // With one image or none, looping and turning are off. With two or more, the
                    // carousel loops and advances every 5000 ms.
                    if (banners.size() <= 1) {
                        banner.setCanLoop(false);
                        banner.stopTurning();
                    } else {
                        banner.setCanLoop(true);
                        banner.startTurning(5000);
                    }
                    loadCarousel(banner, banners);

                    break;
            }

        } else if (requestCode == 182 && page > 1) {
            page--;
        }
    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        page = 1;
        banner.stopTurning();
        getData();
        getList();
    }


    @Override
    public void onLoadmore() {
        isRefresh = true;
        page++;
        banner.stopTurning();
        getList();
    }

    private MyReceiver receiver = null;

    private void doRegisterReceiver() {
        receiver = new MyReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("ws.goRobotP");
        // From API 33 the export flag can be passed, and RECEIVER_NOT_EXPORTED keeps out
        // broadcasts from other apps.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    public class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Expects a message extra. Only the value policy is answered, by rebroadcasting the
            // same post under action ws.already with message set to already.
            if (intent.getStringExtra("message").equals("policy")){
                MessageBean.DataBean.DatalistBean post = (MessageBean.DataBean.DatalistBean) intent.getSerializableExtra("post");
                Intent intent1 = new Intent();
                intent1.putExtra("message", "already");
                intent1.setAction("ws.already");
                intent1.putExtra("post", post);
                sendBroadcast(intent1);
            }

        }


    }
    /**
     * Any exception from unregistering is swallowed, such as the one Android throws for a receiver
     * that is not registered, so a repeat call does no harm.
     */
    public void unReceiverPolicy() {
        if (receiver != null) {
            try {
                unregisterReceiver(receiver);
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is removed after the base onDestroy has run.
        unReceiverPolicy();
    }
}
