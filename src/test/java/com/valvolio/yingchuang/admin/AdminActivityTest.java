/*
 * Runs the administrator build, chosen by the appType setting written before each test, through
 * SMS login, the admin home, its menu screens, web pages, scan sign-in and logout. Most tests
 * start from home(), which stores an admin session, launches StartUpActivity, skips its countdown
 * and follows it to AdminActivity once the profile has loaded. Menu entries are opened by clicking
 * rows of the home list and reading the started intent, which later tests launch themselves. The
 * admin web pages reach the app through JstoAndroid bridges; the tests call these directly and
 * read back the JavaScript evaluated in reply.
 */
package com.valvolio.yingchuang.admin;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valvolio.yingchuang.AppTestBase;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.LoginActivity;
import com.valvolio.yingchuang.base.StartUpActivity;
import com.valvolio.yingchuang.entity.JstoAndroid;
import com.valvolio.yingchuang.newMember.MemberListActivity;
import com.valvolio.yingchuang.newMember.MemberWebActivity;
import com.valvolio.yingchuang.shareUser.ShareUserInfoUtil;
import com.valvolio.yingchuang.util.ActivityManager;
import com.valvolio.yingchuang.util.StringUtil;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import androidx.test.platform.app.InstrumentationRegistry;

import static com.valvolio.yingchuang.activity.WebViewActivityTest.onlyTheAppsOwnLinksStayInTheWebView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** AD1–AD7: the administrator build (appType = admin). */
public class AdminActivityTest extends AppTestBase {

    /**
     * Runs before every test so the admin type is stored before any activity reads it.
     */
    @Before
    public void adminBuild() {
        ShareUserInfoUtil.getInstance(context).setString("appType", "admin");
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The admin home of a stored administrator session. */
    private AdminActivity home() {
        // Stores a token, user id and user type as if an administrator were logged in, and turns
        // the guide off so startup goes straight on.
        ShareUserInfoUtil settings = ShareUserInfoUtil.getInstance(context);
        settings.setString(ShareUserInfoUtil.TOKEN, "tok-admin01");
        settings.setString(ShareUserInfoUtil.USERID, "admin01");
        settings.setString(ShareUserInfoUtil.USERTYPE, "adminuser");
        settings.setBooble(ShareUserInfoUtil.SHOW_GUIDE, false);
        StartUpActivity start = launch(StartUpActivity.class);
        skipCountdown(start);
        AdminActivity home = follow(start, AdminActivity.class);
        // The substation text is set only once the profile reply is applied, so callers can rely
        // on the home fields being filled.
        waitUntil("the profile", () -> "高新区".equals(text(home, R.id.substation)));
        return home;
    }

    /**
     * Clicks the menu row at position through a detached row view and returns the started intent
     * without launching it. That intent is null if the row started nothing.
     */
    private static Intent openMenu(AdminActivity home, int position) {
        ListView menu = home.findViewById(R.id.list);
        menu.performItemClick(menu.getAdapter().getView(position, null, menu), position, position);
        return shadowOf(home).getNextStartedActivity();
    }

    // AD1
    @Test
    public void administratorLogsInWithAnSmsCode() {
        // No session is stored, so startup goes to LoginActivity, which shows the admin label and
        // the quickLogin area.
        ShareUserInfoUtil.getInstance(context).setBooble(ShareUserInfoUtil.SHOW_GUIDE, false);
        StartUpActivity start = launch(StartUpActivity.class);
        skipCountdown(start);
        LoginActivity login = follow(start, LoginActivity.class);
        assertEquals("管理员端", text(login, R.id.txt_type));
        assertEquals(View.VISIBLE, login.findViewById(R.id.quickLogin).getVisibility());

        // An empty phone is refused first, then a seven-digit one; only an eleven-digit number
        // leads to a code request.
        click(login, R.id.getPhoneCode);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.phone)).setText("1380000");
        click(login, R.id.getPhoneCode);
        assertEquals("手机号码错误", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.phone)).setText("13800000001");
        click(login, R.id.getPhoneCode);
        // The code request for the admin login carries usefulness "1".
        assertEquals("1", request("appuser!sendMsgCode.action").params.get("usefulness"));
        // Logging in with no code is refused with a toast before anything is posted.
        click(login, R.id.login);
        assertEquals("请输入验证码！", ShadowToast.getTextOfLatestToast());

        ((EditText) login.findViewById(R.id.phoneCode)).setText("1234");
        click(login, R.id.login);
        // The admin login posts the phone as mobile and the code as smsverify.
        Map<String, String> posted = request("appuser!adminLogin.action").params;
        assertEquals("13800000001", posted.get("mobile"));
        assertEquals("1234", posted.get("smsverify"));
        waitUntil("the admin home", () -> shadowOf(login).peekNextStartedActivity() != null);
        nextStarted(login, AdminActivity.class);
        // After the reply, the token and user type are expected to be saved and readable through
        // StringUtil.
        assertEquals("tok-admin01", StringUtil.getToken(context));
        assertEquals("adminuser", StringUtil.getUserType(context));
    }

    // AD2, AD3
    @Test
    public void homeShowsProfileDaysAndSubstationStaff() {
        AdminActivity home = home();
        assertEquals("高新区管理员", text(home, R.id.account_name));
        assertEquals("ID:admin01", text(home, R.id.account_id));
        waitUntil("the days", () -> text(home, R.id.tipcontent).contains("第365天"));
        // The admin menu holds nine entries.
        assertEquals(9, ((ListView) home.findViewById(R.id.list)).getAdapter().getCount());

        clearRequests();
        click(home, R.id.tipLayout);
        AdminTipActivity tip = follow(home, AdminTipActivity.class);
        // The parameters value is a JSON text. The regex keeps only the username value, so text
        // such as ..."username":"admin01"... reduces to admin01.
        assertEquals("admin01", request("appfirst!getDataWarehouse.action").params.get("parameters").replaceAll(".*\"username\":\"([^\"]*)\".*", "$1"));
        waitUntil("the staff", () -> ((ListView) tip.findViewById(R.id.list)).getAdapter().getCount() == 2);
        // The description is built from the staff and user counts in the data warehouse reply.
        assertTrue(text(tip, R.id.describtion).contains("共有12名工作人员在努力的为3456个用户服务"));
    }

    // AD4, AD5
    @Test
    public void menuOpensToDosAndReports() {
        AdminActivity home = home();
        // Position 0 opens the to-do list. The same intent is then launched so the list's own
        // request can be checked.
        Intent todo = openMenu(home, 0);
        assertEquals(MemberListActivity.class.getName(), todo.getComponent().getClassName());
        clearRequests();
        MemberListActivity list = launch(MemberListActivity.class, todo);
        // The to-do list asks for all entries with an empty bustype.
        assertEquals("", request("appworkflow!getUserList.action").params.get("bustype"));
        ListView rows = list.findViewById(R.id.listView);
        waitUntil("the to-dos", () -> rows.getAdapter().getCount() == 2);

        assertEquals(MemberWebActivity.class.getName(), openMenu(home, 2).getComponent().getClassName());
        Intent report = openMenu(home, 5);
        // Position 5 passes a report address under getServer1() as the url extra, and
        // AdminWebActivity loads exactly that address.
        assertEquals(server.getServer1() + "manage/caseapp.jsp?10002", report.getStringExtra("url"));
        AdminWebActivity web = launch(AdminWebActivity.class, report);
        WebView page = web.findViewById(R.id.webView);
        assertEquals(server.getServer1() + "manage/caseapp.jsp?10002", shadowOf(page).getLastLoadedUrl());
        // The page asks for the administrator's substation and its name.
        ((JstoAndroid) shadowOf(page).getJavascriptInterface("getSubstation")).getSubstation("");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:callSubstation('510109')", shadowOf(page).getLastEvaluatedJavascript());
        ((JstoAndroid) shadowOf(page).getJavascriptInterface("callCompanyname")).callCompanyname("");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:callCompanyname('高新区')", shadowOf(page).getLastEvaluatedJavascript());
        ((JstoAndroid) shadowOf(page).getJavascriptInterface("goback")).goback("");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(web.isFinishing());
    }

    // AD5: a link in an administrator page that leaves the app's pages
    @Test
    public void adminPageLinksToOtherSitesOpenInTheBrowser() {
        // Position 3 opens the activity page used for scan sign-in, which is checked here for
        // outside links.
        onlyTheAppsOwnLinksStayInTheWebView(launch(AdminWebActivity.class, openMenu(home(), 3)));
    }

    // AD6
    @Test
    public void scanSignsAnAttendeeIn() {
        AdminActivity home = home();
        AdminWebActivity web = launch(AdminWebActivity.class, openMenu(home, 3));
        WebView page = web.findViewById(R.id.webView);
        assertEquals(server.getServer1() + "manage/actiapp.jsp", shadowOf(page).getLastLoadedUrl());
        ((JstoAndroid) shadowOf(page).getJavascriptInterface("Activityid")).Activityid("{\"id\":\"act9\"}");
        shadowOf(Looper.getMainLooper()).idle();
        // The stub scan text is set before the camera screen launches, so its result carries it.
        stubSetting("capture.text", "attendee-key-1");
        Intent scan = nextStarted(web, CaptureActivity.class);
        CaptureActivity camera = launch(CaptureActivity.class, scan);
        // Hands the camera's result back to the web screen by hand, which triggers the sign-in
        // with keys and activitiid.
        shadowOf(web).receiveResult(scan, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        Map<String, String> signed = request("appfirst!actiSignin.action").params;
        assertEquals("attendee-key-1", signed.get("keys"));
        assertEquals("act9", signed.get("activitiid"));
        waitUntil("the result", () -> shadowOf(web).peekNextStartedActivity() != null);
        // A successful sign-in opens AdminScanResultActivity, which offers to keep scanning.
        AdminScanResultActivity result = follow(web, AdminScanResultActivity.class);
        assertEquals("签到成功!", text(result, R.id.result));
        assertEquals("继续扫码", text(result, R.id.scanName));
    }

    @Test
    public void aRefusedSignInSaysSoAndScansAgain() throws Exception {
        // Answers sign-in with code 300 and a message, so the result screen takes its failure path
        // and shows that message.
        answer("appfirst!actiSignin.action", "{\"code\":300,\"message\":\"该用户未报名\"}");
        ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.TOKEN, "tok-admin01");
        AdminScanResultActivity result = launch(AdminScanResultActivity.class,
                new Intent(context, AdminScanResultActivity.class).putExtra("id", "act9").putExtra("type", 1));
        stubSetting("capture.text", "stranger-key");
        // scanLinear starts another scan, whose result goes to the same sign-in action.
        click(result, R.id.scanLinear);
        Intent scan = nextStarted(result, CaptureActivity.class);
        CaptureActivity camera = launch(CaptureActivity.class, scan);
        shadowOf(result).receiveResult(scan, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        assertEquals("stranger-key", request("appfirst!actiSignin.action").params.get("keys"));
        // The failure text appears only after the reply, hence the wait. The button then offers to
        // scan again.
        waitUntil("the refusal", () -> "签到失败!".equals(text(result, R.id.result)));
        assertEquals("该用户未报名", text(result, R.id.msg));
        assertEquals("重新扫码", text(result, R.id.scanName));
    }

    // AD7
    @Test
    public void logOutReturnsToUserLogin() {
        AdminActivity home = home();
        // Logging out sends the logout action and then opens LoginActivity with isToMainActivity
        // true. appType is switched back to user, the token is cleared and the admin home
        // finishes.
        click(home, R.id.exitlogin);
        request("appuser!logout.action");
        waitUntil("the login", () -> shadowOf(home).peekNextStartedActivity() != null);
        assertTrue(nextStarted(home, LoginActivity.class).getBooleanExtra("isToMainActivity", false));
        assertEquals("user", ShareUserInfoUtil.getInstance(context).getString("appType", ""));
        assertEquals("", StringUtil.getToken(context));
        assertTrue(home.isFinishing());
    }
}
