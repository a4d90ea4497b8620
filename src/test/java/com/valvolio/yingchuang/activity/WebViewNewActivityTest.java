/*
 * Tests WebViewNewActivity as opened from a banner through BannerGoUtil.bannerGo, which is given a
 * relative page path that ends up loaded under PBLIC_HOME2. The first test shares through the
 * page's dsshare JavaScript bridge and checks that back walks the web history instead of closing
 * the screen. The second runs the shared outside-link check on the banner page.
 */
package com.valvolio.yingchuang.activity;

import android.content.Context;
import android.os.Looper;
import android.webkit.WebView;

import com.valvolio.yingchuang.AppTestBase;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.entity.JstoAndroid;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.newMember.BannerGoUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** W3: an H5 banner that carries a share address. */
public class WebViewNewActivityTest extends AppTestBase {

    // W3
    @Test
    public void shareableBannerPageLoadsAndSharesItsAddress() {
        context.getSharedPreferences("stubs", Context.MODE_PRIVATE).edit().putBoolean("umeng.weixin.installed", true).commit();
        MainActivity main = launch(MainActivity.class);
        // The relative path pages/h5.html together with the share address opens the banner page;
        // the assertion below shows the path loaded under PBLIC_HOME2.
        BannerGoUtil.bannerGo(main, "pages/h5.html", UrlConfig.financingMainH5Share, "", "", "路演专题", "12301");
        WebViewNewActivity page = follow(main, WebViewNewActivity.class);
        WebView web = page.findViewById(R.id.webView);
        assertEquals(UrlConfig.PBLIC_HOME2 + "pages/h5.html", shadowOf(web).getLastLoadedUrl());

        ((JstoAndroid) shadowOf(web).getJavascriptInterface("dsshare")).dsshare("");
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        waitUntil("the share", () -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));

        // back goes through the page's history before it leaves
        shadowOf(web).setCanGoBack(true);
        // With canGoBack true, the back key calls goBack exactly once and leaves the activity
        // running.
        page.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertTrue(!page.isFinishing());
    }

    // W3: a link in the banner page that leaves the app's pages
    @Test
    public void bannerPageLinksToOtherSitesOpenInTheBrowser() {
        MainActivity main = launch(MainActivity.class);
        BannerGoUtil.bannerGo(main, "pages/h5.html", UrlConfig.financingMainH5Share, "", "", "路演专题", "12301");
        WebViewActivityTest.onlyTheAppsOwnLinksStayInTheWebView(follow(main, WebViewNewActivity.class));
    }
}
