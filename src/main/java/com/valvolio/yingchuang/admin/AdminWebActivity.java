/*
 * Hosts an admin web page in a WebView and links it to native features. The page URL comes from
 * the launching Intent. Script interfaces and bus events let the page go back, receive the stored
 * substation values, or ask for a QR scan. A scan needs camera permission code 48, which the
 * permission proxy routes to requestContactSuccess. The scanner's result is then posted with the
 * activity id to the sign-in endpoint, and response type 206 opens AdminScanResultActivity.
 * MyWebViewClient switches between the page, a loading view and an error view, and keeps
 * navigation on the starting host.
 */
package com.valvolio.yingchuang.admin;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.BaseWebViewActivity;
import com.valvolio.yingchuang.entity.JstoAndroid;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.shareUser.ShareUserInfoUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionGrant;

import org.xutils.common.util.LogUtil;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;

public class AdminWebActivity extends BaseWebViewActivity {
    @ViewInject(R.id.empty_linear)
    private LinearLayout emptylinear;
    @ViewInject(R.id.empty_describe)
    private TextView emptyDescribe;
    @ViewInject(R.id.empty_image)
    private ImageView emptyImage;
    @ViewInject(R.id.refreshData)
    private Button refreshData;

    /**
     * Request code for the scanner activity; onActivityResult only accepts results that carry it.
     */
    public static final int REQUEST_CODE_SCAN = 100;
    private String url;
    /**
     * activityid is set when a scan starts and content is set when it returns. getData sends both,
     * so a sign-in pairs the latest scanned text with the id read when permission was granted.
     */
    private String activityid = "", content = "";

    @Override
    protected void setStatusBarColor() {
        // Turning off fitsSystemWindows on the root content view lets the layout draw under the
        // status bar, and the transparent bar then shows it through.
        ViewGroup contentView = (ViewGroup) this.findViewById(android.R.id.content);
        contentView.getChildAt(0).setFitsSystemWindows(false);
        SystemBarUtil.alphaTopBar(R.color.transparent, AdminWebActivity.this);
    }

    @Override
    protected void initData() {
        super.initData();
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new MyWebViewClient());
        // Each object is exposed to page scripts under its own global name. Only the one named
        // goback is given the WebView itself.
        webView.addJavascriptInterface(new JstoAndroid(context, webView), "goback");
        webView.addJavascriptInterface(new JstoAndroid(context), "Activityid");
        webView.addJavascriptInterface(new JstoAndroid(context), "getSubstation");
        webView.addJavascriptInterface(new JstoAndroid(context), "callCompanyname");
    }

    @Override
    protected void initView() {
        tool_bar.setVisibility(View.GONE);
        // The same url later serves as the host reference in shouldOverrideUrlLoading.
        url = getIntent().getStringExtra("url");
        webView.loadUrl(url);
    }

    @OnClick(R.id.refreshData)
    @Override
    protected void onUClick(View view) {
        switch (view.getId()) {
            case R.id.refreshData:
                webView.reload();
                break;
        }
    }

    @Override
    public void onUserEvent(EventBusInfo event) {
        super.onUserEvent(event);
        // This check stands apart from the if-else chain below, so an event with a substation key
        // can also match one of those branches.
        if (eventBundle.getString("substation") != null) {
            final String substation = ShareUserInfoUtil.getInstance(context).getString(ShareUserInfoUtil.ADMIN_SUBSTATION, "");
            // evaluateJavascript must run on the UI thread, so the call is queued with post. The
            // stored value is spliced into the script as a single-quoted argument.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.evaluateJavascript("javascript:callSubstation('" + substation + "')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {

                        }
                    });
                }
            });
        }
        if ("goback".equals(eventBundle.getString("type"))) {
            // Back navigation stays inside the page history and closes the activity only when
            // there is no history left.
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
        } else if ("Activityid".equals(eventBundle.getString("type"))) {
            // A grant for code 48 reaches requestContactSuccess through the permission proxy.
            MPermissions.requestPermissions(this, 48, Manifest.permission.CAMERA);
        } else if (eventBundle.getString("substationName") != null) {
            final String substationName = ShareUserInfoUtil.getInstance(context).getString(ShareUserInfoUtil.ADMIN_SUBSTATIONNAME, "");
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.evaluateJavascript("javascript:callCompanyname('" + substationName + "')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {

                        }
                    });
                }
            });
        }
    }

    @PermissionGrant(48)
    @Override
    protected void requestContactSuccess() {
        // Reads the id from the current event bundle, so the event that asked for the scan is
        // expected to carry it under id.
        activityid = eventBundle.getString("id");
        Intent intent = new Intent(this, CaptureActivity.class);
        ZxingConfig config = new ZxingConfig();
        config.setShowbottomLayout(false);
        config.setPlayBeep(true);
        config.setShake(true);
        config.setDecodeBarCode(true);
        config.setReactColor(R.color.colorPrimaryDark);
        config.setFrameLineColor(R.color.white);
        config.setScanLineColor(R.color.colorPrimaryDark);
        config.setFullScreenScan(false);
        // The config travels as the zxingConfig extra, and the scanner answers through
        // onActivityResult with REQUEST_CODE_SCAN.
        intent.putExtra("zxingConfig", config);
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    @Override
    protected void requestContactFailed() {
        showToast("未获取到相机权限！");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermissions hands the result to the permission proxy, which calls requestContactSuccess
        // when code 48 is granted.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and other request codes are ignored. A null Intent leaves content
        // unchanged and sends nothing.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            if (data != null) {
                content = data.getStringExtra("codedContent");
                getData();
            }
        }
    }

    @Override
    protected void getData() {
        // Builds a new POST for each call, with the scanned text as keys and the id as activitiid;
        // 206 is the type that onRefresh later receives for this request.
        requestParams = new RequestParams(UrlConfig.activitySigin);
        requestParams.addBodyParameter("keys", content);
        requestParams.addBodyParameter("activitiid", activityid);
        httpUtil = new HttpUtil(AdminWebActivity.this, refresh, 206, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void onRefresh(int type, Object... obj) {
        // message and code are inherited fields, read after the superclass has handled the
        // response.
        super.onRefresh(type, obj);
        switch (type) {
            case 206:
                try {
                    Intent intent = new Intent();
                    intent.setClass(AdminWebActivity.this, AdminScanResultActivity.class);
                    intent.putExtra("result", message);
                    intent.putExtra("id", activityid);
                    // A result code of 100 is passed on as type 1 and any other code as type 0;
                    // for example, code 200 gives type 0.
                    if (code != 100) {
                        intent.putExtra("type", 0);
                    } else {
                        intent.putExtra("type", 1);
                    }
                    startActivity(intent);
                } catch (Exception e) {

                }
                break;
        }
    }

    /**
     * isErrorPage lasts for one load: it is set when the main frame fails and cleared at the end
     * of onPageFinished.
     */
    class MyWebViewClient extends WebViewClient {
        private boolean isErrorPage;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // When isShowLoad is false the page stays visible with no loader. The flag is then
            // set, so every later start hides the page and shows the loader.
            if (isShowLoad) {
                view.setVisibility(View.GONE);
                loadLinear.setVisibility(View.VISIBLE);
            }
            isShowLoad = true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Links on the same host as the starting url load in this WebView. Any other link is
            // handed to openExternally, and returning true stops the WebView from loading it.
            if (StringUtil.isSameHost(AdminWebActivity.this.url, url)) {
                return false;
            }
            StringUtil.openExternally(context, url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Default handling cancels the load on an invalid certificate
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only a main-frame failure replaces the page; a failed subresource such as an image
            // leaves it on screen.
            if (request.isForMainFrame()) {
                showErrorPage();
            }
        }

        protected void showErrorPage() {
            // onPageFinished still runs after an error, and this flag tells it to keep the WebView
            // hidden and the error view shown.
            isErrorPage = true;
            webView.setVisibility(View.GONE);
            emptylinear.setVisibility(View.VISIBLE);
            emptyImage.setVisibility(View.VISIBLE);
            emptylinear.setGravity(Gravity.CENTER);
            emptyImage.setImageResource(R.mipmap.internet_icon);
            emptyDescribe.setText("页面找不到了");
            refreshData.setText("重新加载");
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            LogUtil.i("baseWebUrl---->" + url + ",title--->" + view.getTitle());
            if (!isErrorPage) {
                emptylinear.setVisibility(View.GONE);
            }
            // A page whose title contains the literal shown gets a white status bar over the
            // content. Any other page goes back to the transparent bar from setStatusBarColor.
            if (view.getTitle().contains("创业天府·菁蓉创享会")) {
                ViewGroup contentView = (ViewGroup) AdminWebActivity.this.findViewById(android.R.id.content);
                contentView.getChildAt(0).setFitsSystemWindows(false);
                SystemBarUtil.alphaTopBar(R.color.white, (Activity) context);
            } else {
                setStatusBarColor();
            }
            if (!isErrorPage) {
                webView.setVisibility(View.VISIBLE);
            }
            loadLinear.setVisibility(View.GONE);
            // Resetting the flag lets the next load show the page again unless that load fails
            // too.
            isErrorPage = false;
        }
    }
}
