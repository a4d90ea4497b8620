/*
 * Binds the rows of one list screen whose items all belong to one of seven record kinds, chosen by
 * the type string given at construction, and turns taps on a row's buttons into status-change
 * requests. For each row, getView reuses or inflates the layout, and initView resets the shared
 * widgets and fills the block for that kind. initView then maps the record's status code to an
 * Index value and uses it to decide which buttons show and with what label. Click handlers read a
 * button's label back to choose an action: they either write a new status into the bean and post
 * it through one of the *Handle methods, or open a DialogUtil dialog whose confirmation returns
 * through onUserEvent. Every request passes this adapter as its Refresh callback, and onRefresh
 * routes each response by request code to a dialog, the user-details bottom sheet or an EventBus
 * event, while clickObject carries the last tapped bean between these steps.
 */
package com.valvolio.yingchuang.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.WebViewActivity;
import com.valvolio.yingchuang.base.LoaderBitmap;
import com.valvolio.yingchuang.base.MyBaseAdapter;
import com.valvolio.yingchuang.base.Refresh;
import com.valvolio.yingchuang.entity.CustomerInfo;
import com.valvolio.yingchuang.entity.ProcessInfo;
import com.valvolio.yingchuang.entity.UserInnerActiveInfo;
import com.valvolio.yingchuang.entity.UserInnerCompanyInfo;
import com.valvolio.yingchuang.entity.UserInnerFinancingInfo;
import com.valvolio.yingchuang.entity.UserInnerInvertInfo;
import com.valvolio.yingchuang.entity.UserInnerLoanInfo;
import com.valvolio.yingchuang.entity.UserInnerMessageInfo;
import com.valvolio.yingchuang.entity.UserInnerMidInfo;
import com.valvolio.yingchuang.entity.UserInnerPolicyInfo;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.BaseBottomUtil;
import com.valvolio.yingchuang.util.DialogUtil;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.SpannableStringUtils;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

/**
 * One adapter instance serves the whole list, so the fields below hold state for whichever row was
 * bound or tapped last, not state per row. The type given to the constructor fixes which bean
 * class every element of dataList must be. An element of another class makes the cast in initView
 * throw ClassCastException.
 */
public class UserInnerAdapter extends MyBaseAdapter implements Refresh {

    /**
     * Holder of the row currently being bound. getView sets it immediately before initView, which
     * reads it throughout. Click listeners capture final locals instead, because by the time they
     * run this field will point at whatever row was bound last.
     */
    private ViewHolder viewHolder;

    //网络访问回调属性
    private int code;
    /**
     * Together with code above, these hold the last response unpacked in onRefresh: values[0] as
     * the status code, values[1] as the JSON body and values[2] as the message. Each callback
     * overwrites all three.
     */
    private String data;
    private String message;
    //网络访问方法
    private HttpUtil httpUtil;
    /**
     * Every request builds a new RequestParams and a new HttpUtil into these two fields, replacing
     * the previous ones. Nothing in this class reads them again after the post call, so they serve
     * only as scratch slots.
     */
    private RequestParams requestParams;

    /**
     * Selects the record kind: "loan", "financing", "medium", "active", "company", "organization"
     * or "policy". Any other value matches no branch in initView, so a row shows only the defaults
     * set by the reset at its top.
     */
    private String type;

    /**
     * Shared by every active row: they are cleared with setLength(0) before each fill and then
     * collect attendee names, phones and status names, one per line, so the three TextViews line
     * up as columns.
     */
    private StringBuilder nameBuilder;
    private StringBuilder phoneBuilder;
    private StringBuilder statusBuilder;

    /**
     * Bound once to the bottom sheet's view. onRefresh fills it for request codes 173 and 177, and
     * the medium row's user and supplier links set its title.
     */
    private UserViewHolder userViewHolder;
    /**
     * Built once from include_bottom_user_message and shown again for each user-details response,
     * not rebuilt per click.
     */
    private BaseBottomUtil bottomUtil;

    /**
     * One helper shared by all rows. Its reason, confirmation, amount and selection dialogs
     * receive the row's bean, and onRefresh calls dialogDismiss on it after any status-change
     * response.
     */
    private DialogUtil dialogUtil;

    /**
     * The bean of the row whose action button was tapped most recently. onUserEvent picks which
     * kind to cancel from its runtime class, and the 147 response hands it to the person-selection
     * dialog. A tap on another row replaces it.
     */
    private Object clickObject;

    /**
     * Builds the state shared by all rows exactly once: the dialog helper, the bottom sheet with
     * its two buttons wired, and the three attendee builders.
     */
    public UserInnerAdapter(List list, Context context, String type) {
        super(list, context);
        this.type = type;
        // Registering here is what lets confirmations from the "是否取消…？" dialogs reach onUserEvent.
        // The screen unregisters it when it is destroyed.
        EventBus.getDefault().register(this);

        dialogUtil = new DialogUtil(context);

        bottomUtil = new BaseBottomUtil(context,R.layout.include_bottom_user_message);

        userViewHolder = new UserViewHolder(bottomUtil.boomSheetView);
        // The close area only hides the sheet; the sheet and the text already in its fields stay
        // for its next showing.
        userViewHolder.closeL.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                bottomUtil.dismissDialog();
            }
        });
        // Dials whatever number the sheet currently shows, which is the mobile value written by
        // the latest 173 or 177 response.
        userViewHolder.callPhone.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                SystemBarUtil.callPhone(userViewHolder.phone.getText().toString(),context);
            }
        });

        nameBuilder = new StringBuilder();
        phoneBuilder = new StringBuilder();
        statusBuilder = new StringBuilder();
    }

    /**
     * Standard convertView recycling: a fresh row inflates item_user_inner and stores its
     * ButterKnife holder in the view's tag, and a recycled row takes that holder back. Either way
     * the viewHolder field points at this row's widgets before initView runs, and initView depends
     * on that order.
     */
    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_user_inner, viewGroup, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Passes the position as well as the item, because the click handlers read dataList.get(i)
        // again at tap time for ids such as pkid and userid.
        initView(i,dataList.get(i));

        // The action buttons sit in a HorizontalScrollView. The scroll is posted so it runs after
        // the pending layout pass, when the buttons made visible in initView have their widths and
        // fullScroll(FOCUS_RIGHT) can reach the rightmost one. Called directly here, it would act
        // on content that is not yet laid out.
        final HorizontalScrollView scrollView = viewHolder.btnLinear;
        scrollView.post(new Runnable(){
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_RIGHT);//滚动到底
            }
        });

        return convertView;
    }

    /**
     * 处理页面数据和点击
     *
     * @param i
     * @param object
     */

    private void initView(final int i, final Object object) {
        // Rows are recycled, so the widgets the branches toggle are first put back to a default.
        // The kind-specific blocks, both action buttons, the remark, the user and supplier links
        // and the price are hidden, while lookProcess and the loan-use row are shown. Each branch
        // then turns on only what it needs.
        viewHolder.itemLoan.setVisibility(View.GONE);
        viewHolder.itemFinancing.setVisibility(View.GONE);
        viewHolder.itemMedium.setVisibility(View.GONE);
        viewHolder.itemActive.setVisibility(View.GONE);
        viewHolder.activePersonL.setVisibility(View.GONE);
        viewHolder.itemOrganization.setVisibility(View.GONE);

        viewHolder.statusSuccess.setVisibility(View.GONE);
        viewHolder.statusFault.setVisibility(View.GONE);

        viewHolder.userMessage.setVisibility(View.GONE);
        viewHolder.describe.setVisibility(View.GONE);
        viewHolder.price.setVisibility(View.GONE);
        viewHolder.lookProcess.setVisibility(View.VISIBLE);

        viewHolder.loanUseL.setVisibility(View.VISIBLE);

        viewHolder.lookSupply.setVisibility(View.GONE);

        // Final copies for the anonymous listeners below, so a listener keeps targeting this row's
        // widgets after viewHolder moves on. Each branch sets new listeners on these views,
        // replacing the ones left by the row's previous contents.
        final TextView statusSuccess = viewHolder.statusSuccess;
        final TextView statusFault = viewHolder.statusFault;
        final TextView lookProcess = viewHolder.lookProcess;
        final TextView userMessage = viewHolder.userMessage;
        final TextView lookSupply = viewHolder.lookSupply;

        // Each branch casts the item to its kind's bean, fills the shared header (title, status,
        // time, describe) and its own block, then runs the two-stage status switch and wires the
        // row's buttons. A switch on a String compares with equals, so type must not be null.
        switch (type) {
            case "loan":
                final UserInnerLoanInfo.PagemodelBean loanInfo = (UserInnerLoanInfo.PagemodelBean) dataList.get(i);

                // A non-empty remark is shown after conversion with StringUtil.ToDBC. Several
                // status cases below set describe again with the remark as returned by getRemark.
                if (!StringUtil.isNullOrEmpty(loanInfo.getRemark())) {
                    viewHolder.describe.setVisibility(View.VISIBLE);
                    viewHolder.describe.setText(StringUtil.ToDBC(loanInfo.getRemark()));
                }

                // Falls back to the applicant's username when the product name is null or empty.
                if (StringUtil.isNullOrEmpty(loanInfo.getProname())) {
                    viewHolder.title.setText(loanInfo.getUsername());
                } else {
                    viewHolder.title.setText(loanInfo.getProname());
                }

                viewHolder.status.setText(loanInfo.getChstatusname());

                // Only the integer part of amount is shown. "35.60" splits on the literal dot into
                // "35" and renders as ￥35万, with ￥ and 万 at 0.8 scale and the number at 1.1. A
                // value without a dot is shown whole.
                viewHolder.loanMoney.setText(SpannableStringUtils.getBuilder("￥").setProportion(0.8f).
                        append(loanInfo.getAmount().split("\\.")[0]).setProportion(1.1f).append("万").setProportion(0.8f).create());
                viewHolder.loanUse.setText(loanInfo.getLoanusagename());

                viewHolder.time.setText(SpannableStringUtils.getBuilder("申请时间：").append(loanInfo.getCreatedate()).create());

                viewHolder.itemLoan.setVisibility(View.VISIBLE);
                viewHolder.lookProcess.setVisibility(View.VISIBLE);

                // Records whose datagener is "productapp" or "product" hide the process link,
                // overriding the VISIBLE set just above.
                if (loanInfo.getDatagener().equals("productapp")| loanInfo.getDatagener().equals("product")){
                    viewHolder.lookProcess.setVisibility(View.GONE);
                }
                // datagener sets the tag and the meaning of the second figure. "loanapp",
                // "productapp" and "loanallot" get a green 需求 tag with the borrower type.
                // "loanproduct" and "product" get an orange 供应 tag with the term and hide the
                // loan-use row.
                switch (((UserInnerLoanInfo.PagemodelBean) dataList.get(i)).getDatagener()) {
                    case "loanapp":
                    case "productapp":
                    case "loanallot":
                        viewHolder.titleTips.setText("需求");
                        viewHolder.titleTips.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_rectangle_green_solid_circle));
                        viewHolder.loanMain.setText(loanInfo.getGenrename());
                        viewHolder.loanMoneyTag.setText("贷款金额");
                        viewHolder.loanMoneyMain.setText("贷款主体");
                        break;
                    case "loanproduct":
                    case "product":
                        viewHolder.titleTips.setText("供应");
                        viewHolder.titleTips.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_rectangle_orange_solid_circle));
                        // The term is followed by 个月 at 0.8 scale, so a deadline of "12" reads
                        // 12个月.
                        viewHolder.loanMain.setText(SpannableStringUtils.getBuilder(loanInfo.getDeadline()).append("个月").setProportion(0.8f).create());
                        viewHolder.loanMoneyTag.setText("贷款金额");
                        viewHolder.loanMoneyMain.setText("贷款期限");
                        viewHolder.loanUseL.setVisibility(View.GONE);
                        break;
                }

                // Admins get the user-details link on every loan row whatever the status; the
                // status switch may add action buttons next to it.
                if (StringUtil.getUserType(context).equals("adminuser"))
                    viewHolder.userMessage.setVisibility(View.VISIBLE);
                // First stage: the raw chstatus string maps to an Index constant so the second
                // switch can group the behaviour. Codes not listed map to I_None, which matches no
                // case below and leaves both action buttons hidden from the reset. The loan branch
                // uses I_One, I_Three, I_Four and I_Six to I_Eleven.
                switch (((UserInnerLoanInfo.PagemodelBean) dataList.get(i)).getChstatus()) {
                    case "10401":
                        change = Index.I_One;
                        break;
                    case "10405":
                        change = Index.I_Three;
                        break;
                    case "10501":
                        change = Index.I_Four;
                        break;
                    case "10502":
                        change = Index.I_Six;
                        break;
                    case "10504":
                        change = Index.I_Seven;
                        break;
                    case "10505":
                        change = Index.I_Eight;
                        break;
                    case "10301":
                        change = Index.I_Nine;
                        break;
                    case "10302":
                        change = Index.I_Ten;
                        break;
                    case "10303":
                        change = Index.I_Eleven;
                        break;
                    default:
                        change = Index.I_None;
                        break;
                }
                // Second stage: decides which action buttons show and sets their labels. The click
                // handlers below test exactly these label strings, so a label changed here must
                // also be changed there.
                switch (change) {
                    case I_One:
                        if (StringUtil.getUserType(context).equals("adminuser")){
                            viewHolder.statusSuccess.setVisibility(View.VISIBLE);
                            viewHolder.statusFault.setVisibility(View.VISIBLE);
                            // For I_One, admins see a pair that depends on genre: "10101" gives
                            // 通过/驳回, and any other genre gives 推荐/不予推荐. Non-admins get only 取消申请.
                            if (loanInfo.getGenre().equals("10101")){
                                viewHolder.statusSuccess.setText("通过");
                                viewHolder.statusFault.setText("驳回");
                            }else {
                                viewHolder.statusSuccess.setText("推荐");
                                viewHolder.statusFault.setText("不予推荐");
                            }
                        }else {
                            viewHolder.statusFault.setVisibility(View.VISIBLE);
                            viewHolder.statusFault.setText("取消申请");
                        }
                        break;
                    case I_Three:
                        // I_Three, I_Seven, I_Eight and I_Eleven only display the remark, with no
                        // action buttons.
                        viewHolder.describe.setVisibility(View.VISIBLE);
                        viewHolder.describe.setText(loanInfo.getRemark());
                        break;
                    case I_Four:
                        // I_Four offers 受理/暂缓受理 and I_Six offers 放款/不通过. Neither checks the user
                        // type, so every user sees these buttons.
                        viewHolder.statusSuccess.setVisibility(View.VISIBLE);
                        viewHolder.statusFault.setVisibility(View.VISIBLE);
                        viewHolder.statusSuccess.setText("受理");
                        viewHolder.statusFault.setText("暂缓受理");
                        break;
                    case I_Six:
                        viewHolder.statusSuccess.setVisibility(View.VISIBLE);
                        viewHolder.statusFault.setVisibility(View.VISIBLE);
                        viewHolder.statusSuccess.setText("放款");
                        viewHolder.statusFault.setText("不通过");
                        break;
                    case I_Seven:
                        viewHolder.describe.setVisibility(View.VISIBLE);
                        viewHolder.describe.setText(loanInfo.getRemark());
                        break;
                    case I_Eight:
                        viewHolder.describe.setVisibility(View.VISIBLE);
                        viewHolder.describe.setText(loanInfo.getRemark());
                        break;
                    case I_Nine:
                        if (StringUtil.getUserType(context).equals("adminuser")){
                            viewHolder.statusSuccess.setVisibility(View.VISIBLE);
                            viewHolder.statusFault.setVisibility(View.VISIBLE);
                            viewHolder.statusSuccess.setText("通过");
                            viewHolder.statusFault.setText("驳回");
                        }else {
                            viewHolder.statusFault.setVisibility(View.VISIBLE);
                            viewHolder.statusFault.setText("取消申请");
                        }
                        break;
                    // I_Ten shows the remark prefixed with 注：, but only to non-admins and only
                    // when genre is "10101". Otherwise the row gets no action buttons.
                    case I_Ten:
                        if (loanInfo.getGenre().equals("10101")){
                            if (!StringUtil.getUserType(context).equals("adminuser")){
                                viewHolder.describe.setVisibility(View.VISIBLE);
                                viewHolder.describe.setText("注："+loanInfo.getRemark());
                            }
                        }
                        break;
                    case I_Eleven:
                        viewHolder.describe.setVisibility(View.VISIBLE);
                        viewHolder.describe.setText(loanInfo.getRemark());
                        break;
                }

                // The success button acts on its current label. 通过 and 受理 write the next status
                // into the bean and post at once through loanHandle. 放款 defers to the amount
                // dialog, and 推荐 first loads the agency's members.
                statusSuccess.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (statusSuccess.getText().toString().equals("通过")) {
                            // Example: an admin row at 10401 with genre 10101 shows 通过, so a tap
                            // sends 10402. A row at 10301 reaches the same label through I_Nine
                            // and sends 10302.
                            if (loanInfo.getChstatus().equals("10401")){
                                loanInfo.setChstatus("10402");
                            }else {
                                loanInfo.setChstatus("10302");
                            }
                            loanHandle(loanInfo);

                        } else if (statusSuccess.getText().toString().equals("受理")) {
                            loanInfo.setChstatus("10502");
                            loanHandle(loanInfo);
                        } else if (statusSuccess.getText().toString().equals("放款")) {
                            // 10503 is written into the bean before the dialog opens. The dialog
                            // receives the bean and this adapter as its Refresh callback.
                            loanInfo.setChstatus("10503");
                            dialogUtil.createMoney(loanInfo, UserInnerAdapter.this);
                        } else if (statusSuccess.getText().toString().equals("推荐")){
                            // Request 147 sends the loan's agencyid. onRefresh parses the reply as
                            // CustomerInfo and opens the person selector for clickObject.
                            requestParams = new RequestParams(UrlConfig.userInnerPersonList);
                            requestParams.addBodyParameter("agencyid",loanInfo.getAgencyid());
                            httpUtil = new HttpUtil(context,UserInnerAdapter.this,147,true,true,1);
                            httpUtil.httpPost(requestParams);
                        }
                        // Recorded for every label, including the ones that post nothing directly,
                        // so the selection dialog and onUserEvent can act on this loan.
                        clickObject = loanInfo;
                    }
                });

                // The rejection-type labels 驳回, 不通过, 暂缓受理 and 不予推荐 open a reason dialog that holds
                // the bean and is titled with the label itself. 取消申请 opens a confirmation dialog
                // whose answer is handled in onUserEvent, using the clickObject set at the end of
                // this handler.
                statusFault.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (statusFault.getText().toString().equals("驳回")) {
                            dialogUtil.setSureTitle(statusFault.getText().toString());
                            dialogUtil.createReason(loanInfo, UserInnerAdapter.this);
                        } else if (statusFault.getText().toString().equals("取消申请")) {
                            // onUserEvent chooses its action by comparing the event's title with
                            // this same text, so both strings must change together.
                            dialogUtil.createSure();
                            dialogUtil.setSureTitle("是否取消申请？");
                        } else if (statusFault.getText().toString().equals("不通过")) {
                            dialogUtil.setSureTitle(statusFault.getText().toString());
                            dialogUtil.createReason(loanInfo, UserInnerAdapter.this);
                        } else if (statusFault.getText().toString().equals("暂缓受理")) {
                            dialogUtil.setSureTitle(statusFault.getText().toString());
                            dialogUtil.createReason(loanInfo, UserInnerAdapter.this);
                        }else if (statusFault.getText().toString().equals("不予推荐")) {
                            dialogUtil.setSureTitle(statusFault.getText().toString());
                            dialogUtil.createReason(loanInfo, UserInnerAdapter.this);
                        }
                        clickObject = loanInfo;
                    }
                });

                // Loads the approval history for this record as request 144. onRefresh parses it
                // as ProcessInfo and opens the process dialog with its reviewers. Only the loan
                // branch adds genre "11222" to this request.
                lookProcess.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        requestParams = new RequestParams(UrlConfig.userInnerProcess);
                        requestParams.addBodyParameter("releid", ((UserInnerLoanInfo.PagemodelBean) dataList.get(i)).getPkid());
                        requestParams.addBodyParameter("genre", "11222");

                        httpUtil = new HttpUtil(context, UserInnerAdapter.this, 144, true, true, 1);
                        httpUtil.httpPost(requestParams);

                    }
                });

                // Fetches the applicant's details by user id as request 173; onRefresh fills the
                // bottom sheet and shows it.
                userMessage.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View view) {
                        requestParams = new RequestParams(UrlConfig.userMessage);
                        requestParams.addBodyParameter("userinfoid",((UserInnerLoanInfo.PagemodelBean) dataList.get(i)).getUserid());
                        httpUtil = new HttpUtil(context, UserInnerAdapter.this, 173, true, true, 1);
                        httpUtil.httpPost(requestParams);
                    }
                });
                break;
            case "financing":

                viewHolder.itemFinancing.setVisibility(View.VISIBLE);
                viewHolder.investmentMoneyL.setVisibility(View.GONE);

                final UserInnerFinancingInfo.PagemodelBean financingInfo = (UserInnerFinancingInfo.PagemodelBean) dataList.get(i);

                if (!StringUtil.isNullOrEmpty(financingInfo.getRemark())) {
                    viewHolder.describe.setVisibility(View.VISIBLE);
                    viewHolder.describe.setText(StringUtil.ToDBC(financingInfo.getRemark()));
                }

                // Tags are set only for rows with incamt at or below zero: a guquanid makes the
                // row an orange 供应 record, and no guquanid makes it a green 需求 record. incamt must
                // be a plain integer string, because Integer.valueOf throws NumberFormatException
                // on text such as "50.5".
                if (Integer.valueOf(financingInfo.getIncamt()) <= 0) {
                    if (!StringUtil.isNullOrEmpty(financingInfo.getGuquanid())) {
                        viewHolder.titleTips.setText("供应");
                        viewHolder.titleTips.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_rectangle_orange_solid_circle));
                    } else {
                        viewHolder.titleTips.setText("需求");
                        viewHolder.titleTips.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_rectangle_green_solid_circle));
                    }
                }


                viewHolder.title.setText(financingInfo.getTitle());

                viewHolder.status.setText(financingInfo.getChstatusname());

                // The investment row appears only when a guquanid exists and incamt is positive.
                // For example, incamt "30" shows ￥30万 beside the financing amount.
                if (!StringUtil.isNullOrEmpty(financingInfo.getGuquanid())& Integer.valueOf(financingInfo.getIncamt())>0) {
                    viewHolder.investmentMoneyL.setVisibility(View.VISIBLE);
                    viewHolder.investmentMoney.setText(SpannableStringUtils.getBuilder("￥").setProportion(0.8f).
                            append(financingInfo.getIncamt().split("\\.")[0]).setProportion(1.1f).append("万").setProportion(0.8f).create());
                }

                viewHolder.financingMoney.setText(SpannableStringUtils.getBuilder("￥").setProportion(0.8f).
                        append(financingInfo.getAmount().split("\\.")[0]).setProportion(1.1f).append("万").setProportion(0.8f).create());
                // Shares keep only their integer part as well, so "12.5" is displayed as 12%.
                viewHolder.financingShares.setText(SpannableStringUtils.getBuilder(financingInfo.getSellshares().split("\\.")[0]).append("%").create());

                viewHolder.time.setText(SpannableStringUtils.getBuilder("申请时间：").append(financingInfo.getCreatedate()).create());

                if (StringUtil.getUserType(context).equals("adminuser"))
                    viewHolder.userMessage.setVisibility(View.VISIBLE);
                // Financing maps 10301 and 10303 as the other kinds do, plus three further codes
                // that map to I_Four, I_Five and I_Six.
                switch (((UserInnerFinancingInfo.PagemodelBean) dataList.get(i)).getChstatus()) {
                    case "10301":
                        change = Index.I_One;
                        break;
                    case "10303":
                        change = Index.I_Three;
                        break;
                    case "aaaaaaaaaaaaaaaaaaaaaaaaaaaaa070":
                        change = Index.I_Four;
                        break;
                    case "aaaaaaaaaaaaaaaaaaaaaaaaaaaaa071":
                        change = Index.I_Five;
                        break;
                    case "aaaaaaaaaaaaaaaaaaaaaaaaaaaaa073":
                        change = Index.I_Six;
                        break;
                    default:
                        change = Index.I_None;
                        break;
                }
                switch (change) {
                    case I_One:
                        if (StringUtil.getUserType(context).equals("adminuser")){
                            viewHolder.statusSuccess.setVisibility(View.VISIBLE);
                            viewHolder.statusFault.setVisibility(View.VISIBLE);
                            viewHolder.statusSuccess.setText("通过");
                            viewHolder.statusFault.setText("驳回");
                        }else {
                            viewHolder.statusFault.setVisibility(View.VISIBLE);
                            viewHolder.statusFault.setText("取消申请");
                        }
                        break;
                    case I_Three:
                        viewHolder.describe.setVisibility(View.VISIBLE);
                        viewHolder.describe.setText(financingInfo.getRemark());
                        break;
                    // I_Four gives admins a single 撮合 button, and I_Five gives them the 撮合成功/撮合失败
                    // pair. Non-admins see neither.
                    case I_Four:
                        if (StringUtil.getUserType(context).equals("adminuser")){
                            viewHolder.statusSuccess.setVisibility(View.VISIBLE);
                            viewHolder.statusSuccess.setText("撮合");
                        }
                        break;
                    case I_Five:
                        if (StringUtil.getUserType(context).equals("adminuser")){
                            viewHolder.statusSuccess.setVisibility(View.VISIBLE);
                            viewHolder.statusFault.setVisibility(View.VISIBLE);
                            viewHolder.statusSuccess.setText("撮合成功");
                            viewHolder.statusFault.setText("撮合失败");
                        }
                        break;
                    case I_Six:
                        viewHolder.describe.setVisibility(View.VISIBLE);
                        viewHolder.describe.setText(financingInfo.getRemark());
                        break;
                }

                // 通过, 撮合 and 撮合成功 each write the target code shown into the bean. financingHandle
                // then posts whatever status the bean holds, and its endpoint is chosen by incamt.
                statusSuccess.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (statusSuccess.getText().toString().equals("通过")) {
                            financingInfo.setChstatus("10302");
                        } else if (statusSuccess.getText().toString().equals("撮合")){
                            financingInfo.setChstatus("aaaaaaaaaaaaaaaaaaaaaaaaaaaaa071");
                        } else if (statusSuccess.getText().toString().equals("撮合成功")){
                            financingInfo.setChstatus("aaaaaaaaaaaaaaaaaaaaaaaaaaaaa072");
                        }
                        clickObject = financingInfo;
                        financingHandle(financingInfo);

                    }
                });

                // 撮合失败 shares the reason dialog with 驳回. A confirmed 取消申请 returns through
                // onUserEvent, which sets this bean to 10304.
                statusFault.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (statusFault.getText().toString().equals("驳回")) {
                            dialogUtil.setSureTitle(statusFault.getText().toString());
                            dialogUtil.createReason(financingInfo, UserInnerAdapter.this);
                        } else if (statusFault.getText().toString().equals("取消申请")) {
                            dialogUtil.createSure();
                            dialogUtil.setSureTitle("是否取消申请？");
                        } else if (statusFault.getText().toString().equals("撮合失败")){
                            dialogUtil.setSureTitle(statusFault.getText().toString());
                            dialogUtil.createReason(financingInfo, UserInnerAdapter.this);
                        }
                        clickObject = financingInfo;
                    }
                });

                // The same process lookup as in the loan branch, without the genre parameter.
                lookProcess.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        requestParams = new RequestParams(UrlConfig.userInnerProcess);
                        requestParams.addBodyParameter("releid", ((UserInnerFinancingInfo.PagemodelBean) dataList.get(i)).getPkid());

                        httpUtil = new HttpUtil(context, UserInnerAdapter.this, 144, true, true, 1);
                        httpUtil.httpPost(requestParams);

                    }
                });

                userMessage.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View view) {
                        requestParams = new RequestParams(UrlConfig.userMessage);
                        requestParams.addBodyParameter("userinfoid",((UserInnerFinancingInfo.PagemodelBean) dataList.get(i)).getUserid());
                        httpUtil = new HttpUtil(context, UserInnerAdapter.this, 173, true, true, 1);
                        httpUtil.httpPost(requestParams);
                    }
                });
                break;
            case "medium":

                viewHolder.itemMedium.setVisibility(View.VISIBLE);

                // Medium rows show the price line instead of the application time, and reuse the
                // image block that company rows also use.
                viewHolder.time.setVisibility(View.GONE);
                viewHolder.price.setVisibility(View.VISIBLE);

                final UserInnerMidInfo.PagemodelBean midInfo = (UserInnerMidInfo.PagemodelBean) dataList.get(i);

                if (!StringUtil.isNullOrEmpty(midInfo.getRemark())) {
                    viewHolder.describe.setVisibility(View.VISIBLE);
                    viewHolder.describe.setText(StringUtil.ToDBC(midInfo.getRemark()));
                }

                // Only rows with datagener "1" get a tag, and it is chosen by genre: 11201 gives
                // an orange 供应 tag and 11221 a green 需求 tag.
                if (midInfo.getDatagener().equals("1")) {
                    switch (midInfo.getGenre()) {
                        case "11201":
                            viewHolder.titleTips.setText("供应");
                            viewHolder.titleTips.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_rectangle_orange_solid_circle));
                            break;
                        case "11221":
                            viewHolder.titleTips.setText("需求");
                            viewHolder.titleTips.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_rectangle_green_solid_circle));
                            break;
                    }
                }


                // An empty price hides the price line with INVISIBLE, which keeps its space in the
                // layout.
                if (StringUtil.isNullOrEmpty(midInfo.getPrice())) {
                    viewHolder.price.setVisibility(View.INVISIBLE);
                }
                // datagener "2" and "3" change the prefix to 订单价格：. These are also the two values
                // the status cases below test when deciding on buttons.
                String buildPrice = "价格：";
                switch (midInfo.getDatagener()) {
                    case "2":
                    case "3":
                        buildPrice = "订单价格：";
                        break;
                }
                LoaderBitmap.loadImage(viewHolder.mediumImg, midInfo.getImgurl(), ImageView.ScaleType.CENTER_CROP);
                viewHolder.title.setText(midInfo.getCmpname());

                viewHolder.status.setText(midInfo.getStatusname());

                // The price is drawn as the prefix in black, then ￥ and the integer part in
                // btnOrange with the number bold at 1.2 scale, then a fixed ".00". A price of
                // "1999.00" displays as 价格：￥1999.00.
                viewHolder.price.setText(SpannableStringUtils.getBuilder(buildPrice).
                        setForegroundColor(ContextCompat.getColor(context,R.color.blackColor)).append("￥").setForegroundColor(ContextCompat.getColor(context,R.color.btnOrange))
                        .append(midInfo.getPrice().split("\\.")[0]).setProportion(1.2f).setBold().setForegroundColor(ContextCompat.getColor(context,R.color.btnOrange))
                        .append(".00").setForegroundColor(ContextCompat.getColor(context,R.color.btnOrange)).create());
                viewHolder.mediumName.setText(midInfo.getProname());
                viewHolder.mediumDescribe.setText(midInfo.getBewrite());

                // Admins always get the user link, and also the supplier link when the record has
                // a provider_id.
                if (StringUtil.getUserType(context).equals("adminuser")){
                    viewHolder.userMessage.setVisibility(View.VISIBLE);
                    if (!StringUtil.isNullOrEmpty(midInfo.getProvider_id()))
                        viewHolder.lookSupply.setVisibility(View.VISIBLE);
                }
                // 10301 and 10303 behave as in the other kinds, while 10801/10802 and 10901/10902
                // drive the 接单 and 确认完成 buttons for datagener "2" and "3" records.
                switch (midInfo.getChstatus()) {
                    case "10301":
                        change = Index.I_One;
                        break;
                    case "10303":
                        change = Index.I_Two;
                        break;
                    case "10801":
                        change = Index.I_Three;
                        break;
                    case "10802":
                        change = Index.I_Four;
                        break;
                    case "10901":
                        change = Index.I_Six;
                        break;
                    case "10902":

                        change = Index.I_Seven;
                        break;
                    default:
                        change = Index.I_None;
                        break;
                }
                switch (change) {
                    case I_One:
                        if (StringUtil.getUserType(context).equals("adminuser")){
                            viewHolder.statusSuccess.setVisibility(View.VISIBLE);
                            viewHolder.statusFault.setVisibility(View.VISIBLE);
                            viewHolder.statusSuccess.setText("通过");
                            viewHolder.statusFault.setText("驳回");
                        }else {
                            viewHolder.statusFault.setVisibility(View.VISIBLE);
                            viewHolder.statusFault.setText("取消申请");
                        }
                        break;
                    case I_Two:

                        viewHolder.describe.setVisibility(View.VISIBLE);
                        viewHolder.describe.setText(midInfo.getRemark());
                        break;
                    // I_Three (10801) and I_Six (10901) show buttons only to non-admins. A
                    // datagener "2" record gets one cancel button, 取消服务 at 10801 or 取消订单 at 10901.
                    // A "3" record gets 接单/拒单 plus the user link.
                    case I_Three:
                        if (!StringUtil.getUserType(context).equals("adminuser")){
                            if (midInfo.getDatagener().equals("2")) {
                                viewHolder.statusFault.setVisibility(View.VISIBLE);
                                viewHolder.statusFault.setText("取消服务");
                            } else if (midInfo.getDatagener().equals("3")) {
                                viewHolder.statusSuccess.setVisibility(View.VISIBLE);
                                viewHolder.statusFault.setVisibility(View.VISIBLE);
                                viewHolder.userMessage.setVisibility(View.VISIBLE);
                                viewHolder.statusSuccess.setText("接单");
                                viewHolder.statusFault.setText("拒单");
                            }
                        }
                        break;
                    // I_Four shows 确认完成 only for datagener "2", while I_Seven below shows it for
                    // any datagener in the medium branch.
                    case I_Four:
                        if (midInfo.getDatagener().equals("2")){
                            viewHolder.statusSuccess.setVisibility(View.VISIBLE);
                            viewHolder.statusSuccess.setText("确认完成");
                        }
                        break;
                    case I_Six:
                        if (!StringUtil.getUserType(context).equals("adminuser")) {
                            if (midInfo.getDatagener().equals("2")) {
                                viewHolder.statusFault.setVisibility(View.VISIBLE);
                                viewHolder.statusFault.setText("取消订单");
                            } else if (midInfo.getDatagener().equals("3")) {
                                viewHolder.statusSuccess.setVisibility(View.VISIBLE);
                                viewHolder.statusFault.setVisibility(View.VISIBLE);
                                viewHolder.userMessage.setVisibility(View.VISIBLE);
                                viewHolder.statusSuccess.setText("接单");
                                viewHolder.statusFault.setText("拒单");
                            }
                        }
                        break;
                    case I_Seven:
                        viewHolder.statusSuccess.setVisibility(View.VISIBLE);
                        viewHolder.statusSuccess.setText("确认完成");
                        break;

                }

                // 接单 and 确认完成 advance whichever of the two status families the row is in: 10801 to
                // 10802 or 10901 to 10902, then 10802 to 10803 or 10902 to 10905. The bean in
                // dataList is changed in place before midHandle posts it.
                statusSuccess.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (statusSuccess.getText().toString().equals("通过")) {
                            midInfo.setChstatus("10302");
                        } else if (statusSuccess.getText().toString().equals("接单")){
                            if (midInfo.getChstatus().equals("10801")){
                                midInfo.setChstatus("10802");
                            }else if (midInfo.getChstatus().equals("10901")){
                                midInfo.setChstatus("10902");
                            }
                        } else if (statusSuccess.getText().toString().equals("确认完成")){
                            if (midInfo.getChstatus().equals("10802")){
                                midInfo.setChstatus("10803");
                            }else if (midInfo.getChstatus().equals("10902")){
                                midInfo.setChstatus("10905");
                            }
                        }
                        clickObject = midInfo;
                        midHandle(midInfo);

                    }
                });

                // 拒单 reuses the reason dialog. The three cancel labels open confirmation dialogs
                // whose titles onUserEvent matches: 是否取消申请？ leads to 10304, and the order and
                // service titles lead to 10804 or 10904.
                statusFault.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (statusFault.getText().toString().equals("驳回")) {
                            dialogUtil.setSureTitle(statusFault.getText().toString());
                            dialogUtil.createReason(midInfo, UserInnerAdapter.this);
                        } else if (statusFault.getText().toString().equals("拒单")){
                            dialogUtil.setSureTitle(statusFault.getText().toString());
                            dialogUtil.createReason(midInfo, UserInnerAdapter.this);
                        } else if (statusFault.getText().toString().equals("取消服务")) {
                            dialogUtil.createSure();
                            dialogUtil.setSureTitle("是否取消服务？");
                        } else if (statusFault.getText().toString().equals("取消订单")){
                            dialogUtil.createSure();
                            dialogUtil.setSureTitle("是否取消订单？");
                        } else if (statusFault.getText().toString().equals("取消申请")){
                            dialogUtil.createSure();
                            dialogUtil.setSureTitle("是否取消申请？");
                        }
                        clickObject = midInfo;
                    }
                });

                lookProcess.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        requestParams = new RequestParams(UrlConfig.userInnerProcess);
                        requestParams.addBodyParameter("releid", ((UserInnerMidInfo.PagemodelBean) dataList.get(i)).getPkid());

                        httpUtil = new HttpUtil(context, UserInnerAdapter.this, 144, true, true, 1);
                        httpUtil.httpPost(requestParams);

                    }
                });

                // Sets the sheet title to 用户信息 because lookSupply shares the same sheet and sets a
                // different title.
                userMessage.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View view) {
                        userViewHolder.title.setText("用户信息");
                        requestParams = new RequestParams(UrlConfig.userMessage);
                        requestParams.addBodyParameter("userinfoid",((UserInnerMidInfo.PagemodelBean) dataList.get(i)).getUserid());
                        httpUtil = new HttpUtil(context, UserInnerAdapter.this, 173, true, true, 1);
                        httpUtil.httpPost(requestParams);
                    }
                });

                // Calls the same userMessage endpoint with provider_id instead of userinfoid,
                // using request code 177. onRefresh treats 177 exactly like 173 and parses the
                // reply as UserInnerMessageInfo.
                lookSupply.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View view) {
                        //供应商详情  provider_id
                        userViewHolder.title.setText("供应商信息");
                        requestParams = new RequestParams(UrlConfig.userMessage);
                        requestParams.addBodyParameter("provider_id",((UserInnerMidInfo.PagemodelBean) dataList.get(i)).getProvider_id());
                        httpUtil = new HttpUtil(context, UserInnerAdapter.this, 177, true, true, 1);
                        httpUtil.httpPost(requestParams);
                    }
                });
                break;
            case "active":

                final UserInnerActiveInfo.PagemodelBean activeInfo = (UserInnerActiveInfo.PagemodelBean) dataList.get(i);

                if (!StringUtil.isNullOrEmpty(activeInfo.getRemark())) {
                    viewHolder.describe.setVisibility(View.VISIBLE);
                    viewHolder.describe.setText(StringUtil.ToDBC(activeInfo.getRemark()));
                }

                // The 供应 tag appears only when the activity has no id; rows with an id hide the
                // tag.
                if (StringUtil.isNullOrEmpty(activeInfo.getId())){
                    viewHolder.titleTips.setVisibility(View.VISIBLE);
                    viewHolder.titleTips.setText("供应");
                    viewHolder.titleTips.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_rectangle_green_solid_circle));
                }else {
                    viewHolder.titleTips.setVisibility(View.GONE);
                }

                // The button strip follows whether a status exists. The blank-status branch below
                // turns it on again for the invitation button.
                if (StringUtil.isNullOrEmpty(activeInfo.getChstatus())){
                    viewHolder.btnLinear.setVisibility(View.GONE);
                }else {
                    viewHolder.btnLinear.setVisibility(View.VISIBLE);
                }

                viewHolder.itemActive.setVisibility(View.VISIBLE);

                viewHolder.title.setText(activeInfo.getActivities_name());

                viewHolder.status.setText(activeInfo.getChstatusname());

                // With an end time the line reads begin~end; otherwise it shows only the begin
                // time.
                if (StringUtil.isNullOrEmpty(activeInfo.getEndtime()))
                viewHolder.activeTime.setText(SpannableStringUtils.getBuilder("活动时间：").
                        append(activeInfo.getBegintime()).create());
                else
                    viewHolder.activeTime.setText(SpannableStringUtils.getBuilder("活动时间：").
                            append(activeInfo.getBegintime()+"~").
                            append(activeInfo.getEndtime()).create());

                viewHolder.time.setText(SpannableStringUtils.getBuilder("申请时间：").append(activeInfo.getCreatedate()).create());

                // A blank chstatus gives the activity-overview form of the row. It shows the
                // activity detail, the attendee columns and a single 查看邀请函 button, and hides the
                // process link. A row with a status shows the organiser and speaker line instead.
                if (StringUtil.isNullOrEmpty(activeInfo.getChstatus())) {
                    viewHolder.activeDescribe.setText(activeInfo.getActivities_detail());
                    nameBuilder.setLength(0);
                    phoneBuilder.setLength(0);
                    statusBuilder.setLength(0);

                    viewHolder.activePersonL.setVisibility(View.VISIBLE);

                    viewHolder.btnLinear.setVisibility(View.VISIBLE);
                    viewHolder.statusFault.setText("查看邀请函");
                    viewHolder.lookProcess.setVisibility(View.GONE);
                    viewHolder.statusFault.setVisibility(View.VISIBLE);

                    // Builds three parallel columns with one line per attendee and a newline after
                    // every entry except the last; names longer than six characters are cut to
                    // six. Attendees "XY" and "ABCDEFGH" give the name column "XY\nABCDEF". An
                    // empty attendee list leaves all three columns empty.
                    for (int j = 0; j < activeInfo.getActivitiesapp().size(); j++) {
                        if (j == activeInfo.getActivitiesapp().size() - 1) {
                            nameBuilder.append(activeInfo.getActivitiesapp().get(j).getAttendname().length() > 6 ? activeInfo.getActivitiesapp().get(j).getAttendname().substring(0, 6) : activeInfo.getActivitiesapp().get(j).getAttendname());
                            phoneBuilder.append(activeInfo.getActivitiesapp().get(j).getAttendcell());
                            statusBuilder.append(activeInfo.getActivitiesapp().get(j).getStatname());
                        } else {
                            nameBuilder.append(activeInfo.getActivitiesapp().get(j).getAttendname().length() > 6 ? activeInfo.getActivitiesapp().get(j).getAttendname().substring(0, 6) : activeInfo.getActivitiesapp().get(j).getAttendname()).append("\n");
                            phoneBuilder.append(activeInfo.getActivitiesapp().get(j).getAttendcell()).append("\n");
                            statusBuilder.append(activeInfo.getActivitiesapp().get(j).getStatname()).append("\n");
                        }
                    }

                    viewHolder.activePersonName.setText(nameBuilder.toString());
                    viewHolder.activePersonPhone.setText(phoneBuilder.toString());
                    viewHolder.activeStatus.setText(statusBuilder.toString());
                } else {
                    viewHolder.activeDescribe.setText(SpannableStringUtils.getBuilder("主办方：").append(activeInfo.getAgenciesname()).append("\t\t主讲嘉宾：").append(activeInfo.getActivitiesguests()).create());
                }

                if (StringUtil.getUserType(context).equals("adminuser"))
                    viewHolder.userMessage.setVisibility(View.VISIBLE);
                // A blank status matches no case here and stays I_None, so the 查看邀请函 label set
                // above is not replaced.
                switch (activeInfo.getChstatus()) {
                    case "10301":
                        change = Index.I_One;
                        break;
                    case "10303":
                        change = Index.I_Three;
                        break;
                    default:
                        change = Index.I_None;
                        break;
                }
                switch (change) {
                    case I_One:
                        if (StringUtil.getUserType(context).equals("adminuser")){
                            viewHolder.statusSuccess.setVisibility(View.VISIBLE);
                            viewHolder.statusFault.setVisibility(View.VISIBLE);
                            viewHolder.statusSuccess.setText("通过");
                            viewHolder.statusFault.setText("驳回");
                        }else {
                            viewHolder.statusFault.setVisibility(View.VISIBLE);
                            viewHolder.statusFault.setText("取消申请");
                        }
                        break;
                    case I_Three:
                        viewHolder.describe.setVisibility(View.VISIBLE);
                        viewHolder.describe.setText(activeInfo.getRemark());
                        break;
                }

                // Only the 通过 label acts: it writes 10302, records the bean and posts through
                // activeHandle. Any other label does nothing and leaves clickObject unchanged.
                statusSuccess.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (statusSuccess.getText().toString().equals("通过")) {
                            activeInfo.setChstatus("10302");
                            clickObject = activeInfo;
                            activeHandle(activeInfo);
                        }
                    }
                });

                statusFault.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (statusFault.getText().toString().equals("驳回")) {
                            dialogUtil.setSureTitle(statusFault.getText().toString());
                            dialogUtil.createReason(activeInfo, UserInnerAdapter.this);
                        } else if (statusFault.getText().toString().equals("取消申请")) {
                            dialogUtil.createSure();
                            dialogUtil.setSureTitle("是否取消申请？");
                        } else if (statusFault.getText().toString().equals("查看邀请函")){
                            // Opens the invitation in WebViewActivity. The URL appends the
                            // signed-in user's id as userid and this activity's id as acid to
                            // UrlConfig.invitation, and the activity name is passed along as an
                            // extra.
                            context.startActivity(new Intent(context, WebViewActivity.class).putExtra("title", "邀请函")
                                    .putExtra("imageUrl","").putExtra("activeName",activeInfo.getActivities_name())
                                    .putExtra("url", UrlConfig.invitation+"userid="+StringUtil.getUserId(context)+"&acid="+activeInfo.getId()));
                        }
                        clickObject = activeInfo;
                    }
                });

                lookProcess.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        requestParams = new RequestParams(UrlConfig.userInnerProcess);
                        requestParams.addBodyParameter("releid", ((UserInnerActiveInfo.PagemodelBean) dataList.get(i)).getPkid());

                        httpUtil = new HttpUtil(context, UserInnerAdapter.this, 144, true, true, 1);
                        httpUtil.httpPost(requestParams);

                    }
                });

                userMessage.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View view) {
                        requestParams = new RequestParams(UrlConfig.userMessage);
                        requestParams.addBodyParameter("userinfoid",((UserInnerActiveInfo.PagemodelBean) dataList.get(i)).getUserid());
                        httpUtil = new HttpUtil(context, UserInnerAdapter.this, 173, true, true, 1);
                        httpUtil.httpPost(requestParams);
                    }
                });
                break;
            // Company rows reuse the medium layout and status flow. Tags here come from genre
            // alone, with no datagener check, and I_Seven below also requires datagener "2".
            case "company":
                viewHolder.itemMedium.setVisibility(View.VISIBLE);
                viewHolder.price.setVisibility(View.VISIBLE);
                viewHolder.time.setVisibility(View.GONE);

                final UserInnerCompanyInfo.PagemodelBean companyInfo = (UserInnerCompanyInfo.PagemodelBean) dataList.get(i);

                if (!StringUtil.isNullOrEmpty(companyInfo.getRemark())) {
                    viewHolder.describe.setVisibility(View.VISIBLE);
                    viewHolder.describe.setText(StringUtil.ToDBC(companyInfo.getRemark()));
                }

                // Genres 11204, 11205 and 11206 are tagged orange 供应, and 11224 and 11226 green
                // 需求. Any other genre sets no tag.
                switch (companyInfo.getGenre()) {
                    case "11204":
                    case "11205":
                    case "11206":
                        viewHolder.titleTips.setText("供应");
                        viewHolder.titleTips.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_rectangle_orange_solid_circle));
                        break;
                    case "11224":
                    case "11226":
                        viewHolder.titleTips.setText("需求");
                        viewHolder.titleTips.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_rectangle_green_solid_circle));
                        break;
                }

                if (StringUtil.isNullOrEmpty(companyInfo.getPrice())) {
                    viewHolder.price.setVisibility(View.INVISIBLE);
                }
                String buildPrice2 = "价格：";
                switch (companyInfo.getDatagener()) {
                    case "2":
                    case "3":
                        buildPrice2 = "订单价格：";
                        break;
                }
                LoaderBitmap.loadImage(viewHolder.mediumImg, companyInfo.getImgurl(), ImageView.ScaleType.CENTER_CROP);
                viewHolder.title.setText(companyInfo.getCmpname());

                viewHolder.status.setText(companyInfo.getStatusname());

                viewHolder.price.setText(SpannableStringUtils.getBuilder(buildPrice2).
                        setForegroundColor(ContextCompat.getColor(context,R.color.blackColor)).append("￥").setForegroundColor(ContextCompat.getColor(context,R.color.btnOrange))
                        .append(companyInfo.getPrice().split("\\.")[0]).setProportion(1.2f).setBold().setForegroundColor(ContextCompat.getColor(context,R.color.btnOrange))
                        .append(".00").setForegroundColor(ContextCompat.getColor(context,R.color.btnOrange)).create());

                viewHolder.mediumName.setText(companyInfo.getProname());
                viewHolder.mediumDescribe.setText(companyInfo.getBewrite());

                if (StringUtil.getUserType(context).equals("adminuser"))
                    viewHolder.userMessage.setVisibility(View.VISIBLE);
                switch (companyInfo.getChstatus()) {
                    case "10301":
                        change = Index.I_One;
                        break;
                    case "10303":
                        change = Index.I_Two;
                        break;
                    case "10801":
                        change = Index.I_Three;
                        break;
                    case "10802":
                        change = Index.I_Four;
                        break;
                    case "10901":
                        change = Index.I_Six;
                        break;
                    case "10902":
                        change = Index.I_Seven;
                        break;
                    default:
                        change = Index.I_None;
                        break;
                }
                switch (change) {
                    case I_One:
                        if (StringUtil.getUserType(context).equals("adminuser")){
                            viewHolder.statusSuccess.setVisibility(View.VISIBLE);
                            viewHolder.statusFault.setVisibility(View.VISIBLE);
                            viewHolder.statusSuccess.setText("通过");
                            viewHolder.statusFault.setText("驳回");
                        }else {
                            viewHolder.statusFault.setVisibility(View.VISIBLE);
                            viewHolder.statusFault.setText("取消申请");
                        }
                        break;
                    case I_Two:

                        viewHolder.describe.setVisibility(View.VISIBLE);
                        viewHolder.describe.setText(companyInfo.getRemark());
                        break;
                    case I_Three:
                        if (!StringUtil.getUserType(context).equals("adminuser")){
                            if (companyInfo.getDatagener().equals("2")) {
                                viewHolder.statusFault.setVisibility(View.VISIBLE);
                                viewHolder.statusFault.setText("取消服务");
                            } else if (companyInfo.getDatagener().equals("3")) {
                                viewHolder.statusSuccess.setVisibility(View.VISIBLE);
                                viewHolder.statusFault.setVisibility(View.VISIBLE);
                                viewHolder.userMessage.setVisibility(View.VISIBLE);
                                viewHolder.statusSuccess.setText("接单");
                                viewHolder.statusFault.setText("拒单");
                            }
                        }
                        break;
                    case I_Four:
                        if (companyInfo.getDatagener().equals("2")){
                            viewHolder.statusSuccess.setVisibility(View.VISIBLE);
                            viewHolder.statusSuccess.setText("确认完成");
                        }
                        break;
                    case I_Six:
                        if (!StringUtil.getUserType(context).equals("adminuser")) {
                            if (companyInfo.getDatagener().equals("2")) {
                                viewHolder.statusFault.setVisibility(View.VISIBLE);
                                viewHolder.statusFault.setText("取消订单");
                            } else if (companyInfo.getDatagener().equals("3")) {
                                viewHolder.statusSuccess.setVisibility(View.VISIBLE);
                                viewHolder.statusFault.setVisibility(View.VISIBLE);
                                viewHolder.userMessage.setVisibility(View.VISIBLE);
                                viewHolder.statusSuccess.setText("接单");
                                viewHolder.statusFault.setText("拒单");
                            }
                        }
                        break;
                    case I_Seven:
                        if (companyInfo.getDatagener().equals("2")){
                            viewHolder.statusSuccess.setVisibility(View.VISIBLE);
                            viewHolder.statusSuccess.setText("确认完成");
                        }
                        break;
                }

                // The same transitions as the medium rows, 10801 to 10802 or 10901 to 10902 and
                // then 10802 to 10803 or 10902 to 10905, posted through companyHandle.
                statusSuccess.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (statusSuccess.getText().toString().equals("通过")) {
                            companyInfo.setChstatus("10302");
                        } else if (statusSuccess.getText().toString().equals("接单")){
                            if (companyInfo.getChstatus().equals("10801")){
                                companyInfo.setChstatus("10802");
                            }else if (companyInfo.getChstatus().equals("10901")){
                                companyInfo.setChstatus("10902");
                            }
                        } else if (statusSuccess.getText().toString().equals("确认完成")){
                            if (companyInfo.getChstatus().equals("10802")){
                                companyInfo.setChstatus("10803");
                            }else if (companyInfo.getChstatus().equals("10902")){
                                companyInfo.setChstatus("10905");
                            }
                        }
                        clickObject = companyInfo;
                        companyHandle(companyInfo);

                    }
                });

                statusFault.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (statusFault.getText().toString().equals("驳回")) {
                            dialogUtil.setSureTitle(statusFault.getText().toString());
                            dialogUtil.createReason(companyInfo, UserInnerAdapter.this);
                        } else if (statusFault.getText().toString().equals("拒单")){
                            dialogUtil.setSureTitle(statusFault.getText().toString());
                            dialogUtil.createReason(companyInfo, UserInnerAdapter.this);
                        } else if (statusFault.getText().toString().equals("取消服务")) {
                            dialogUtil.createSure();
                            dialogUtil.setSureTitle("是否取消服务？");
                        } else if (statusFault.getText().toString().equals("取消订单")){
                            dialogUtil.createSure();
                            dialogUtil.setSureTitle("是否取消订单？");
                        } else if (statusFault.getText().toString().equals("取消申请")){
                            dialogUtil.createSure();
                            dialogUtil.setSureTitle("是否取消申请？");
                        }
                        clickObject = companyInfo;
                    }
                });

                lookProcess.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        requestParams = new RequestParams(UrlConfig.userInnerProcess);
                        requestParams.addBodyParameter("releid", ((UserInnerCompanyInfo.PagemodelBean) dataList.get(i)).getPkid());

                        httpUtil = new HttpUtil(context, UserInnerAdapter.this, 144, true, true, 1);
                        httpUtil.httpPost(requestParams);

                    }
                });

                userMessage.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View view) {
                        requestParams = new RequestParams(UrlConfig.userMessage);
                        requestParams.addBodyParameter("userinfoid",((UserInnerCompanyInfo.PagemodelBean) dataList.get(i)).getUserid());
                        httpUtil = new HttpUtil(context, UserInnerAdapter.this, 173, true, true, 1);
                        httpUtil.httpPost(requestParams);
                    }
                });
                break;
            case "organization":

                final UserInnerInvertInfo.PagemodelBean invertInfo = (UserInnerInvertInfo.PagemodelBean) dataList.get(i);

                if (!StringUtil.isNullOrEmpty(invertInfo.getRemark())) {
                    viewHolder.describe.setVisibility(View.VISIBLE);
                    viewHolder.describe.setText(StringUtil.ToDBC(invertInfo.getRemark()));
                }

                // Organization rows are always tagged green 需求. They show their content text in
                // organizationDescribe, and only 10301 and 10303 lead to buttons or a remark.
                viewHolder.titleTips.setText("需求");
                viewHolder.titleTips.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_rectangle_green_solid_circle));

                viewHolder.itemOrganization.setVisibility(View.VISIBLE);
                viewHolder.title.setText(invertInfo.getUsername());

                viewHolder.status.setText(invertInfo.getChstatusname());

                viewHolder.organizationDescribe.setText(invertInfo.getContent());

                viewHolder.time.setText(SpannableStringUtils.getBuilder("申请时间：").append(invertInfo.getCreatedate()).create());

                if (StringUtil.getUserType(context).equals("adminuser"))
                    viewHolder.userMessage.setVisibility(View.VISIBLE);
                switch (invertInfo.getChstatus()) {
                    case "10301":
                        change = Index.I_One;
                        break;
                    case "10303":
                        change = Index.I_Two;
                        break;
                    default:
                        change = Index.I_None;
                        break;
                }
                switch (change) {
                    case I_One:
                        if (StringUtil.getUserType(context).equals("adminuser")){
                            viewHolder.statusSuccess.setVisibility(View.VISIBLE);
                            viewHolder.statusFault.setVisibility(View.VISIBLE);
                            viewHolder.statusSuccess.setText("通过");
                            viewHolder.statusFault.setText("驳回");
                        }else {
                            viewHolder.statusFault.setVisibility(View.VISIBLE);
                            viewHolder.statusFault.setText("取消申请");
                        }
                        break;
                    case I_Two:

                        viewHolder.describe.setVisibility(View.VISIBLE);
                        viewHolder.describe.setText(invertInfo.getRemark());
                        break;
                }

                statusSuccess.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (statusSuccess.getText().toString().equals("通过")) {
                            invertInfo.setChstatus("10302");

                        }
                        // 通过 writes 10302, and invertHandle posts the bean's status under request
                        // code 166.
                        clickObject = invertInfo;
                        invertHandle(invertInfo);
                    }
                });

                statusFault.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (statusFault.getText().toString().equals("驳回")) {
                            dialogUtil.setSureTitle(statusFault.getText().toString());
                            dialogUtil.createReason(invertInfo, UserInnerAdapter.this);
                        } else if (statusFault.getText().toString().equals("取消申请")) {
                            dialogUtil.createSure();
                            dialogUtil.setSureTitle("是否取消申请？");
                        }
                        clickObject = invertInfo;
                    }
                });

                lookProcess.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        requestParams = new RequestParams(UrlConfig.userInnerProcess);
                        requestParams.addBodyParameter("releid", ((UserInnerInvertInfo.PagemodelBean) dataList.get(i)).getPkid());

                        httpUtil = new HttpUtil(context, UserInnerAdapter.this, 144, true, true, 1);
                        httpUtil.httpPost(requestParams);

                    }
                });

                userMessage.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View view) {
                        requestParams = new RequestParams(UrlConfig.userMessage);
                        requestParams.addBodyParameter("userinfoid",((UserInnerInvertInfo.PagemodelBean) dataList.get(i)).getUserid());
                        httpUtil = new HttpUtil(context, UserInnerAdapter.this, 173, true, true, 1);
                        httpUtil.httpPost(requestParams);
                    }
                });
                break;
            case "policy":

                final UserInnerPolicyInfo.PagemodelBean policyInfo2 = (UserInnerPolicyInfo.PagemodelBean) dataList.get(i);
                // Policy rows have no actions: the button strip and the process link are hidden,
                // and this branch sets no listeners.
                viewHolder.btnLinear.setVisibility(View.GONE);

                if (!StringUtil.isNullOrEmpty(policyInfo2.getRemark())) {
                    viewHolder.describe.setVisibility(View.VISIBLE);
                    viewHolder.describe.setText(StringUtil.ToDBC(policyInfo2.getRemark()));
                }

                viewHolder.itemOrganization.setVisibility(View.VISIBLE);

                viewHolder.lookProcess.setVisibility(View.GONE);

                // The time line is set to text_size26 in pixels because it carries both the entry
                // date and the declared amount on policy rows.
                viewHolder.time.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensUtil.getDimensValue(R.dimen.text_size26));

                viewHolder.title.setText(policyInfo2.getPolicy_name());
                // Combines the entry date and the declared amount with two tabs between them; for
                // example, sqje "20" appends 申报金额：20万元.
                viewHolder.time.setText(SpannableStringUtils.getBuilder("申请时间：")
                        .append(policyInfo2.getLurushijian())
                        .append("\t\t申报金额："+policyInfo2.getSqje()+"万元").setProportion(1.0f).create());

                viewHolder.status.setText(policyInfo2.getStatusname());

                viewHolder.organizationDescribe.setText(SpannableStringUtils.getBuilder(policyInfo2.getSub_describe()).create());
                break;
        }
    }

    /**
     * Intermediate labels for the first status switch in each branch. The same constant stands for
     * different codes in different kinds: I_One is 10401 for loans but 10301 for the other kinds.
     * I_None catches every unmapped code.
     */
    private enum Index {
        I_One,
        I_Two,
        I_Three,
        I_Four,
        I_Five,
        I_Six,
        I_Seven,
        I_Eight,
        I_Nine,
        I_Ten,
        I_Eleven,
        I_None
    }

    /**
     * Written by every initView call and read only within that same call, so its value carries no
     * meaning from one row to the next.
     */
    private Index change;

    /**
     * Posts the loan's current chstatus as the new state together with pkid, chno and datagener,
     * so callers must set chstatus first. Request code 149 makes onRefresh dismiss the dialog and
     * post the reload event.
     */
    private void loanHandle(UserInnerLoanInfo.PagemodelBean loanInfo) {

        requestParams = new RequestParams(UrlConfig.userInnerLoanHandle);
        requestParams.addBodyParameter("pkid", loanInfo.getPkid());
        requestParams.addBodyParameter("chno", loanInfo.getChno());
        requestParams.addBodyParameter("chstatus", loanInfo.getChstatus());
        requestParams.addBodyParameter("datagener",loanInfo.getDatagener());
        requestParams.addBodyParameter("loanamount","");

        httpUtil = new HttpUtil(context, UserInnerAdapter.this, 149, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    /**
     * Picks the endpoint by incamt: a positive value posts to userInnerFinancingHandle01, and zero
     * or less to userInnerFinancingHandle. Both send pkid, chno and chstatus and answer to request
     * code 16, and incamt must parse as an integer.
     */
    private void financingHandle(UserInnerFinancingInfo.PagemodelBean financingInfo) {
        if (Integer.valueOf(financingInfo.getIncamt())>0)
            requestParams = new RequestParams(UrlConfig.userInnerFinancingHandle01);
        else
            requestParams = new RequestParams(UrlConfig.userInnerFinancingHandle);

        requestParams.addBodyParameter("pkid", financingInfo.getPkid());
        requestParams.addBodyParameter("chno", financingInfo.getChno());
        requestParams.addBodyParameter("chstatus", financingInfo.getChstatus());

        httpUtil = new HttpUtil(context, UserInnerAdapter.this, 16, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    /**
     * Sends pkid, chno and the new chstatus for an activity. Request code 163 routes the reply to
     * the same dismiss-and-reload handling as the other status changes.
     */
    private void activeHandle(UserInnerActiveInfo.PagemodelBean activeInfo) {

        requestParams = new RequestParams(UrlConfig.userInnerActiveHandle);
        requestParams.addBodyParameter("pkid", activeInfo.getPkid());
        requestParams.addBodyParameter("chno", activeInfo.getChno());
        requestParams.addBodyParameter("chstatus", activeInfo.getChstatus());

        httpUtil = new HttpUtil(context, UserInnerAdapter.this, 163, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    /**
     * Medium records post to the company endpoint and include datagener. They share request code
     * 161 with companyHandle, so onRefresh cannot tell the two apart and does not need to.
     */
    private void midHandle(UserInnerMidInfo.PagemodelBean midInfo) {

        requestParams = new RequestParams(UrlConfig.userInnerCompanyHandle);
        requestParams.addBodyParameter("pkid", midInfo.getPkid());
        requestParams.addBodyParameter("chno", midInfo.getChno());
        requestParams.addBodyParameter("chstatus", midInfo.getChstatus());
        requestParams.addBodyParameter("datagener",midInfo.getDatagener());

        httpUtil = new HttpUtil(context, UserInnerAdapter.this, 161, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    private void companyHandle(UserInnerCompanyInfo.PagemodelBean companyInfo) {

        requestParams = new RequestParams(UrlConfig.userInnerCompanyHandle);
        requestParams.addBodyParameter("pkid", companyInfo.getPkid());
        requestParams.addBodyParameter("chno", companyInfo.getChno());
        requestParams.addBodyParameter("chstatus", companyInfo.getChstatus());
        requestParams.addBodyParameter("datagener",companyInfo.getDatagener());

        httpUtil = new HttpUtil(context, UserInnerAdapter.this, 161, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    /**
     * Sends pkid, chno and the new chstatus for an organization record, answered under request
     * code 166.
     */
    private void invertHandle(UserInnerInvertInfo.PagemodelBean invertInfo) {

        requestParams = new RequestParams(UrlConfig.userInnerInvertHandle);
        requestParams.addBodyParameter("pkid", invertInfo.getPkid());
        requestParams.addBodyParameter("chno", invertInfo.getChno());
        requestParams.addBodyParameter("chstatus", invertInfo.getChstatus());

        httpUtil = new HttpUtil(context, UserInnerAdapter.this, 166, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    /**
     * 请求网络回调
     *
     * @param requestCode
     * @param values
     */
    @Override
    public void onRefresh(int requestCode, Object... values) {
        // values must hold the status code as an Integer, the body as a String and the message as
        // a String, in that order, or these casts throw. Nothing is parsed unless
        // HttpCodeUtil.CodeUtil accepts the code; it also receives the context and the message.
        code = (int) values[0];
        data = (String) values[1];
        message = (String) values[2];

        if (HttpCodeUtil.CodeUtil(context, code, message)) {
            Gson gson = new Gson();
            switch (requestCode) {
                // Request 144 comes from every lookProcess link, and the parsed reviewers list
                // feeds the process dialog.
                case 144:
                    ProcessInfo processInfo = gson.fromJson(data, ProcessInfo.class);
                    dialogUtil.createProcess(processInfo.getReviewers());
                    break;
                // Every status-change reply lands here: 16 for financing, 149 for loans, 161 for
                // medium and company, 163 for activities and 166 for organizations, with 156
                // handled the same way.
                case 16:
                case 149:
                case 156:
                case 161:
                case 163:
                case 166:
                    // A status change succeeded: close the open dialog. The flagged event posted
                    // below is then left for another subscriber to reload the list.
                    if (dialogUtil != null){
                        dialogUtil.dialogDismiss();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("flag","UserInnerAdapter");
                    EventBus.getDefault().post(new EventBusInfo(bundle));
                    break;
                //获取成员列表
                case 147:
                    // Builds the member picker from the agency's account managers. It receives
                    // clickObject, the bean whose 推荐 tap started request 147, and this adapter as
                    // its callback.
                    CustomerInfo customerInfo = gson.fromJson(data,CustomerInfo.class);
                    dialogUtil.createSelectPerson(customerInfo.getAccountmanager(),clickObject,this);
                    break;
                case 173:
                case 177:
                    // Replies to 173 (user) and 177 (supplier) share UserInnerMessageInfo and the
                    // same sheet. The sheet is shown before it is filled, and the mobile set here
                    // is the number the call button dials.
                    bottomUtil.showDialog();
                    UserInnerMessageInfo userInnerMessageInfo = gson.fromJson(data,UserInnerMessageInfo.class);
                    userViewHolder.account.setText(userInnerMessageInfo.getUserid());
                    userViewHolder.name.setText(userInnerMessageInfo.getUsername());
                    userViewHolder.phone.setText(userInnerMessageInfo.getMobile());
                    userViewHolder.type.setText(userInnerMessageInfo.getUsertypename());
                    userViewHolder.companyName.setText(userInnerMessageInfo.getRelename());
                    break;

            }
        }
    }

    /**
     * Delivered on the main thread, so it can start requests and touch dialogs. Only events
     * flagged MemberDialogUtil are handled; the adapter's own reload events, flagged
     * UserInnerAdapter, also arrive here and are ignored. The bundle's title selects the action,
     * and clickObject supplies the record.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(EventBusInfo eventBusInfo) {
        Bundle bundle = eventBusInfo.getBundle();
        if (bundle.getString("flag").equals("MemberDialogUtil")){
           // 是否取消申请？ cancels whichever kind clickObject holds. Loans go from 10301 to 10304 or
           // from 10401 to 10404 and any other loan status is posted as it is, while every other
           // kind is set straight to 10304.
           if (bundle.getString("title").equals("是否取消申请？"))  {
               if (clickObject instanceof UserInnerLoanInfo.PagemodelBean){
                   UserInnerLoanInfo.PagemodelBean loanInfo = (UserInnerLoanInfo.PagemodelBean) clickObject;
                   if (loanInfo.getChstatus().equals("10301")){
                       loanInfo.setChstatus("10304");
                   }else if (loanInfo.getChstatus().equals("10401")){
                       loanInfo.setChstatus("10404");
                   }
                   loanHandle(loanInfo);
               } else if (clickObject instanceof UserInnerFinancingInfo.PagemodelBean){
                   UserInnerFinancingInfo.PagemodelBean financingInfo = (UserInnerFinancingInfo.PagemodelBean) clickObject;
                   financingInfo.setChstatus("10304");
                   financingHandle(financingInfo);
               } else if (clickObject instanceof UserInnerMidInfo.PagemodelBean){
                   UserInnerMidInfo.PagemodelBean midInfo = (UserInnerMidInfo.PagemodelBean) clickObject;
                   midInfo.setChstatus("10304");
                   midHandle(midInfo);
               }else if (clickObject instanceof UserInnerActiveInfo.PagemodelBean){
                   UserInnerActiveInfo.PagemodelBean activeInfo = (UserInnerActiveInfo.PagemodelBean) clickObject;
                   activeInfo.setChstatus("10304");
                   activeHandle(activeInfo);
               }else if (clickObject instanceof UserInnerCompanyInfo.PagemodelBean){
                   UserInnerCompanyInfo.PagemodelBean companyInfo = (UserInnerCompanyInfo.PagemodelBean) clickObject;
                   companyInfo.setChstatus("10304");
                   companyHandle(companyInfo);
               }else if (clickObject instanceof UserInnerInvertInfo.PagemodelBean){
                   UserInnerInvertInfo.PagemodelBean invertInfo = (UserInnerInvertInfo.PagemodelBean) clickObject;
                   invertInfo.setChstatus("10304");
                   invertHandle(invertInfo);
               }
           }else if (bundle.getString("title").equals("是否取消订单？")|bundle.getString("title").equals("是否取消服务？")){
               // Order and service cancellations exist only on company and medium rows: 10801
               // becomes 10804 and 10901 becomes 10904. The second check cannot undo the first,
               // because 10804 never equals 10901.
               if (clickObject instanceof UserInnerCompanyInfo.PagemodelBean){
                   UserInnerCompanyInfo.PagemodelBean companyInfo = (UserInnerCompanyInfo.PagemodelBean) clickObject;
                   if (companyInfo.getChstatus().equals("10801"))
                    companyInfo.setChstatus("10804");
                   if (companyInfo.getChstatus().equals("10901"))
                    companyInfo.setChstatus("10904");

                   companyHandle(companyInfo);
               }else if (clickObject instanceof UserInnerMidInfo.PagemodelBean){
                   UserInnerMidInfo.PagemodelBean midInfo = (UserInnerMidInfo.PagemodelBean) clickObject;
                   if (midInfo.getChstatus().equals("10801"))
                       midInfo.setChstatus("10804");
                   if (midInfo.getChstatus().equals("10901"))
                       midInfo.setChstatus("10904");

                   midHandle(midInfo);
               }
           }
        }
    }

    /**
     * A failure reported here leaves the list, the dialogs and the sheet as they are.
     */
    @Override
    public void onError() {

    }

    /**
     * Widgets of one item_user_inner row, bound by ButterKnife from their R.id values. One
     * instance lives in each row's tag, and every record kind uses the same holder, switching
     * blocks such as itemLoan or itemMedium on and off.
     */
    class ViewHolder {
        @Bind(R.id.itemLoan)
        LinearLayout itemLoan;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.status)
        TextView status;
        @Bind(R.id.loanMoney)
        TextView loanMoney;
        @Bind(R.id.loanUse)
        TextView loanUse;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.itemFinancing)
        LinearLayout itemFinancing;
        @Bind(R.id.itemMedium)
        RelativeLayout itemMedium;
        @Bind(R.id.itemOrganization)
        LinearLayout itemOrganization;
        @Bind(R.id.itemActive)
        LinearLayout itemActive;
        @Bind(R.id.financingMoney)
        TextView financingMoney;
        @Bind(R.id.financingShares)
        TextView financingShares;
        @Bind(R.id.investmentMoney)
        TextView investmentMoney;
        @Bind(R.id.mediumName)
        TextView mediumName;
        @Bind(R.id.mediumDescribe)
        TextView mediumDescribe;
        @Bind(R.id.organizationDescribe)
        TextView organizationDescribe;
        @Bind(R.id.activeTime)
        TextView activeTime;
        @Bind(R.id.activeDescribe)
        TextView activeDescribe;
        @Bind(R.id.mediumImg)
        ImageView mediumImg;
        @Bind(R.id.lookProcess)
        TextView lookProcess;
        @Bind(R.id.userMessage)
        TextView userMessage;
        @Bind(R.id.statusFault)
        TextView statusFault;
        @Bind(R.id.statusSuccess)
        TextView statusSuccess;
        @Bind(R.id.btnLinear)
        HorizontalScrollView btnLinear;
        @Bind(R.id.activePersonL)
        LinearLayout activePersonL;
        @Bind(R.id.activePersonName)
        TextView activePersonName;
        @Bind(R.id.activePersonPhone)
        TextView activePersonPhone;
        @Bind(R.id.activeStatus)
        TextView activeStatus;
        @Bind(R.id.describe)
        TextView describe;
        @Bind(R.id.price)
        TextView price;
        @Bind(R.id.titleTips)
        TextView titleTips;
        @Bind(R.id.loanMoneyTag)
        TextView loanMoneyTag;
        @Bind(R.id.loanMoneyMain)
        TextView loanMoneyMain;
        @Bind(R.id.loanMain)
        TextView loanMain;
        @Bind(R.id.investmentMoneyL)
        LinearLayout investmentMoneyL;
        @Bind(R.id.lookSupply)
        TextView lookSupply;
        @Bind(R.id.loanUseL)
        LinearLayout loanUseL;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Widgets of the bottom sheet, bound against the sheet's own root view. Its title is therefore
     * a different view from the row holder's title even though both use R.id.title.
     */
    class UserViewHolder {
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.account)
        TextView account;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.phone)
        TextView phone;
        @Bind(R.id.type)
        TextView type;
        @Bind(R.id.companyName)
        TextView companyName;
        @Bind(R.id.callPhone)
        AppCompatImageView callPhone;
        @Bind(R.id.closeL)
        LinearLayout closeL;
        UserViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
