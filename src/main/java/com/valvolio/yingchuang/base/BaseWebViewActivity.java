/*
 * Sets up a WebView screen. onCreate sets the layout and the status bar before the base class
 * binds views. initData finds the web, loading and bottom views and installs the settings and the
 * client. The client's callbacks switch between the page, the loading view and the empty layout,
 * and refreshData is the retry path.
 */
package com.valvolio.yingchuang.base;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.util.SystemBarUtil;

/**
 * Titled screen around one WebView (layout activity_base_web_view). Subclasses load their page in
 * initView and may add views under it to webBottom. While a page loads after the first one, the
 * page is hidden and loadLinear shown (unless isShowLoad was cleared); a failed load shows the
 * empty layout, whose button reloads.
 */
public class BaseWebViewActivity extends TitleBaseActivity {
    protected WebView webView;
    protected LinearLayout loadLinear;
    protected LinearLayout webBottom;
    /**
     * Whether the next page start shows the loading view; set after every start.
     */
    protected boolean isShowLoad;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout and status bar must come before super.onCreate, because the base class binds
        // views and runs initData there.
        setContentView(R.layout.activity_base_web_view);
        setStatusBarColor();
        super.onCreate(savedInstanceState);
    }

    protected void setStatusBarColor() {
        SystemBarUtil.alphaTopBar(R.color.white, this);
    }

    @Override
    protected void initData() {
        super.initData();
        webView = (WebView) findViewById(R.id.webView);
        loadLinear = (LinearLayout) findViewById(R.id.loadLinear);
        webBottom = (LinearLayout) findViewById(R.id.webBottom);

        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are on; the wide viewport with overview mode scales wide
        // pages to fit the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Worked through: the first start sees false, so the page stays visible, and then
                // sets true. Every later start, including reloads and redirects, hides the page
                // behind loadLinear.
                if (isShowLoad) {
                    view.setVisibility(View.GONE);
                    loadLinear.setVisibility(View.VISIBLE);
                }
                isShowLoad = true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures show the empty layout; a failed image or script inside
                // the page does not.
                if (request.isForMainFrame()) {
                    visibleLayout();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Each finished page makes the WebView visible again and hides loadLinear.
                view.setVisibility(View.VISIBLE);
                loadLinear.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void refreshData() {
        // The empty layout is hidden first, so the reload's own callbacks decide what shows next.
        goneLayout();
        webView.reload();
    }
}
