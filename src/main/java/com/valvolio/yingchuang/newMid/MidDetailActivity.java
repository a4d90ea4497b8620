/*
 * Shows one intermediary service item on the detail layout inherited from
 * InvestUnitDetailActivity, hiding the bank fields and showing price, time, sales and the
 * visitTogether button. getData posts the item id from the intent. Every server reply arrives in
 * onRefresh, keyed by the request id given to HttpUtil: 52 for details, 76 for follow, 175 for
 * unfollow and 41 for a comment. Parsed details are kept in midDetailInfo, which gates sharing and
 * the button actions, and are broadcast over EventBus. A comment typed in the bottom dialog comes
 * back as an EventBus event and is posted; on success the comment tab is refreshed.
 */
package com.valvolio.yingchuang.newMid;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.OnClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.LoginActivity;
import com.valvolio.yingchuang.activity.MyOrderDetailActivity;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.base.PageFragmentAdapter;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.newFinancing.InvestUnitDetailActivity;
import com.valvolio.yingchuang.shareUser.ShareUserInfoUtil;
import com.valvolio.yingchuang.util.BitmapUtil;
import com.valvolio.yingchuang.util.BottomEvaluationUtil;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.ScreenUtils;
import com.valvolio.yingchuang.util.ShareAppUtil;
import com.valvolio.yingchuang.util.SpannableStringUtils;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.valvolio.yingchuang.view.NoScrollViewPager;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;

/**
 * 中介服务详情
 */
public class MidDetailActivity extends InvestUnitDetailActivity {
    /**
     * Null until the details reply (request 52) is parsed. While it is null, sharing, follow and
     * the order button return early.
     */
    private MidDetailInfo midDetailInfo;
    /**
     * Kept so that a successful comment reply can make the comment page reload through notifyData.
     */
    private MidCommentFragment commentFragment;
    private BottomEvaluationUtil evaluationUtil;
    public String midWebDetailUrl = "";
    private ShareAppUtil shareApp;
    private String contentStr;

    @Override
    protected void initView() {
        setTool_bar_tx_left("产品详情");
        // The last argument matches the suffix of the flag "BottomEvaluationUtil_serviceMidDetail"
        // that onUserEvent listens for.
        evaluationUtil = new BottomEvaluationUtil(context, R.layout.include_bottom_commit, R.style.dialogBottomEvaluation, "serviceMidDetail");
        midWebDetailUrl = getIntent().getStringExtra("url");
        bankDetail.setVisibility(View.GONE);
        price.setVisibility(View.VISIBLE);
        time.setVisibility(View.VISIBLE);
        saleNum.setVisibility(View.VISIBLE);
        visitTogether.setVisibility(View.VISIBLE);
        applyActive.setVisibility(View.GONE);
        // Zero width with weights 1 and 2 splits the parent LinearLayout's free space 1:2 in
        // favour of visitTogether. A GONE view takes no space.
        LinearLayout.LayoutParams l1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        LinearLayout.LayoutParams l2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 2.0f);
        applyActive.setLayoutParams(l1);
        visitTogether.setLayoutParams(l2);
        shareApp = new ShareAppUtil(context);
    }

    @Override
    public void onClickRightRelativeLayout() {
        if (midDetailInfo == null) return;
        shareWebAndMin(midDetailInfo);
    }

    private void shareWebAndMin(MidDetailInfo midDetailInfo) {
        // The snapshot leaves out the status bar and toolbar, and it serves as the thumbnail for
        // both share payloads.
        Bitmap bitmap = ScreenUtils.snapShotNoStatusBarAndToolbar(this);
        LogUtil.d("bitmap size byte:" + bitmap.getByteCount() + ",kb:" + ((double) bitmap.getByteCount()) / 1024);
        // getByteCount is width × height × bytes per pixel. A 400×300 ARGB_8888 snapshot is
        // 480,000 bytes, about 469 KB, which is above 128 KB, so the screen is captured again and
        // passed to compressBitmap with 128.
        if (((double) bitmap.getByteCount()) / 1024 > 128) {
            bitmap = BitmapUtil.instance().compressBitmap(ScreenUtils.snapShotNoStatusBarAndToolbar(this), false, 128);
        }
        // Both payloads use midWebShare plus the item id, the title, and a single space as the
        // description. The second payload also carries midDetailWinShare plus the id and
        // winUserName.
        shareApp.shareWebAndUMMin(shareApp.getUMWebBitmap(UrlConfig.midWebShare + midDetailInfo.getId(), midDetailInfo.getTitle(), " ", bitmap),
                shareApp.getUMMinBitmap(UrlConfig.midWebShare + midDetailInfo.getId(), midDetailInfo.getTitle(), " ",
                        bitmap, UrlConfig.midDetailWinShare + midDetailInfo.getId(), UrlConfig.winUserName));
    }

    @Override
    protected void initTabPager() {
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        tabLayout.addOnTabSelectedListener(this);
        viewPager = (NoScrollViewPager) findViewById(R.id.tabPager);
        viewPager.setNoScroll(false);
        viewPager.addOnPageChangeListener(this);
        // setupWithViewPager fills the tabs from the adapter's page titles once the adapter is set
        // below, so "服务详情" and "用户评论" become the tab labels.
        tabLayout.setupWithViewPager(viewPager);
        MidDetailFragment midDetailFragment = new MidDetailFragment();
        commentFragment = new MidCommentFragment();
        // Page order matters: index 1 is the comment page, whose tab label onRefresh rewrites with
        // the review count.
        fragments.add(midDetailFragment);
        fragments.add(commentFragment);
        // With two pages and a limit of 2, neither fragment is destroyed while swiping.
        viewPager.setOffscreenPageLimit(2);
        pageFragmentAdapter = new PageFragmentAdapter(getSupportFragmentManager(),
                fragments, new String[]{"服务详情", "用户评论"});
        viewPager.setAdapter(pageFragmentAdapter);
        viewPager.setCurrentItem(0);
        SystemBarUtil.tabLayoutUnderLine(tabLayout, DimensUtil.getDimensValue(R.dimen.x100), DimensUtil.getDimensValue(R.dimen.x100));
    }

    @Override
    protected void getData() {
        requestParams = new RequestParams(UrlConfig.serviceMidDetail);
        requestParams.addBodyParameter("id", getIntent().getStringExtra("id"));
        // Request id 52 sends the reply to the details branch of onRefresh.
        httpUtil = new HttpUtil(MidDetailActivity.this, refresh, 52, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    @Override
    protected void cancelCollect() {
        // Unfollow takes the id from the intent, while follow takes it from the loaded details.
        // The reply returns under id 175.
        requestParams = new RequestParams(UrlConfig.cancelCollect);
        requestParams.addBodyParameter("genre", "11502");
        requestParams.addBodyParameter("releid", getIntent().getStringExtra("id"));
        httpUtil = new HttpUtil(MidDetailActivity.this, refresh, 175, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    @OnClick({R.id.lookFor, R.id.visitTogether, R.id.applyActive})
    @Override
    public void onUClick(View view) {
        // A missing token sends the user to login before any button acts, including the comment
        // button.
        if (StringUtil.isNullOrEmpty(StringUtil.getToken(context))) {
            showToast("请先登录！");
            startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        // applyActive is exempt so the comment dialog can open before the details arrive. The
        // other two buttons need midDetailInfo.
        if (midDetailInfo == null && view.getId() != R.id.applyActive) return;
        switch (view.getId()) {
            case R.id.lookFor:
                // "10001" is the followed state that the follow reply sets, so this one button
                // toggles between the unfollow and follow requests.
                if (midDetailInfo.getIscollect().equals("10001")) {
                    cancelCollect();
                } else {
                    requestParams = new RequestParams(UrlConfig.serviceCollection);
                    requestParams.addBodyParameter("type", "11502");
                    requestParams.addBodyParameter("releid", midDetailInfo.getId());
                    httpUtil = new HttpUtil(MidDetailActivity.this, refresh, 76, true, true, 1);
                    httpUtil.httpPost(requestParams);
                }
                break;
            case R.id.visitTogether:
                startActivity(new Intent(context, MyOrderDetailActivity.class).putExtra("pkid", midDetailInfo.getId()).putExtra("genre", "11201"));
                break;
            case R.id.applyActive:
                evaluationUtil.showDialog();
                // The listener is set on every open, and it hides the keyboard when the sheet
                // closes.
                evaluationUtil.sheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        closeKeyboard();
                    }
                });
                break;
        }
    }


    @Override
    public void onRefresh(int id, Object... param) {
        // HttpUtil replies arrive as (status code, body, message). Only codes accepted by
        // HttpCodeUtil reach the switch.
        code = (int) param[0];
        data = (String) param[1];
        message = (String) param[2];
        if (HttpCodeUtil.CodeUtil(context, code, message)) {
            switch (id) {
                case 52://中介详情
                    midDetailInfo = gson.fromJson(data, MidDetailInfo.class);
                    if (midDetailInfo.getIscollect().equals("10001")) {
                        collectIcon.setChecked(true);
                        collectIcon.setText("取消关注");
                    }
                    if (midDetailInfo.getImgurl().size() > 0) {
                        LoaderBitmap.loadImage(imageLogo, (String) midDetailInfo.getImgurl().get(0), ImageView.ScaleType.CENTER_INSIDE);
                    } else {
                        LoaderBitmap.loadImage(imageLogo, "", ImageView.ScaleType.CENTER_INSIDE);
                    }
                    bankNM.setText(midDetailInfo.getTitle());
                    price.setText(SpannableStringUtils.getBuilder("￥")
                            .setBold().append(midDetailInfo.getPrice()).setBold().append("起")
                            .setProportion(0.8f).create());
                    // Sales text is set only when the count exceeds 5. A count of 6 shows "销量：6",
                    // while 5 leaves saleNum untouched.
                    if (Integer.valueOf(String.valueOf(midDetailInfo.getSellno())) > 5) {
                        saleNum.setText(SpannableStringUtils.getBuilder("销量：").append(String.valueOf(midDetailInfo.getSellno())).create());
                    }
                    if (!StringUtil.isNullOrEmpty(midDetailInfo.getSubstation()))
                        distance.setText(midDetailInfo.getSubstation());
                    time.setText(midDetailInfo.getLastchgtime());
                    if (!StringUtil.isNullOrEmpty(midDetailInfo.getQiyename())) {
                        companyName.setVisibility(View.VISIBLE);
                        companyName.setText(midDetailInfo.getQiyename());
                    }
                    // The browse count and the follow count share one line, separated by two tab
                    // characters.
                    lookNum.setText(SpannableStringUtils.getBuilder(midDetailInfo.getBrowsecount())
                            .append("浏览").append("\t\t").append(String.valueOf(midDetailInfo.getCollectno()))
                            .append("关注").create());
                    // Tab 1 is the comment page added second in initTabPager, and its label
                    // carries the review count from the details.
                    tabLayout.getTabAt(1).setText("用户评论 (" + midDetailInfo.getReviewsno() + ")");
                    // The broadcast comes last so that listeners receive the fully parsed item.
                    postInfoToFragment();
                    break;
                case 175://取消关注
                    // Local state changes only after the server confirms, so the next tap on the
                    // follow button sends the opposite request.
                    midDetailInfo.setIscollect("10002");
                    collectIcon.setChecked(false);
                    collectIcon.setText("关注");
                    showToast("取消成功！");
                    break;
                case 76://添加关注
                    midDetailInfo.setIscollect("10001");
                    collectIcon.setChecked(true);
                    collectIcon.setText("取消关注");
                    showToast("关注成功！");
                    break;
                case 41://评论
                    if (HttpCodeUtil.CodeUtil(MidDetailActivity.this, code, message)) {
                        showToast("评论成功！");
                        // The label shows the loaded review total plus one: reviewsno 3 gives
                        // "用户评论 (4)". The dialog text is cleared before the dialog is dismissed,
                        // and then the comment page reloads.
                        tabLayout.getTabAt(1).setText("用户评论 (" + (midDetailInfo.getReviewsno() + 1) + ")");
                        evaluationUtil.cleanText();
                        evaluationUtil.dismissDialog();
                        commentFragment.notifyData();
                    }
                    break;
            }
        }
    }

    /**
     * Wraps the parsed item in a Bundle flagged "MidDetailActivity" and posts it on the default
     * EventBus. putSerializable requires MidDetailInfo to be Serializable.
     */
    private void postInfoToFragment() {
        Bundle bundle = new Bundle();
        bundle.putString("flag", "MidDetailActivity");
        bundle.putSerializable("midDetailInfo", midDetailInfo);
        EventBus.getDefault().post(new EventBusInfo(bundle));
    }

    @Override
    public void onUserEvent(EventBusInfo event) {
        super.onUserEvent(event);
        switch (eventBundle.getString("flag")) {
            case "BottomEvaluationUtil_serviceMidDetail":
                contentStr = eventBundle.getString("content");
                // Empty comment text sends nothing and leaves the dialog open.
                if (!StringUtil.isNullOrEmpty(contentStr)) {
                    //评论
                    requestParams = new RequestParams(UrlConfig.allMessageReply);
                    requestParams.addBodyParameter("genre", "11303");
                    requestParams.addBodyParameter("releid", midDetailInfo.getId());
                    requestParams.addBodyParameter("content", contentStr);
                    // The location is sent only when the SHOW_ADDRESS preference is on; otherwise
                    // the value is empty.
                    requestParams.addBodyParameter("address", ShareUserInfoUtil.getInstance(context).getBooble(ShareUserInfoUtil.SHOW_ADDRESS, false) ? StringUtil.getAddress(this) : "");
                    requestParams.addBodyParameter("device", SystemBarUtil.getPhoneMode());
                    // Reply id 41 triggers the comment branch of onRefresh.
                    httpUtil = new HttpUtil(MidDetailActivity.this, refresh, 41, false, true, 1);
                    httpUtil.httpPost(requestParams);
                }
                break;
        }
    }
}
