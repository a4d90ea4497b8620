/*
 * Covers registration. One test goes from Main's fifth tab through the login screen to the
 * register screen, asks for an SMS code, posts the register form, and then checks the saved token
 * and Main showing the Me page. The other launches the register screen directly and walks its
 * validation messages in order, checking that no request is sent and the screen stays open.
 */
package com.valvolio.yingchuang.activity;

import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.valvolio.yingchuang.AccountTestBase;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.util.StringUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** S6: registering from the login screen. */
public class RegisterActivityTest extends AccountTestBase {

    /**
     * Writes straight into the EditText, so the screen reads the value when a button is clicked.
     */
    private static void type(RegisterActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    // S6
    @Test
    public void registerLogsInAndOpensMe() throws Exception {
        MainActivity main = launch(MainActivity.class);
        // No login has happened here, so the fifth tab leads to the login screen that follow picks
        // up.
        click(main, R.id.main_radio05);
        LoginActivity login = follow(main, LoginActivity.class);
        click(login, R.id.register);
        RegisterActivity a = follow(login, RegisterActivity.class);

        type(a, R.id.phone, "13911112222");
        click(a, R.id.getPhoneCode);
        // The code request for registration carries usefulness 2.
        assertEquals("2", request("appuser!sendMsgCode.action").params.get("usefulness"));
        type(a, R.id.phoneCode, "5678");
        type(a, R.id.setPw, "abc123");
        click(a, R.id.next);
        Map<String, String> reg = request("appuser!register.action").params;
        // The register post sends method 1 alongside the typed phone, code and password.
        assertEquals("1", reg.get("method"));
        assertEquals("13911112222", reg.get("mobile"));
        assertEquals("5678", reg.get("smsverify"));
        assertEquals("abc123", reg.get("password"));

        // The screen closes only after the register reply is handled, so the test waits rather
        // than checking at once.
        waitUntil("the register screen to close", a::isFinishing);
        nextStarted(a, MainActivity.class);
        // The start reaches the running Main, which the event switched to the Me tab.
        assertEquals(android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK, context.getPackageManager()
                .getActivityInfo(new android.content.ComponentName(context, MainActivity.class), 0).launchMode);
        // The token comes from the register reply and is read back from storage through
        // StringUtil.
        assertEquals("tok-u1002", StringUtil.getToken(context));
        ViewPager pager = main.findViewById(R.id.viewPager);
        // Page index 3 of Main's pager is the Me page the test expects after registering.
        waitUntil("the Me tab", () -> pager.getCurrentItem() == 3);
    }

    @Test
    public void formRulesGiveTheirMessages() {
        // Launched directly, with nothing typed and no login.
        RegisterActivity a = launch(RegisterActivity.class);
        click(a, R.id.getPhoneCode);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        // Seven digits are not empty, so the empty-phone message gives way to the wrong-number
        // message.
        type(a, R.id.phone, "1391111");
        click(a, R.id.getPhoneCode);
        assertEquals("手机号码错误", ShadowToast.getTextOfLatestToast());
        // The next button checks the code before the password, so the code message comes first
        // even though no phone is valid yet.
        click(a, R.id.next);
        assertEquals("请输入验证码！", ShadowToast.getTextOfLatestToast());
        type(a, R.id.phoneCode, "5678");
        click(a, R.id.next);
        assertEquals("请输入密码!", ShadowToast.getTextOfLatestToast());
        // Five characters fall below the six-character minimum.
        type(a, R.id.setPw, "12345");
        click(a, R.id.next);
        assertEquals("密码不能小于6位数", ShadowToast.getTextOfLatestToast());
        // Every click was stopped by a rule, so neither the code request nor the register request
        // went out.
        assertNull(server.lastRequest("appuser!register.action"));
        assertNull(server.lastRequest("appuser!sendMsgCode.action"));
        assertTrue(!a.isFinishing());
    }
}
