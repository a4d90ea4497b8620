/*
 * Shows one loan product in one of two modes and handles the actions offered on it. An intent
 * carrying "proid" selects inner mode, where bottomL is hidden; getData and the share button then
 * read that GONE visibility as the mode flag, while outer mode uses the "id" extra instead.
 * initData sets up adapters and placeholder figures, then getData posts a request whose event
 * number returns to onRefresh. onRefresh parses the JSON into detailLookInfo (inner) or
 * loanDetailInfo (outer), builds the two tab fragments and fills the header, figures and labels,
 * plus the lender grid and recommended list in inner mode. Clicks go through onUClick, and text
 * entered in the bottom dialog arrives through onUserEvent, which posts an interview or comment
 * request whose result onRefresh also handles.
 */
package com.valvolio.yingchuang.activity;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.adapter.LoanDetailPersonAdapter;
import com.valvolio.yingchuang.adapter.loanUserMessageAdapter;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.base.PageFragmentAdapter;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.entity.LoanDetailInfo;
import com.valvolio.yingchuang.entity.LoanDetailLookInfo;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.fragment.FragmentLoanDetail;
import com.valvolio.yingchuang.fragment.FragmentLoanEvaluation;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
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
import com.valvolio.yingchuang.view.MyGridView;
import com.valvolio.yingchuang.view.MyListView;
import com.valvolio.yingchuang.view.SearchFlowLayout;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;

/**
 * Inherited fields such as context, requestParams, httpUtil, refresh, gson, data, code, message,
 * fragments, viewPager, tabLayout and eventBundle carry the request and reply state that getData,
 * onUserEvent and onRefresh share.
 */
public class LoanDetailActivity extends TitleBaseActivity {

    @Bind(R.id.autoAddLabel)
    SearchFlowLayout autoAddLabel;
    @Bind(R.id.commitDetail)
    RadioButton commitDetail;
    @Bind(R.id.logoImg)
    AppCompatImageView logoImg;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.describe)
    TextView describe;
    @Bind(R.id.company)
    TextView company;
    @Bind(R.id.loanMoney)
    TextView loanMoney;
    @Bind(R.id.moneyRate)
    TextView moneyRate;
    @Bind(R.id.loanTime)
    TextView loanTime;
    @Bind(R.id.calculation)
    RadioButton calculation;
    @Bind(R.id.apply)
    Button apply;
    @Bind(R.id.TB1)
    TextView TB1;
    @Bind(R.id.TB2)
    TextView TB2;
    @Bind(R.id.TB3)
    TextView TB3;
    @Bind(R.id.bottomL)
    LinearLayout bottomL;
    @Bind(R.id.appBarLayout)
    public AppBarLayout appBarLayout;
    @Bind(R.id.baseParent)
    CoordinatorLayout baseParent;
    @Bind(R.id.customL)
    LinearLayout customL;

    @Bind(R.id.gridView)
    MyGridView gridView;
    @Bind(R.id.userPhone)
    TextView userPhone;
    @Bind(R.id.readtime)
    TextView readtime;
    @Bind(R.id.userMessageL)
    LinearLayout userMessageL;
    @Bind(R.id.personList)
    MyListView personList;
    @Bind(R.id.personNum)
    TextView personNum;
    @Bind(R.id.bottomLinear)
    LinearLayout bottomLinear;

    /**
     * Set only by the inner-mode reply (event 156) and null otherwise. It is passed where a
     * LoanDetailInfo is expected, so LoanDetailLookInfo is a subtype of LoanDetailInfo.
     */
    public LoanDetailLookInfo detailLookInfo;
    /**
     * Set only by the outer-mode reply (event 31); it stays null in inner mode and before that
     * reply arrives.
     */
    public LoanDetailInfo loanDetailInfo;

    private LoanDetailPersonAdapter loanDetailPersonAdapter;

    /**
     * Backing list of loanDetailPersonAdapter; onRefresh appends to it and notifies the adapter,
     * so this instance must not be replaced.
     */
    private List<LoanDetailLookInfo.AllotbanksBean> allotbanksBeen;

    private FragmentLoanEvaluation loanEvaluation;
    /**
     * Created on each comment-button click and dismissed by onRefresh after a successful interview
     * or comment post.
     */
    private BottomEvaluationUtil evaluationUtil;

    private loanUserMessageAdapter messageAdapter;
    /**
     * Backing list of messageAdapter on gridView, holding one "label：value" line for each lender
     * field present in the inner-mode reply.
     */
    private List<String> lenderBeanList;
    /**
     * Scratch buffer reused for every lender line; it is reset with setLength(0) before each
     * append chain.
     */
    private StringBuilder builder;
    /**
     * The last text taken from a bottom-dialog event, sent either as the interview amount or as
     * the comment content.
     */
    private String content;

    /**
     * Product key for the detail and interview requests: the "proid" extra in inner mode,
     * otherwise the "id" extra. It is null when neither extra is given.
     */
    private String id;

    private ShareAppUtil shareApp;

    private UMImage thumb;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The status-bar tint and layout are applied before super.onCreate; initData reads bound
        // views such as personList and bottomL, so they must exist before it runs.
        SystemBarUtil.alphaTopBar(R.color.blackColor, LoanDetailActivity.this);
        setContentView(R.layout.activity_loan_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Adapters are created over empty lists here, because onRefresh later only appends to
        // those lists and calls notifyDataSetChanged.
        shareApp = new ShareAppUtil(context);
        builder = new StringBuilder();
        allotbanksBeen = new ArrayList<>();

        loanDetailPersonAdapter = new LoanDetailPersonAdapter(allotbanksBeen, context);
        personList.setAdapter(loanDetailPersonAdapter);

        lenderBeanList = new ArrayList<>();
        messageAdapter = new loanUserMessageAdapter(lenderBeanList, context);
        gridView.setAdapter(messageAdapter);

        // Hiding bottomL both removes the bottom bar and records inner mode, since later code
        // tests bottomL's visibility rather than a separate flag.
        if (getIntent().getStringExtra("proid") != null) {
            bottomL.setVisibility(View.GONE);
            baseParent.setPadding(0, 0, 0, 0);
            id = getIntent().getStringExtra("proid");
        } else {
            id = getIntent().getStringExtra("id");
        }

        // A caller-supplied title wins; otherwise a fixed heading shows until the inner-mode reply
        // replaces it with the product name.
        if (getIntent().getStringExtra("title") != null) {
            setTool_bar_tx_center(getIntent().getStringExtra("title"));
        } else {
            setTool_bar_tx_center("贷款详情");
        }

        setTool_bar_right_icon(R.drawable.ic_share);
        initTabPager();
        setTabLayoutLine();

        //初始化一条默认数据
        getLoanDetailInfo(new LoanDetailInfo("--", "--", "--", "--", "--", "--", "--", "--"));
        // The placeholder figures are drawn before the request goes out, so the boxes show "--"
        // until the reply arrives. The placeholder object is not kept in loanDetailInfo.
        getData();
    }

    /**
     * Shares whichever detail object matches the current mode; before the reply that object is
     * null, and shareWebAndMin returns without doing anything.
     */
    @Override
    public void onClickRightRelativeLayout() {
        if (bottomL.getVisibility() == View.GONE) {
            shareWebAndMin(detailLookInfo);
        } else {
            shareWebAndMin(loanDetailInfo);
        }
    }

    /**
     * Builds a web share and a mini-program share from one screenshot, both pointing at the
     * product's share URL made from its id.
     */
    private void shareWebAndMin(LoanDetailInfo info) {
        if (info == null) {
            return;
        }
        Bitmap bitmap = ScreenUtils.snapShotNoStatusBarAndToolbar(LoanDetailActivity.this);
        LogUtil.d("bitmap size byte:" + bitmap.getByteCount() + ",kb:" + bitmap.getByteCount() / 1024.0d);

        // getByteCount is in bytes. A 524,288-byte snapshot is 512.0 KB, which exceeds 128, so a
        // fresh snapshot is taken and compressed with 128 as the last argument. A 100,000-byte
        // snapshot (about 97.7 KB) is shared as captured.
        if (bitmap.getByteCount() / 1024.0d > 128) {//大于128KB
            bitmap = BitmapUtil.instance().compressBitmap(ScreenUtils.snapShotNoStatusBarAndToolbar(LoanDetailActivity.this), false, 128);
        }

        shareApp.shareWebAndUMMin(
                shareApp.getUMWebBitmap(UrlConfig.loanShare + info.getId(), info.getProdname(),
                        info.getProductdetail(), bitmap),
                shareApp.getUMMinBitmap(UrlConfig.loanShare + info.getId(), info.getProdname(),
                        info.getProductdetail(), bitmap, UrlConfig.loanDetailWinShare + info.getId(), UrlConfig.winUserName));
    }

    /**
     * The five listed ids are routed here, and the switch picks the action by view id; any other
     * id matches no case and does nothing.
     */
    @OnClick({R.id.callPhone, R.id.apply, R.id.calculation, R.id.commitDetail, R.id.callPhoneBottom})
    @Override
    public void onUClick(View v) {
        switch (v.getId()) {
            case R.id.commitDetail:
                // Posting a comment needs a login token; without one the user is sent to
                // LoginActivity and no dialog opens.
                if (StringUtil.isNullOrEmpty(StringUtil.getToken(context))) {
                    showToast("请先登录！");
                    startActivity(LoginActivity.class);
                    return;
                }
                // A new dialog helper is made on every click and kept in evaluationUtil so
                // onRefresh can dismiss it after a successful post. Its last argument is a tag
                // string, and onUserEvent handles the flag
                // "BottomEvaluationUtil_loanCommitDetail".
                evaluationUtil = new BottomEvaluationUtil(context,
                        R.layout.include_bottom_commit, R.style.dialogBottomEvaluation, "loanCommitDetail");
                evaluationUtil.showDialog();
                // The listener is attached after showDialog, through the helper's sheetDialog, and
                // hides the keyboard whenever the sheet closes, including after a post.
                evaluationUtil.sheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        closeKeyboard();
                    }
                });
                break;
            case R.id.callPhone:
                //拨打用户电话
                String phone = detailLookInfo == null ? null : detailLookInfo.getLender().getMobile();
                if (StringUtil.isNullOrEmpty(phone)) {
                    showToast("电话不能为空！");
                    return;
                }
                SystemBarUtil.callPhone(phone, context);
                break;
            case R.id.callPhoneBottom:
                //显示客服电话
                Bundle bundle = new Bundle();
                // Service contact details come from the outer-mode object; in inner mode, or
                // before the reply, the click does nothing.
                if (loanDetailInfo == null) {
                    return;
                }
                bundle.putString("phoneNum", loanDetailInfo.getServicer_mobile());
                bundle.putString("remark", loanDetailInfo.getServicer_remark());
                bundle.putString("name", loanDetailInfo.getServicer_name());
                startActivity(DialogCallPhoneActivity.class, bundle);
                break;
            case R.id.apply:
                //申请
                if (getResources().getString(R.string.app_type).equals("machine")) {
                    Bundle apply = new Bundle();
                    apply.putString("id", id);
                    startActivity(ApplyActivity.class, apply);
                } else {
                    if (StringUtil.isNullOrEmpty(StringUtil.getToken(context))) {
                        showToast("请先登录！");
                        startActivity(LoginActivity.class);
                        return;
                    }

                    if (loanDetailInfo == null) {
                        return;
                    }

                    // For the two listed product type codes, the outcome depends on the stored
                    // user type. One value opens PpSupplyOneActivity with the detail, the other
                    // sends the user to UserMessageAboutActivity, and any other value only shows a
                    // toast. All other product types open PpSupplyOneActivity at once.
                    if (loanDetailInfo.getProdtype().equals("10101") | loanDetailInfo.getProdtype().equals("10103")) {
                        if (StringUtil.getUserType(context).equals("aaaaaaaaaaaaaaaaaaaaaaaaaaaaa001")) {//企业
                            Bundle bundle1 = new Bundle();
                            bundle1.putSerializable("loanDetailInfo", loanDetailInfo);
                            startActivity(PpSupplyOneActivity.class, bundle1);
                        } else if (StringUtil.getUserType(context).equals("aaaaaaaaaaaaaaaaaaaaaaaaaaaaa002")) {//个人

                            //若是个人进行关联企业提醒
                            showToast("请先关联企业！");
                            startActivity(UserMessageAboutActivity.class);
                        } else {//其他
                            showToast("你不是企业用户！");
                        }
                    } else {
                        Bundle bundle1 = new Bundle();
                        bundle1.putSerializable("loanDetailInfo", loanDetailInfo);
                        startActivity(PpSupplyOneActivity.class, bundle1);
                    }

                }
                break;
            case R.id.calculation:
                //计算器
                if (loanDetailInfo != null) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("id", "" + loanDetailInfo.getId());
                    bundle1.putString("maxMoney", loanDetailInfo.getLoanamtmax());
                    bundle1.putString("minMoney", loanDetailInfo.getLoanamt());
                    bundle1.putString("maxTime", loanDetailInfo.getLoantermmax());
                    bundle1.putString("minTime", loanDetailInfo.getLoanterm());
                    startActivity(DialogCalculationActivity.class, bundle1);
                } else if (detailLookInfo != null) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("id", "" + detailLookInfo.getId());
                    bundle1.putString("maxMoney", detailLookInfo.getLoanamtmax());
                    bundle1.putString("minMoney", detailLookInfo.getLoanamt());
                    bundle1.putString("maxTime", detailLookInfo.getLoantermmax());
                    bundle1.putString("minTime", detailLookInfo.getLoanterm());
                    startActivity(DialogCalculationActivity.class, bundle1);
                }
                break;
        }
    }

    /**
     * Adds one TextView per tag to the flow layout, all sharing one margin object, with colors
     * alternating by index: entries 0 and 2 are green and entry 1 is blue. Sizes come from
     * dimension resources, and the text size is set in pixels to match them. Labels are only ever
     * added, so an empty list adds nothing and a second call appends after the existing ones.
     */
    private void getLabelInfo(List<String> list) {
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        marginLayoutParams.setMargins(DimensUtil.getDimensValue(R.dimen.x20), DimensUtil.getDimensValue(R.dimen.x10),
                DimensUtil.getDimensValue(R.dimen.x20), DimensUtil.getDimensValue(R.dimen.x10));
        for (int index = 0; index < list.size(); index++) {
            if (index == 0) {
                marginLayoutParams.setMargins(0, DimensUtil.getDimensValue(R.dimen.x10),
                        DimensUtil.getDimensValue(R.dimen.x20), DimensUtil.getDimensValue(R.dimen.x10));
            }
            TextView child = new TextView(context);
            child.setText(list.get(index));
            child.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensUtil.getDimensValue(R.dimen.text_size22));
            child.setPadding(DimensUtil.getDimensValue(R.dimen.x25), DimensUtil.getDimensValue(R.dimen.x6),
                    DimensUtil.getDimensValue(R.dimen.x25), DimensUtil.getDimensValue(R.dimen.x6));

            if (index % 2 == 0) {
                child.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_collection_green));
                child.setTextColor(ContextCompat.getColor(context, R.color.green));
            } else {
                child.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_collection_blue));
                child.setTextColor(ContextCompat.getColor(context, R.color.blue));
            }
            autoAddLabel.addView(child, marginLayoutParams);
        }
    }

    /**
     * Builds the request for the current mode. The event number given to HttpUtil (156 for inner,
     * 31 for outer) is the case onRefresh uses to parse the reply, and the inherited requestParams
     * and httpUtil are overwritten by each new request.
     */
    @Override
    protected void getData() {

        if (bottomL.getVisibility() == View.GONE) {
            //内部
            requestParams = new RequestParams(UrlConfig.userInnerLoanApplyDetail);
            // Inner mode sends the raw "pkid" and "proid" extras instead of id.
            requestParams.addBodyParameter("pkid", getIntent().getStringExtra("pkid"));
            requestParams.addBodyParameter("proid", getIntent().getStringExtra("proid"));
            httpUtil = new HttpUtil(LoanDetailActivity.this, refresh, 156, true, true, 1);
        } else {
            //外部
            requestParams = new RequestParams(UrlConfig.loanListDetail);
            requestParams.addBodyParameter("id", id);
            httpUtil = new HttpUtil(LoanDetailActivity.this, refresh, 31, true, true, 1);
        }

        httpUtil.httpPost(requestParams);
    }

    /**
     * Fills the amount, rate, term and three fee boxes, each a label line followed by a larger,
     * bold, colored value. For example, loanamt "10" and loanamtmax "50" give "贷款金额\n10～50万",
     * while equal values such as "20" and "20" give "贷款金额\n20万". The term box works the same way,
     * so terms "12" and "36" give "12~36个月".
     */
    private void getLoanDetailInfo(LoanDetailInfo loanDetailInfo) {
        if (loanDetailInfo.getLoanamt().equals(loanDetailInfo.getLoanamtmax())) {
            loanMoney.setText(SpannableStringUtils.getBuilder("贷款金额\n")
                    .append(loanDetailInfo.getLoanamt())
                    .setProportion(1.2f)
                    .setBold()
                    .setForegroundColor(ContextCompat.getColor(context, R.color.btnOrange))
                    .append("万")
                    .setForegroundColor(ContextCompat.getColor(context, R.color.btnOrange))
                    .create());
        } else {
            loanMoney.setText(SpannableStringUtils.getBuilder("贷款金额\n")
                    .append(loanDetailInfo.getLoanamt())
                    .setProportion(1.2f)
                    .setBold()
                    .setForegroundColor(ContextCompat.getColor(context, R.color.btnOrange))
                    .append("～")
                    .setForegroundColor(ContextCompat.getColor(context, R.color.btnOrange))
                    .append(loanDetailInfo.getLoanamtmax())
                    .setProportion(1.2f)
                    .setBold()
                    .setForegroundColor(ContextCompat.getColor(context, R.color.btnOrange))
                    .append("万")
                    .setForegroundColor(ContextCompat.getColor(context, R.color.btnOrange))
                    .create());
        }

        // Empty fee fields are overwritten with "--" on the passed object itself, so the fee boxes
        // show "--%" and any later reader of that object sees "--" as well.
        if (StringUtil.isNullOrEmpty(loanDetailInfo.getGuaranteefee())) {
            loanDetailInfo.setGuaranteefee("--");
        }

        if (StringUtil.isNullOrEmpty(loanDetailInfo.getServicecharge())) {
            loanDetailInfo.setServicecharge("--");
        }

        if (StringUtil.isNullOrEmpty(loanDetailInfo.getTotalcost())) {
            loanDetailInfo.setTotalcost("--");
        }

        // The rate box always shows a single value followed by "%起", whatever the range of the
        // other figures.
        moneyRate.setText(SpannableStringUtils.getBuilder("年利率\n")
                .append(loanDetailInfo.getLoanrate())
                .setProportion(1.2f)
                .setBold()
                .setForegroundColor(ContextCompat.getColor(context, R.color.blue))
                .append("%起")
                .setBold()
                .setForegroundColor(ContextCompat.getColor(context, R.color.blue))
                .create());

        if (loanDetailInfo.getLoantermmax().equals(loanDetailInfo.getLoanterm())) {
            loanTime.setText(SpannableStringUtils.getBuilder("贷款期限\n")
                    .append(loanDetailInfo.getLoanterm())
                    .setProportion(1.2f)
                    .setBold()
                    .setForegroundColor(ContextCompat.getColor(context, R.color.grassGreen))
                    .append("个月")
                    .setForegroundColor(ContextCompat.getColor(context, R.color.grassGreen))
                    .create());
        } else {
            loanTime.setText(SpannableStringUtils.getBuilder("贷款期限\n")
                    .append(loanDetailInfo.getLoanterm())
                    .setProportion(1.2f)
                    .setBold()
                    .setForegroundColor(ContextCompat.getColor(context, R.color.grassGreen))
                    .append("~")
                    .setProportion(1.2f)
                    .setBold()
                    .setForegroundColor(ContextCompat.getColor(context, R.color.grassGreen))
                    .append(loanDetailInfo.getLoantermmax())
                    .setProportion(1.2f)
                    .setBold()
                    .setForegroundColor(ContextCompat.getColor(context, R.color.grassGreen))
                    .append("个月")
                    .setForegroundColor(ContextCompat.getColor(context, R.color.grassGreen))
                    .create());
        }

        TB1.setText(SpannableStringUtils.getBuilder("担保费\n")
                .append(loanDetailInfo.getGuaranteefee())
                .setProportion(1.2f)
                .setBold()
                .setForegroundColor(ContextCompat.getColor(context, R.color.other3))
                .append("%")
                .setForegroundColor(ContextCompat.getColor(context, R.color.other3))
                .create());

        TB2.setText(SpannableStringUtils.getBuilder("平台服务费\n")
                .append(loanDetailInfo.getServicecharge())
                .setProportion(1.2f)
                .setBold()
                .setForegroundColor(ContextCompat.getColor(context, R.color.other1))
                .append("%")
                .setForegroundColor(ContextCompat.getColor(context, R.color.other1))
                .create());

        TB3.setText(SpannableStringUtils.getBuilder("综合成本\n")
                .append(loanDetailInfo.getTotalcost())
                .setProportion(1.2f)
                .setBold()
                .setForegroundColor(ContextCompat.getColor(context, R.color.other2))
                .append("%")
                .setForegroundColor(ContextCompat.getColor(context, R.color.other2))
                .create());
    }

    /**
     * Fills the name, apply-count text and agency, plus the logo and view count only when those
     * are present; when empty, those two views keep what they showed before.
     */
    private void getLoanDetailHeaderInfo(LoanDetailInfo loanDetailInfo) {
        name.setText(loanDetailInfo.getProdname());
        describe.setText(loanDetailInfo.getApplyperno());
        company.setText(loanDetailInfo.getAgencyname());
        if (!StringUtil.isNullOrEmpty(loanDetailInfo.getPicurl())) {
            LoaderBitmap.loadImage(logoImg, loanDetailInfo.getPicurl(), ImageView.ScaleType.CENTER_CROP);
        }
        if (!StringUtil.isNullOrEmpty(loanDetailInfo.getReadtimes())) {
            readtime.setText(loanDetailInfo.getReadtimes() + "浏览");
        }
    }

    /**
     * Dispatches bottom-dialog submissions by the "flag" string in the inherited eventBundle; any
     * flag not listed here is ignored.
     */
    @Override
    public void onUserEvent(EventBusInfo info) {
        super.onUserEvent(info);
        switch (eventBundle.getString("flag")) {
            case "BottomEvaluationUtil_loan":
                //输入意向金额
                if (!StringUtil.isNullOrEmpty(eventBundle.getString("content"))) {
                    content = eventBundle.getString("content");
                    requestParams = new RequestParams(UrlConfig.loanTalk);
                    requestParams.addBodyParameter("epid", id);
                    requestParams.addBodyParameter("amount", content);
                    httpUtil = new HttpUtil(LoanDetailActivity.this, refresh, 49, true, true, 1);
                    httpUtil.httpPost(requestParams);
                }
                break;
            case "BottomEvaluationUtil_loanCommitDetail":
                // The comment is posted without an emptiness check. The sender's address is
                // attached only when the SHOW_ADDRESS preference is on (it defaults to false),
                // otherwise an empty string, and the device model is always sent. Event 47 marks
                // the reply.
                content = eventBundle.getString("content");
                requestParams = new RequestParams(UrlConfig.allMessageReply);
                requestParams.addBodyParameter("genre", "11301");
                requestParams.addBodyParameter("releid", loanDetailInfo.getId() + "");
                requestParams.addBodyParameter("content", content);
                requestParams.addBodyParameter("address", ShareUserInfoUtil.getInstance(context).
                        getBooble(ShareUserInfoUtil.SHOW_ADDRESS, false) ? StringUtil.getAddress(this) : "");
                requestParams.addBodyParameter("device", SystemBarUtil.getPhoneMode());
                httpUtil = new HttpUtil(LoanDetailActivity.this, refresh, 47, true, true, 1);
                httpUtil.httpPost(requestParams);
                break;
        }
    }

    /**
     * Each reply must first pass HttpCodeUtil.CodeUtil with the inherited code and message; only
     * then is data parsed according to the event number chosen when the request was made.
     */
    @Override
    public void onRefresh(int event, Object... arg0) {
        super.onRefresh(event, arg0);
        if (HttpCodeUtil.CodeUtil(this, code, message)) {

            switch (event) {
                case 156:
                    //内部贷款成功
                    detailLookInfo = gson.fromJson(data, LoanDetailLookInfo.class);

                    setTool_bar_tx_center(detailLookInfo.getProdname());

                    // Both fragments are appended to the inherited fragments list and a new
                    // adapter is set, which puts the pager back on the first page.
                    FragmentLoanDetail loanOrdinaryDetail = new FragmentLoanDetail();
                    loanEvaluation = new FragmentLoanEvaluation();
                    fragments.add(loanOrdinaryDetail);
                    fragments.add(loanEvaluation);

                    pageFragmentAdapter = new PageFragmentAdapter(getSupportFragmentManager(), fragments,
                            new String[]{"产品详情", "用户评论(0)"});

                    viewPager.setAdapter(pageFragmentAdapter);
                    viewPager.setCurrentItem(0);

                    getLoanDetailInfo(detailLookInfo);
                    getLoanDetailHeaderInfo(detailLookInfo);
                    getLabelInfo(detailLookInfo.getBiaoqians());

                    // The tab title is replaced right after the adapter is set, so the "(0)" title
                    // lasts only until this line runs.
                    tabLayout.getTabAt(1).setText("评论(" + detailLookInfo.getCommentcount() + ")");

                    // The recommended count is the size of the allotbanks list; three entries give
                    // "已推荐：(3)".
                    personNum.setText(SpannableStringUtils.getBuilder("已推荐：(" + detailLookInfo.getAllotbanks().size()).create() + ")");

                    // Each lender field that is present adds one "label：value" line; empty fields
                    // add nothing, so the grid lists only known facts.
                    builder.setLength(0);
                    if (!StringUtil.isNullOrEmpty(detailLookInfo.getLender().getUsertypename())) {
                        lenderBeanList.add(builder.append("用户类型：").append(detailLookInfo.getLender().getUsertypename()).toString());
                    }
                    builder.setLength(0);
                    if (!StringUtil.isNullOrEmpty(detailLookInfo.getLender().getUsername())) {
                        lenderBeanList.add(builder.append("用户姓名：").append(detailLookInfo.getLender().getUsername()).toString());
                    }
                    builder.setLength(0);
                    if (!StringUtil.isNullOrEmpty(detailLookInfo.getLender().getJobsname())) {
                        lenderBeanList.add(builder.append("用户职业：").append(detailLookInfo.getLender().getJobsname()).toString());
                    }
                    builder.setLength(0);
                    if (!StringUtil.isNullOrEmpty(detailLookInfo.getLender().getEducationname())) {
                        lenderBeanList.add(builder.append("用户学历：").append(detailLookInfo.getLender().getEducationname()).toString());
                    }
                    builder.setLength(0);
                    if (!StringUtil.isNullOrEmpty(detailLookInfo.getLender().getIncomename())) {
                        lenderBeanList.add(builder.append("年  收  入：").append(detailLookInfo.getLender().getIncomename()).toString());
                    }
                    builder.setLength(0);
                    if (!StringUtil.isNullOrEmpty(detailLookInfo.getLender().getGenrename())) {
                        lenderBeanList.add(builder.append("贷款类型：").append(detailLookInfo.getLender().getGenrename()).toString());
                    }
                    builder.setLength(0);
                    if (!StringUtil.isNullOrEmpty(detailLookInfo.getLender().getAmount())) {
                        lenderBeanList.add(builder.append("贷款金额：").append(detailLookInfo.getLender().getAmount()).append("万").toString());
                    }
                    builder.setLength(0);
                    if (!StringUtil.isNullOrEmpty(detailLookInfo.getLender().getLoanusagename())) {
                        lenderBeanList.add(builder.append("贷款用途：").append(detailLookInfo.getLender().getLoanusagename()).toString());
                    }
                    builder.setLength(0);
                    if (!StringUtil.isNullOrEmpty(detailLookInfo.getLender().getGuarantyname())) {
                        lenderBeanList.add(builder.append("担保方式：").append(detailLookInfo.getLender().getGuarantyname()).toString());
                    }
                    builder.setLength(0);
                    if (!StringUtil.isNullOrEmpty(detailLookInfo.getLender().getIshouse())) {
                        lenderBeanList.add(builder.append("有无房产：").append(detailLookInfo.getLender().getIshouse()).toString());
                    }
                    // An odd count is padded with one empty string, so seven lines become eight
                    // and the grid always gets an even number of cells.
                    if (lenderBeanList.size() % 2 != 0) {
                        lenderBeanList.add("");
                    }
                    // A missing mobile number is displayed as "---", but the call button reads the
                    // raw value and refuses to dial.
                    userPhone.setText(SpannableStringUtils.getBuilder("用户电话：").append(StringUtil.isNullOrEmpty(detailLookInfo.getLender().getMobile())
                            ? "---" : detailLookInfo.getLender().getMobile()).create());
                    userMessageL.setVisibility(View.VISIBLE);
                    // This logs element 0 only when the lender has at least one filled field.
                    if (!lenderBeanList.isEmpty()) {
                        LogUtil.i("lenderBeanList---->" + lenderBeanList.get(0));
                    }
                    messageAdapter.notifyDataSetChanged();

                    // customL is hidden whenever the caller passed any "userType" extra.
                    if (getIntent().getStringExtra("userType") != null) {
                        customL.setVisibility(View.GONE);
                    } else {
                        customL.setVisibility(View.VISIBLE);
                    }

                    //有推荐方案
                    if (detailLookInfo.getAllotbanks().size() == 0)
                        return;
                    // An empty recommendation list has already returned above, so personList is
                    // shown and its adapter notified only when there is something to list.
                    personList.setVisibility(View.VISIBLE);
                    // Recommendations are appended to the list the adapter already holds, then the
                    // adapter is notified.
                    allotbanksBeen.addAll(detailLookInfo.getAllotbanks());
                    loanDetailPersonAdapter.notifyDataSetChanged();
                    break;
                case 31:
                    //外部贷款超市成功
                    try {
                        // In outer mode, any exception while parsing or filling views is printed
                        // and swallowed, leaving the screen as it was filled up to the failure.
                        loanDetailInfo = gson.fromJson(data, LoanDetailInfo.class);
                        FragmentLoanDetail detail = new FragmentLoanDetail();
                        loanEvaluation = new FragmentLoanEvaluation();
                        fragments.add(detail);
                        fragments.add(loanEvaluation);

                        pageFragmentAdapter = new PageFragmentAdapter(getSupportFragmentManager(), fragments,
                                new String[]{"产品详情", "用户评论(0)"});

                        viewPager.setAdapter(pageFragmentAdapter);
                        viewPager.setCurrentItem(0);

                        getLoanDetailInfo(loanDetailInfo);
                        getLoanDetailHeaderInfo(loanDetailInfo);
                        getLabelInfo(loanDetailInfo.getBiaoqians());

                        tabLayout.getTabAt(1).setText("用户评论(" + loanDetailInfo.getCommentcount() + ")");
                        // The tab underline width is set only in outer mode, with the x100
                        // dimension for both arguments.
                        SystemBarUtil.tabLayoutUnderLine(tabLayout, DimensUtil.getDimensValue(R.dimen.x100), DimensUtil.getDimensValue(R.dimen.x100));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 49:
                    //意向约谈
                    if(HttpCodeUtil.CodeUtil(this, code, message)) {
                        // After a successful interview request, the dialog opened by the comment
                        // button is closed.
                        showToast("约谈成功！");
                        evaluationUtil.dismissDialog();
                    }
                    break;
                case 47:
                    //评论留言
                    if(HttpCodeUtil.CodeUtil(this, code, message)){
                        showToast("评论成功！");
                        // The comment tab count is raised locally by one from the loaded count, so
                        // "5" becomes "评论(6)", instead of reloading the detail; the comment
                        // fragment is then told to refresh its own data.
                        tabLayout.getTabAt(1).setText("评论(" + (Integer.valueOf(loanDetailInfo.getCommentcount()) + 1) + ")");
                        evaluationUtil.dismissDialog();
                        loanEvaluation.notifyData();
                    }
                    break;
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        commitDetail.setVisibility(View.GONE);
    }
}
