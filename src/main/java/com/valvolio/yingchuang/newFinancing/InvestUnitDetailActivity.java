/*
 * Shows the detail page of one investment institution, identified by the "id" intent extra. The
 * page has a collapsing header, a two-tab pager for details and comments, a share button, a follow
 * toggle and a bottom message dialog. Each network reply comes back through onRefresh, keyed by
 * the request code given to HttpUtil when the request was sent. The parsed detail in bean is the
 * shared state that sharing, following and posting all read. The detail is also posted on EventBus
 * for the tab fragments, and dialog text returns as an EventBus event that onUserEvent turns into
 * a post request.
 */
package com.valvolio.yingchuang.newFinancing;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.LoginActivity;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.base.PageFragmentAdapter;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.fragment.ServiceInvestCommentFragment;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.shareUser.ShareUserInfoUtil;
import com.valvolio.yingchuang.util.BottomEvaluationUtil;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.ShareAppUtil;
import com.valvolio.yingchuang.util.SpannableStringUtils;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.valvolio.yingchuang.view.SearchFlowLayout;
import com.umeng.socialize.media.UMImage;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;

/**
 *创投单元详情
 */

public class InvestUnitDetailActivity extends TitleBaseActivity {


    @Bind(R.id.image)
    protected ImageView image;
    @Bind(R.id.imageLogo)
    protected ImageView imageLogo;
    @Bind(R.id.bankNM)
    protected TextView bankNM;
    //标签
    @Bind(R.id.bankDetail)
    protected SearchFlowLayout bankDetail;
    @Bind(R.id.lookNum)
    protected TextView lookNum;
    @Bind(R.id.visitTogether)
    protected LinearLayout visitTogether;
    @Bind(R.id.applyActive)
    protected LinearLayout applyActive;
    @Bind(R.id.collectIcon)
    protected RadioButton collectIcon;

    @Bind(R.id.price)
    protected TextView price;
    @Bind(R.id.time)
    protected TextView time;
    @Bind(R.id.saleNum)
    protected TextView saleNum;
    @Bind(R.id.companyName)
    protected TextView companyName;
    @Bind(R.id.distance)
    protected TextView distance;

    @Bind(R.id.appBarLayout)
    public AppBarLayout appBarLayout;

    /**
     * Scroll distance over which the title bar fades from transparent to opaque; it is set once in
     * initData.
     */
    private int offSetY;

    private ShareAppUtil shareApp;
    protected UMImage thumb;

    /**
     * A single params object is reused for every tag added in getLabelInfo.
     */
    private ViewGroup.MarginLayoutParams layoutParams; // 定义标签的参数
    private BottomEvaluationUtil evaluationUtil;
    private String contentStr;
    /**
     * Parsed detail from response 81, and null until then. Responses 76 and 175 update its follow
     * flag in place.
     */
    private InvestUnitDetailInfo bean;

    /**
     * Makes the top bar transparent and sets the layout before the base onCreate runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.transparent, this);
        setContentView(R.layout.activity_service_invest_detail);
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initData() {

        evaluationUtil = new BottomEvaluationUtil(context,
                R.layout.include_bottom_commit,
                R.style.dialogBottomEvaluation, "investDetail");

        layoutParams = new ViewGroup.MarginLayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

        // The header height minus the status bar and the title bar, which is how far the header
        // scrolls before the bar fully covers it. For example, a 384 px header, a 50 px status bar
        // and a 98 px bar give 236.
        offSetY = DimensUtil.getDimensValue(R.dimen.x384) - SystemBarUtil.getStatusBarHeight(context) - DimensUtil.getDimensValue(R.dimen.y98);

        tool_barView.setBackgroundColor(ContextCompat.getColor(context, R.color.financingMainTitle));
        // The bar's height covers both its own y98 and the status bar, and the bar starts fully
        // transparent.
        tool_barView.getLayoutParams().height = DimensUtil.getDimensValue(R.dimen.y98) + SystemBarUtil.getStatusBarHeight(context);
        // Changing the height in place does not relayout the view; setting the params again
        // applies the new height.
        tool_barView.setLayoutParams(tool_barView.getLayoutParams());
        tool_barView.setAlpha(0);


        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                LogUtil.i("verticalOffset--->" + verticalOffset);
                // verticalOffset is 0 when the header is expanded and turns negative as it
                // collapses. With offSetY 236, an offset of -118 gives alpha 0.5, and an offset of
                // -236 gives 1.
                float alpha = Math.abs(verticalOffset) * 1.0f / offSetY;
                tool_barView.setAlpha(alpha);
            }
        });

        initTabPager();

        setTool_bar_right_icon(R.drawable.ic_share_white);
        // The tab layout's first child is the strip that holds the tab views. Middle dividers on
        // that strip draw a line between the two tabs.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE); //设置分割线的模式
        linearLayout.setDividerDrawable(ContextCompat.getDrawable(context, R.drawable.line_horizontal));   //设置分割线的样式

        // Request 81 is sent last, after the views it fills have been set up.
        getData();
    }

    @Override
    protected void initView() {
        setTool_bar_tx_left("机构详情");
        shareApp = new ShareAppUtil(context);

    }

    /**
     * Adds the detail fragment first and the comment fragment second, so tab index 1 is comments.
     * onRefresh and onPageSelected both rely on that index.
     */
    @Override
    protected void initTabPager() {
        super.initTabPager();

        InvestUnitDetailFragment investUnitDetailFragment = new InvestUnitDetailFragment();
        serviceInvestCommentFragment = new ServiceInvestCommentFragment();

        fragments.add(investUnitDetailFragment);
        fragments.add(serviceInvestCommentFragment);
        // With two pages, a limit of 2 keeps both fragments created while the other page is shown.
        viewPager.setOffscreenPageLimit(2);

        pageFragmentAdapter = new PageFragmentAdapter(getSupportFragmentManager(), fragments,
                new String[]{"机构详情", "评论"});
        viewPager.setAdapter(pageFragmentAdapter);
        viewPager.setCurrentItem(0);
        SystemBarUtil.tabLayoutUnderLine(tabLayout, DimensUtil.getDimensValue(R.dimen.x100), DimensUtil.getDimensValue(R.dimen.x100));
    }

    @Override
    public void onClickRightRelativeLayout() {
        // bean is set only by response 81, so sharing does nothing until the detail loads.
        if (bean == null) {
            return;
        }
        // The shared link is the share base URL followed by the institution id. The card shows the
        // institution's name, introduction and logo.
        shareApp.shareWeb(shareApp.getUMWeb(UrlConfig.investCircleShare + bean.getId(), bean.getJigoumingcheng(),
                bean.getJigoujianjie(), bean.getJigoulogo()));
    }

    /**
     * Kept so that response 85 can tell the comment tab to reload its list.
     */
    private ServiceInvestCommentFragment serviceInvestCommentFragment;
    /**
     * Posts the id from the launching intent under request code 81. In onRefresh, the reply fills
     * bean and the header.
     */
    @Override
    protected void getData(){
        requestParams = new RequestParams(UrlConfig.investDetail1);
        requestParams.addBodyParameter("id", getIntent().getStringExtra("id"));
        httpUtil = new HttpUtil(this, refresh, 81, true, true, 1);
        httpUtil.httpPost(requestParams);
    }




    // 取消关注
    protected void cancelCollect() {
        // Sends request 175 with the same 11506 code that the follow request uses as its type, and
        // the intent id as releid. On success, onRefresh clears the follow flag.
        requestParams = new RequestParams(UrlConfig.cancelCollect);
        requestParams.addBodyParameter("genre", "11506");
        requestParams.addBodyParameter("releid", getIntent().getStringExtra("id"));
        httpUtil = new HttpUtil(this, refresh, 175, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    /**
     * The code, message and data values read below come from the base class's handling of result.
     * HttpCodeUtil decides whether the reply succeeded, and only then is the request code
     * dispatched. An exception inside a branch is printed, and the rest of that branch's UI
     * updates are skipped.
     */
    @Override
    public void onRefresh(int requestCode, Object... result) {
        super.onRefresh(requestCode, result);
        if (HttpCodeUtil.CodeUtil(this, code, message)) {
            try {
                switch (requestCode) {
                    case 81:
                        bean = gson.fromJson(data, InvestUnitDetailInfo.class);
                        // Only the followed value, the same one response 76 stores, turns the
                        // toggle on. Any other value leaves the toggle in its default state.
                        if (bean.getIscollect().equals("10001")) {//已关注
                            collectIcon.setChecked(true);
                            collectIcon.setText("取消关注");
                        }
                        LoaderBitmap.loadImage(imageLogo, bean.getJigoulogo(), ImageView.ScaleType.CENTER_INSIDE);
                        bankNM.setText(bean.getJigoumingcheng());
                        // An empty industry list gets one placeholder tag, so the tag row always
                        // shows something.
                        if (bean.getHangyestr().size() == 0) {
                            bean.getHangyestr().add("暂无类别");
                        }
                        getLabelInfo(bean.getHangyestr());
                        lookNum.setText(SpannableStringUtils.getBuilder(bean.getReadtimes()).append("浏览").create());
                        // The comment tab's title carries the count, for example 留言 (12).
                        tabLayout.getTabAt(1).setText("留言" + " (" +bean.getCommentcount()+ ")");
                        postInfoToFragment();
                        break;
                    case 76:
                        // Marks bean as followed, so the next lookFor click takes the cancel path.
                        bean.setIscollect("10001");
                        collectIcon.setChecked(true);
                        collectIcon.setText("取消关注");
                        showToast("关注成功！");
                        break;
                    case 84:
                        showToast("留言成功！");
                        evaluationUtil.dismissDialog();
                        break;
                    case 85:
                        showToast("留言成功！");
                        // The tab count is bean's loaded count plus one; a loaded "12" shows 13.
                        tabLayout.getTabAt(1).setText("留言" + " (" + (Integer.valueOf(bean.getCommentcount()) + 1) + ")");
                        evaluationUtil.cleanText();
                        evaluationUtil.dismissDialog();
                        serviceInvestCommentFragment.notifyData();
                        break;
                    case 175:
                        // Sets bean back to the unfollowed value, so the next click sends the
                        // follow request again.
                        bean.setIscollect("10002");
                        collectIcon.setChecked(false);
                        collectIcon.setText("关注");
                        showToast("取消成功！");
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /*
    * 传递数据到各个fragment of TabLayout
    * */
    private void postInfoToFragment(){
        // The flag value lets receivers pick this event out from other EventBusInfo posts. bean
        // travels in the bundle as a Serializable.
        Bundle bundle = new Bundle();
        bundle.putString("flag","InvestUnitDetailInfo");
        bundle.putSerializable("InvestUnitDetailInfo",bean);
        EventBus.getDefault().post(new EventBusInfo(bundle));
    }


    /**
     * Selecting the comments tab (index 1) collapses the header.
     */
    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        if (position == 1) {
            appBarLayout.setExpanded(false);
        }
    }


    /**
     * eventBundle is read from the base class after super has handled the event. The flag tells
     * which dialog sent the text: leftMessage posts request 84 with companyid, and investDetail
     * posts request 85 as a reply that also carries genre, address and device. Empty or null text
     * sends nothing.
     */
    @Override
    public void onUserEvent(EventBusInfo userInfo) {
        super.onUserEvent(userInfo);

        String flag = eventBundle.getString("flag");

        switch (flag) {
            case "BottomEvaluationUtil_leftMessage":
                contentStr = eventBundle.getString("content");
                if (!StringUtil.isNullOrEmpty(contentStr)){
                    requestParams = new RequestParams(UrlConfig.investLeftMessage);
                    requestParams.addBodyParameter("companyid", bean.getId());
                    requestParams.addBodyParameter("content", contentStr);
                    httpUtil = new HttpUtil(InvestUnitDetailActivity.this, refresh, 84, true, true, 1);
                    httpUtil.httpPost(requestParams);
                }
                break;
            case "BottomEvaluationUtil_investDetail":
                contentStr = eventBundle.getString("content");
                if (!StringUtil.isNullOrEmpty(contentStr)){
                    requestParams = new RequestParams(UrlConfig.allMessageReply);
                    requestParams.addBodyParameter("genre", "11307");
                    requestParams.addBodyParameter("releid", bean.getId());
                    requestParams.addBodyParameter("content", contentStr);
                    // The address is sent only when the stored SHOW_ADDRESS setting is on, which
                    // defaults to off; otherwise the field is sent blank.
                    requestParams.addBodyParameter("address", ShareUserInfoUtil.getInstance(context).getBooble(ShareUserInfoUtil.SHOW_ADDRESS, false) ? StringUtil.getAddress(this) : "");
                    requestParams.addBodyParameter("device", SystemBarUtil.getPhoneMode());
                    httpUtil = new HttpUtil(this, refresh, 85, true, true, 1);
                    httpUtil.httpPost(requestParams);
                }
                break;
        }

    }

    /**
     * Both bound views need a login token. Without one, the user is sent to LoginActivity and the
     * click does nothing else.
     */
    @OnClick({R.id.applyActive, R.id.lookFor})
    @Override
    public void onUClick(View v) {
        if (StringUtil.isNullOrEmpty(StringUtil.getToken(context))) {
            showToast("请先登录！");
            startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        switch (v.getId()) {
            case R.id.applyActive://我要留言
                evaluationUtil.showDialog();
                // Dismissing the sheet closes the soft keyboard that was opened for typing.
                evaluationUtil.sheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        closeKeyboard();
                    }
                });
                break;
            case R.id.lookFor: //关注
                // There is no follow state before response 81 arrives, so the click is ignored.
                if (bean == null) {
                    break;
                }
                // If the institution is already followed, the click cancels the follow instead.
                if (bean.getIscollect().equals("10001")) {//已关注
                    cancelCollect();
                    return;
                }
                requestParams = new RequestParams(UrlConfig.serviceCollection);
                requestParams.addBodyParameter("type", "11506");
                requestParams.addBodyParameter("releid", bean.getId());
                httpUtil = new HttpUtil(this, refresh, 76, true, true, 1);
                httpUtil.httpPost(requestParams);
                break;
        }
    }


    //标签
    private void getLabelInfo(List<String> int_bankLabelStr) {
        // Adds one rounded TextView per label to the flow layout. The first tag has no left
        // margin, so the row starts flush, and each later tag gets x5 on all four sides.
        for (int son = 0; son < int_bankLabelStr.size(); son++) {
            if (son == 0) {
                layoutParams.setMargins(0, DimensUtil.getDimensValue(R.dimen.x5), DimensUtil.getDimensValue(R.dimen.x5), DimensUtil.getDimensValue(R.dimen.x5));
            } else {
                layoutParams.setMargins(DimensUtil.getDimensValue(R.dimen.x5), DimensUtil.getDimensValue(R.dimen.x5), DimensUtil.getDimensValue(R.dimen.x5), DimensUtil.getDimensValue(R.dimen.x5));
            }
            TextView textView = new TextView(context);
            textView.setText(int_bankLabelStr.get(son));
            // The dimension value is applied as raw pixels.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensUtil.getDimensValue(R.dimen.text_size22));
            textView.setPadding(DimensUtil.getDimensValue(R.dimen.x25), DimensUtil.getDimensValue(R.dimen.x3), DimensUtil.getDimensValue(R.dimen.x25), DimensUtil.getDimensValue(R.dimen.x4));
            textView.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_drak_corner5));
            textView.setTextColor(ContextCompat.getColor(context, R.color.search_text_color));
            bankDetail.addView(textView, layoutParams);
        }
    }

}
