/*
 * Drives the password-reset screen: a reset reached from the login screen, the order in which the
 * form's checks fire, and the masked bound phone shown to a logged-in user. Each test types into
 * fields and clicks, then reads either the parameters the screen sent to the server or the latest
 * toast.
 */
package com.valvolio.yingchuang.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valvolio.yingchuang.AccountTestBase;
import com.valvolio.yingchuang.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** S7: resetting a forgotten password. */
public class ChangePwActivityTest extends AccountTestBase {

    /**
     * Sets the text straight on the field, so no focus or keyboard events are involved.
     */
    private static void type(ChangePwActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    // S7
    @Test
    public void forgottenPasswordIsResetWithTheTypedPhone() {
        LoginActivity login = launch(LoginActivity.class);
        // Switches the login screen to its second tab before the forgot-password link is clicked.
        login.onTabSelect(1);
        click(login, R.id.forgetPW);
        ChangePwActivity a = follow(login, ChangePwActivity.class);
        // With no user logged in the bound-phone row stays hidden, so the phone has to come from
        // the typed field.
        assertEquals(View.GONE, a.findViewById(R.id.bindPhoneL).getVisibility());

        type(a, R.id.inputPhone, "13900000000");
        click(a, R.id.getVerifyCode);
        Map<String, String> code = request("appuser!sendMsgCode.action").params;
        assertEquals("13900000000", code.get("mobile"));
        // The code request for this flow must carry usefulness 3.
        assertEquals("3", code.get("usefulness"));
        type(a, R.id.inputCode, "1111");
        type(a, R.id.inputPw, "newpw1");
        type(a, R.id.inputOriginalPw, "newpw1");
        click(a, R.id.sure);
        Map<String, String> change = request("appuser!modifypwd.action").params;
        assertEquals("13900000000", change.get("mobile"));
        assertEquals("newpw1", change.get("newpwd"));
        assertEquals("1111", change.get("smsverify"));
        // Success finishes the activity; waitUntil polls because the reply arrives asynchronously.
        waitUntil("the screen to close", a::isFinishing);
    }

    /**
     * Each click stops at the first unmet rule, in this order: phone missing, phone malformed,
     * code, password, repeat, mismatch, length. Filling one field exposes the next message.
     */
    @Test
    public void formRulesGiveTheirMessages() {
        ChangePwActivity a = launch(ChangePwActivity.class);
        click(a, R.id.getVerifyCode);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        // A three-digit number counts as malformed, not missing.
        type(a, R.id.inputPhone, "139");
        click(a, R.id.getVerifyCode);
        assertEquals("手机号码错误", ShadowToast.getTextOfLatestToast());
        click(a, R.id.sure);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(a, R.id.inputCode, "1111");
        click(a, R.id.sure);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(a, R.id.inputPw, "abcde");
        click(a, R.id.sure);
        assertEquals("请再次输入密码", ShadowToast.getTextOfLatestToast());
        type(a, R.id.inputOriginalPw, "abcdf");
        click(a, R.id.sure);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        type(a, R.id.inputOriginalPw, "abcde");
        click(a, R.id.sure);
        // Matching five-character passwords still fail the six-character minimum, so the length
        // check runs after the match check.
        assertEquals("密码不能小于6位数", ShadowToast.getTextOfLatestToast());
        // No failed check may reach the server or close the screen.
        assertNull(server.lastRequest("appuser!modifypwd.action"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void aBoundPhoneIsMaskedAndUsed() {
        // Logging in first gives the screen a bound phone, 13900000000, as asserted below.
        logIn();
        ChangePwActivity a = launch(ChangePwActivity.class);
        // The mask keeps the first three and last three digits and puts five asterisks in between:
        // 139 + ***** + 000.
        assertEquals("139*****000", ((TextView) a.findViewById(R.id.bindPhone)).getText().toString());
        click(a, R.id.getVerifyCode);
        // The code goes to the bound number even though nothing was typed into the phone field.
        assertEquals("13900000000", request("appuser!sendMsgCode.action").params.get("mobile"));
    }
}
