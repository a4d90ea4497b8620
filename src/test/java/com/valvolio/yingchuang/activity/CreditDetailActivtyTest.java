/*
 * Drives the company credit-profile screen against recorded server answers. open() launches it
 * with an idno and a company name and waits for the module grid, modules() reads the grid's
 * adapter items, and tapModule() lays the grid out so a named module's row can be clicked. Each
 * test then checks the requests sent and what each tap starts or shows: before and after logIn(),
 * and for each authorisation status. The same checks cover the web pages and the "more" lists.
 * clearRequests() comes before an action whose request the test then looks up with request().
 */
package com.valvolio.yingchuang.activity;

import com.valvolio.yingchuang.AppTestBase;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.entity.CreditModelInfo;
import com.valvolio.yingchuang.entity.JstoAndroid;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import static com.valvolio.yingchuang.activity.CreditMainActivityTest.warehouse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C4–C7: a company's credit profile, its locked modules, its web pages and the "more" lists. */
public class CreditDetailActivtyTest extends AppTestBase {

    private CreditDetailActivty open() {
        CreditDetailActivty a = launch(CreditDetailActivty.class, new Intent(context, CreditDetailActivty.class)
                .putExtra("idno", "91370100MA3C000001").putExtra("qiyename", "示例科技有限公司"));
        // Index 0 is the "企业背景" header row (C4 asserts isHeader), so the first real module sits at
        // index 1. Waiting only for size() > 0 could return before that module's count is filled
        // in.
        waitUntil("the modules", () -> modules(a).size() > 0 && modules(a).get(1).getNum() > 0);
        return a;
    }

    private static List<CreditModelInfo.CreditModel> modules(CreditDetailActivty a) {
        RecyclerView grid = a.findViewById(R.id.baseInfoRecylerView);
        // The cast to the library's BaseQuickAdapter gives access to getItem(i).
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) grid.getAdapter();
        List<CreditModelInfo.CreditModel> list = new java.util.ArrayList<>();
        // Header rows are copied too, so a list index equals the adapter position that tapModule
        // hands to findViewHolderForAdapterPosition.
        for (int i = 0; i < adapter.getItemCount(); i++) list.add((CreditModelInfo.CreditModel) adapter.getItem(i));
        return list;
    }

    /** Taps the module with this name in the grid. */
    private static void tapModule(CreditDetailActivty a, String name) {
        RecyclerView grid = a.findViewById(R.id.baseInfoRecylerView);
        // A RecyclerView only has view holders for rows it has laid out. Measuring and laying it
        // out 20000 pixels tall puts every module row in view, so findViewHolderForAdapterPosition
        // does not return null for a row further down.
        grid.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(20000, android.view.View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 20000);
        List<CreditModelInfo.CreditModel> list = modules(a);
        for (int i = 0; i < list.size(); i++) {
            if (name.equals(list.get(i).getName())) {
                grid.findViewHolderForAdapterPosition(i).itemView.performClick();
                // Runs the work the click posted to the main looper, such as starting an activity
                // or showing a dialog, before the caller checks for it.
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
        }
        // A module name that is not in the grid fails the test here instead of letting the tap
        // pass silently.
        throw new AssertionError("no module " + name);
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // C4
    @Test
    public void profileShowsTheCompanyItsPeopleAndModuleCounts() throws Exception {
        CreditDetailActivty a = open();
        // Each recorded request carries its arguments as a JSON string under the "parameters" key.
        JSONObject asked = new JSONObject(warehouse("/companyCredit/companyBasicInfo").params.get("parameters"));
        assertEquals("91370100MA3C000001", asked.getString("idno"));
        assertEquals("示例科技有限公司", asked.getString("qiyename"));
        JSONObject counted = new JSONObject(warehouse("/companyCredit/modelCount").params.get("parameters"));
        assertEquals("pt1001", counted.getString("pt_sn"));
        assertEquals("示例科技有限公司", text(a, R.id.title));
        assertEquals("存续", text(a, R.id.tab01));
        assertEquals("1000万元人民币", text(a, R.id.registcapi));
        assertEquals("2015-03-01", text(a, R.id.startdate));
        assertEquals("示例科技", text(a, R.id.icon));
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.holderRecylerView)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.manageRecylerView)).getAdapter().getItemCount());

        List<CreditModelInfo.CreditModel> list = modules(a);
        assertTrue(list.get(0).isHeader);
        assertEquals("企业背景", list.get(0).header);
        assertEquals("工商信息", list.get(1).getName());
        assertEquals(1, list.get(1).getNum());

        // Before logIn() a module tap starts LoginActivity, while the phone link dials without a
        // login.
        tapModule(a, "工商信息");
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(a, R.id.callPhone);
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:0531-88880000"), dial.getData());

        logIn();
        tapModule(a, "工商信息");
        // After logIn() the URL follows the pattern of StringUtil.getModelGotoUrl: 工商信息 maps to
        // the short key gsxx, and the company_id is c1001.
        String url = nextStarted(a, CreditWebActivity.class).getStringExtra("url");
        assertTrue(url, url.startsWith(server.getServer2() + "app/spider/creditmodel.jsp?type=gsxx&company_id=c1001"));
        tapModule(a, "变更记录");
        // Tapping 变更记录 must start nothing at all.
        assertNull(shadowOf(a).getNextStartedActivity());
        click(a, R.id.linearlayout02);
        // linearlayout02 opens the relation page with nums=10002, and linearlayout01 opens it with
        // nums=10001 (C6).
        assertTrue(nextStarted(a, CreditWebActivity.class).getStringExtra("url")
                .endsWith("/app/spider/relationapp.jsp?company_id=c1001&nums=10002"));
    }

    // C5
    @Test
    public void lockedModuleAsksForTheAuthorisation() {
        logIn();
        CreditDetailActivty a = open();
        // Confirms the status lookup was sent before the locked module is tapped.
        request("appfirst!getAuthority.action");
        tapModule(a, "行政许可");
        Dialog ask = dialogWith(R.id.message);
        assertEquals("是否发出认证请求?", ((TextView) ask.findViewById(R.id.message)).getText().toString());
        // Confirming sends appfirst!authority.action. The test passes once the toast reports the
        // request and the dialog is closed.
        ask.findViewById(R.id.sure).performClick();
        request("appfirst!authority.action");
        waitUntil("the answer", () -> "认证请求已发出，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!ask.isShowing());
    }

    /** Opens the profile once the authorisation status the stand-in answers has arrived. */
    private CreditDetailActivty openWithStatus(String authstatus) throws Exception {
        // The status answer is registered before launch, so the screen's own lookup receives it.
        answer("appfirst!getAuthority.action", "{\"authstatus\":\"" + authstatus + "\"}");
        CreditDetailActivty a = open();
        // The private authstatus field is read by reflection until it equals the answered value.
        // Without this wait, the tap could see the earlier status.
        java.lang.reflect.Field status = CreditDetailActivty.class.getDeclaredField("authstatus");
        status.setAccessible(true);
        waitUntil("the authorisation status", () -> {
            try {
                return authstatus.equals(status.get(a));
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        return a;
    }

    @Test
    public void lockedModuleFollowsTheAuthorisationStatus() throws Exception {
        logIn();
        CreditDetailActivty pending = openWithStatus("16302");
        tapModule(pending, "行政许可");
        // Worked through: 16302 gives the in-review message, 16304 gives the failure dialog whose
        // confirm button sends the request again, and 16303 opens the module.
        assertEquals("您有认证正在审核,请稍后再试!", ((TextView) dialogWith(R.id.message).findViewById(R.id.message)).getText().toString());

        CreditDetailActivty refused = openWithStatus("16304");
        tapModule(refused, "行政许可");
        Dialog again = dialogWith(R.id.message);
        assertEquals("认证失败!请重新提交", ((TextView) again.findViewById(R.id.message)).getText().toString());
        // Clearing first makes sure the authority request checked below was sent by this confirm
        // click, not by an earlier one.
        clearRequests();
        again.findViewById(R.id.sure).performClick();
        request("appfirst!authority.action");

        CreditDetailActivty granted = openWithStatus("16303");
        tapModule(granted, "行政许可");
        // 行政许可 is the license module, with short key xzxk and auth flag "1" in StringUtil's module
        // table, so the granted status opens its page.
        assertTrue(nextStarted(granted, CreditWebActivity.class).getStringExtra("url").contains("type=xzxk"));
    }

    // C6: a link in a credit page that leaves the app's pages
    @Test
    public void creditPageLinksToOtherSitesOpenInTheBrowser() {
        logIn();
        CreditDetailActivty detail = open();
        click(detail, R.id.linearlayout01);
        // Reuses WebViewActivityTest's check that only same-host links stay in the web view,
        // applied to the credit page that was opened.
        WebViewActivityTest.onlyTheAppsOwnLinksStayInTheWebView(follow(detail, CreditWebActivity.class));
    }

    // C6
    @Test
    public void creditPageIsShownSavedAsAPictureAndShared() {
        CreditDetailActivty detail = open();
        click(detail, R.id.linearlayout01);
        // The first tap while logged out goes to LoginActivity; the same tap after logIn() opens
        // the credit page.
        nextStarted(detail, LoginActivity.class);
        logIn();
        click(detail, R.id.linearlayout01);
        CreditWebActivity web = follow(detail, CreditWebActivity.class);
        android.webkit.WebView page = web.findViewById(R.id.webView);
        assertEquals(server.getServer2() + "app/spider/relationapp.jsp?company_id=c1001&nums=10001",
                shadowOf(page).getLastLoadedUrl());

        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        new JstoAndroid(web, page).saveImages("");
        waitUntil("the saved picture", () -> "截图成功!".equals(ShadowToast.getTextOfLatestToast()));
        File[] saved = pictures.listFiles();
        // Exactly one file is expected, so the public Pictures directory must hold no other file
        // when this test runs.
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);

        // Sets the installed flag in the "stubs" preferences before dsshare. The test then picks
        // the second item of the dialog and waits for the success toast.
        context.getSharedPreferences("stubs", Context.MODE_PRIVATE).edit().putBoolean("umeng.weixin_circle.installed", true).commit();
        new JstoAndroid(web, page).dsshare("");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        waitUntil("the share result", () -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    // C6: a relation link tapped after the basic info failed to load starts nothing
    @Test
    public void relationLinkDoesNothingWithoutTheBasicInfo() throws Exception {
        logIn();
        // The answer lives in a directory named after the action, with the dataurl written using _
        // in place of /, so that directory is created first.
        new File(ANSWERS, "appfirst!getDataWarehouse.action").mkdirs();
        answer("appfirst!getDataWarehouse.action/dataurl=_companyCredit_companyBasicInfo", "{\"code\":300,\"message\":\"查询失败\"}");
        CreditDetailActivty a = launch(CreditDetailActivty.class, new Intent(context, CreditDetailActivty.class)
                .putExtra("idno", "91370100MA3C000001").putExtra("qiyename", "示例科技有限公司"));
        // The code 300 reply shows its message as a toast. After it, taps on linearlayout01 and
        // linearlayout04 must start nothing.
        waitUntil("the failed reply", () -> "查询失败".equals(ShadowToast.getTextOfLatestToast()));
        click(a, R.id.linearlayout01);
        click(a, R.id.linearlayout04);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    // C7
    @Test
    public void moreListsShowAllJobsAndNewsAndACompanysJobs() throws Exception {
        CreditMainActivity main = launch(CreditMainActivity.class);
        click(main, R.id.moreJob);
        CreditListActivity jobs = follow(main, CreditListActivity.class);
        assertEquals("招聘信息", text(jobs, R.id.tool_bar_tx_center));
        warehouse("/companyCredit/homejob");
        RecyclerView rows = jobs.findViewById(R.id.recyleview);
        waitUntil("the jobs", () -> rows.getAdapter().getItemCount() == 2);
        // measure(0, 0) uses an unspecified size, so the rows get child views that getChildAt(1)
        // can click.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.getChildAt(1).performClick();
        // The second job row opens its particulars page with exhibition=10007.
        assertTrue(nextStarted(jobs, CreditWebActivity.class).getStringExtra("url").endsWith("particularsapp.jsp?id=j3&exhibition=10007"));

        click(main, R.id.moreNews);
        CreditListActivity news = follow(main, CreditListActivity.class);
        warehouse("/companyCredit/homenews");
        RecyclerView newsRows = news.findViewById(R.id.recyleview);
        waitUntil("the news", () -> newsRows.getAdapter().getItemCount() == 2);

        logIn();
        CreditDetailActivty detail = open();
        tapModule(detail, "招聘信息");
        CreditListActivity companyJobs = follow(detail, CreditListActivity.class);
        // The company's own job list asks /companyCredit/job with the profile's idno.
        JSONObject asked = new JSONObject(warehouse("/companyCredit/job").params.get("parameters"));
        assertEquals("91370100MA3C000001", asked.getString("idno"));
        RecyclerView companyRows = companyJobs.findViewById(R.id.recyleview);
        waitUntil("the company's jobs", () -> companyRows.getAdapter().getItemCount() == 2);
    }
}
