/*
 * Tests the hidden environment switch. A long press on the home page's message view opens
 * ToggleEnvironmentActivity. Choosing the first environment must store both staging base urls,
 * clear both login tokens, finish the screen and exit the process with status 0. The exit is
 * caught by a temporary SecurityManager so the test JVM keeps running.
 */
package com.valvolio.yingchuang.newMember;

import android.support.v4.app.Fragment;

import com.valvolio.yingchuang.AccountTestBase;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.MainActivity;
import com.valvolio.yingchuang.fragment.FragmentReMain;
import com.valvolio.yingchuang.shareUser.ShareUserInfoUtil;
import com.valvolio.yingchuang.util.StringUtil;

import org.junit.Test;

import java.security.Permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** S12: switching the server environment from the home page. */
public class ToggleEnvironmentActivityTest extends AccountTestBase {

    // S12
    @Test
    public void longPressOnMessagesSwitchesToTestAndRestarts() {
        logIn();
        MainActivity main = launch(MainActivity.class);
        Fragment home = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FragmentReMain).findFirst().get();
        ((FragmentReMain) home).messageL.performLongClick();
        ToggleEnvironmentActivity a = follow(main, ToggleEnvironmentActivity.class);

        SecurityManager old = System.getSecurityManager();
        // checkPermission allows everything so only the exit is blocked. checkExit throws with the
        // status, so System.exit surfaces as an exception out of click instead of ending the JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            click(a, R.id.environment01);
            // Reached only if the click returned without calling System.exit.
            fail("the app did not restart");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            // The previous manager is always restored, so later tests run without the exit trap.
            System.setSecurityManager(old);
        }
        // These checks run after the exit was caught, so they see only what was written before the
        // exit call.
        ShareUserInfoUtil settings = ShareUserInfoUtil.getInstance(context);
        assertEquals("http://staging.example/app/", settings.getString(ShareUserInfoUtil.PBLIC_HOME1, ""));
        assertEquals("http://staging.example/", settings.getString(ShareUserInfoUtil.PBLIC_HOME2, ""));
        assertTrue(StringUtil.isNullOrEmpty(StringUtil.getToken(context)));
        assertTrue(StringUtil.isNullOrEmpty(StringUtil.getAppToken(context)));
        assertTrue(a.isFinishing());
    }
}
