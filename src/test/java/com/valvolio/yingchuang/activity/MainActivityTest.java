/*
 * Drives MainActivity through its five bottom-bar entries and the back key. page() reads the
 * fragment the view pager is showing, and each tab assertion compares against it. field() reaches
 * the private more-menu helper by reflection. The first test visits the tabs in order, and it
 * shows that the fifth tab sends a logged-out user to login without changing the page until
 * logIn() has run. The second test swaps in a security manager so that the exit on a second back
 * press surfaces as an exception instead of ending the test JVM.
 */
package com.valvolio.yingchuang.activity;

import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.valvolio.yingchuang.AppTestBase;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.fragment.FragmentReMain;
import com.valvolio.yingchuang.fragment.FragmentService;
import com.valvolio.yingchuang.message.UserMessageListFragment;
import com.valvolio.yingchuang.newMember.MemberFragment;

import org.junit.Test;

import java.security.Permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** H1: the five entries of the bottom bar, the unread badge and the double back. */
public class MainActivityTest extends AppTestBase {

    /**
     * Takes the adapter item at the pager's current position. The cast assumes a
     * FragmentPagerAdapter, so any other adapter type makes this throw ClassCastException.
     */
    private static Object page(MainActivity a) {
        ViewPager pager = a.findViewById(R.id.viewPager);
        return ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    @Test
    public void bottomBarOpensEachTab() {
        MainActivity a = launch(MainActivity.class);
        assertTrue(page(a) instanceof FragmentReMain);
        FragmentReMain home = (FragmentReMain) page(a);
        request("appuser!ismsgnew.action");
        // The badge only appears once the unread-message answer has been handled, so the test
        // waits for it instead of asserting at once.
        waitUntil("the unread badge", () -> home.messageL.isShowBadge());

        click(a, R.id.main_radio02);
        assertTrue(page(a) instanceof FragmentService);
        click(a, R.id.main_radio03);
        // The third entry opens a pop-up menu rather than a page. exit_btn closes that menu so the
        // next click reaches the tab bar.
        assertTrue(((com.valvolio.yingchuang.util.MoreMenuHelper) field(a, "mMoreMenuHelper")).isShowWindow());
        click(a, R.id.exit_btn);
        click(a, R.id.main_radio04);
        assertTrue(page(a) instanceof UserMessageListFragment);

        click(a, R.id.main_radio05);
        // While logged out, the fifth entry starts LoginActivity and the pager stays on the
        // messages page.
        nextStarted(a, LoginActivity.class);
        assertTrue(page(a) instanceof UserMessageListFragment);

        logIn();
        click(a, R.id.main_radio05);
        assertTrue(page(a) instanceof MemberFragment);
    }

    @Test
    public void secondBackWithinTwoSecondsExits() {
        MainActivity a = launch(MainActivity.class);
        // The first back press is consumed and leaves the activity running.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(!a.isFinishing());
        SecurityManager old = System.getSecurityManager();
        // checkPermission allows everything so that restoring the old manager in finally is not
        // refused. checkExit turns System.exit into a SecurityException carrying the status, so
        // the message "exit 0" proves exit was called with status 0.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission perm) { }
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
        });
        try {
            a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            fail("the app did not exit");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(old);
        }
        assertTrue(a.isFinishing());
    }

    /**
     * Only fields declared on the runtime class itself are searched, not inherited ones. A wrong
     * name fails the test with an AssertionError.
     */
    private static Object field(Object o, String name) {
        try {
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
