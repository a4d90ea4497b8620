/*
 * Checks how HttpCodeUtil.CodeUtil answers server codes. An expired session closes the screen,
 * opens login marked to return to main and sets a saved flag, but only the first time. A 400 opens
 * login and leaves the caller open.
 */
package com.valvolio.yingchuang.util;

import android.content.Context;
import android.content.Intent;

import com.valvolio.yingchuang.AccountTestBase;
import com.valvolio.yingchuang.activity.LoginActivity;
import com.valvolio.yingchuang.activity.MainActivity;
import com.valvolio.yingchuang.activity.UserMessageBaseActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** S10: an ended session sends the user back to login. */
public class HttpCodeUtilTest extends AccountTestBase {

    // S10
    @Test
    public void expiredSessionOpensLoginOnceAndReturnsToMain() throws Exception {
        logIn();
        answer("appuser!getbasicinfo.action", "{\"code\":500,\"message\":\"登录已过期\"}");
        UserMessageBaseActivity a = launch(UserMessageBaseActivity.class);
        request("appuser!getbasicinfo.action");
        waitUntil("the screen to close", a::isFinishing);
        Intent next = nextStarted(a, LoginActivity.class);
        assertTrue(next.getBooleanExtra("isToMainActivity", false));
        assertEquals("登录已过期", ShadowToast.getTextOfLatestToast());
        assertTrue(context.getSharedPreferences("local", Context.MODE_PRIVATE).getBoolean("submitPrivateKey", false));

        // A second expiry must neither close the screen nor open login. The looper is idled first,
        // so any such reaction would already have happened.
        clearRequests();
        UserMessageBaseActivity again = launch(UserMessageBaseActivity.class);
        request("appuser!getbasicinfo.action");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(again.isFinishing());
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void notLoggedInOpensLoginButKeepsMain() {
        MainActivity main = launch(MainActivity.class);
        // 400 gives false and opens login, 110 gives true, and 200 with a message gives false.
        // Neither of the last two shows a toast, so the latest toast is still 请登录.
        assertFalse(HttpCodeUtil.CodeUtil(main, 400, "请登录"));
        Intent next = nextStarted(main, LoginActivity.class);
        assertFalse(next.getBooleanExtra("isToMainActivity", false));
        assertFalse(main.isFinishing());
        assertTrue(HttpCodeUtil.CodeUtil(main, 110, ""));
        assertFalse(HttpCodeUtil.CodeUtil(main, 200, "参数错误:x"));
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());
    }
}
