/*
 * Drives the JS bridge that web screens register, calling each named method on the object the
 * screen put under that name, as a page script would. host() launches a screen with a url,
 * teacherId and title and fires its page-finished callback. js() fetches the bridge, calls it and
 * idles the main looper so the screen's reaction has run. The tests then read back what the bridge
 * did: evaluated javascript, started intents, toasts, dialogs or server requests. Login state
 * matters here: some calls redirect to login or phone binding, so loginWith() and drain() set up a
 * session and discard the intents it leaves behind.
 */
package com.valvolio.yingchuang.entity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.valvolio.yingchuang.AppTestBase;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.BindPhoneActivity;
import com.valvolio.yingchuang.activity.CreditWebActivity;
import com.valvolio.yingchuang.activity.LoginActivity;
import com.valvolio.yingchuang.activity.MainActivity;
import com.valvolio.yingchuang.activity.PolicyLoanWebActivity;
import com.valvolio.yingchuang.activity.UserMessageAboutActivity;
import com.valvolio.yingchuang.activity.WebViewActivity;
import com.valvolio.yingchuang.activity.WebViewNewActivity;
import com.valvolio.yingchuang.admin.AdminWebActivity;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.newFinancing.InvestUnitDetailActivity;
import com.valvolio.yingchuang.newFinancing.TeacherCommentActivity;
import com.valvolio.yingchuang.newFinancing.TeacherDetailActivity;
import com.valvolio.yingchuang.newMember.ColleagueActivity;
import com.valvolio.yingchuang.newMember.MemberListActivity;
import com.valvolio.yingchuang.newMember.MemberWebActivity;
import com.valvolio.yingchuang.newMid.MidDetailActivity;
import com.valvolio.yingchuang.shareUser.ShareUserInfoUtil;
import com.valvolio.yingchuang.temporary.TemporaryMessageActivity;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;
import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * W7: what server pages reach through the JS bridge. Each call goes to the bridge object a web
 * screen registered under that name, as the page's script would.
 */
public class JstoAndroidTest extends AppTestBase {

    /**
     * Every screen gets the same url, teacherId and title extras, so screens that need the teacher
     * id find "t1".
     */
    private static <T extends Activity> T host(Class<T> cls, String url) {
        T page = launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("url", url)
                .putExtra("teacherId", "t1").putExtra("title", "页面"));
        WebView web = page.findViewById(R.id.webView);
        // The shadow WebView loads nothing, so the page-finished callback is fired by hand and
        // idled to run whatever the screen does when a page completes.
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    private static WebView web(Activity page) {
        return page.findViewById(R.id.webView);
    }

    /** The page's script calls name(...) on the host's bridge. */
    private static void js(Activity page, String name, Consumer<JstoAndroid> call) {
        // Looks the bridge up by the name the page would call; a screen that does not register
        // that name fails with a message naming it.
        Object bridge = shadowOf(web(page)).getJavascriptInterface(name);
        assertNotNull(name + " is not offered to the page", bridge);
        call.accept((JstoAndroid) bridge);
        // Idling makes any UI work the bridge posted run before the test checks its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String lastJs(Activity page) {
        return shadowOf(web(page)).getLastEvaluatedJavascript();
    }

    /**
     * Serves the sample login reply with one field overridden, then logs in with it; used to log
     * in with an empty or a filled mobile.
     */
    private void loginWith(String field, String value) throws Exception {
        answer("appuser!login.action", sampleWith("appuser!login.action", field, value));
        logIn();
    }

    /**
     * Discards every intent started so far, such as those left by logging in, so the next
     * nextStarted sees only the bridge's own intent.
     */
    private static void drain(Activity a) {
        while (shadowOf(a).getNextStartedActivity() != null) ;
    }

    // W7
    @Test
    public void pageAsksForTheUsersDataAndGetsItBack() {
        logIn();
        // The location code is set after login so getSubstation returns this value, "510199".
        ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.LOCATIONCODE, "510199");
        WebViewActivity page = host(WebViewActivity.class, UrlConfig.zhangWuService01);
        // Each row holds the bridge name, the call and the javascript the screen must evaluate in
        // reply; the name is the assertion message so a failure shows which call broke.
        Object[][] calls = {
                {"getUserid", (Consumer<JstoAndroid>) j -> j.getUserid(""), "javascript:callUserid('u1001')"},
                {"getSubstation", (Consumer<JstoAndroid>) j -> j.getSubstation(""), "javascript:callSubstation('510199')"},
                {"getToken", (Consumer<JstoAndroid>) j -> j.getToken(""), "javascript:callToken('tok-u1001')"},
                {"getAuthStatus", (Consumer<JstoAndroid>) j -> j.getAuthStatus(""),
                        "javascript:callAuthStatus({\"authority\":\"\",\"authstatus\":\"1\",\"mobile\":\"13900000000\"})"},
        };
        for (Object[] c : calls) {
            @SuppressWarnings("unchecked")
            Consumer<JstoAndroid> call = (Consumer<JstoAndroid>) c[1];
            js(page, (String) c[0], call);
            assertEquals((String) c[0], c[2], lastJs(page));
        }
    }

    // W7: calls that open a screen
    @Test
    public void callsOpenTheirScreens() {
        WebViewActivity page = host(WebViewActivity.class, UrlConfig.zhangWuService01);
        // Each row holds the bridge name, the call, the screen expected to open, and an optional
        // extra key with its expected value; a null key skips the extra check.
        Object[][] calls = {
                {"jumpto", (Consumer<JstoAndroid>) j -> j.jumpto("{\"url\":\"\",\"datatype\":\"12208\",\"appid\":\"m1\",\"jumptype\":\"12302\"}"),
                        MidDetailActivity.class, "id", "m1"},
                {"ticketComplete", (Consumer<JstoAndroid>) j -> j.ticketComplete("2"), UserMessageAboutActivity.class, null, null},
                {"ticketComplete", (Consumer<JstoAndroid>) j -> j.ticketComplete("3"), TemporaryMessageActivity.class, null, null},
                {"ticketComplete", (Consumer<JstoAndroid>) j -> j.ticketComplete("5"), ColleagueActivity.class, null, null},
                {"toAppIndex", (Consumer<JstoAndroid>) j -> j.toAppIndex(""), MainActivity.class, null, null},
        };
        for (Object[] c : calls) {
            @SuppressWarnings("unchecked")
            Consumer<JstoAndroid> call = (Consumer<JstoAndroid>) c[1];
            js(page, (String) c[0], call);
            Intent next = nextStarted(page, (Class<?>) c[2]);
            if (c[3] != null) assertEquals(c[4], next.getStringExtra((String) c[3]));
        }
        // The dial intent has no component class, so it is read with getNextStartedActivity
        // instead of nextStarted.
        js(page, "callPhone", j -> j.callPhone("02888886666"));
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02888886666", dial.getDataString());

        // The H5 screen hosts its own bridge names, such as tojigouxq and todaoshixq.
        WebViewNewActivity h5 = host(WebViewNewActivity.class, "pages/h5.html");
        js(h5, "tojigouxq", j -> j.tojigouxq("inv1"));
        assertEquals("inv1", nextStarted(h5, InvestUnitDetailActivity.class).getStringExtra("id"));
        js(h5, "todaoshixq", j -> j.todaoshixq("t2"));
        // The teacher page url is formed by appending the id to UrlConfig.teacher, so "t2" gives
        // UrlConfig.teacher + "t2".
        assertEquals(UrlConfig.teacher + "t2", nextStarted(h5, TeacherDetailActivity.class).getStringExtra("url"));
        js(h5, "toAppIndex", j -> j.toAppIndex(""));
        nextStarted(h5, MainActivity.class);

        TeacherDetailActivity teacher = host(TeacherDetailActivity.class, UrlConfig.teacher + "t1");
        js(teacher, "tocomment", j -> j.tocomment(""));
        // tocomment passes on the teacherId the screen was launched with, "t1" from host().
        assertEquals("t1", nextStarted(teacher, TeacherCommentActivity.class).getStringExtra("teacherId"));
    }

    // W7: calls that need a login or a bound phone send the user there first
    @Test
    public void loginAndPhoneChecksSendTheUserToLogInOrBind() throws Exception {
        // No one is logged in here, so every checked call below is expected to open the login
        // screen.
        WebViewActivity page = host(WebViewActivity.class, UrlConfig.zhangWuService01);
        js(page, "isLogin", j -> j.isLogin("isLogin"));
        nextStarted(page, LoginActivity.class);
        js(page, "isLogin", j -> j.isLogin("toindex"));
        // The "toindex" argument adds isToMainActivity to the login intent.
        assertTrue(nextStarted(page, LoginActivity.class).getBooleanExtra("isToMainActivity", false));
        js(page, "ticketComplete", j -> j.ticketComplete("1"));
        nextStarted(page, LoginActivity.class);
        js(page, "zcsbxq", j -> j.zcsbxq("{\"pkid\":\"p1\",\"title\":\"高企认定\"}"));
        nextStarted(page, LoginActivity.class);
        assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());

        // A session with an empty mobile passes the login check but must be sent to phone binding.
        loginWith("mobile", "");
        drain(page);
        js(page, "isLogin", j -> j.isLogin("mobile"));
        nextStarted(page, BindPhoneActivity.class);
        assertEquals("请先绑定手机!", ShadowToast.getTextOfLatestToast());
        js(page, "ticketComplete", j -> j.ticketComplete("1"));
        nextStarted(page, BindPhoneActivity.class);

        // With a mobile present, neither check starts any screen.
        loginWith("mobile", "13900000000");
        drain(page);
        js(page, "isLogin", j -> j.isLogin("mobile"));
        js(page, "ticketComplete", j -> j.ticketComplete("1"));
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    // W7: calls that post to the server
    @Test
    public void callsPostTheirRequests() throws Exception {
        logIn();
        TeacherDetailActivity teacher = host(TeacherDetailActivity.class, UrlConfig.teacher + "t1");
        // A like posts the teacher id as personid; once the reply arrives the screen evaluates
        // toperlike().
        js(teacher, "perlike", j -> j.perlike("t1"));
        assertEquals("t1", request("appuser!rzdsdz.action").params.get("personid"));
        waitUntil("the like", () -> "javascript:toperlike()".equals(lastJs(teacher)));
        // The success toast appears only in the javascript callback, which is invoked by hand with
        // an empty value.
        shadowOf(web(teacher)).getLastEvaluatedJavascriptCallback().onReceiveValue("");
        assertEquals("点赞成功！", ShadowToast.getTextOfLatestToast());
        // Clearing requests makes the later null check prove that the second like sent nothing.
        clearRequests();
        js(teacher, "perlike", j -> j.perlike("t1"));
        assertEquals("你已点赞过！", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest("appuser!rzdsdz.action"));

        WebViewActivity page = host(WebViewActivity.class, UrlConfig.policyWeb02);
        // The JSON fields of zcsbsub are posted as request params, so "id" and "amount" arrive
        // unchanged.
        js(page, "zcsbsub", j -> j.zcsbsub("{\"id\":\"p1\",\"amount\":\"50\"}"));
        Map<String, String> sent = request("appexpand!policyApply.action").params;
        assertEquals("p1", sent.get("id"));
        assertEquals("50", sent.get("amount"));
        waitUntil("the member list", () -> shadowOf(page).peekNextStartedActivity() != null);
        // After the reply, the user is sent to the member list with type "policy" and a toast.
        assertEquals("policy", nextStarted(page, MemberListActivity.class).getStringExtra("type"));
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());

        clearRequests();
        // When logged in, zcsbxq asks for confirmation before posting anything.
        js(page, "zcsbxq", j -> j.zcsbxq("{\"pkid\":\"p2\",\"title\":\"高企认定\"}"));
        Dialog ask = dialogWith(R.id.sure);
        assertEquals("你确定要立即咨询吗?", ((TextView) ask.findViewById(R.id.describe)).getText().toString());
        ask.findViewById(R.id.sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The pkid is posted as id and the title as name; the page then loads policyDetail with
        // the user id and that id, for example userid=u1001&id=p2, and reloads once.
        sent = request("appexpand!policyApply.action").params;
        assertEquals("p2", sent.get("id"));
        assertEquals("高企认定", sent.get("name"));
        assertEquals(UrlConfig.policyDetail + "userid=u1001&id=p2", shadowOf(web(page)).getLastLoadedUrl());
        waitUntil("the reload", () -> shadowOf(web(page)).getReloadInvocations() == 1);
    }

    // W7: calls the hosting screen answers itself
    @Test
    public void callsTheHostAnswers() throws Exception {
        WebViewNewActivity h5 = host(WebViewNewActivity.class, "pages/h5.html");
        // dsshare raises the share chooser in the hosting screen, and dsback finishes that screen.
        js(h5, "dsshare", j -> j.dsshare(""));
        assertEquals("分享到", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        js(h5, "dsback", j -> j.dsback(""));
        assertTrue(h5.isFinishing());

        TeacherDetailActivity teacher = host(TeacherDetailActivity.class, UrlConfig.teacher + "t1");
        // iscollect "10001" is expected to switch the collect label to its cancel state.
        js(teacher, "likeds", j -> j.likeds("{\"iscollect\":\"10001\",\"id\":\"t1\"}"));
        assertEquals("取消关注", ((TextView) teacher.findViewById(R.id.collectIcon)).getText().toString());
        js(teacher, "dsback", j -> j.dsback(""));
        assertTrue(teacher.isFinishing());

        WebViewActivity page = host(WebViewActivity.class, UrlConfig.zhangWuService01);
        View maps = page.findViewById(R.id.bottomMapLinear);
        // openmap slides up the map panel; idling one second lets the panel reach a non-zero
        // height.
        js(page, "openmap", j -> j.openmap("天府大道1号"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(maps.getLayoutParams().height > 0);
        // With the map app not installed, tapping it only shows a toast.
        page.findViewById(R.id.baiDuMap).performClick();
        assertEquals("请先安装百度地图！", ShadowToast.getTextOfLatestToast());
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        // Installing the package and idling again makes the next tap start an intent aimed at that
        // package with the address URI-encoded in its data.
        shadowOf(context.getPackageManager()).installPackage(baidu);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        page.findViewById(R.id.baiDuMap).performClick();
        Intent map = shadowOf(page).getNextStartedActivity();
        assertEquals("com.baidu.BaiduMap", map.getPackage());
        assertEquals("baidumap://map/geocoder?src=openApiDemo&address=" + android.net.Uri.encode("天府大道1号"), map.getDataString());
        page.findViewById(R.id.bgView).performClick();
        js(page, "dsback", j -> j.dsback(""));
        assertTrue(page.isFinishing());

        ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.DLAT, "30.5");
        ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.DLON, "104.0");
        ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.DETAILADDRESS, "成都高新区");
        MemberWebActivity member = host(MemberWebActivity.class, "pages/member.html");
        // getaddress answers with the stored detail address and "lat,lon" built from DLAT and
        // DLON, here '30.5,104.0'.
        js(member, "getaddress", j -> j.getaddress(""));
        assertEquals("javascript:backaddress('成都高新区','30.5,104.0')", lastJs(member));
        js(member, "getphoto", j -> j.getphoto("idcard"));
        boolean picker = false;
        // The picker is identified by the dialog's simple class name, and it must still be
        // showing.
        for (Dialog d : ShadowDialog.getShownDialogs()) picker |= d.isShowing() && d.getClass().getSimpleName().equals("MyBottomSheetDialog");
        assertTrue(picker);

        CreditWebActivity credit = host(CreditWebActivity.class, "pages/credit.html");
        js(credit, "saveImages", j -> j.saveImages(""));
        // The screenshot is saved off the main path, so the test waits for its toast.
        waitUntil("the screenshot", () -> "截图成功!".equals(toast()));

        PolicyLoanWebActivity loan = host(PolicyLoanWebActivity.class, "pages/loan.html");
        // mineSuccess shows a toast and finishes the loan screen.
        js(loan, "mineSuccess", j -> j.mineSuccess(""));
        assertEquals("操作成功!", toast());
        assertTrue(loan.isFinishing());
    }

    // W7: the admin pages' calls
    @Test
    public void adminPageCalls() {
        // callCompanyname answers with the stored ADMIN_SUBSTATIONNAME.
        ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.ADMIN_SUBSTATIONNAME, "高新分站");
        AdminWebActivity admin = host(AdminWebActivity.class, "pages/admin.html");
        js(admin, "callCompanyname", j -> j.callCompanyname(""));
        assertEquals("javascript:callCompanyname('高新分站')", lastJs(admin));
        js(admin, "Activityid", j -> j.Activityid("{\"id\":\"act1\"}"));
        // Activityid starts the scanner for a result rather than as a plain start.
        assertEquals(CaptureActivity.class.getName(), shadowOf(admin).getNextStartedActivityForResult().intent.getComponent().getClassName());
        js(admin, "goback", j -> j.goback(""));
        assertTrue(admin.isFinishing());
    }

    /** The shipped sample answer of an endpoint with one field of its data changed. */
    private static String sampleWith(String endpoint, String field, String value) throws Exception {
        // Reads the endpoint's reply from stubs/server/data relative to the working directory,
        // overwrites or adds the field, and returns the reserialised JSON; for field "mobile" and
        // value "" the reply is unchanged except "mobile":"".
        com.google.gson.JsonObject data = new com.google.gson.JsonParser().parse(new String(java.nio.file.Files.readAllBytes(
                new java.io.File("stubs/server/data/" + endpoint + ".json").toPath()), "UTF-8")).getAsJsonObject();
        data.addProperty(field, value);
        return data.toString();
    }
}
