/*
 * Tests the financing home screen. openFromHome waits until the home grid has at least two items,
 * clicks the second and follows to FinancingMainActivity. That screen requests recommended
 * projects with sort 10001 and fills its counters and titles. The other tests start the screen
 * directly. The banner icon opens a web page at a known URL whose share call shows a dialog, and
 * the publish entries check for a login first and then the account.
 */
package com.valvolio.yingchuang.newFinancing;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.valvolio.yingchuang.AppTestBase;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.LoginActivity;
import com.valvolio.yingchuang.activity.MainActivity;
import com.valvolio.yingchuang.activity.WebViewNewActivity;
import com.valvolio.yingchuang.entity.JstoAndroid;
import com.valvolio.yingchuang.httpUtil.UrlConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FinancingMainActivityTest extends AppTestBase {

    static FinancingMainActivity openFromHome() {
        MainActivity main = launch(MainActivity.class);
        GridView grid = main.findViewById(R.id.gridView);
        // Waits for the adapter itself to be set, since getAdapter is null until then. A count
        // above one is needed because position 1 is clicked.
        waitUntil("the home grid", () -> grid.getAdapter() != null && grid.getAdapter().getCount() > 1);
        grid.performItemClick(null, 1, 1);
        return follow(main, FinancingMainActivity.class);
    }

    // F1
    @Test
    public void homeGridOpensFinancingHomeWithCountersBannersAndProjects() {
        FinancingMainActivity a = openFromHome();
        assertEquals("10001", request("appexpand!getGuquanList.action").params.get("sort"));
        RecyclerView list = a.findViewById(R.id.likeList);
        waitUntil("the recommended projects", () -> list.getAdapter().getItemCount() == 2);
        // Matched with contains, so only the counter part of text4 is pinned down.
        waitUntil("the counters", () -> ((TextView) a.findViewById(R.id.text4)).getText().toString().contains("123..."));
        assertEquals("发布股权项目128个", ((TextView) a.findViewById(R.id.text1)).getText().toString());
        assertEquals("投资人说", ((TextView) a.findViewById(R.id.title2)).getText().toString());
        TestUi.clickRow(list, 1);
        // Row 1 of the recommended list opens the detail for the second project, gq2.
        assertEquals("gq2", nextStarted(a, FinancingDetailActivity.class).getStringExtra("id"));
    }

    // F2
    @Test
    public void bannerIconOpensProcessPageAndSharesIt() {
        FinancingMainActivity a = launch(FinancingMainActivity.class);
        click(a, R.id.bannerIcon);
        WebViewNewActivity web = follow(a, WebViewNewActivity.class);
        WebView view = web.findViewById(R.id.webView);
        assertEquals(UrlConfig.financingMainH5, shadowOf(view).getLastLoadedUrl());
        // Calls the JavaScript bridge's share method directly, as the page would. The main looper
        // must then run before the dialog can be seen.
        new JstoAndroid(web).dsshare("");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    // publishing needs a login, and the capital-supply banner only opens for investor accounts
    @Test
    public void publishEntriesCheckTheAccount() throws Exception {
        // Stubs one banner with jumptype 12302. The wait on the activity's mainInfo field makes
        // sure the index reply is handled before any button is clicked.
        answer("appfirst!guquanIndex.action", "{\"banner\":[{\"title\":\"资金供应\",\"imgurl\":\"files/sample.png\",\"link\":\"x\",\"datatype\":\"12222\",\"releid\":\"\",\"jumptype\":\"12302\"}]}");
        FinancingMainActivity a = launch(FinancingMainActivity.class);
        waitUntil("the banner", () -> TestUi.field(a, "mainInfo") != null);
        click(a, R.id.commitProject);
        assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());
        nextStarted(a, LoginActivity.class);

        // After logging in mid-test, the same activity now opens the publish form. img3 still
        // refuses this account with a toast and starts nothing.
        logIn();
        click(a, R.id.commitProject);
        nextStarted(a, FinancingPublishNeedActivity.class);
        click(a, R.id.img3);
        assertEquals("您的账号类型不能发布此需求", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
