/*
 * Shows a service's web detail page in a WebView. The fragment sets its layout before the base
 * fragment builds its view, then in initData configures the WebView and loads the address held by
 * the host MidDetailActivity.
 */
package com.valvolio.yingchuang.newMid;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.BaseFragment;
import com.valvolio.yingchuang.util.StringUtil;

/**
 * 服务详情 tab of MidDetailActivity: the service's web detail page, whose address the activity
 * keeps in midWebDetailUrl (its "url" extra).
 */
public class MidDetailFragment extends BaseFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Must come before super.onCreate, because the base fragment uses the layout id when it
        // creates baseV.
        setViewLayoutId(R.layout.fragment_mid_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        WebView webView = (WebView) baseV.findViewById(R.id.webView);
        // The page's scripts, and its use of DOM storage on the next line, need these settings.
        // Without them the detail page loads but script-driven parts do not work.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        // The cast assumes the host is always MidDetailActivity; any other host throws
        // ClassCastException here.
        String url = ((MidDetailActivity) fActivity).midWebDetailUrl;
        // Nothing is loaded for a null or empty address, so the WebView stays blank.
        if (!StringUtil.isNullOrEmpty(url)) {
            webView.loadUrl(url);
        }
    }
}
