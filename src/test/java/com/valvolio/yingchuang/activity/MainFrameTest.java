/*
 * Tests MainActivity's advert, which appears both as a pop-up and as a floating button, and the
 * centre publish menu. ADVERT is the canned banner answer, and its appid gq1 must reach
 * FinancingDetailActivity from either advert surface. advert() finds the showing dialog owned by
 * the activity that holds an image view. touch() feeds a tap or a drag and then runs the main
 * looper so that posted work finishes. The publish tests log in as different account types, using
 * login answers built by sampleWith() from the stub server's sample files, and check which form
 * each menu entry opens or which toast refuses it.
 */
package com.valvolio.yingchuang.activity;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.valvolio.yingchuang.AppTestBase;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.newFinancing.FinancingDetailActivity;
import com.valvolio.yingchuang.newFinancing.FinancingPublishNeedActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MainActivity's pop-up and floating advert (H8) and the centre publish menu (H11). */
public class MainFrameTest extends AppTestBase {

    /**
     * One banner whose end time lies far ahead, so it counts as current. Its datatype and jumptype
     * decide where a click leads, here the item gq1.
     */
    private static final String ADVERT = "{\"banner1\":[{\"id\":\"a1\",\"title\":\"路演活动\",\"imgurl\":\"files/sample.png\","
            + "\"link\":\"\",\"datatype\":\"12203\",\"appid\":\"gq1\",\"jumptype\":\"12302\",\"endtime\":\"2099-12-31\"}]}";

    private static Dialog advert(MainActivity main) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // A dialog's context is a wrapper, so its base context is the one compared with the
            // activity. The image-view check tells the advert apart from other dialogs of the same
            // activity.
            if (d.isShowing() && ((android.content.ContextWrapper) d.getContext()).getBaseContext() == main && d.findViewById(R.id.imageView) != null) return d;
        }
        return null;
    }

    /**
     * The gesture starts at (5,5) and every event shares the down time t. With moveBy 0 no move
     * event is sent, so the gesture is a tap; with moveBy 200 it ends at (205,205) as a drag.
     */
    private static void touch(View v, float moveBy) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        if (moveBy != 0) v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 5 + moveBy, 5 + moveBy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5 + moveBy, 5 + moveBy, 0));
        // Running the looper executes whatever the touch handlers posted before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // H8 (pop-up and floating advert)
    @Test
    public void advertPopsUpAfterTheUpdateCheckAndOpensItsTarget() throws Exception {
        answer("appfirst!bannerCommon.action", ADVERT);
        MainActivity main = launch(MainActivity.class);
        // The banner request must carry this banner1 parameter value.
        assertEquals("12419", request("appfirst!bannerCommon.action").params.get("banner1"));
        waitUntil("the advert", () -> advert(main) != null);
        View floating = main.findViewById(R.id.lookActive);
        assertEquals(View.VISIBLE, floating.getVisibility());

        Dialog popup = advert(main);
        popup.findViewById(R.id.imageView).performClick();
        assertFalse(popup.isShowing());
        // Clicking the pop-up's image dismisses the pop-up and starts the detail page with the
        // advert's appid.
        assertEquals("gq1", nextStarted(main, FinancingDetailActivity.class).getStringExtra("id"));

        // A tap without movement on the floating button opens the same target as the pop-up.
        touch(floating, 0);
        assertEquals("gq1", nextStarted(main, FinancingDetailActivity.class).getStringExtra("id"));

        // dragged, it settles at an edge and keeps the place it was left at
        int before = ((RelativeLayout.LayoutParams) floating.getLayoutParams()).topMargin;
        // A 200-pixel drag must move the button, not open anything. Idling for a second lets it
        // settle before the top margin is compared, and no activity may have started.
        touch(floating, 200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(((RelativeLayout.LayoutParams) floating.getLayoutParams()).topMargin != before);
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    // H11
    @Test
    public void publishMenuOpensEachFormForAnEnterprise() {
        logIn();
        MainActivity main = launch(MainActivity.class);
        while (shadowOf(main).getNextStartedActivity() != null) ; // what logging in opened
        click(main, R.id.main_radio03);
        // Lets the menu's opening transition finish before visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // the menu alone over the blurred page: pages and tab bar hidden, 关闭 shown
        assertTrue(main.findViewById(R.id.supplyPb01).isShown() && main.findViewById(R.id.exit_btn).isShown());
        assertFalse(main.findViewById(R.id.viewPager).isShown() || main.findViewById(R.id.main_radio01).isShown());

        click(main, R.id.supplyPb01);
        // The first two entries open the same form and differ only in the flag extra.
        assertEquals("company", nextStarted(main, PpSupplyOneActivity.class).getStringExtra("flag"));
        click(main, R.id.supplyPb02);
        assertEquals("person", nextStarted(main, PpSupplyOneActivity.class).getStringExtra("flag"));
        click(main, R.id.supplyPb03);
        nextStarted(main, FinancingPublishNeedActivity.class);
        click(main, R.id.supplyPb05);
        nextStarted(main, PpSupplyEightActivity.class);
        click(main, R.id.supplyPb04);
        // The fourth entry refuses this account type with a toast and starts nothing.
        assertEquals("仅投资机构可以发布此需求", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());

        click(main, R.id.exit_btn);
        // Closing the menu is also animated, so the looper is idled before checking that the pages
        // and tab bar are back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(main.findViewById(R.id.exit_btn).isShown());
        assertTrue(main.findViewById(R.id.viewPager).isShown() && main.findViewById(R.id.main_radio01).isShown());
    }

    // H11: who may publish what
    @Test
    public void publishMenuChecksLoginAndAccountType() throws Exception {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.main_radio03);
        click(main, R.id.supplyPb03);
        // While logged out, the third entry starts login and shows the log-in-first toast.
        nextStarted(main, LoginActivity.class);
        assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());

        // Each answer() replaces the login response before logIn(), so the menu sees the new
        // usertype. The first account is refused the first entry, while the second may open the
        // fourth entry's form.
        answer("appuser!login.action", sampleWith("appuser!login.action", "usertype", "aaaaaaaaaaaaaaaaaaaaaaaaaaaaa002"));
        logIn();
        click(main, R.id.supplyPb01);
        assertEquals("只有企业用户才能发布企业贷款需求!", ShadowToast.getTextOfLatestToast());

        answer("appuser!login.action", sampleWith("appuser!login.action", "usertype", "aaaaaaaaaaaaaaaaaaotherorgtype06"));
        logIn();
        click(main, R.id.supplyPb04);
        nextStarted(main, PpNeedOneActivity.class);
    }

    /** The shipped sample answer of an endpoint with one field of its data changed. */
    private static String sampleWith(String endpoint, String field, String value) throws Exception {
        // Reads stubs/server/data/<endpoint>.json as UTF-8, relative to the working directory, so
        // a missing file throws and fails the test. addProperty overwrites the top-level field if
        // it already exists.
        com.google.gson.JsonObject data = new com.google.gson.JsonParser().parse(new String(java.nio.file.Files.readAllBytes(
                new java.io.File("stubs/server/data/" + endpoint + ".json").toPath()), "UTF-8")).getAsJsonObject();
        data.addProperty(field, value);
        return data.toString();
    }
}
