/*
 * Tests WebViewActivity, which shows the server page named by its url and title extras, and holds
 * static helpers used by the other web-screen tests. Robolectric's WebView loads nothing, so the
 * helpers call the installed WebViewClient by hand. finishLoading replays a page start and finish,
 * and tapLink passes a made-up main-frame GET request to shouldOverrideUrlLoading.
 * onlyTheAppsOwnLinksStayInTheWebView is the shared check that outside links go to the browser and
 * the app's own links stay. The tests cover the park entry form and its field checks, document
 * links, sharing a policy page and sharing the app.
 */
package com.valvolio.yingchuang.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;

import com.valvolio.yingchuang.AppTestBase;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.httpUtil.UrlConfig;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The general web container: a server page with its title-specific buttons (W1) and sharing the app (W2). */
public class WebViewActivityTest extends AppTestBase {

    static WebViewActivity open(String url, String title) {
        // Uses the application context because the helper is static and is called from other test
        // classes.
        WebViewActivity page = launch(WebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", url).putExtra("title", title));
        // Replays the page load so anything the screen does on page finish has already run when
        // the caller inspects it.
        finishLoading(webView(page), url);
        return page;
    }

    /** The page at url has loaded in the web view. */
    static void finishLoading(WebView web, String url) {
        // Start is replayed before finish to match the order of a real load.
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        // Runs anything the two callbacks posted to the main thread.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static WebView webView(android.app.Activity a) {
        return a.findViewById(R.id.webView);
    }

    /** The user taps a link to url on the page; true when the screen took the link over. */
    static boolean tapLink(WebView web, String url) {
        // Returns the client's own decision; true means the screen took the link over instead of
        // letting the WebView load it.
        return shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            // Marked as a main-frame request with a gesture, so it looks like a user tapping a
            // link on the page itself.
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        });
    }

    /**
     * A link on the page to another site opens in the browser, and the page with the app's bridges
     * stays; a link to another of the app's pages still opens in the web view.
     */
    public static void onlyTheAppsOwnLinksStayInTheWebView(android.app.Activity page) {
        WebView web = webView(page);
        // Remembers the current address to prove later that the outside tap did not navigate the
        // WebView.
        String shown = shadowOf(web).getLastLoadedUrl();
        String outside = "https://elsewhere.example/offer.html";
        assertTrue(tapLink(web, outside));
        // getNextStartedActivity removes the intent it returns, so the assertNull at the end only
        // sees what the own-link tap started.
        Intent browser = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(outside, browser.getDataString());
        assertEquals(shown, shadowOf(web).getLastLoadedUrl());

        String own = UrlConfig.PBLIC_HOME2 + "pages/next.html";
        // a screen either loads the link itself or leaves it to the web view
        if (tapLink(web, own)) {
            assertEquals(own, shadowOf(web).getLastLoadedUrl());
        }
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    /**
     * Sets all four fields, so passing "" leaves a field empty. It then commits and idles so the
     * resulting toast or request has happened.
     */
    private static void fill(Dialog form, String name, String trade, String scale, String phone) {
        ((EditText) form.findViewById(R.id.companyName)).setText(name);
        ((EditText) form.findViewById(R.id.companyType)).setText(trade);
        ((EditText) form.findViewById(R.id.companyScale)).setText(scale);
        ((EditText) form.findViewById(R.id.companyPhone)).setText(phone);
        form.findViewById(R.id.commit).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    // W1
    @Test
    public void parkPageTakesAnEntryApplication() {
        logIn();
        WebViewActivity page = open(UrlConfig.CircleService04, "NEXT创业空间");
        assertEquals(UrlConfig.CircleService04, shadowOf(webView(page)).getLastLoadedUrl());
        View enter = page.findViewById(R.id.webBtn);
        // With this title the entry button webBtn shows and the bottom bar bottomL is hidden.
        assertEquals(View.VISIBLE, enter.getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.bottomL).getVisibility());

        click(page, R.id.webBtn);
        // Tapping entry first fetches serviceParkSummitInfo before the form appears. lastSegment
        // turns the configured URL into the action name that request looks up.
        request(lastSegment(UrlConfig.serviceParkSummitInfo));
        fill(dialogWith(R.id.companyName), "示例科技有限公司", "软件", "50人", "13800000000");
        // The four form fields go out as cname, industry, cmpscope and cellphone.
        Map<String, String> sent = request(lastSegment(UrlConfig.serviceParkSummit)).params;
        assertEquals("示例科技有限公司", sent.get("cname"));
        assertEquals("软件", sent.get("industry"));
        assertEquals("50人", sent.get("cmpscope"));
        assertEquals("13800000000", sent.get("cellphone"));
        // Waits on the success toast because it appears only after the submit reply is handled.
        waitUntil("the confirmation", () -> "您的入驻信息已成功提交!".equals(ShadowToast.getTextOfLatestToast()));
    }

    static String lastSegment(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }

    // W1: the entry form's checks, and the login it needs
    @Test
    public void entryFormChecksEachField() {
        // Opened without logIn, so the first tap on webBtn asks the user to log in and opens
        // LoginActivity instead of the form.
        WebViewActivity page = open(UrlConfig.CircleService04, "NEXT创业空间");
        click(page, R.id.webBtn);
        assertEquals("请先登录!", ShadowToast.getTextOfLatestToast());
        nextStarted(page, LoginActivity.class);

        logIn();
        click(page, R.id.webBtn);
        Dialog form = dialogWith(R.id.companyName);
        // Each row leaves one field empty, or gives a phone that is too short, and ends with the
        // toast expected for it. The same dialog is reused, so each fill overwrites every field.
        String[][] cases = {
                {"", "软件", "50人", "13800000000", "企业名称不可为空"},
                {"甲公司", "", "50人", "13800000000", "所属行业不可为空"},
                {"甲公司", "软件", "", "13800000000", "公司规模不可为空"},
                {"甲公司", "软件", "50人", "", "电话号码不可为空"},
                {"甲公司", "软件", "50人", "12345", "电话号码不正确"},
        };
        for (String[] c : cases) {
            fill(form, c[0], c[1], c[2], c[3]);
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
        }
        // None of the invalid inputs may reach the submit action.
        assertEquals(null, server.lastRequest(lastSegment(UrlConfig.serviceParkSummit)));
    }

    // W1: a document link inside a page opens the document reader; a policy guide page can be shared
    @Test
    public void documentLinksAndPolicyPagesAreHandled() {
        WebViewActivity page = open(UrlConfig.policyWeb05, "申报指南");
        // The policy guide page shows the toolbar's right button, which opens an alert dialog.
        assertEquals(View.VISIBLE, page.findViewById(R.id.tool_bar_right_relativeLayout).getVisibility());
        click(page, R.id.tool_bar_right_relativeLayout);
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());

        String pdf = UrlConfig.PBLIC_HOME2 + "files/sample.pdf";
        // A pdf link under PBLIC_HOME2 opens FileDisplayActivity. Its title extra is expected to
        // be a fixed title, not the title passed to this page.
        tapLink(webView(page), pdf);
        Intent reader = nextStarted(page, FileDisplayActivity.class);
        assertEquals(pdf, reader.getStringExtra("url"));
        assertEquals("政策申报", reader.getStringExtra("title"));
    }

    // W1: a link that leaves the app's pages
    @Test
    public void outsideLinksOpenInTheBrowser() {
        onlyTheAppsOwnLinksStayInTheWebView(open(UrlConfig.policyWeb05, "申报指南"));
    }

    // W2
    @Test
    public void appIntroductionPageSharesTheApp() {
        // Sets the stub preference that reports the share target as installed, so the share sheet
        // can offer and complete it.
        context.getSharedPreferences("stubs", android.content.Context.MODE_PRIVATE).edit().putBoolean("umeng.weixin.installed", true).commit();
        WebViewActivity page = open(UrlConfig.shareApp, "盈创APP介绍");
        click(page, R.id.tool_bar_right_relativeLayout);
        android.app.AlertDialog sheet = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("分享到", shadowOf(sheet).getTitle().toString());
        // Item 0 is expected to succeed; item 2 of the same sheet is expected to fail with a
        // different toast.
        shadowOf(sheet).clickOnItem(0);
        waitUntil("the share", () -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));

        click(page, R.id.tool_bar_right_relativeLayout);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        waitUntil("the failed share", () -> "分享失败！".equals(ShadowToast.getTextOfLatestToast()));
    }
}
