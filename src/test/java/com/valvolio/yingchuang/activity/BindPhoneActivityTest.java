/*
 * Checks phone binding. A login whose reply has an empty mobile, followed by a profile reply with
 * code 600, makes MainActivity start BindPhoneActivity. A successful bind request then stores the
 * new mobile in the session. The second test checks the form's messages while no bind request
 * reaches the server.
 */
package com.valvolio.yingchuang.activity;

import android.widget.EditText;

import com.valvolio.yingchuang.AccountTestBase;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.util.StringUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** S9: binding a phone when the server asks for one (code 600). */
public class BindPhoneActivityTest extends AccountTestBase {

    private static void type(BindPhoneActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    // S9
    @Test
    public void serverAskingForAPhoneOpensBindingWhichStoresTheSession() throws Exception {
        // Written before logIn so that this login reply sets the session.
        answer("appuser!login.action", "{\"id\":\"u1003\",\"userid\":\"u1003\",\"token\":\"wx1003\",\"mobile\":\"\",\"nikename\":\"微信用户\"}");
        logIn();
        // Set after logIn so that only MainActivity's profile request gets code 600.
        answer("appuser!getbasicinfo.action", "{\"code\":600,\"message\":\"请先关联手机\"}");
        MainActivity main = launch(MainActivity.class);
        request("appuser!getbasicinfo.action");
        // The bind screen is started only once the 600 reply is handled, so the test polls for it.
        waitUntil("the bind screen", () -> org.robolectric.Shadows.shadowOf(main).peekNextStartedActivity() != null);
        BindPhoneActivity a = follow(main, BindPhoneActivity.class);

        type(a, R.id.phoneNum, "13900000000");
        click(a, R.id.getVerifyCode);
        Map<String, String> code = request("appuser!sendMsgCode.action").params;
        // The code request from this form carries usefulness 4.
        assertEquals("4", code.get("usefulness"));
        type(a, R.id.inputCode, "2222");
        click(a, R.id.sure);
        Map<String, String> bind = request("appuser!relateMobile.action").params;
        assertEquals("13900000000", bind.get("mobile"));
        assertEquals("2222", bind.get("smsverify"));
        waitUntil("the screen to close", a::isFinishing);
        assertEquals("绑定成功！", ShadowToast.getTextOfLatestToast());
        // StringUtil now reads the bound number as the session's mobile.
        assertEquals("13900000000", StringUtil.getMobile(context));
    }

    @Test
    public void formRulesGiveTheirMessages() {
        BindPhoneActivity a = launch(BindPhoneActivity.class);
        click(a, R.id.getVerifyCode);
        assertEquals("请输入手机号码!", ShadowToast.getTextOfLatestToast());
        // A two-digit number fails the format check, so no code is requested.
        type(a, R.id.phoneNum, "12");
        click(a, R.id.getVerifyCode);
        assertEquals("手机号码不正确!", ShadowToast.getTextOfLatestToast());
        // A sure tap with no code is refused with the code message before any bind request.
        click(a, R.id.sure);
        assertEquals("请输入手机验证码!", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest("appuser!relateMobile.action"));
    }
}
