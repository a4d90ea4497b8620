/*
 * Drives the policy screens under Robolectric against a stub server. The home grid leads to the
 * policy home, whose list rows open policy pages in the web page activity. Those pages call back
 * into the app through JavaScript bridge objects, and the tests check what follows: the requests
 * the stub server received, and the dialogs, toasts and started activities. openPolicy is the
 * shared way into a policy page. Tests that depend on a signed-in user call logIn before opening
 * any screen, because both the page URL and the consult flow change with it.
 */
package com.valvolio.yingchuang.newPolicy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.valvolio.yingchuang.AppTestBase;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.MainActivity;
import com.valvolio.yingchuang.activity.FileDisplayActivity;
import com.valvolio.yingchuang.activity.LoginActivity;
import com.valvolio.yingchuang.activity.WebViewNewTitleActivity;
import com.valvolio.yingchuang.entity.JstoAndroid;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.newMember.MemberListActivity;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.valvolio.yingchuang.activity.WebViewActivityTest.onlyTheAppsOwnLinksStayInTheWebView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** P1, P5 to P7: the policy home, a policy page, the declaration form and attachments (P8, the robot: UserChatActivityTest). */
public class PolicyMainActivityTest extends AppTestBase {

    /**
     * Taps a row of any AdapterView by position, passing a null view and the position as the row
     * id. It then idles the main looper so that anything the click handler posts to the main
     * thread has run before the caller checks the started activity or dialog.
     */
    static void itemClick(Activity a, int listId, int position) {
        AdapterView<?> list = a.findViewById(listId);
        list.performItemClick(null, position, position);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    // P1
    @Test
    public void homeGridOpensPolicyHomeWithBannersAndLatestPolicies() {
        MainActivity main = launch(MainActivity.class);
        // Position 5 of the home grid is the policy entry; follow then picks up the activity that
        // the tap started.
        itemClick(main, R.id.gridView, 5);
        PolicyMainActivity a = follow(main, PolicyMainActivity.class);
        // The policy home asks for its banners with banner1 set to this screen's id.
        assertEquals("12412", request("appfirst!bannerCommon.action").params.get("banner1"));
        ListView list = a.findViewById(R.id.likeList);
        // The list fills asynchronously from the stub server's reply, which holds two policies, so
        // the count is polled rather than checked once.
        waitUntil("the policies", () -> list.getAdapter().getCount() == 2);

        // Tapping the second row must start the detail page with that policy's id at the end of
        // its URL and its name as the page title.
        itemClick(a, R.id.likeList, 1);
        Intent detail = nextStarted(a, WebViewNewTitleActivity.class);
        assertTrue(detail.getStringExtra("url").endsWith("id=p2"));
        assertEquals("小微企业创业补贴", detail.getStringExtra("title"));
    }

    /**
     * Opens the policy at the given row straight from the policy home, skipping MainActivity. Only
     * 0 and 1 are valid, because the stub reply holds two rows. Returns the started page so that
     * callers can reach its WebView.
     */
    private WebViewNewTitleActivity openPolicy(int position) {
        PolicyMainActivity home = launch(PolicyMainActivity.class);
        ListView list = home.findViewById(R.id.likeList);
        waitUntil("the policies", () -> list.getAdapter().getCount() == 2);
        itemClick(home, R.id.likeList, position);
        return follow(home, WebViewNewTitleActivity.class);
    }

    // P5
    @Test
    public void policyPageSharesAndRegistersAConsultation() {
        logIn();
        WebViewNewTitleActivity page = openPolicy(0);
        WebView web = page.findViewById(R.id.webView);
        // With a user logged in, the page URL is the detail base followed by that user's id,
        // u1001, and the policy id.
        assertEquals(UrlConfig.policyDetail + "userid=u1001&id=p1", shadowOf(web).getLastLoadedUrl());
        // The toolbar's right button opens the share dialog.
        click(page, R.id.tool_bar_right_relativeLayout);
        assertEquals("分享到", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        ((JstoAndroid) shadowOf(web).getJavascriptInterface("zcsbxq")).zcsbxq("{\"pkid\":\"p1\",\"title\":\"高新技术企业认定奖励\"}");
        // The zcsbxq bridge call, given a JSON body with the policy's pkid and title, brings up a
        // confirmation dialog before anything is sent.
        Dialog confirm = dialogWith(R.id.describe);
        assertEquals("你确定要立即咨询吗?", ((TextView) confirm.findViewById(R.id.describe)).getText().toString());
        // Confirming sends the consultation, whose id and name are taken from the pkid and title
        // passed to the bridge.
        confirm.findViewById(R.id.sure).performClick();
        StubServer.Request r = request("appexpand!policyApply.action");
        assertEquals("p1", r.params.get("id"));
        assertEquals("高新技术企业认定奖励", r.params.get("name"));
        // Robolectric's WebView never finishes a load by itself. Each poll therefore reports the
        // last loaded URL as finished to the WebView client, and the success note can only appear
        // after that.
        waitUntil("the success note", () -> {
            // the reload that the reply asks for finishes
            shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
            return shownDialog(R.id.tips) != null;
        });
        assertTrue(((TextView) shownDialog(R.id.tips).findViewById(R.id.tips)).getText().toString().startsWith("申请成功！"));
    }

    /**
     * Without logIn, the same bridge call opens the login screen and shows a toast asking the user
     * to sign in.
     */
    @Test
    public void consultingNeedsLogin() {
        WebViewNewTitleActivity page = openPolicy(1);
        WebView web = page.findViewById(R.id.webView);
        ((JstoAndroid) shadowOf(web).getJavascriptInterface("zcsbxq")).zcsbxq("{\"pkid\":\"p2\",\"title\":\"x\"}");
        nextStarted(page, LoginActivity.class);
        assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());
    }

    // P6
    @Test
    public void declarationFormPostsTheAmountAndOpensMyDeclarations() {
        logIn();
        PolicyMainActivity home = launch(PolicyMainActivity.class);
        // text02 on the policy home opens the declaration form, loaded from the fixed policyWeb02
        // URL with no user or policy id added.
        click(home, R.id.text02);
        WebViewNewTitleActivity page = follow(home, WebViewNewTitleActivity.class);
        WebView web = page.findViewById(R.id.webView);
        assertEquals(UrlConfig.policyWeb02, shadowOf(web).getLastLoadedUrl());
        ((JstoAndroid) shadowOf(web).getJavascriptInterface("zcsbsub")).zcsbsub("{\"id\":\"p1\",\"amount\":\"50\"}");
        // The zcsbsub bridge posts the declaration through the same policyApply endpoint that a
        // consultation uses, with the form's amount added.
        StubServer.Request r = request("appexpand!policyApply.action");
        assertEquals("p1", r.params.get("id"));
        assertEquals("50", r.params.get("amount"));
        // The list of the user's declarations starts only after the reply arrives, so the test
        // waits for a started activity. Its type extra, policy, selects which list is shown.
        waitUntil("my declarations", () -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals("policy", nextStarted(page, MemberListActivity.class).getStringExtra("type"));
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
    }

    // P5: a link in a policy page that leaves the app's pages
    @Test
    public void policyPageLinksToOtherSitesOpenInTheBrowser() {
        // The link check shared with WebViewActivityTest is run on a policy page, so these pages
        // must follow the same link rule as the app's other web pages.
        onlyTheAppsOwnLinksStayInTheWebView(openPolicy(0));
    }

    // P7
    @Test
    public void attachmentLinkOpensTheDocument() {
        WebViewNewTitleActivity page = openPolicy(0);
        WebView web = page.findViewById(R.id.webView);
        // The PDF link is on the stub server's second host. The WebView client must take it over
        // and open the document screen instead of loading it in the page.
        String pdf = server.getServer2() + "files/sample.pdf";
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, pdf));
        FileDisplayActivity doc = follow(page, FileDisplayActivity.class);
        assertEquals(pdf, doc.getIntent().getStringExtra("url"));
        // The document screen saves the file in its cache directory under the URL's file name. The
        // test waits until that file has data and the loading view is hidden.
        File cached = new File(doc.getCacheDir(), "sample.pdf");
        waitUntil("the document", () -> cached.length() > 0 && !doc.findViewById(R.id.loadLinear).isShown());
    }
}
