/*
 * Hosts a web page whose address comes from the launching intent, bridging it to native code
 * through several JavaScript interfaces and an event bus. Page scripts reach JstoAndroid, which
 * posts events that onUserEvent turns into sharing, back navigation, replies to the page's
 * JavaScript or a jump to the main screen. MyWebViewClient swaps between the web view, a loading
 * layout and an error layout using the shared isShowLoad and isErrorPage flags. Sharing waits on
 * the storage-permission result for request code 44, which MPermissions routes to the annotated
 * grant and deny methods.
 */
package com.valvolio.yingchuang.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.BaseActivity;
import com.valvolio.yingchuang.entity.JstoAndroid;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.newMember.BannerGoUtil;
import com.valvolio.yingchuang.shareUser.ShareUserInfoUtil;
import com.valvolio.yingchuang.util.AESSecurity;
import com.valvolio.yingchuang.util.ShareAppUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;
import org.xutils.view.annotation.ViewInject;

public class WebViewNewActivity extends BaseActivity {

    @ViewInject(R.id.webView)
    private WebView webView;
    @ViewInject(R.id.empty_image)
    private ImageView emptyImage;
    @ViewInject(R.id.empty_describe)
    private TextView emptyDescribe;
    @ViewInject(R.id.refreshData)
    private Button refreshData;
    @ViewInject(R.id.empty_linear)
    private LinearLayout emptylinear;
    @ViewInject(R.id.loadLinear)
    private LinearLayout loadLinear;


    /**
     * Starting address, and also the reference host that decides which links stay inside this web
     * view.
     */
    private String url;
    /**
     * Address handed to the share sheet, separate from the page actually loaded.
     */
    private String shareUrl;

    private ShareAppUtil shareApp;

    /**
     * Cleared just before a back navigation so the next onPageStarted leaves the current page
     * visible instead of showing the loading layout; onPageStarted sets it back to true.
     */
    boolean isShowLoad = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.transparent, this);
        setContentView(R.layout.activity_web_no_title);
        // The layout is set before the base class's onCreate runs, so it already exists when that
        // method executes.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        url = getIntent().getStringExtra("url");
        shareUrl = getIntent().getStringExtra("shareUrl");
        shareApp = new ShareAppUtil(context);
    }

    private void shareUrl(String type) {
        // The current page title becomes the share title, so sharing mid-navigation uses whatever
        // title the web view reports at that moment.
        shareApp.shareWeb(shareApp.getUMWeb(shareUrl, type, webView.getTitle(), ""));
    }

    @Override
    @OnClick(R.id.refreshData)
    protected void onUClick(View v) {
        switch (v.getId()) {
            case R.id.refreshData:
                // Reloading runs the normal page cycle again, so a successful retry clears the
                // error layout in onPageFinished.
                webView.reload();
                break;
        }
    }

    @Override
    protected void initView() {
        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(false);
        //支持多点触摸
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(true);
        settings.setJavaScriptEnabled(true);// 设置支持Javascript
        // Only the "dsback" bridge receives the web view itself; every other name gets a bridge
        // built from the context alone.
        webView.addJavascriptInterface(new JstoAndroid(this.context, webView), "dsback");
        webView.addJavascriptInterface(new JstoAndroid(this.context), "dsshare");
        webView.addJavascriptInterface(new JstoAndroid(this.context), "tojigouxq");
        webView.addJavascriptInterface(new JstoAndroid(this.context), "todaoshixq");
        webView.addJavascriptInterface(new JstoAndroid(this.context), "getUserid");
        webView.addJavascriptInterface(new JstoAndroid(this.context), "getSubstation");
        webView.addJavascriptInterface(new JstoAndroid(this.context), "toAppIndex");

        settings.setUseWideViewPort(true);// 将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        settings.setAllowFileAccess(true);// 设置可以访问文件
        //允许js通过window.open打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadsImagesAutomatically(true);
        settings.setBlockNetworkImage(false);
        webView.setWebViewClient(new MyWebViewClient());
        // Loading starts only after the client is attached, so the first page already goes through
        // MyWebViewClient's layout switching and link filtering.
        webView.loadUrl(url);

        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                WebView.HitTestResult result = ((WebView) v).getHitTestResult();
                int type = result.getType();
                // Only these three hit types carry an image address in getExtra, so other long
                // presses skip QR scanning.
                if (type == WebView.HitTestResult.IMAGE_TYPE
                        || type == WebView.HitTestResult.IMAGE_ANCHOR_TYPE
                        || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    imagePath = result.getExtra();
                    // 长按图片时尝试识别二维码
                    analyzeBitmap(imagePath, new AnalyzeCallback() {
                        @Override
                        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                            if (StringUtil.isNullOrEmpty(result)) {
                                return;
                            }
                            // The scanned text is decrypted with AESSecurity.publicKey; an empty
                            // decryption result is reported to the user as an unrecognised code.
                            String s = AESSecurity.decrypt(AESSecurity.publicKey, result);

                            LogUtil.d("erweima result:" + s);
                            if (StringUtil.isNullOrEmpty(s)) {
                                showToast("无法识别该二维码!");
                                return;
                            }
                            try {
                                JSONObject jsonObject = new JSONObject(s);
                                // Only payloads whose "type" is "json" are acted on; the nested
                                // "data" is itself a JSON string holding link, datatype, appid and
                                // jumptype for BannerGoUtil. Anything else is silently ignored.
                                if (jsonObject.optString("type").equals("json")) {
                                    JSONObject data = new JSONObject(jsonObject.optString("data"));
                                    String link = data.optString("link");
                                    String datatype1 = data.optString("datatype");
                                    String appid = data.optString("appid");
                                    String jumptype = data.optString("jumptype");
                                    BannerGoUtil.bannerGo(context, link, "", datatype1, appid, "", jumptype);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onAnalyzeFailed() {
                            showToast("图片解析失败，换个图片试试");

                        }
                    });
                    // Returning false in both branches leaves the long press unconsumed, so the
                    // web view's default long-press handling still runs.
                    return false;
                }
                return false;
            }
        });

    }

    @Override
    public void onUserEvent(EventBusInfo eventBusInfo) {
        super.onUserEvent(eventBusInfo);
        // Only events tagged "JstoAndroid" are handled here. The branches are tried in order: the
        // "type" value first, then the presence of the "userid", "substation" or "appindex" keys,
        // so an event with a type never reaches the key checks.
        if (eventBundle.getString("flag").equals("JstoAndroid")) {
            if ("share".equals(eventBundle.getString("type"))) {

                // Sharing does not start here; it waits for the grant callback for request code
                // 44, which calls shareUrl.
                MPermissions.requestPermissions(WebViewNewActivity.this, 44, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else if ("back".equals(eventBundle.getString("type"))) {
                // Stops the loading layout from covering the page being returned to.
                isShowLoad = false;
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            } else if (!(eventBundle.getString("userid") == null)) {

                final String userid = ShareUserInfoUtil.getInstance(context).getString(ShareUserInfoUtil.USERID, "");
                // evaluateJavascript must run on the web view's thread, so the call is posted to
                // it. The stored id is inserted between single quotes as the argument to the
                // page's callUserid function, and an empty string is sent if none is stored.
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        webView.evaluateJavascript("javascript:callUserid('" + userid + "')", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {

                            }
                        });
                    }
                });


            } else if (!(eventBundle.getString("substation") == null)) {
                // Same reply mechanism as the user id, using the stored location code and the
                // page's callSubstation function.
                final String substation = ShareUserInfoUtil.getInstance(context).getString(ShareUserInfoUtil.LOCATIONCODE, "");
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        webView.evaluateJavascript("javascript:callSubstation('" + substation + "')", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {

                            }
                        });
                    }
                });

            } else if (!(eventBundle.getString("appindex") == null)) {
                startActivity(new Intent(this, MainActivity.class));
            }
        }
    }

    @Override
    @PermissionGrant(44)
    protected void requestContactSuccess() {
        shareUrl("股权项目介绍");
    }

    @Override
    @PermissionDenied(44)
    protected void requestContactFailed() {
        showToast("未获取到存储权限！");
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermissions matches the request code to the @PermissionGrant or @PermissionDenied
        // method, so code 44 lands in one of the two methods above.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards the activity lifecycle so the web view pauses and resumes its own processing in
        // step with the screen.
        webView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The web view is destroyed after the base class finishes its teardown; it must not be
        // used after this.
        webView.destroy();
    }


    //WebViewClient主要帮助WebView处理各种通知、请求事件
    class MyWebViewClient extends WebViewClient {
        /**
         * Set when the main frame fails, so the onPageFinished that follows keeps the web view
         * hidden. It is cleared at the end of every finished page, which lets a later successful
         * reload show the content again.
         */
        private boolean isErrorPage;

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            if (isShowLoad) {
                // The page stays hidden behind the loading layout until onPageFinished reveals it,
                // unless a back navigation cleared isShowLoad.
                view.setVisibility(View.GONE);//先隐藏
                loadLinear.setVisibility(View.VISIBLE);

            }
            isShowLoad = true;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Links on the same host as the starting address load in place (false). Any other host
            // is opened externally, and returning true cancels the in-view navigation.
            if (StringUtil.isSameHost(WebViewNewActivity.this.url, url)) {
                return false;
            }
            StringUtil.openExternally(context, url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // The default handling cancels the load when a certificate error occurs.
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Failures of sub-resources such as images or scripts are ignored; only a failed main
            // document switches to the error layout.
            if (request.isForMainFrame()) {
                showErrorPage();
            }
        }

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


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // Example: the first load fails, so the error layout stays and only the loader is
            // hidden. When refresh is tapped, onPageStarted shows the loader, and if the reload
            // succeeds this check hides the error layout and shows the page.
            if (!isErrorPage) {
                emptylinear.setVisibility(View.GONE);
            }

            // The "jumpto" bridge is registered again after every finished page, carrying that
            // page's title.
            view.addJavascriptInterface(new
                    JstoAndroid(WebViewNewActivity.this.context, view.getTitle()), "jumpto");
            if (!isErrorPage) {
                webView.setVisibility(View.VISIBLE);
            }
            loadLinear.setVisibility(View.GONE);

            isErrorPage = false;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press with web history navigates back inside the page and is consumed; without
        // history the default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            isShowLoad = false;
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
