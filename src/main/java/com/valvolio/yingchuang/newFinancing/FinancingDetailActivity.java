/*
 * Shows one financing project's detail screen. It loads the project by id, fills the header text
 * views and builds a two-page pager with an introduction page and a comments page. Each server
 * request carries a numeric code (193 detail, 58 follow, 175 unfollow, 32 appointment, 48
 * comment), and onRefresh dispatches the reply on that code. User actions arrive either through
 * click handlers or through EventBus events from helper widgets, which onUserEvent handles.
 * financingDetailInfo stays null until a 193 reply is parsed, so sharing, following and opening
 * the recommend list check it first.
 */
package com.valvolio.yingchuang.newFinancing;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.LoginActivity;
import com.valvolio.yingchuang.base.PageFragmentAdapter;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.fragment.FinancingProjectCommentFragment;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.newMember.MemberListActivity;
import com.valvolio.yingchuang.shareUser.ShareUserInfoUtil;
import com.valvolio.yingchuang.util.BitmapUtil;
import com.valvolio.yingchuang.util.BottomEvaluationUtil;
import com.valvolio.yingchuang.util.DialogUtil;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.ScreenUtil;
import com.valvolio.yingchuang.util.ScreenUtils;
import com.valvolio.yingchuang.util.ShareAppUtil;
import com.valvolio.yingchuang.util.SpannableStringUtils;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionGrant;

import java.io.Serializable;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;

/**
 * 项目详情
 */
public class FinancingDetailActivity extends TitleBaseActivity {

    @Bind(R.id.money)
    TextView money;
    @Bind(R.id.guFen)
    TextView guFen;
    @Bind(R.id.rounds)
    TextView rounds;
    @Bind(R.id.stage)
    TextView stage;
    @Bind(R.id.recommend)
    TextView recommend;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.lookNum)
    TextView lookNum;
    @Bind(R.id.appBarLayout)
    public AppBarLayout appBarLayout;
    @Bind(R.id.collectIcon)
    RadioButton collectIcon;
    /**
     * Hidden when the screen is opened with a financingId extra.
     */
    @Bind(R.id.linearUL)
    LinearLayout linearUL;
    /**
     * Shown or hidden by nestedScrollView events, and hidden when the comments page is selected.
     */
    @Bind(R.id.backToTop)
    AppCompatImageView backToTop;

    /**
     * Bottom comment sheet, created with the tag financingCommitDetail, which matches the
     * BottomEvaluationUtil_financingCommitDetail flag handled in onUserEvent.
     */
    private BottomEvaluationUtil evaluationUtil;

    private FinancingProjectCommentFragment financingProjectCommentFragment;

    /**
     * Event payload posted when backToTop is clicked, with its flag set to
     * FinancingDetailActivity.
     */
    private Bundle bundle;

    private DialogUtil dialogUtil;

    /**
     * Project id sent as id, releid or epid in every request this screen makes; null if neither
     * intent extra is present.
     */
    public String id;
    /**
     * Parsed detail reply; null until the first code 193 reply succeeds.
     */
    public FinancingDetailInfo financingDetailInfo;

    /**
     * Collapse distance in pixels at which the toolbar becomes fully opaque.
     */
    private int offSetY;

    private ShareAppUtil shareApp;

    /**
     * Text of the most recently submitted comment.
     */
    private String contentStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status bar is made transparent before the layout is inflated, so the header can draw
        // beneath it.
        SystemBarUtil.alphaTopBar(R.color.transparent, this);
        setContentView(R.layout.activity_my_financing_project_detail);
        // Views are bound before super.onCreate runs, so they are already set if the base class
        // uses them during its own setup.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        initTabPager();

        evaluationUtil = new BottomEvaluationUtil(context, R.layout.include_bottom_commit, R.style.dialogBottomEvaluation, "financingCommitDetail");
        // Header height minus the status bar and toolbar heights; for example, 640 - 50 - 196
        // gives 394 px.
        offSetY = DimensUtil.getDimensValue(R.dimen.x320) - SystemBarUtil.getStatusBarHeight(context) - DimensUtil.getDimensValue(R.dimen.y98);

        tool_barView.setBackgroundColor(ContextCompat.getColor(context, R.color.financingMainTitle));
        // The toolbar is made taller by the status bar height so it covers the area under the
        // transparent status bar; it starts fully transparent.
        tool_barView.getLayoutParams().height = DimensUtil.getDimensValue(R.dimen.y98) + SystemBarUtil.getStatusBarHeight(context);
        tool_barView.setLayoutParams(tool_barView.getLayoutParams());
        tool_barView.setAlpha(0);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                LogUtil.i("verticalOffset:" + verticalOffset);
                // Opacity grows with the collapse amount; for example, an offset of -197 with
                // offSetY 394 gives alpha 0.5.
                float alpha = Math.abs(verticalOffset) * 1f / offSetY;
                tool_barView.setAlpha(alpha);
            }
        });

        setTool_bar_tx_left("项目详情");

        setTool_bar_right_icon(R.drawable.ic_share_white);

        // A financingId extra takes precedence over the id extra and also hides linearUL.
        if (getIntent().getStringExtra("financingId") != null) {
            id = getIntent().getStringExtra("financingId");
            linearUL.setVisibility(View.GONE);
        } else id = getIntent().getStringExtra("id");

        dialogUtil = new DialogUtil(context);

        bundle = new Bundle();
        bundle.putString("flag", "FinancingDetailActivity");

        backToTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Broadcasts this screen's flag to any EventBus subscribers.
                EventBus.getDefault().post(new EventBusInfo(bundle));
            }
        });

        shareApp = new ShareAppUtil(context);

        // Starts the detail request; every view that depends on the data is filled when the reply
        // reaches onRefresh.
        getData();
    }

    @Override
    public void onClickRightRelativeLayout() {
        // 申请读写外部存储的权限,然后分享
        MPermissions.requestPermissions(this, 30, "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    @Override
    @PermissionGrant(30)
    protected void requestContactSuccess() {
        // Nothing is shared until the detail has loaded, because the title and introduction come
        // from it.
        if (financingDetailInfo == null) return;

        Bitmap bitmap = ScreenUtils.snapShotNoStatusBarAndToolbar(this);

        // getByteCount is the size of the raw pixels; for example, a 1080x1920 ARGB_8888 shot is
        // 8,294,400 bytes, about 8100 KB, so it would be compressed from a fresh snapshot.
        LogUtil.d("bitmap size byte:" + bitmap.getByteCount() + ",kb:" + (bitmap.getByteCount() / 1024.0));
        // 图片最大为128kb
        if ((bitmap.getByteCount() / 1024.0) > 128)
            bitmap = BitmapUtil.instance().compressBitmap(ScreenUtils.snapShotNoStatusBarAndToolbar(this), false, 128L);

        // Shares both a web link and a mini-program card. Both use the share URL plus id, the
        // project name, its introduction and the bitmap, and the card also gets the detail path
        // and the user name.
        shareApp.shareWebAndUMMin(shareApp.getUMWebBitmap(UrlConfig.finacingShare + id, financingDetailInfo.getMingcheng(), financingDetailInfo.getJianjie(), bitmap)
                , shareApp.getUMMinBitmap(UrlConfig.finacingShare + id, financingDetailInfo.getMingcheng(), financingDetailInfo.getJianjie(), bitmap
                        , UrlConfig.finacingDetailWinShare + id, UrlConfig.winUserName));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to MPermissions so it can call the matching @PermissionGrant method.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void initTabPager() {
        super.initTabPager();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewPager.getLayoutParams();
        // The pager is sized to the screen minus the status bar and toolbar, so it fills the
        // visible area once the header has collapsed.
        params.height = ScreenUtil.getScreenHeight(context) - SystemBarUtil.getStatusBarHeight(context) - DimensUtil.getDimensValue(R.dimen.y98);
        viewPager.setLayoutParams(params);
    }

    @Override
    public void onUserEvent(EventBusInfo eventBusInfo) {
        super.onUserEvent(eventBusInfo);
        // eventBundle is read only after super.onUserEvent has handled the event; the flag selects
        // which helper sent it.
        switch (eventBundle.getString("flag")) {
            case "nestedScrollView":
                if (eventBundle.getString("visible").equals("visible")) backToTop.setVisibility(View.VISIBLE);
                else backToTop.setVisibility(View.GONE);
                break;
            // Confirmation from the appointment dialog: the dialog is dismissed and the
            // appointment request is sent with code 32.
            case "MemberDialogUtil":
                dialogUtil.dialogDismiss();
                requestParams = new RequestParams(UrlConfig.loanTalk);
                requestParams.addBodyParameter("epid", id);
                httpUtil = new HttpUtil(this, refresh, 32, true, true, 1);
                httpUtil.httpPost(requestParams);
                break;
            case "BottomEvaluationUtil_financingCommitDetail":
                contentStr = eventBundle.getString("content");
                requestParams = new RequestParams(UrlConfig.allMessageReply);
                requestParams.addBodyParameter("genre", "11302");
                requestParams.addBodyParameter("releid", id + "");
                requestParams.addBodyParameter("content", contentStr);
                // The location is sent only when the user's SHOW_ADDRESS setting is on; otherwise
                // an empty address is sent.
                requestParams.addBodyParameter("address", ShareUserInfoUtil.getInstance(context).getBooble(ShareUserInfoUtil.SHOW_ADDRESS, false) ? StringUtil.getAddress(this) : "");
                requestParams.addBodyParameter("device", SystemBarUtil.getPhoneMode());
                httpUtil = new HttpUtil(this, refresh, 48, true, true, 1);
                httpUtil.httpPost(requestParams);
                break;
        }
    }

    @Override
    protected void getData() {
        // Code 193 sends the reply to the detail branch of onRefresh; it is also re-run after a
        // code 168 reply.
        requestParams = new RequestParams(UrlConfig.financingDetail);
        requestParams.addBodyParameter("id", id);
        httpUtil = new HttpUtil(this, refresh, 193, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    /**
     * Unfollows the project with code 175; the follow request sends the same 11501 value under
     * type instead of genre.
     */
    private void cancelCollect() {
        requestParams = new RequestParams(UrlConfig.cancelCollect);
        requestParams.addBodyParameter("genre", "11501");
        requestParams.addBodyParameter("releid", id);
        httpUtil = new HttpUtil(this, refresh, 175, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void onRefresh(int requestCode, Object... object) {
        super.onRefresh(requestCode, object);

        // Replies are dispatched only when HttpCodeUtil accepts the code and message set by
        // super.onRefresh.
        if (HttpCodeUtil.CodeUtil(this, code, message)) {
            switch (requestCode) {
                case 193:
                    try {
                        financingDetailInfo = gson.fromJson(data, FinancingDetailInfo.class);

                        // 10001 marks a followed project; the unfollow branch sets 10002.
                        if (financingDetailInfo.getIscollect().equals("10001")) {
                            collectIcon.setText("取消关注");
                            collectIcon.setChecked(true);
                        }

                        // Fragments are built only on the first load, so a later reload only
                        // relabels the tab and refreshes the header fields.
                        if (fragments.size() == 0) {
                            FinancingDetailIntroduceFragment financingProjectIntroduceFragment = new FinancingDetailIntroduceFragment(financingDetailInfo);
                            financingProjectCommentFragment = new FinancingProjectCommentFragment();
                            fragments.add(financingProjectIntroduceFragment);
                            fragments.add(financingProjectCommentFragment);

                            // A limit of 2 keeps both pages alive while the user swipes between
                            // them.
                            viewPager.setOffscreenPageLimit(2);
                            // The comments tab starts as 留言(0) and is relabeled with the real
                            // count just below.
                            pageFragmentAdapter = new PageFragmentAdapter(getSupportFragmentManager(), fragments, new String[]{"项目介绍", "留言(0)"});
                            viewPager.setAdapter(pageFragmentAdapter);
                            viewPager.setCurrentItem(0);

                            SystemBarUtil.tabLayoutUnderLine(tabLayout, DimensUtil.getDimensValue(R.dimen.x100), DimensUtil.getDimensValue(R.dimen.x100));
                        }

                        tabLayout.getTabAt(1).setText("留言(" + financingDetailInfo.getCommentcount() + ")");

                        // For example, rongziedu "500" is shown as ￥500万 with 万 at 0.9 scale, and
                        // crgqbl "10" is shown as 10%.
                        money.setText(SpannableStringUtils.getBuilder("￥" + financingDetailInfo.getRongziedu()).setBold().append("万").setProportion(0.9f).create());
                        guFen.setText(SpannableStringUtils.getBuilder(financingDetailInfo.getCrgqbl()).setBold().append("%").setProportion(0.9f).create());
                        rounds.setText(financingDetailInfo.getRongzhijieduan());
                        stage.setText(financingDetailInfo.getXmztname());

                        // Shows how many recommending units there are; for example, 3 entries
                        // gives 3家.
                        recommend.setText(SpannableStringUtils.getBuilder("" + financingDetailInfo.getRecmpnolist().size()).append("家").create());
                        time.setText(financingDetailInfo.getLurushijian());
                        lookNum.setText(SpannableStringUtils.getBuilder(financingDetailInfo.getBrowsecoun()).append("浏览").create());
                    } catch (Exception e) {
                        // Any parse or view error during the fill is only printed, so the screen
                        // keeps whatever was set before the failure.
                        e.printStackTrace();
                    }
                    break;
                case 58:
                    // Follow succeeded: the local state and the button are updated without
                    // reloading.
                    financingDetailInfo.setIscollect("10001");
                    collectIcon.setChecked(true);
                    collectIcon.setText("取消关注");
                    showToast("关注成功！");
                    break;
                case 175:
                    financingDetailInfo.setIscollect("10002");
                    collectIcon.setChecked(false);
                    collectIcon.setText("关注");

                    showToast("取消成功！");
                    break;
                case 32:
                    showToast("约谈成功！");
                    startActivity(new Intent(context, MemberListActivity.class).putExtra("type", "financing"));
                    break;
                case 48:
                    showToast("留言成功！");
                    evaluationUtil.cleanText();
                    evaluationUtil.dismissDialog();
                    // The label is the loaded count plus one, computed without a reload; for
                    // example, a commentcount of "4" gives 留言(5).
                    tabLayout.getTabAt(1).setText("留言(" + (Integer.valueOf(financingDetailInfo.getCommentcount()) + 1) + ")");
                    // Refreshes the comment list so the new comment appears.
                    financingProjectCommentFragment.notifyData();
                    break;
                case 168:
                    showToast("评论成功！");
                    // Closes the sheet and reloads the detail, which updates the comment count in
                    // the tab.
                    evaluationUtil.dismissDialog();
                    getData();
                    break;
            }
        }
    }

    @Override
    @OnClick({R.id.commitDetail, R.id.lookFor, R.id.visitTogether, R.id.recommend})
    public void onUClick(View view) {
        switch (view.getId()) {
            case R.id.commitDetail:
                // Commenting, following and making an appointment all need a login token; without
                // one the user is sent to LoginActivity.
                if (StringUtil.isNullOrEmpty(StringUtil.getToken(context))) {
                    showToast("请先登录！");
                    startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                evaluationUtil.showDialog();

                // The dismiss listener is attached after each showDialog, so the keyboard closes
                // however the sheet is closed.
                evaluationUtil.sheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        closeKeyboard();
                    }
                });
                break;
            case R.id.lookFor:
                if (StringUtil.isNullOrEmpty(StringUtil.getToken(context))) {
                    showToast("请先登录！");
                    startActivity(new Intent(context, LoginActivity.class));
                    return;
                }

                if (financingDetailInfo == null) return;
                // Toggles follow based on the loaded state: a followed project is unfollowed, and
                // any other value sends a follow request with code 58.
                if (financingDetailInfo.getIscollect().equals("10001")) cancelCollect();
                else {
                    requestParams = new RequestParams(UrlConfig.serviceCollection);
                    requestParams.addBodyParameter("type", "11501");
                    requestParams.addBodyParameter("releid", id);
                    httpUtil = new HttpUtil(this, refresh, 58, true, true, 1);
                    httpUtil.httpPost(requestParams);
                }
                break;
            case R.id.visitTogether:
                if (StringUtil.isNullOrEmpty(StringUtil.getToken(context))) {
                    showToast("请先登录！");
                    startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                // Only opens the confirmation dialog; the appointment request itself is sent in
                // onUserEvent under the MemberDialogUtil flag.
                dialogUtil.createSure();
                dialogUtil.setSureTitle("是否立即预约该项目？");
                break;
            case R.id.recommend:
                // Needs no login, but it does need loaded data with at least one recommending
                // unit; the list is passed to the next screen as a Serializable extra.
                if (financingDetailInfo == null || financingDetailInfo.getRecmpnolist().size() == 0) return;
                startActivity(new Intent(context, RecommendUnitListActivity.class).putExtra("recommendList", (Serializable) financingDetailInfo.getRecmpnolist()));
                break;
        }
    }

    @Override
    public void onPageSelected(final int position) {
        super.onPageSelected(position);
        // Moving to any page except the introduction collapses the header, and the comments page
        // also hides backToTop.
        if (position != 0) appBarLayout.setExpanded(false);
        if (position == 1) backToTop.setVisibility(View.GONE);
    }
}
