/*
 * Shows the web page whose address arrives in the intent extra "url" in a WebView that fills the
 * window, with a loading box, an error box with a reload button, and a close button. initData
 * reads the address and initView sets up the WebView and loads it. MyWebViewClient then switches
 * between the WebView, the loading box and the error box as each page starts, fails and finishes,
 * using the shared isShowLoad and isErrorPage flags. A JavaScript bridge named "mineSuccess" is
 * exposed to the page, and a matching event closes the screen after posting an event of its own.
 */
package com.valvolio.yingchuang.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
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
import com.valvolio.yingchuang.entity.JstoAndroid;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;

import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ViewInject;

public class PolicyLoanWebActivity extends BaseActivity {

    @ViewInject(R.id.refreshData)
    private Button refreshData;             //刷新数据
    @ViewInject(R.id.webView)
    private WebView webView;
    @ViewInject(R.id.empty_image)
    private ImageView emptyImage;           //默认icon
    @ViewInject(R.id.empty_describe)
    private TextView emptyDescribe;         //默认描述
    @ViewInject(R.id.empty_linear)
    private LinearLayout emptylinear;        //默认框
    @ViewInject(R.id.loadLinear)
    private LinearLayout loadLinear;        //加载框
    @ViewInject(R.id.close)
    private TextView close;

    private String url;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.black, PolicyLoanWebActivity.this);
        setContentView(R.layout.layout_policy_loan_web);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {

        // A transparent decor view lets whatever lies behind the window show through wherever the
        // layout draws nothing.
        getWindow().getDecorView().setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        Display defaultDisplay = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = defaultDisplay.getWidth();
        attributes.height = defaultDisplay.getHeight();

        // A missing extra leaves url null, and url is also the base host for the same-site check
        // in shouldOverrideUrlLoading.
        url = getIntent().getStringExtra("url");

        webView.setPadding(0, 0, 0, 0);
    }

    @Override
    protected void initView() {
        WebSettings settings = webView.getSettings();
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(true);
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Cached resources are used whenever present, even if expired, and the network is used
        // only when nothing is cached.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setDomStorageEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadsImagesAutomatically(true);
        settings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.setWebChromeClient(new WebChromeClient());
        // The page's scripts reach the JstoAndroid object under the global name "mineSuccess".
        webView.addJavascriptInterface(new JstoAndroid(context), "mineSuccess"); //添加一个对象,让js可以访问
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the WebView's own long-press handling
                // does not run.
                return true;
            }
        });
        webView.setWebViewClient(new MyWebViewClient());
        // Loading must come after setWebViewClient so the first page's start, error and finish
        // callbacks reach MyWebViewClient.
        webView.loadUrl(url);
    }

    @OnClick({R.id.close, R.id.refreshData})
    @Override
    protected void onUClick(View view) {
        switch (view.getId()) {
            case R.id.close: //关闭
                finish();
                break;
            case R.id.refreshData://刷新
                // Reloading goes through onPageStarted again, so the loading box reappears and a
                // successful finish hides the error box.
                webView.reload();
                break;
        }
    }

    /**
     * Read and then reset to true in each onPageStarted, so a false value suppresses the loading
     * box for just one page start.
     */
    private boolean isShowLoad = true;    //页面开始加载时是否显示加载框

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarding the lifecycle lets the WebView pause and resume its extra processing along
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
        webView.destroy();
    }

    @Override
    public void onUserEvent(EventBusInfo event) {
        super.onUserEvent(event);
        String flag = eventBundle.getString("flag");
        switch (flag) {
            case "JstoAndroid":
                // Only the "mineSuccess" type acts: it posts a new event flagged
                // "PolicyLoanWebActivity" so other subscribers can react, then closes this screen.
                if (eventBundle.getString("type").equals("mineSuccess")) {
                    showToast("操作成功!");
                    Bundle bundle = new Bundle();
                    bundle.putString("flag", "PolicyLoanWebActivity");
                    EventBus.getDefault().post(new EventBusInfo(bundle));
                    finish();
                }
                break;
        }

    }

    /**
     * 执行回退,回退时不显示加载框
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            // A back navigation usually restores a page quickly, so the loading box is skipped for
            // this one page start.
            isShowLoad = false;
            webView.goBack();
            return true;
        }
        // With no history left, the default back handling runs and closes the activity.
        return super.onKeyDown(keyCode, event);
    }

    class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            //同一站点的链接在本页载入，其他链接交给浏览器
            if (StringUtil.isSameHost(PolicyLoanWebActivity.this.url, url)) {
                // The check compares against the activity's starting address, not the shadowing
                // parameter, so every page stays judged by the first site's host.
                view.loadUrl(url);
            } else {
                StringUtil.openExternally(context, url);
            }
            // True in both branches stops the WebView from also loading the link itself, since the
            // in-page case already called loadUrl.
            return true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Failures of images, scripts and other subresources are ignored, and only a failed
            // main document shows the error box.
            if (request.isForMainFrame())
                showErrorPage();
        }


        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            //证书错误时取消加载
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (isShowLoad) {
                // The WebView stays hidden until onPageFinished, so a half-rendered page is never
                // shown.
                view.setVisibility(View.GONE);
                loadLinear.setVisibility(View.VISIBLE);
            }
            isShowLoad = true;
        }


        /**
         * Set by showErrorPage, which runs before the failed page's onPageFinished, so that
         * callback keeps the WebView hidden and the error box up.
         */
        private boolean isErrorPage = false;    //是否加载错误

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
            if (!isErrorPage)
                emptylinear.setVisibility(View.GONE);
            if (!isErrorPage)
                webView.setVisibility(View.VISIBLE);
            loadLinear.setVisibility(View.GONE);
            // Clearing the flag after each finish means the next successful load, such as one
            // started by the reload button, restores the WebView.
            isErrorPage = false;
        }
    }

}
