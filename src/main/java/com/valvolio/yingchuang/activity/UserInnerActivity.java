/*
 * Shows one of seven per-user record lists (loan, financing, medium, active, company,
 * organization, policy), chosen by the "type" intent extra. initData maps that type to an endpoint
 * URL, a task id, a title and empty-state texts. getData posts the current page to the URL, and
 * onRefresh(int, Object...) parses the reply by task id, fills dataList and notifies the adapter.
 * Paging state lives in page and isRefresh, which onResume, pull-to-refresh, load-more and adapter
 * events reset before fetching again. Tapping a row or an empty-state button opens a follow-up
 * screen, and for policy the server can swap the list for a web page.
 */
package com.valvolio.yingchuang.activity;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.OnItemClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.adapter.UserInnerAdapter;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.dialog.DialogProgress;
import com.valvolio.yingchuang.entity.JstoAndroid;
import com.valvolio.yingchuang.entity.UserInnerActiveInfo;
import com.valvolio.yingchuang.entity.UserInnerCompanyInfo;
import com.valvolio.yingchuang.entity.UserInnerFinancingInfo;
import com.valvolio.yingchuang.entity.UserInnerInvertInfo;
import com.valvolio.yingchuang.entity.UserInnerLoanInfo;
import com.valvolio.yingchuang.entity.UserInnerMidInfo;
import com.valvolio.yingchuang.entity.UserInnerPolicyInfo;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.newFinancing.FinancingDetailActivity;
import com.valvolio.yingchuang.newFinancing.FinancingListActivity;
import com.valvolio.yingchuang.newFinancing.FinancingPublishNeedActivity;
import com.valvolio.yingchuang.newFinancing.InvestUnitListActivity;
import com.valvolio.yingchuang.newMid.MidDetailActivity;
import com.valvolio.yingchuang.newMid.MidListActivity;
import com.valvolio.yingchuang.newMid.MidPublishNeedActivity;
import com.valvolio.yingchuang.newMid.MidPublishSupplyActivity;
import com.valvolio.yingchuang.util.DimensUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.http.RequestParams;

/**
 * T is the element type of dataList. Each reply's page models are cast into it unchecked, and
 * onUItemClick casts them back by type, so the list must hold the bean class that matches the
 * current type.
 */
public class UserInnerActivity<T> extends TitleBaseActivity {
    protected String url;
    protected int taskId;
    protected List<T> dataList;
    /**
     * Replaced in initData by the intent extra; it selects the branches in initData, the adapter
     * and onUItemClick.
     */
    protected String type = "";
    @Bind(R.id.listView)
    ListView listView;
    @Bind(R.id.springView)
    SpringView springView;
    @Bind(R.id.webView)
    WebView webView;
    private UserInnerAdapter innerAdapter;
    /**
     * getData passes !isRefresh to HttpUtil, so a first load is requested differently from a
     * refresh, load-more or resumed reload; onRefresh(int, Object...) clears it when a reply
     * arrives.
     */
    protected boolean isRefresh;
    private DialogProgress progress;
    /**
     * Kept in a field because the redirect check after the parsing switch reads it; it is only
     * assigned for task 142.
     */
    private UserInnerPolicyInfo policyInfo;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the views are already inflated when the
        // superclass's onCreate runs.
        SystemBarUtil.alphaTopBar(R.color.blackColor, this);
        setContentView(R.layout.activity_yc_news);
        super.onCreate(savedInstanceState);
    }

    /**
     * Fetches again each time the screen comes to the front. If rows are already shown, it
     * restarts at page 1 in refresh mode, so the reply replaces them instead of appending.
     * dataList is created in initData, which must have run before this.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (dataList.size() > 0) {
            isRefresh = true;
            page = 1;
        }
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The list's adapter listens on EventBus; it goes with this screen.
        if (innerAdapter != null && EventBus.getDefault().isRegistered(innerAdapter)) {
            EventBus.getDefault().unregister(innerAdapter);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Default empty-state text; most cases below overwrite it.
        setEmptyDescribe("您暂未发布需求或供应信息");
        initSpringView(springView);
        type = getIntent().getStringExtra("type");
        switch (type) {
            case "loan":
                url = UrlConfig.userInnerLoan;
                // taskId goes to HttpUtil with the request, and onRefresh(int, Object...) switches
                // on the same values (136 to 142) as flag to pick the reply class.
                taskId = 136;
                setTool_bar_tx_center(getResources().getString(R.string.userInnerLoan));
                // Empty-state wording and buttons depend on the user type: admin users get one set
                // of texts and other users another.
                if (StringUtil.getUserType(context).equals("adminuser")) {
                    setEmptyDescribe("您当前还未收到任何贷款申请信息");
                    // Button labels set in this switch are the exact keys jumpActivity matches on,
                    // so a label changed here must also be changed there.
                    setrefreshDataTx("浏览贷款产品");
                } else {
                    // These two user-type codes get only the browse button; other non-admin users
                    // also get a second button.
                    if (StringUtil.getUserType(context).equals("aaaaaaaaaaaaaaaaaaotherorgtype02") |
                            StringUtil.getUserType(context).equals("aaaaaaaaaaaaaaaaaaotherorgtype06")
                            ) {
                        setEmptyDescribe("您当前还未收到任何贷款申请或未申请任何贷款信息");
                        setrefreshDataTx("浏览贷款产品");
                    } else {
                        setEmptyDescribe("您当前还未申请任何贷款需求或未发布任何贷款供应");
                        setrefreshDataTx("浏览贷款产品");
                        setrefreshData1Tx("发布贷款需求");
                    }
                }
                break;
            case "financing":
                url = UrlConfig.userInnerFinancing;
                taskId = 137;
                setTool_bar_tx_center(getResources().getString(R.string.userInnerFinancing));
                if (StringUtil.getUserType(context).equals("adminuser")) {
                    setEmptyDescribe("您当前还未收到任何股权申请信息");
                    setrefreshDataTx("浏览股权项目");
                } else {
                    setEmptyDescribe("您当前还未发布任何股权融资需求或者股权融资供应");
                    setrefreshDataTx("发布股权融资需求");
                }
                break;
            case "medium":
                url = UrlConfig.userInnerMid;
                taskId = 138;
                setTool_bar_tx_center(getResources().getString(R.string.userInnerMedium));
                if (StringUtil.getUserType(context).equals("adminuser")) {
                    setEmptyDescribe("您当前还未收到任何中介服务申请信息");
                    setrefreshDataTx("浏览中介服务产品");
                } else {
                    setEmptyDescribe("您当前还未发布任何中介服务需求或中介服务供应");
                    setrefreshDataTx("发布中介服务供应");
                    setrefreshData1Tx("浏览中介服务产品");
                }
                break;
            case "active":
                url = UrlConfig.userInnerActive;
                taskId = 139;
                setTool_bar_tx_center(getResources().getString(R.string.userInnerActive));
                if (StringUtil.getUserType(context).equals("adminuser")) {
                    setEmptyDescribe("您当前还未收到任何培训互动申请信息");
                } else {
                    setEmptyDescribe("您当前还未参加任何培训活动");
                }
                // The browse button label is set for admins and for other users alike.
                setrefreshDataTx("浏览培训活动");
                break;
            case "company":
                url = UrlConfig.userInnerCompany;
                taskId = 140;
                setTool_bar_tx_center(getResources().getString(R.string.userInnerCompany));
                if (StringUtil.getUserType(context).equals("adminuser")) {
                    setEmptyDescribe("您当前还未收到任何企业帮申请信息");
                    setrefreshDataTx("浏览企业帮");
                } else {
                    setEmptyDescribe("您当前还未发布任何企业帮需求或企业帮供应");
                    setrefreshDataTx("发布服务产品需求");
                    setrefreshData1Tx("浏览企业帮");
                }
                break;
            case "organization":
                url = UrlConfig.userInnerInvert;
                taskId = 141;
                setTool_bar_tx_center(getResources().getString(R.string.userInnerOrganization));
                if (StringUtil.getUserType(context).equals("adminuser")) {
                    setEmptyDescribe("您当前还未收到任何融资辅导申请");
                    setrefreshDataTx("浏览投资圈");
                } else {
                    setEmptyDescribe("您当前还未发布任何融资辅导话题");
                    setrefreshDataTx("发布融资辅导话题");
                    setrefreshData1Tx("浏览投资圈");
                }
                break;
            case "policy":
                url = UrlConfig.userInnerPolicy;
                taskId = 142;
                setTool_bar_tx_center(getResources().getString(R.string.userInnerPolicy));
                if (StringUtil.getUserType(context).equals("adminuser")) {
                    // No button label is set for admins in this case.
                    setEmptyDescribe("APP上不能操作该功能");
                } else {
                    setEmptyDescribe("您当前还未申请任何扶持政策");
                    setrefreshDataTx("浏览政策");
                }
                break;
        }
        listView.setDivider(ContextCompat.getDrawable(context, R.drawable.line_vertical));
        // The row divider is drawn with the y20 dimension as its height.
        listView.setDividerHeight(DimensUtil.getDimensValue(R.dimen.y20));
        // dataList is never reassigned after this; later replies only clear and refill this list
        // object and then notify the adapter built from it.
        dataList = new ArrayList<>();
        innerAdapter = new UserInnerAdapter(dataList, context, type);
        listView.setAdapter(innerAdapter);
    }

    @Override
    protected void initView() {
        // The progress dialog is shown only while the policy web page loads and is dismissed by
        // MyWebChromeClient.
        progress = new DialogProgress(context);
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(true);
        webSettings.setJavaScriptEnabled(true);//支持js
        // Exposes a JstoAndroid object to scripts on the loaded page under the given name.
        webView.addJavascriptInterface(new JstoAndroid(context), "zcsbsub");
        //  自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAllowFileAccess(true);
        //允许js弹出窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBlockNetworkImage(false);
        // Swallow long clicks so no text selection / context menu appears
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        // Both clients serve only the policy redirect: one limits navigation and reveals the view,
        // the other closes the progress dialog.
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new MyWebChromeClient());
    }

    @Override
    protected void getData() {
        // A fresh request is built on every call, posting the current page as curpage to the
        // screen's url; the reply comes back in onRefresh(int, Object...) with taskId as flag.
        requestParams = new RequestParams(url);
        requestParams.addBodyParameter("curpage", "" + page);
        httpUtil = new HttpUtil(context, refresh, taskId, !isRefresh, true, 1);
        // This activity is passed to setLinkTimeOut, and link() is its override that undoes the
        // paging step.
        httpUtil.setLinkTimeOut(this);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void link() {
        // Stops the spinner and steps page back so the next load-more asks for the same page
        // again; page 1 is never lowered to 0.
        springView.onFinishFreshAndLoad();
        if (page > 1)
            page--;
    }

    @Override
    protected void refreshData() {
        // The empty-state buttons route by their visible label, read back from the button itself.
        jumpActivity(refreshData.getText().toString());
    }

    @Override
    protected void refreshData1() {
        jumpActivity(refreshData1.getText().toString());
    }

    /**
     * Maps a button label to the screen it opens; a label with no case does nothing.
     */
    private void jumpActivity(String text) {
        switch (text) {
            case "浏览贷款产品":
                startActivity(new Intent(context, LoanListActivity.class));
                break;
            case "发布贷款需求":
                startActivity(new Intent(context, PpSupplyOneActivity.class));
                break;
            case "发布股权融资需求":
                startActivity(new Intent(context, FinancingPublishNeedActivity.class).putExtra("Type", "FragmentPublic"));
                break;
            case "浏览股权项目":
                startActivity(new Intent(context, FinancingListActivity.class));
                break;
            case "发布中介服务供应":
                // For this label, two user-type codes get a toast instead of the publish screen.
                if (StringUtil.getUserType(context).equals("aaaaaaaaaaaaaaaaaaaaaaaaaaaaa002") |
                        StringUtil.getUserType(context).equals("aaaaaaaaaaaaaaaaaaotherorgtype20")
                        ) {
                    showToast("关联信息完成后才能发布该信息");
                } else {
                    startActivity(new Intent(context, MidPublishSupplyActivity.class));
                }
                break;
            case "浏览中介服务产品":
                startActivity(new Intent(context, MidListActivity.class));
                break;
            case "浏览培训活动":
                startActivity(new Intent(context, ServiceTrainingActivity.class));
                break;
            case "发布服务产品需求":
                startActivity(new Intent(context, PpSupplySixActivity.class));
                break;
            case "浏览企业帮":
                startActivity(new Intent(context, ServiceCompanyCircleActivity.class));
                break;
            case "发布融资辅导话题":
                startActivity(new Intent(context, PpSupplyThreeActivity.class));
                break;
            case "浏览投资圈":
                startActivity(new Intent(context, InvestUnitListActivity.class));
                break;
            case "浏览政策":
                // The policy button opens a web page with a title extra rather than a native list.
                startActivity(new Intent(context, WebViewActivity.class).putExtra("url", UrlConfig.policyWeb02).putExtra("title", "政策申报"));
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pulling down restarts at page 1, so the reply replaces the list.
        isRefresh = true;
        page = 1;
        getData();
    }

    @Override
    public void onLoadmore() {
        // Advances page before fetching. If the request fails, link() or the error branch in
        // onRefresh(int, Object...) steps it back: on page 2, load-more asks for page 3, and a
        // failed reply returns page to 2.
        isRefresh = true;
        page++;
        getData();
    }

    @Override
    public void onRefresh(int flag, Object... params) {
        // Handles a reply for any of the seven task ids. The spinner stops and isRefresh is
        // cleared before the result is checked, so this happens whatever the outcome. code,
        // message and data are inherited fields, read only after super.onRefresh has run.
        super.onRefresh(flag, params);
        springView.onFinishFreshAndLoad();
        isRefresh = false;
        if (HttpCodeUtil.CodeUtil(context, code, message)) {
            if (page == 1) {
                // Page 1 clears first so a refresh does not duplicate rows: 10 rows on screen plus
                // a refreshed page of 10 gives 10, not 20.
                dataList.clear();
            }
            switch (flag) {
                case 136:
                    // Each reply class is parsed from data and its page models are appended
                    // through an unchecked cast to T; onUItemClick later casts them back to the
                    // matching bean class.
                    UserInnerLoanInfo loanInfo = gson.fromJson(data, UserInnerLoanInfo.class);
                    if (loanInfo.getPagemodel().size() > 0) {
                        dataList.addAll((Collection<? extends T>) loanInfo.getPagemodel());
                    }
                    break;
                case 137:
                    UserInnerFinancingInfo financingInfo = gson.fromJson(data, UserInnerFinancingInfo.class);
                    if (financingInfo.getPagemodel().size() > 0) {
                        dataList.addAll((Collection<? extends T>) financingInfo.getPagemodel());
                    }
                    break;
                case 138:
                    UserInnerMidInfo midInfo = gson.fromJson(data, UserInnerMidInfo.class);
                    if (midInfo.getPagemodel().size() > 0) {
                        dataList.addAll((Collection<? extends T>) midInfo.getPagemodel());
                    }
                    break;
                case 139:
                    UserInnerActiveInfo activeInfo = gson.fromJson(data, UserInnerActiveInfo.class);
                    if (activeInfo.getPagemodel().size() > 0) {
                        dataList.addAll((Collection<? extends T>) activeInfo.getPagemodel());
                    }
                    break;
                case 140:
                    UserInnerCompanyInfo companyInfo = gson.fromJson(data, UserInnerCompanyInfo.class);
                    if (companyInfo.getPagemodel().size() > 0) {
                        dataList.addAll((Collection<? extends T>) companyInfo.getPagemodel());
                    }
                    break;
                case 141:
                    UserInnerInvertInfo invertInfo = gson.fromJson(data, UserInnerInvertInfo.class);
                    if (invertInfo.getPagemodel().size() > 0) {
                        dataList.addAll((Collection<? extends T>) invertInfo.getPagemodel());
                    }
                    break;
                case 142:
                    // Stored in the field rather than a local so the redirect check below can read
                    // it.
                    policyInfo = gson.fromJson(data, UserInnerPolicyInfo.class);
                    if (policyInfo.getPagemodel().size() > 0) {
                        dataList.addAll((Collection<? extends T>) policyInfo.getPagemodel());
                    }
                    break;
            }
            // Only the policy screen can switch from the list to the web view.
            if (flag == 142) {
                // The server may ask to show the policy page in the web view instead of the list
                if (policyInfo.getRedirect().equals("10002")) {
                    springView.setVisibility(View.GONE);
                    // The dialog stays up until MyWebChromeClient reports 100 percent progress.
                    progress.show();
                    // The user id is appended to the policy page address.
                    webView.loadUrl(UrlConfig.policyWeb012 + StringUtil.getUserId(context));
                    // Returning skips the empty-state and adapter updates, so the rows added above
                    // stay in dataList while the list is hidden.
                    return;
                } else {
                    // Otherwise the web view is hidden and the list shown again, in case an
                    // earlier reply had switched to the web page.
                    webView.setVisibility(View.GONE);
                    springView.setVisibility(View.VISIBLE);
                }
            }
            // An empty list shows the base layout with the texts set in initData and hides the
            // list; any rows bring the list back.
            if (dataList.size() == 0) {
                visibleLayout();
                springView.setVisibility(View.GONE);
            } else {
                goneLayout();
                springView.setVisibility(View.VISIBLE);
            }
            innerAdapter.notifyDataSetChanged();
        } else if (page > 1) {
            page--;
        }
    }

    @Override
    @OnItemClick(R.id.listView)
    protected void onUItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (type) {
            case "loan":
                UserInnerLoanInfo.PagemodelBean loanInfo = (UserInnerLoanInfo.PagemodelBean) dataList.get(position);
                // Genre 10101 always opens LoanDetailActivity; any other genre is routed by
                // datagener, and a datagener with no case does nothing.
                if (loanInfo.getGenre().equals("10101")) {
                    startActivity(new Intent(context, LoanDetailActivity.class).putExtra("loanInfo", loanInfo));
                } else {
                    if (loanInfo.getDatagener().equals("loanapp")) {
                        // An empty proid opens UserDetailLoanActivity, otherwise
                        // LoanDetailActivity, with the bean as an extra.
                        if (StringUtil.isNullOrEmpty(loanInfo.getProid())) {
                            startActivity(new Intent(context, UserDetailLoanActivity.class).putExtra("loanInfo", loanInfo));
                        } else {
                            startActivity(new Intent(context, LoanDetailActivity.class).putExtra("loanInfo", loanInfo));
                        }
                    } else if (loanInfo.getDatagener().equals("loanproduct")) {
                        startActivity(new Intent(context, PpNeedOneActivity.class).putExtra("loanInfo", loanInfo));
                    } else if (loanInfo.getDatagener().equals("loanallot")) {
                        if (StringUtil.isNullOrEmpty(loanInfo.getProid())) {
                            // Same split as the loanapp branch, with an extra userType flag added.
                            startActivity(new Intent(context, UserDetailLoanActivity.class)
                                    .putExtra("loanInfo", loanInfo).putExtra("userType", "userType"));
                        } else {
                            startActivity(new Intent(context, LoanDetailActivity.class)
                                    .putExtra("loanInfo", loanInfo).putExtra("userType", "userType"));
                        }
                    } else if (loanInfo.getDatagener().equals("product")) {
                        // The product branch passes only the id and name instead of the whole
                        // bean.
                        startActivity(new Intent(context, LoanDetailActivity.class)
                                .putExtra("id", loanInfo.getProid()).putExtra("title", loanInfo.getProname()));
                    }
                }
                break;
            case "financing":
                UserInnerFinancingInfo.PagemodelBean financingInfo = (UserInnerFinancingInfo.PagemodelBean) dataList.get(position);
                // incamt is parsed as an integer. A positive amount or a non-empty guquanid opens
                // the detail screen; only a row with neither opens the publish-need screen.
                // Example: incamt "0" and an empty guquanid go to FinancingPublishNeedActivity.
                if (Integer.valueOf(financingInfo.getIncamt()) > 0) {
                    startActivity(new Intent(context, FinancingDetailActivity.class).putExtra("financingInfo", financingInfo));
                } else {
                    if (!StringUtil.isNullOrEmpty(financingInfo.getGuquanid())) {
                        startActivity(new Intent(context, FinancingDetailActivity.class).putExtra("financingInfo", financingInfo));
                    } else {
                        startActivity(new Intent(context, FinancingPublishNeedActivity.class).putExtra("financingInfo", financingInfo));
                    }
                }
                break;
            case "medium":
                UserInnerMidInfo.PagemodelBean midInfo = (UserInnerMidInfo.PagemodelBean) dataList.get(position);
                // A datagener of "1" routes by genre, "2" or "3" opens the order detail, and any
                // other value opens nothing; genres without a case also open nothing.
                if (midInfo.getDatagener().equals("1")) {
                    switch (midInfo.getGenre()) {
                        case "11201":
                            if (!StringUtil.isNullOrEmpty(midInfo.getPcid())) {
                                // With a pcid, the detail screen gets the id, the bean, its
                                // description and a page address built from the pcid; without one,
                                // the supply publish screen opens with the bean.
                                startActivity(new Intent(context, MidDetailActivity.class).putExtra("id", midInfo.getPcid())
                                        .putExtra("midInfo", midInfo)
                                        .putExtra("describe", midInfo.getBewrite())
                                        .putExtra("url", UrlConfig.midWebDetail + midInfo.getPcid()));
                            } else {
                                startActivity(new Intent(context, MidPublishSupplyActivity.class).putExtra("midInfo", midInfo));
                            }
                            break;
                        case "11221":
                            startActivity(new Intent(context, MidPublishNeedActivity.class).putExtra("midInfo", midInfo));
                            break;
                    }
                } else if (midInfo.getDatagener().equals("2") | midInfo.getDatagener().equals("3")) {
                    startActivity(new Intent(context, MyOrderDetailActivity.class).putExtra("midInfo", midInfo));
                }
                break;
            case "active":
                UserInnerActiveInfo.PagemodelBean activeInfo = (UserInnerActiveInfo.PagemodelBean) dataList.get(position);
                // An empty id opens PpNeedSixActivity with the bean; otherwise the activity detail
                // screen opens with the visible extra set to "finish".
                if (StringUtil.isNullOrEmpty(activeInfo.getId())) {
                    startActivity(new Intent(context, PpNeedSixActivity.class).putExtra("activeInfo", activeInfo));
                } else {
                    startActivity(new Intent(context, ServiceActDetailActivity.class).putExtra("visible", "finish").putExtra("activeInfo", activeInfo));
                }
                break;
            case "company":
                UserInnerCompanyInfo.PagemodelBean companyInfo = (UserInnerCompanyInfo.PagemodelBean) dataList.get(position);
                // Same datagener split as the medium case: "1" routes by genre, and "2" or "3"
                // opens the order detail.
                if (companyInfo.getDatagener().equals("1")) {
                    switch (companyInfo.getGenre()) {
                        case "11204":
                        case "11205":
                            if (!StringUtil.isNullOrEmpty(companyInfo.getPcid())) {
                                // Genres 11204 and 11205 share this branch; the genre itself is
                                // passed on together with the pcid and a page address built from
                                // it.
                                startActivity(new Intent(context, ServiceProductDisplayActivity.class).putExtra("genre", companyInfo.getGenre()).putExtra("pkid", companyInfo.getPcid()).putExtra("url", UrlConfig.companyCircle + companyInfo.getPcid()));
                            } else {
                                startActivity(new Intent(context, PpNeedFourActivity.class).putExtra("companyInfo", companyInfo));
                            }
                            break;
                        case "11206":
                            if (!StringUtil.isNullOrEmpty(companyInfo.getPcid())) {
                                startActivity(new Intent(context, ServiceProductDisplayActivity.class).putExtra("pkid", companyInfo.getPcid()).putExtra("genre", companyInfo.getGenre()).putExtra("url", UrlConfig.companyCircle + companyInfo.getPcid()));
                            } else {
                                startActivity(new Intent(context, PpNeedFiveActivity.class).putExtra("companyInfo", companyInfo));
                            }
                            break;
                        case "11226":
                            startActivity(new Intent(context, PpSupplySevenActivity.class).putExtra("companyInfo", companyInfo));
                            break;
                        case "11224":
                            startActivity(new Intent(context, PpSupplySixActivity.class).putExtra("companyInfo", companyInfo));
                            break;
                    }
                } else if (companyInfo.getDatagener().equals("2") | companyInfo.getDatagener().equals("3")) {
                    startActivity(new Intent(context, MyOrderDetailActivity.class).putExtra("companyInfo", companyInfo));
                }
                break;
        }
    }

    @Override
    public void onUserEvent(EventBusInfo infoBus) {
        // Reloads page 1 in refresh mode when the event bundle's flag names UserInnerAdapter;
        // eventBundle is read only after super.onUserEvent has run.
        super.onUserEvent(infoBus);
        if (eventBundle.getString("flag").equals("UserInnerAdapter")) {
            page = 1;
            isRefresh = true;
            getData();
        }
    }

    /**
     * Keeps navigation inside the web view only for addresses on the same host as the policy page;
     * any other address goes to StringUtil.openExternally, and returning true stops the web view
     * from loading it.
     */
    class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (StringUtil.isSameHost(UrlConfig.policyWeb012, url)) {
                return false;
            }
            StringUtil.openExternally(context, url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Default handling cancels the load on certificate errors
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The web view is revealed only once a page has finished, so a half-loaded page is not
            // shown behind the progress dialog.
            webView.setVisibility(View.VISIBLE);
            super.onPageFinished(view, url);
        }

    }

    /**
     * Closes the progress dialog opened in onRefresh(int, Object...) once loading reaches 100
     * percent.
     */
    class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                progress.dismiss();
            }
            super.onProgressChanged(view, newProgress);
        }

    }
}
