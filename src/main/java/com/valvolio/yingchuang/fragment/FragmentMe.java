/*
 * Builds the profile screen: initData wires the pull-to-refresh container, the scroll-driven title
 * bar, a ten-cell count grid and an image banner from the bound views. Each onResume fills the
 * portrait and account label from locally stored user values. When a token is stored it then
 * requests member data under code 11, and the reply is parsed in setData into memberInfo. setData
 * fills the grid counts, banner pages, counters and company label, then writes several values back
 * to ShareUserInfoUtil. memberInfo is shared state read by the banner click handler, showDialog
 * and onUClick. The flag field lets a return from the background skip one resume refresh.
 */
package com.valvolio.yingchuang.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnItemClick;

import cn.bingoogolapple.badgeview.BGABadgeImageView;
import cn.bingoogolapple.badgeview.BGABadgeTextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.BindPhoneActivity;
import com.valvolio.yingchuang.activity.MainActivity;
import com.valvolio.yingchuang.activity.MessageCenterActivity;
import com.valvolio.yingchuang.activity.MineSettingActivity;
import com.valvolio.yingchuang.activity.MyCollectionActivity;
import com.valvolio.yingchuang.activity.UserInnerActivity;
import com.valvolio.yingchuang.activity.UserMessageAboutActivity;
import com.valvolio.yingchuang.activity.UserMessageBaseActivity;
import com.valvolio.yingchuang.activity.UserMessageCompanyActivity;
import com.valvolio.yingchuang.activity.UserMessageOrganizationActivity;
import com.valvolio.yingchuang.adapter.FragmentMeAdapter;
import com.valvolio.yingchuang.base.BaseFragment;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.entity.MemberInfo;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.newMember.BannerGoUtil;
import com.valvolio.yingchuang.newMember.ColleagueActivity;
import com.valvolio.yingchuang.newMember.MemberListActivity;
import com.valvolio.yingchuang.newMember.MemberWebActivity;
import com.valvolio.yingchuang.shareUser.ShareUserInfoUtil;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.SpannableStringUtils;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.valvolio.yingchuang.view.CircleImageView;
import com.valvolio.yingchuang.view.LocalImageHolderView;
import com.valvolio.yingchuang.view.MyGridView;
import com.valvolio.yingchuang.view.ScrollTextView;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class FragmentMe extends BaseFragment implements NestedScrollView.OnScrollChangeListener {

    @Bind(R.id.springView)
    SpringView springView;
    @Bind(R.id.titleContent)
    RelativeLayout titleContent;
    @Bind(R.id.title_l)
    View title_l;
    @Bind(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @Bind(R.id.completeAboutMessage)
    ScrollTextView completeAboutMessage;
    @Bind(R.id.headPortrait)
    CircleImageView headPortrait;
    @Bind(R.id.account)
    TextView account;
    @Bind(R.id.lookAboutMessage)
    BGABadgeTextView lookAboutMessage;
    @Bind(R.id.followNum)
    TextView followNum;
    @Bind(R.id.lookFollow)
    LinearLayout lookFollow;
    @Bind(R.id.collectNum)
    TextView collectNum;
    @Bind(R.id.colleagueNum)
    TextView colleagueNum;
    @Bind(R.id.lookCollect)
    LinearLayout lookCollect;
    @Bind(R.id.message)
    public LinearLayout messageL;
    @Bind(R.id.message_icon)
    public BGABadgeImageView message_icon;
    @Bind(R.id.messageNum)
    public TextView messageNum;
    @Bind(R.id.fragment_me_gridView)
    MyGridView fragmentMeGridView;
    @Bind(R.id.fragment_me_banner)
    ConvenientBanner fragmentMeBanner;

    /**
     * Banner image URLs in the same order as memberInfo.getBanner(), so one banner position
     * indexes both lists.
     */
    private List<String> imageUrls;
    /**
     * Counts shown by the grid, one per position 0 to 9, refilled in place by setData.
     */
    private List<String> messageNums;
    /**
     * Last parsed member reply; it stays null until the first accepted reply, which showDialog and
     * onUClick check for.
     */
    private MemberInfo memberInfo;
    private FragmentMeAdapter meAdapter;
    /**
     * Display label for the user type, rebuilt on every onResume and put in brackets after the
     * account name.
     */
    private String userType;
    private Dialog dialog;

    /**
     * Set in onStop when the app has gone to the background; the next onResume clears it and
     * returns early, so coming back skips the redraw and the network refresh.
     */
    protected boolean flag = false;
    /**
     * Title bar alpha between 0 and 1, recomputed on every scroll event.
     */
    private float scaleScroll = 0;
    /**
     * Scroll distance over which the title bar fades in: the y300 dimension less the status bar
     * height and the y112 dimension.
     */
    private float height = DimensUtil.getDimensValue(R.dimen.y300) - SystemBarUtil.getStatusBarHeight(fActivity) - DimensUtil.getDimensValue(R.dimen.y112);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Set before delegating so the layout id is already in place when super.onCreateView runs.
        setViewLayoutId(R.layout.fragment_me);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initSpringView(SpringView springView) {
        // The fragment itself is the SpringView listener, so a pull calls onRefresh(). Pulling is
        // allowed from both ends, and both move durations are 500 ms.
        springView.setListener(this);
        springView.setHeader(new DefaultHeader(fActivity));
        springView.setGive(SpringView.Give.BOTH);
        springView.setType(SpringView.Type.FOLLOW);
        springView.setMoveTime(500);
        springView.setMoveTimeOver(500);
    }

    @Override
    protected void initData() {
        // springView is bound by the time this runs, so the header is installed before the first
        // pull.
        initSpringView(springView);
        nestedScrollView.setOnScrollChangeListener(this);
        titleContent.setPadding(0, DimensUtil.getDimensValue(R.dimen.y110), 0, 0);
        // The FrameLayout params type requires title_l's parent to be a FrameLayout. Its height is
        // the y98 dimension plus the status bar height, and its alpha is then driven by
        // onScrollChange.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                DimensUtil.getDimensValue(R.dimen.y98) + SystemBarUtil.getStatusBarHeight(fActivity));
        title_l.setLayoutParams(layoutParams);
        messageNums = new ArrayList<>();
        // The adapter is given this list once; setData later clears and refills the same object
        // instead of assigning a new one.
        meAdapter = new FragmentMeAdapter(messageNums, fActivity);
        fragmentMeGridView.setAdapter(meAdapter);
        initConvenientBanner(fragmentMeBanner);
        // initConvenientBanner starts turning every 5000 ms; stopping here keeps the empty banner
        // still until setData loads pages and restarts it at 8000 ms.
        fragmentMeBanner.stopTurning();
        imageUrls = new ArrayList<>();
        // Registered after initConvenientBanner, so this listener takes the place of the one set
        // there. The position indexes memberInfo.getBanner(), which lines up with imageUrls, so
        // this relies on setData having stored memberInfo before any page can be tapped.
        fragmentMeBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                MemberInfo.BannerBean bannerBean = memberInfo.getBanner().get(position);
                BannerGoUtil.bannerGo(fActivity, bannerBean.getLink(), "",
                        bannerBean.getDatatype(), bannerBean.getReleid(), bannerBean.getTitle(), bannerBean.getJumptype());
            }
        });
    }

    /**
     * 初始化轮播控件
     *
     * @param convenientBanner
     */
    @Override
    protected void initConvenientBanner(ConvenientBanner convenientBanner) {
        // The two drawables are the normal and selected page dots, aligned to the right.
        convenientBanner.setPageIndicator(new int[]{R.drawable.icon_start_point_normal, R.drawable.icon_start_point_select})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .setOnItemClickListener(this)
                .startTurning(5000);
        setPagerScrollStyle(convenientBanner);
    }

    /**
     * 轮播控件装载
     *
     * @param banner
     * @param list
     */
    @Override
    protected void loadCarousel(ConvenientBanner banner, List<String> list) {
        // Each page gets a LocalImageHolderView that shows icon_loading with FIT_XY scaling; list
        // supplies one page per entry.
        banner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView(R.drawable.icon_loading, ImageView.ScaleType.FIT_XY);
            }
        }, list);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The flag is set only when SystemBarUtil.isBackground reports true. Other stops leave it
        // false, so a later resume still refreshes.
        if (SystemBarUtil.isBackground(fActivity)) {
            flag = true;
        }
    }

    @Override
    protected void lazyLoad() {
        // Each lazy load scrolls back to the top, which through onScrollChange also fades the
        // title bar back toward 0.
        nestedScrollView.smoothScrollTo(0, 0);
        // The prompt is offered only while the fragment is the visible page.
        if (getUserVisibleHint()) {
            showDialog();
        }
    }

    private void showDialog() {
        // Without member data there is no company name to test, so the prompt waits for setData.
        if (memberInfo == null) {
            return;
        }
        // All three must hold: the company name contains 未, the user type is not adminuser, and
        // SHOW_BIND_PHONE is still true (true when never set). The dialog's checkbox is what turns
        // that preference off.
        if (memberInfo.getQiyename().contains("未") & !StringUtil.getUserType(fActivity).equals("adminuser")
                & ShareUserInfoUtil.getInstance(fActivity).getBooble(ShareUserInfoUtil.SHOW_BIND_PHONE, true)) {
            createDialog();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Consumes the background flag, so each trip to the background skips exactly one resume.
        if (flag) {
            flag = false;
            return;
        }
        // Both views are shown first so the adminuser branch below can hide them again; every
        // other type keeps them visible.
        completeAboutMessage.setVisibility(View.VISIBLE);
        lookAboutMessage.setVisibility(View.VISIBLE);
        // A stored portrait URL is loaded with the default portrait as placeholder; with none
        // stored, the default is set directly over any earlier image.
        if (!StringUtil.isNullOrEmpty(StringUtil.getPortrait(fActivity))) {
            LoaderBitmap.loadImage(headPortrait, R.drawable.icon_default_portrait, StringUtil.getPortrait(fActivity), false,
                    ImageView.ScaleType.CENTER_CROP);
        } else {
            headPortrait.setImageResource(R.drawable.icon_default_portrait);
        }

        // The first four branches each compare against one fixed type code; any other value,
        // including an unknown one, falls through to userType03.
        if (StringUtil.getUserType(fActivity).equals("adminuser")) {
            userType = getResources().getString(R.string.userType00);
            lookAboutMessage.setVisibility(View.GONE);
            completeAboutMessage.setVisibility(View.GONE);
        } else if (StringUtil.getUserType(fActivity).equals("aaaaaaaaaaaaaaaaaaaaaaaaaaaaa001")) {
            userType = getResources().getString(R.string.userType01);
        } else if (StringUtil.getUserType(fActivity).equals("aaaaaaaaaaaaaaaaaaaaaaaaaaaaa002")) {
            userType = getResources().getString(R.string.userType04);
        } else if (StringUtil.getUserType(fActivity).equals("aaaaaaaaaaaaaaaaaaaaaaaaaaaaa003")) {
            userType = getResources().getString(R.string.userType02);
        } else {
            userType = getResources().getString(R.string.userType03);
        }

        if (StringUtil.isNullOrEmpty(StringUtil.getAccount(fActivity))) {
            // With no stored account the label is 匿名 followed by the bracketed type, built with
            // setProportion(0.9f).
            account.setText(SpannableStringUtils.getBuilder("匿名").append("(" + userType + ")").setProportion(0.9f).create());
        } else {
            // Names longer than six characters are cut: abcdefgh becomes abcdef..., and the
            // bracketed type is appended after it.
            String accountName = StringUtil.getAccount(fActivity).length() > 6 ? StringUtil.getAccount(fActivity).substring(0, 6) + "..." : StringUtil.getAccount(fActivity);
            account.setText(SpannableStringUtils.getBuilder(accountName).append("(" + userType + ")").setProportion(0.8f).create());
        }

        // Without a token nothing is requested, so the screen keeps only the locally stored
        // values.
        if (StringUtil.isNullOrEmpty(StringUtil.getToken(fActivity))) {
            return;
        }
        onRefresh();
    }

    @Override
    protected void getData() {
        // A new request and HttpUtil are built on each call. The 11 passed to HttpUtil is the page
        // code that onRefresh(int, Object...) matches to send the reply to setData.
        requestParams = new RequestParams(UrlConfig.memberData);
        httpUtil = new HttpUtil(fActivity, refresh, 11, false, true, 1);
        httpUtil.httpPost(requestParams);
    }

    /**
     * One handler for every bound click. It switches on the view id, and any id without a case
     * does nothing.
     */
    @Override
    @OnClick({R.id.headPortrait, R.id.setting, R.id.account, R.id.lookAboutMessage, R.id.lookColleague, R.id.lookFollow, R.id.lookCollect, R.id.message})
    public void onUClick(View view) {
        switch (view.getId()) {
            case R.id.setting:
                startActivity(new Intent(getActivity(), MineSettingActivity.class));
                break;
            case R.id.headPortrait:
            case R.id.account:
                // adminuser accounts cannot open the profile editor from either the portrait or
                // the name.
                if (StringUtil.getUserType(fActivity).equals("adminuser")) {
                    return;
                }
                startActivity(new Intent(getActivity(), UserMessageBaseActivity.class));
                break;
            case R.id.lookAboutMessage:
                // Linking a company needs a bound phone first, so without a stored mobile the user
                // is sent to bind one and nothing else happens.
                if (StringUtil.isNullOrEmpty(StringUtil.getMobile(fActivity))) {
                    showToast("请先绑定手机!");
                    startActivity(new Intent(getActivity(), BindPhoneActivity.class));
                    return;
                }
                // With no stored about-status id the request form opens.
                if (StringUtil.isNullOrEmpty(StringUtil.getAboutStatusId(fActivity))) {
                    startActivity(new Intent(getActivity(), UserMessageAboutActivity.class));
                } else {
                    // Company details open when the status matches aboutStatus01 or MAINCOUNT is
                    // 1. The first fixed type code gets the company screen and every other type
                    // gets the organization screen. Otherwise the remark from the last reply is
                    // shown, or nothing if no reply has arrived.
                    if (StringUtil.getAboutStatus(fActivity).equals(getResources().getString(R.string.aboutStatus01))
                            | ShareUserInfoUtil.getInstance(fActivity).getString(ShareUserInfoUtil.MAINCOUNT, "").equals("1")) {
                        if (StringUtil.getUserType(fActivity).equals("aaaaaaaaaaaaaaaaaaaaaaaaaaaaa001")) {
                            startActivity(new Intent(fActivity, UserMessageCompanyActivity.class));
                        } else {
                            startActivity(new Intent(fActivity, UserMessageOrganizationActivity.class));
                        }
                    } else if (memberInfo != null) {
                        showToast(memberInfo.getRemark());
                    }
                }
                break;
            case R.id.lookFollow:
                // Both counters open MyCollectionActivity; follow adds the extra flag=project to
                // tell the two apart.
                startActivity(new Intent(getActivity(), MyCollectionActivity.class).putExtra("flag", "project"));
                break;
            case R.id.lookCollect:
                startActivity(new Intent(getActivity(), MyCollectionActivity.class));
                break;
            case R.id.lookColleague:
                startActivity(new Intent(getActivity(), ColleagueActivity.class));
                break;
            case R.id.message:
                startActivity(new Intent(fActivity, MessageCenterActivity.class));
                break;
        }
    }

    /**
     * Grid positions map to fixed screens in the same order setData fills messageNums. Positions 0
     * to 7 open list screens keyed by a type extra, and 8 and 9 open web pages with the user id
     * appended to the query. Any other position does nothing.
     */
    @Override
    @OnItemClick(R.id.fragment_me_gridView)
    protected void onUItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0:
                startActivity(new Intent(getActivity(), MemberListActivity.class).putExtra("type", "loan"));//"贷款"
                break;
            case 1:
                startActivity(new Intent(getActivity(), MemberListActivity.class).putExtra("type", "financing"));//"股权融资"
                break;
            case 2:
                startActivity(new Intent(getActivity(), MemberListActivity.class).putExtra("type", "medium"));//"中介服务"
                break;
            case 3:
                startActivity(new Intent(getActivity(), UserInnerActivity.class).putExtra("type", "active"));//"活动"
                break;
            case 4:
                startActivity(new Intent(getActivity(), UserInnerActivity.class).putExtra("type", "company"));//"对接企业"
                break;
            case 5:
                startActivity(new Intent(getActivity(), MemberListActivity.class).putExtra("type", "policy"));//"政策文件"
                break;
            case 6:
                startActivity(new Intent(getActivity(), MemberListActivity.class).putExtra("type", "other"));
                break;
            case 7:
                startActivity(new Intent(getActivity(), MemberListActivity.class).putExtra("type", "account"));//"账号管理"
                break;
            case 8:
                startActivity(new Intent(getActivity(), MemberWebActivity.class)
                        .putExtra("url",UrlConfig.PBLIC_HOME1 + "getFundList.action?userid=" + StringUtil.getUserId(fActivity)));
                break;
            case 9:
                startActivity(new Intent(getActivity(), MemberWebActivity.class)
                        .putExtra("url", UrlConfig.PBLIC_HOME1 + "visitqiyelist.action?userid=" +StringUtil.getUserId(fActivity)));
                break;
        }
    }

    /**
     * Fades the title bar in linearly with scroll. With height 200, scrollY 50 gives alpha 0.25,
     * and anything past 200 is held at 1. Scrolling back up lowers it again.
     */
    @Override
    public void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY <= height) {
            scaleScroll = scrollY * 1.0f / height;
        } else {
            scaleScroll = 1.0f;
        }
        title_l.setAlpha(scaleScroll);
    }

    @Override
    public void onUserEvent(EventBusInfo eventInfo) {
        super.onUserEvent(eventInfo);
        // Only an event whose bundle flag is RegisterActivity triggers a fresh member request; the
        // bundle is read after super.onUserEvent has run.
        if (eventBundle.getString("flag").equals("RegisterActivity")) {
            getData();
        }
    }

    @Override
    public void onRefresh(int page, Object... object) {
        // The pull animation is ended before the code check, so it stops whether or not the
        // request succeeded. Only page 11, the member request from getData, is handled.
        super.onRefresh(page, object);
        springView.onFinishFreshAndLoad();
        switch (page) {
            case 11:
                // setData runs only when HttpCodeUtil accepts the returned code and message.
                if (HttpCodeUtil.CodeUtil(fActivity, code, message)) {
                    setData();
                }
                break;
        }
    }

    private void setData() {
        // Replaces the previous reply; a parse that yields null leaves the screen as it was apart
        // from the prompt check.
        memberInfo = gson.fromJson(data, MemberInfo.class);
        // The prompt is checked here only when the pager is on page 3, the Me tab's page in
        // MainActivity. On other pages it waits for lazyLoad.
        if (((MainActivity) fActivity).viewPager.getCurrentItem() == 3) {
            showDialog();
        }
        if (memberInfo == null) {
            return;
        }
        // Eight counts fill grid positions 0 to 7; positions 8 and 9 open web pages and always
        // show 0.
        messageNums.clear();
        messageNums.add(memberInfo.getZqcount());
        messageNums.add(memberInfo.getGqcount());
        messageNums.add(memberInfo.getZjcount());
        messageNums.add(memberInfo.getAtcount());
        messageNums.add(memberInfo.getQycount());
        messageNums.add(memberInfo.getSbcount());
        messageNums.add(memberInfo.getOtcount());
        messageNums.add(memberInfo.getZzcount());
        messageNums.add("0");
        messageNums.add("0");
        meAdapter.notifyDataSetChanged();
        // Banner URLs are rebuilt in getBanner() order so positions stay aligned with the click
        // listener in initData. Turning restarts at 8000 ms once the pages are set.
        imageUrls.clear();
        for (int i = 0; i < memberInfo.getBanner().size(); i++) {
            imageUrls.add(memberInfo.getBanner().get(i).getImgurl());
        }
        loadCarousel(fragmentMeBanner, imageUrls);
        fragmentMeBanner.startTurning(8000);

        // Each counter is its label in darkGray followed by the count in brackets, e.g. 关注(3).
        followNum.setText(SpannableStringUtils.getBuilder("关注").setForegroundColor(ContextCompat.getColor(fActivity, R.color.darkGray)).append("(")
                .append(memberInfo.getLikeproject()).append(")").create());
        collectNum.setText(SpannableStringUtils.getBuilder("收藏").setForegroundColor(ContextCompat.getColor(fActivity, R.color.darkGray)).append("(")
                .append(memberInfo.getLikeproduct()).append(")").create());
        colleagueNum.setText(SpannableStringUtils.getBuilder("同事").setForegroundColor(ContextCompat.getColor(fActivity, R.color.darkGray)).append("(")
                .append(memberInfo.getQiyecount()).append(")").create());
        completeAboutMessage.setText(memberInfo.getQiyename());

        // The link label has three states. A name containing 未 gets a dot badge and the link
        // prompt. An aboutStatus01 status or a MAINCOUNT of 1 shows the view label. Anything else
        // shows the pending label.
        if (memberInfo.getQiyename().contains("未")) {
            lookAboutMessage.showCirclePointBadge();
            lookAboutMessage.setText("立即关联企业");
        } else if (StringUtil.getAboutStatus(fActivity).equals(getResources().getString(R.string.aboutStatus01))
                | ShareUserInfoUtil.getInstance(fActivity).getString(ShareUserInfoUtil.MAINCOUNT,"").equals("1")) {
            lookAboutMessage.hiddenBadge();
            lookAboutMessage.setText("查看关联企业");
        }else{
            lookAboutMessage.hiddenBadge();
            lookAboutMessage.setText("待审核");
        }

        // MAINCOUNT is written only after the label check above, so that check sees the value
        // stored from the previous reply.
        ShareUserInfoUtil.getInstance(fActivity).setString(ShareUserInfoUtil.USERTYPE, memberInfo.getUsertype());
        ShareUserInfoUtil.getInstance(fActivity).setString(ShareUserInfoUtil.MOBILE, memberInfo.getMobile());
        ShareUserInfoUtil.getInstance(fActivity).setString(ShareUserInfoUtil.MAINCOUNT, memberInfo.getMain_user_stat());
        ShareUserInfoUtil.getInstance(fActivity).setString(ShareUserInfoUtil.ABOUTSTATUS, memberInfo.getStatus());
        ShareUserInfoUtil.getInstance(fActivity).setString(ShareUserInfoUtil.ABOUTSTATUSID, memberInfo.getF_id());
        ShareUserInfoUtil.getInstance(fActivity).setString(ShareUserInfoUtil.PORTRAIT, memberInfo.getHeadimg());
        ShareUserInfoUtil.getInstance(fActivity).setString(ShareUserInfoUtil.FORBIDEND, memberInfo.getForbidend());
        ShareUserInfoUtil.getInstance(fActivity).setString(ShareUserInfoUtil.ACCOUNT, memberInfo.getNikename());
    }

    /**
     * Runs on a pull and at the end of onResume. It requests member data and asks MainActivity to
     * refresh its message count, so the host activity must be MainActivity.
     */
    @Override
    public void onRefresh() {
        getData();
        ((MainActivity) fActivity).getMessageCount();
    }

    private void createDialog() {
        // Prevents stacking a second dialog while one is on screen; a dismissed dialog is replaced
        // by a new one.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new Dialog(fActivity, R.style.dialog1);
        View layout = LayoutInflater.from(fActivity).inflate(R.layout.member_fragment_dialog, null);
        CheckBox checkBox = (CheckBox) layout.findViewById(R.id.tipsCheck);
        AppCompatImageView close = (AppCompatImageView) layout.findViewById(R.id.close);
        TextView sure = (TextView) layout.findViewById(R.id.sure);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Without a stored mobile the user is sent to bind a phone and the dialog stays open;
        // otherwise the link form opens and the dialog closes.
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isNullOrEmpty(StringUtil.getMobile(fActivity))) {
                    showToast("请先绑定手机!");
                    startActivity(new Intent(getActivity(), BindPhoneActivity.class));
                    return;
                }
                startActivity(new Intent(getActivity(), UserMessageAboutActivity.class));
                dialog.dismiss();
            }
        });
        // Checking the box sets SHOW_BIND_PHONE false so showDialog stops offering the prompt;
        // unchecking it restores the prompt.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ShareUserInfoUtil.getInstance(fActivity).setBooble(ShareUserInfoUtil.SHOW_BIND_PHONE, false);
                } else {
                    ShareUserInfoUtil.getInstance(fActivity).setBooble(ShareUserInfoUtil.SHOW_BIND_PHONE, true);
                }
            }
        });
        dialog.setContentView(layout);
        dialog.show();
    }
}
