/*
 * Exercises LoginActivity on top of AccountTestBase: SMS and password login, field checks, a
 * refused login, WeChat login through the stubbed share SDK, the agreement link, private-key
 * submission and the kiosk layout. A successful login is judged by waiting for the screen to
 * finish and then reading the stored token, mobile or user id back through StringUtil. The tests
 * call onTabSelect(1) directly to switch to the account form. The "stubs" preferences and
 * stubSetting decide what the WeChat stub reports.
 */
package com.valvolio.yingchuang.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valvolio.yingchuang.AccountTestBase;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.shareUser.ShareUserInfoUtil;
import com.valvolio.yingchuang.util.StringUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** S3, S4, S5, S8, S14, S15: the login screen. */
public class LoginActivityTest extends AccountTestBase {

    private LoginActivity openFromMeTab() {
        MainActivity main = launch(MainActivity.class);
        // With nobody logged in, this tab opens the login screen.
        click(main, R.id.main_radio05);
        return follow(main, LoginActivity.class);
    }

    private void type(LoginActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    // S3
    @Test
    public void phoneAndSmsCodeLogIn() {
        LoginActivity a = openFromMeTab();
        type(a, R.id.phone, "13900000000");
        click(a, R.id.getPhoneCode);
        Map<String, String> code = request("appuser!sendMsgCode.action").params;
        assertEquals("13900000000", code.get("mobile"));
        assertEquals("1", code.get("usefulness"));
        TextView getCode = a.findViewById(R.id.getPhoneCode);
        // The button shows a countdown once the code request has been sent.
        waitUntil("the countdown", () -> getCode.getText().toString().startsWith("获取("));

        type(a, R.id.phoneCode, "1234");
        click(a, R.id.login);
        Map<String, String> login = request("appuser!login.action").params;
        assertEquals("1", login.get("method"));
        assertEquals("13900000000", login.get("mobile"));
        assertEquals("1234", login.get("smsverify"));
        // Each login also sends a non-empty registration_id.
        assertFalse(StringUtil.isNullOrEmpty(login.get("registration_id")));
        // A successful login is followed by a getbasicinfo request, which request() requires to
        // have been sent.
        request("appuser!getbasicinfo.action");
        waitUntil("the login screen to close", a::isFinishing);
        // The token and mobile come from the stubbed login answer.
        assertEquals("tok-u1001", StringUtil.getToken(context));
        assertEquals("13900000000", StringUtil.getMobile(context));
    }

    // S4
    @Test
    public void accountAndPasswordLogIn() {
        LoginActivity a = openFromMeTab();
        a.onTabSelect(1);
        assertEquals(View.VISIBLE, a.findViewById(R.id.MsgLogin).getVisibility());
        type(a, R.id.username, "demo");
        type(a, R.id.password, "secret1");
        click(a, R.id.login);
        Map<String, String> login = request("appuser!login.action").params;
        // The account form sends method "4"; the SMS form sent "1", and WeChat sends "3".
        assertEquals("4", login.get("method"));
        assertEquals("demo", login.get("userid"));
        assertEquals("secret1", login.get("password"));
        waitUntil("the login screen to close", a::isFinishing);
        assertEquals("u1001", StringUtil.getUserId(context));
    }

    @Test
    public void emptyFieldsGetTheirMessages() {
        LoginActivity a = launch(LoginActivity.class);
        // Checks run in order: an empty phone, then a malformed phone such as "12345", then the
        // missing code on login.
        click(a, R.id.getPhoneCode);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        type(a, R.id.phone, "12345");
        click(a, R.id.getPhoneCode);
        assertEquals("手机号码错误", ShadowToast.getTextOfLatestToast());
        click(a, R.id.login);
        assertEquals("请输入验证码！", ShadowToast.getTextOfLatestToast());
        // On the account tab the account is checked before the password.
        a.onTabSelect(1);
        click(a, R.id.login);
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        type(a, R.id.username, "demo");
        click(a, R.id.login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // None of the invalid attempts sent a login request.
        assertNull(server.lastRequest("appuser!login.action"));
    }

    @Test
    public void refusedLoginKeepsTheScreenAndShowsTheServerMessage() throws Exception {
        // A code of 300 is a refusal whose message is shown as the toast.
        answer("appuser!login.action", "{\"code\":300,\"message\":\"密码错误\"}");
        LoginActivity a = launch(LoginActivity.class);
        a.onTabSelect(1);
        type(a, R.id.username, "demo");
        type(a, R.id.password, "wrong");
        click(a, R.id.login);
        waitUntil("the message", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The login button is enabled again and no token was stored.
        assertTrue(a.findViewById(R.id.login).isEnabled());
        assertTrue(StringUtil.isNullOrEmpty(StringUtil.getToken(context)));
    }

    // S5
    @Test
    public void weChatLogIn() {
        LoginActivity a = launch(LoginActivity.class);
        click(a, R.id.WeChat);
        // Without the installed flag, the WeChat button only prompts the user to install the
        // client.
        assertEquals("请先下载安装微信客户端!", ShadowToast.getTextOfLatestToast());

        context.getSharedPreferences("stubs", Context.MODE_PRIVATE).edit()
                .putBoolean("umeng.weixin.installed", true).commit();
        // These settings become the openid, nickname and head image the login sends.
        stubSetting("umeng.weixin.openid", "wx-42");
        stubSetting("umeng.weixin.name", "微信用户");
        stubSetting("umeng.weixin.iconurl", "http://127.0.0.1/head.png");
        click(a, R.id.WeChat);
        Map<String, String> login = request("appuser!login.action").params;
        assertEquals("3", login.get("method"));
        assertEquals("wx-42", login.get("wx_openid"));
        assertEquals("微信用户", login.get("nikename"));
        assertEquals("http://127.0.0.1/head.png", login.get("headimg"));
        waitUntil("the login screen to close", a::isFinishing);
        assertEquals("tok-u1001", StringUtil.getToken(context));
    }

    // S8
    @Test
    public void userAgreementOpensItsPage() {
        LoginActivity a = launch(LoginActivity.class);
        click(a, R.id.userAgreement);
        Intent page = nextStarted(a, WebViewActivity.class);
        assertTrue(page.getStringExtra("url").endsWith("yqhfwxy.action"));
        assertEquals("用户协议", page.getStringExtra("title"));
        // Launching the page intent checks that WebViewActivity starts with it.
        launch(WebViewActivity.class, page);
    }

    // S14
    @Test
    public void privateKeyIsSubmittedOnFirstLaunchAndAfterTheSessionEnded() {
        // On a fresh start StartUpActivity submits a private key and stores an app token.
        launch(com.valvolio.yingchuang.base.StartUpActivity.class);
        assertFalse(StringUtil.isNullOrEmpty(request("appuser!privatekey.action").params.get("privatekey")));
        assertFalse(StringUtil.isNullOrEmpty(StringUtil.getAppToken(context)));

        clearRequests();
        // Setting submitPrivateKey makes LoginActivity submit a key again and then reset the flag
        // to false.
        context.getSharedPreferences("local", Context.MODE_PRIVATE).edit().putBoolean("submitPrivateKey", true).commit();
        launch(LoginActivity.class);
        StubServer.Request key = request("appuser!privatekey.action");
        assertFalse(StringUtil.isNullOrEmpty(key.params.get("privatekey")));
        assertFalse(context.getSharedPreferences("local", Context.MODE_PRIVATE).getBoolean("submitPrivateKey", true));
    }

    // S15
    @Test
    public void kioskShowsTheDownloadQr() {
        // appType "machine" switches the screen to the kiosk layout with the download QR.
        ShareUserInfoUtil.getInstance(context).setString("appType", "machine");
        LoginActivity a = launch(LoginActivity.class);
        assertEquals(View.VISIBLE, a.findViewById(R.id.machinelayout).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.userlayout).getVisibility());
        // The login button is not shown because its user layout is hidden.
        assertFalse(a.findViewById(R.id.login).isShown());
        assertEquals("二维码下载", ((TextView) a.findViewById(R.id.tool_bar_tx_left)).getText().toString());
    }
}
