/*
 * Shows a cooperation web page in a WebView and lets a logged-in user send a contact form from a
 * bottom dialog. initData configures the WebView and creates the dialog helper. loadData loads the
 * page once and shows a progress dialog, which the chrome client dismisses at 100 percent. A
 * main-frame load error swaps the WebView for a placeholder whose button reloads the page. The
 * form values arrive in onUserEvent and are checked for emptiness, then posted with request id 73.
 * onRefresh handles the reply for id 73 and closes the dialog when it succeeds.
 */
package com.valvolio.yingchuang.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.LoginActivity;
import com.valvolio.yingchuang.base.BaseFragment;
import com.valvolio.yingchuang.dialog.DialogProgress;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.BottomCommitFormUtil;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.StringUtil;

import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;

public class FragmentServiceCooperation extends BaseFragment {

    /**
     * The field is package-visible so the generated binder can assign it, and that binder's unbind
     * sets it back to null.
     */
    @Bind(R.id.webView)
    WebView webView;

    private String url;
    private DialogProgress progress;
    /**
     * showErrorPage sets this flag and onPageFinished reads and clears it, so a failed load keeps
     * the placeholder on screen instead of showing the WebView.
     */
    private boolean isErrorPage;
    private BottomCommitFormUtil bottomCommitFormUtil;

    @ViewInject(R.id.empty_linear)
    private LinearLayout emptylinear;
    @ViewInject(R.id.empty_image)
    private ImageView emptyImage;
    @ViewInject(R.id.empty_describe)
    private TextView emptyDescribe;
    @ViewInject(R.id.refreshData)
    private Button refreshData;
    /**
     * These hold the values from the last form event that onUserEvent received, and
     * commitCooperation sends them.
     */
    private String name;
    private String phone;
    private String job;
    private String companyNm;
    private String email;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout id is set before delegating to BaseFragment.onCreateView, which receives no
        // other layout.
        setViewLayoutId(R.layout.fragment_service_cooperation);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initData() {

        // The address is kept in a field so that loadData and shouldOverrideUrlLoading load the
        // same page.
        url = UrlConfig.activeHeZuo;
        bottomCommitFormUtil = new BottomCommitFormUtil(fActivity, R.layout.include_bottom_commit_form, R.style.dialogBottomEvaluation);

        WebSettings settings = webView.getSettings();

        settings.setJavaScriptEnabled(true);

        // The wide viewport and overview mode together fit the mobile page to the screen width.
        settings.setUseWideViewPort(true);//手机h5适配
        settings.setLoadWithOverviewMode(true);

        settings.setSupportZoom(false);//隐藏缩放
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(true);
        settings.setBlockNetworkImage(false);//显示图片
        webView.getSettings().setDomStorageEnabled(true); //启用或禁用DOM存储API。
        webView.getSettings().setDatabaseEnabled(true);//启用或禁用数据库

        // Below API 19 the database path is set by hand to the app's own databases folder under
        // /data/data.
        if (Build.VERSION.SDK_INT < 19) {//旧版本需要手动设置数据库路径
            webView.getSettings().setDatabasePath("/data/data/" + webView.getContext().getPackageName() + "/databases/");
        }

        // MyWebViewClient handles errors, page completion and navigation, and MyWebChromeClient
        // closes the progress dialog.
        webView.setWebViewClient(new MyWebViewClient());
        webView.setWebChromeClient(new MyWebChromeClient());
    }

    //提交信息
    private void commitCooperation() {
        // requestParams and httpUtil are inherited fields, and each submit builds new ones.
        // onUserEvent has already checked that every value is non-empty before this point.
        requestParams = new RequestParams(UrlConfig.activeCooperation);
        requestParams.addBodyParameter("contact_name", name);
        requestParams.addBodyParameter("contact_mobile", phone);
        requestParams.addBodyParameter("contact_position", job);
        requestParams.addBodyParameter("company_name", companyNm);
        requestParams.addBodyParameter("contact_email", email);

        // The id 73 is the value onRefresh checks to recognise this reply, and refresh is the
        // inherited callback.
        httpUtil = new HttpUtil(fActivity, refresh, 73,true,true,1);
        httpUtil.httpPost(requestParams);
    }

    @Override
    protected void loadData() {
        // isFirst is inherited. The page and progress dialog load only on a call where it is
        // false, and the flag then stays true, so later calls do nothing.
        if (!isFirst) {
            progress = new DialogProgress(getActivity());
            progress.show();
            webView.loadUrl(url);
            isFirst = true;
        }
    }

    /**
     * Shows the error placeholder and hides the WebView; isErrorPage stays
     * set until the next onPageFinished runs.
     */
    protected void showErrorPage() {
        isErrorPage = true;
        webView.setVisibility(View.GONE);
        emptylinear.setVisibility(View.VISIBLE);
        emptyImage.setVisibility(View.VISIBLE);
        emptylinear.setGravity(Gravity.CENTER);
        emptyImage.setImageResource(R.mipmap.internet_icon);
        emptyDescribe.setText("页面找不到了");
        refreshData.setText("重新加载");
    }

    @OnClick({R.id.refreshData, R.id.webBtn})
    @Override
    protected void onUClick(View v) {
        // refreshData reloads whatever page the WebView currently holds. webBtn opens the form
        // only for a user who has a stored token.
        switch (v.getId()) {
            case R.id.refreshData:
                webView.reload();
                break;
            case R.id.webBtn:
                // Without a token the user sees a toast and LoginActivity opens, and the form
                // dialog is not shown.
                if (StringUtil.isNullOrEmpty(StringUtil.getToken(fActivity))) {
                    showToast("请先登录!");
                    startActivity(new Intent(fActivity, LoginActivity.class));
                    return;
                }
                bottomCommitFormUtil.showDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onUserEvent(EventBusInfo eventInfo) {
        // eventBundle is an inherited field and is read only after super.onUserEvent has run. Only
        // events whose flag is "BottomCommitFormUtil" are handled here.
        super.onUserEvent(eventInfo);
        if (eventBundle.get("flag").equals("BottomCommitFormUtil")) {
            name = eventBundle.getString("name");
            phone = eventBundle.getString("phone");
            job = eventBundle.getString("job");
            companyNm = eventBundle.getString("companyNm");
            email = eventBundle.getString("email");

            // The fields are checked in order: name, phone, job, company, email. The first empty
            // one shows its toast and stops the submit. For example, if the name is filled and the
            // phone is empty, the user sees the phone toast and nothing is sent.
            if (StringUtil.isNullOrEmpty(name)) {
                showToast("姓名不可为空！");
                return;
            } else if (StringUtil.isNullOrEmpty(phone)) {
                showToast("电话不可为空！");
                return;
            } else if (StringUtil.isNullOrEmpty(job)) {
                showToast("职位不可为空！");
                return;
            } else if (StringUtil.isNullOrEmpty(companyNm)) {
                showToast("名称不可为空！");
                return;
            } else if (StringUtil.isNullOrEmpty(email)) {
                showToast("邮箱不可为空！");
                return;
            }

            commitCooperation();
        }
    }

    @Override
    public void onRefresh(int id, Object... obj) {
        super.onRefresh(id, obj);
        if (id == 73) {
            // HttpCodeUtil.CodeUtil decides success from the inherited code and message. On
            // failure the form dialog stays open with its input.
            boolean isStatus = HttpCodeUtil.CodeUtil(fActivity, code, message);
            if (isStatus) {
                showToast("提交成功！");
                bottomCommitFormUtil.dismissDialog();
                closeKeyboard();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed after the base teardown, and the dialog helper is released with
        // it.
        webView.destroy();
        bottomCommitFormUtil = null;
    }

    class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(FragmentServiceCooperation.this.url);//设置webView重新加载
            return true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (request.isForMainFrame())
                showErrorPage();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (!isErrorPage)
                emptylinear.setVisibility(View.GONE);
            if (!isErrorPage)
                webView.setVisibility(View.VISIBLE);
            isErrorPage = false;
        }
    }

    class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // The progress dialog created in loadData is dismissed once loading reaches 100
            // percent. Later reloads reach 100 again and call dismiss again.
            if (newProgress == 100) {
                progress.dismiss();
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
