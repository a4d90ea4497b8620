/*
 * Hosts a full-screen WebView that shows the page whose address arrives in the "url" intent extra.
 * The page's script can reach JstoAndroid objects registered under eight names, and events flagged
 * "JstoAndroid" are answered in onUserEvent by navigating back, asking for storage permission, or
 * pushing stored user data into the page through evaluateJavascript. Permission results route
 * through MPermissions to the methods annotated with request code 24 (share) or 25 (screenshot).
 * The inner MyWebViewClient and the back-key handler share the isShowLoad and isErrorPage flags to
 * decide whether the web view, loading panel or error panel is visible.
 */
package com.valvolio.yingchuang.activity;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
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

import butterknife.OnClick;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.BaseActivity;
import com.valvolio.yingchuang.dialog.DialogProgress;
import com.valvolio.yingchuang.entity.JstoAndroid;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.shareUser.ShareUserInfoUtil;
import com.valvolio.yingchuang.util.ScreenShotUtils;
import com.valvolio.yingchuang.util.ShareAppUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ViewInject;

public class CreditWebActivity extends BaseActivity {

    @ViewInject(R.id.webView)
    private WebView webView;
    @ViewInject(R.id.empty_describe)
    private TextView emptyDescribe;
    @ViewInject(R.id.empty_image)
    private ImageView emptyImage;
    @ViewInject(R.id.refreshData)
    private Button refreshData;
    @ViewInject(R.id.loadLinear)
    private LinearLayout loadLinear;
    @ViewInject(R.id.empty_linear)
    private LinearLayout emptylinear;

    private String url;

    private ShareAppUtil shareApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //透明状态栏
        SystemBarUtil.alphaTopBar1(R.color.transparent, this);
        // enableSlowWholeDocumentDraw only takes effect if called before any WebView exists, so it
        // has to run before setContentView inflates the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //允许截取整个网页
            WebView.enableSlowWholeDocumentDraw();
        }
        setContentView(R.layout.activity_web_no_title);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Set before initView calls loadUrl, and later used as the reference host for deciding
        // which links stay inside the WebView.
        url = getIntent().getStringExtra("url");
        shareApp = new ShareAppUtil(context);
    }

    @Override
    protected void initView() {
        WebSettings settings = webView.getSettings();
        //不支持缩放
        settings.setSupportZoom(false);
        //设置出现缩放工具
        settings.setBuiltInZoomControls(true);
        //显示原生的缩放控件
        settings.setDisplayZoomControls(true);
        //支持javascript
        settings.setJavaScriptEnabled(true);
        //注册供JS调用的接口
        webView.addJavascriptInterface(new JstoAndroid(context, webView), "dsback");
        // Each name gets its own JstoAndroid instance, and the page sees it as a global object of
        // that name.
        webView.addJavascriptInterface(new JstoAndroid(context, webView), "callPhone");
        webView.addJavascriptInterface(new JstoAndroid(context, webView), "saveImages");
        webView.addJavascriptInterface(new JstoAndroid(context, webView), "dsshare");
        // Built without the WebView, unlike the other seven registrations.
        webView.addJavascriptInterface(new JstoAndroid(context), "getUserid");
        webView.addJavascriptInterface(new JstoAndroid(context, webView), "getAuthStatus");
        webView.addJavascriptInterface(new JstoAndroid(context, webView), "isLogin");
        webView.addJavascriptInterface(new JstoAndroid(context, webView), "getToken");
        // 使用宽视口
        settings.setUseWideViewPort(true);
        // 缩放至屏幕大小
        settings.setLoadWithOverviewMode(true);
        // 设置是否允许访问文件数据
        settings.setAllowFileAccess(true);
        // 支持通过JS打开新窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 提高渲染优先级
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //5.0 上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP subresources instead of
            // blocking every one of them.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //缓存模式，使用默认缓存策略
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //启用DOM存储API
        settings.setDomStorageEnabled(true);
        // 单列排版
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //加载图片
        settings.setLoadsImagesAutomatically(true);
        // 不阻止网络图片加载
        settings.setBlockNetworkImage(false);
        webView.setWebChromeClient(new WebChromeClient());
        // Returning true consumes every long press, so the WebView's own long-press handling never
        // runs.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        //注意这里是webViewClient
        webView.setWebViewClient(new MyWebViewClient());
        webView.loadUrl(url);
    }

    @Override
    @OnClick({R.id.refreshData})
    protected void onUClick(View view) {
        // Only the refresh button is bound, so any other view id is ignored.
        if (view.getId() == R.id.refreshData) {
            webView.reload();
        }
    }

    @Override
    public void onUserEvent(EventBusInfo eventInfo) {
        super.onUserEvent(eventInfo);
        // flag and type are read from eventBundle after super.onUserEvent has run; a "reLoad" flag
        // reloads the current page whatever its type.
        if (eventBundle.getString("flag").equals("JstoAndroid")) {
            if (eventBundle.getString("type").equals("back")) {
                // The back request walks the WebView history first and finishes the activity only
                // when the history is empty.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                }
            } else if (eventBundle.getString("type").equals("saveImages")) {
                // Request codes must match the @PermissionGrant and @PermissionDenied annotations
                // below: 25 leads to the screenshot, 24 to sharing.
                MPermissions.requestPermissions(CreditWebActivity.this, 25, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else if (eventBundle.getString("type").equals("share")) {
                MPermissions.requestPermissions(CreditWebActivity.this, 24, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            } else if (eventBundle.getString("type").equals("userid")) {
                String userid = ShareUserInfoUtil.getInstance(context).getString(ShareUserInfoUtil.USERID, "");
                // post queues the script call on the UI thread, where WebView methods have to be
                // called; an empty string is sent when no user id is stored.
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        // For a stored id of 42 the script becomes javascript:callUserid('42'),
                        // passing the id as a quoted string.
                        webView.evaluateJavascript("javascript:callUserid('" + userid + "')", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                            }
                        });
                    }
                });
            } else if (eventBundle.getString("type").equals("token")) {
                String token = ShareUserInfoUtil.getInstance(context).getString(ShareUserInfoUtil.TOKEN, "");
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        webView.evaluateJavascript("javascript:callToken('" + token + "')", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                            }
                        });
                    }
                });
            } else if (eventBundle.getString("type").equals("getAuthStatus")) {
                // Each of the three values falls back to an empty string when it is not stored.
                String authority = ShareUserInfoUtil.getInstance(context).getString(ShareUserInfoUtil.USER_AUTHORITY, "");
                String authStatus = ShareUserInfoUtil.getInstance(context).getString(ShareUserInfoUtil.USER_AUTHSTATUS, "");
                String mobile = ShareUserInfoUtil.getInstance(context).getString(ShareUserInfoUtil.MOBILE, "");
                // Final so the posted Runnable can capture it; a failed put leaves the remaining
                // keys out but the object is still sent.
                final JSONObject authJson = new JSONObject();
                try {
                    authJson.put("authority", authority);
                    authJson.put("authstatus", authStatus);
                    authJson.put("mobile", mobile);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                webView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The JSONObject's string form is spliced in unquoted, so the page
                        // receives an object literal such as
                        // callAuthStatus({"authority":"a","authstatus":"b","mobile":"c"}).
                        webView.evaluateJavascript("javascript:callAuthStatus(" + authJson + ")", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String value) {
                            }
                        });
                    }
                });
            }
        } else if (eventBundle.getString("flag").equals("reLoad")) {
            webView.reload();
        }
    }

    @Override
    @PermissionGrant(24)
    protected void requestContactSuccess() {
        // Reached only once storage permission is granted for request code 24.
        shareUrl("企业征信");
    }

    @Override
    @PermissionDenied(24)
    protected void requestContactFailed() {
        showToast("未获取到存储权限！");
    }

    private DialogProgress dialogProgress;

    @PermissionGrant(25)
    protected void requestContactSuccess01() {
        // The progress dialog is created on first use and reused on later screenshots.
        if (dialogProgress == null) {
            dialogProgress = new DialogProgress(context);
        }
        dialogProgress.show();

        // subscribeOn moves the subscribe call to an io thread, but the capture itself is pushed
        // back to the UI thread because it draws the WebView. The emitted bitmap is held for 2000
        // ms and then delivered on the main thread, where the dialog is hidden and a toast is
        // shown.
        Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(final ObservableEmitter<Bitmap> emitter) throws Exception {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        emitter.onNext(ScreenShotUtils.shotWebView(webView));
                    }
                });
            }
        }).delay(2000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        dialogProgress.hide();
                        showToast("截图成功!");
                    }
                });
    }

    @PermissionDenied(25)
    protected void requestContactFailed01() {
        showToast("未获取到存储权限！");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermissions matches the request code to the annotated grant or deny method of this
        // activity.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 分享内容跳转指定平台
     *
     * @param strType 类型
     */
    private void shareUrl(String strType) {
        // The shared link is always UrlConfig.activeHeZuo, titled with the WebView's current page
        // title and described by strType.
        shareApp.shareWeb(shareApp.getUMWeb(UrlConfig.activeHeZuo, strType, webView.getTitle(), ""));
    }

    class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A link whose host matches the page the activity was opened with loads in place, and
            // any other link is handed to StringUtil.openExternally. Returning true in both cases
            // stops the WebView from loading the link on its own.
            if (StringUtil.isSameHost(CreditWebActivity.this.url, url)) {
                view.loadUrl(url);
            } else {
                StringUtil.openExternally(context, url);
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // isShowLoad is false only right after a back-key navigation, so a page reached by
            // going back skips this hiding. Every other start hides both views until
            // onPageFinished makes the WebView visible again.
            if (isShowLoad) {
                view.setVisibility(View.GONE);
                loadLinear.setVisibility(View.GONE);
            }
            isShowLoad = true;
        }

        @Override//证书错误时按默认处理，取消加载
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only a main-frame failure swaps in the error page; failed images or scripts inside a
            // page leave it showing.
            if (request.isForMainFrame()) {
                showErrorPage(); //显示错误页面
            }
        }

        protected void showErrorPage() {
            // The flag survives until the next onPageFinished, which therefore keeps the WebView
            // hidden and the error panel visible for the failed load.
            isErrorPage = true;
            webView.setVisibility(View.GONE);
            emptylinear.setVisibility(View.VISIBLE);
            emptyImage.setVisibility(View.VISIBLE);
            emptylinear.setGravity(Gravity.CENTER);
            emptyImage.setImageResource(R.mipmap.internet_icon);
            emptyDescribe.setText("页面找不到了");
            refreshData.setText("重新加载");
        }

        private boolean isErrorPage;

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // On a successful load both the error panel is hidden and the WebView shown; after an
            // error both steps are skipped.
            if (!isErrorPage) {
                emptylinear.setVisibility(View.GONE);
            }
            if (!isErrorPage) {
                webView.setVisibility(View.VISIBLE);
            }
            loadLinear.setVisibility(View.GONE);
            // Cleared after the checks so the next load, such as one started from the reload
            // button, starts without the error state.
            isErrorPage = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarding the lifecycle lets the WebView pause and resume its own processing together
        // with the activity.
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
        // Destroyed after the activity so the WebView releases its resources; it must not be used
        // after this call.
        webView.destroy();
    }

    /**
     * Shared with MyWebViewClient: onKeyDown clears it before going back, and onPageStarted sets
     * it to true again after reading it.
     */
    private boolean isShowLoad = true;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 如果不做任何处理，浏览网页，进入其他网页时，按返回键时即Activity生命周期的onBackPressed()
        // 这里覆写onKeyDown()对按键动作事件进行处理
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            // If the history is empty the key falls through to the default handling, which closes
            // the activity.
            isShowLoad = false;//退到前一个页面不再加载动画不在监听onPageStarted
            // 点击后退按钮,让WebView后退
            webView.goBack();
            return true;
            // webview.goBack()后退网页,不会退出Activity,不会触发onBackPressed()方法
        }
        return super.onKeyDown(keyCode, event);
    }

}
