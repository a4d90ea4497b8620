/*
 * Exercises UserInnerActivity under Robolectric; the type extra (company, active, policy,
 * organization) picks which of the user's records it lists. The small helpers build detached row
 * views with getView and idle the main looper after each click, so dialogs and posted work are in
 * place before any check. The tests cover entry from the Me grid and its empty page, handling an
 * order that needs a reason, and cancelling applications. They also cover the process log and
 * counterpart dialogs, row navigation, the policy section's web page and publishing a topic from
 * the empty organization page.
 */
package com.valvolio.yingchuang.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.valvolio.yingchuang.AppTestBase;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.ActivityManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import androidx.test.platform.app.InstrumentationRegistry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** UI1–UI5: my records per section, their actions, details and the topic form. */
public class UserInnerActivityTest extends AppTestBase {

    /**
     * Needs a prior logIn. It waits for the two rows of the server's reply and then clears the
     * recorded requests, so later request checks only see what the test itself triggers.
     */
    private UserInnerActivity open(String type) {
        UserInnerActivity a = launch(UserInnerActivity.class, new Intent(context, UserInnerActivity.class).putExtra("type", type));
        ListView lv = a.findViewById(R.id.listView);
        waitUntil("the records", () -> lv.getAdapter().getCount() == 2);
        clearRequests();
        return a;
    }

    /**
     * Each call builds a new row view, so nothing set on an earlier result carries over.
     */
    private static View row(UserInnerActivity a, int i) {
        ListView lv = a.findViewById(R.id.listView);
        return lv.getAdapter().getView(i, null, lv);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Finds whichever open dialog contains the view id and reads the text of that same view.
     */
    private static String dialogText(int id) {
        return ((TextView) dialogWith(id).findViewById(id)).getText().toString();
    }

    /**
     * Idling after the click lets dialogs and other posted work appear before the caller looks for
     * them.
     */
    private static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // UI1
    @Test
    public void meGridListsMyActivitiesWithShortcutsWhenEmpty() throws Exception {
        MainActivity main = launch(MainActivity.class);
        logIn();
        click(main, R.id.main_radio05);
        GridView grid = main.findViewById(R.id.fragment_me_gridView);
        // Waits for more than three items because position 3 is clicked next.
        waitUntil("the grid", () -> grid.getAdapter().getCount() > 3);
        // Position 3 of the Me grid is expected to open the records list, which follow then picks
        // up.
        grid.performItemClick(grid, 3, 3);
        UserInnerActivity a = follow(main, UserInnerActivity.class);
        ListView lv = a.findViewById(R.id.listView);
        waitUntil("the records", () -> lv.getAdapter().getCount() == 2);
        View attended = row(a, 0);
        assertEquals("科技金融沙龙", text(attended, R.id.title));
        // The attended row shows both participant names in one text view, joined by a newline.
        assertEquals("张三\n李四", text(attended, R.id.activePersonName));
        // The same statusFault button carries a different label on each row: an invitation link on
        // row 0 and a cancel on row 1.
        assertEquals("查看邀请函", text(attended, R.id.statusFault));
        assertEquals("取消申请", text(row(a, 1), R.id.statusFault));

        // Swaps the reply for an empty page. onRefresh then reloads, so the empty state replaces
        // the two rows.
        answer("appuser!getActivity.action", "{\"pagemodel\":[]}");
        a.onRefresh();
        waitUntil("the empty page", () -> a.findViewById(R.id.empty_linear).getVisibility() == View.VISIBLE);
        assertEquals("您当前还未参加任何培训活动", text(a, R.id.empty_describe));
        // On this empty page only one shortcut shows: refreshData1 is gone and refreshData links
        // to the training activities.
        assertEquals(View.GONE, a.findViewById(R.id.refreshData1).getVisibility());
        assertEquals("浏览培训活动", text(a.findViewById(R.id.empty_linear), R.id.refreshData));
        click(a, R.id.refreshData);
        nextStarted(a, ServiceTrainingActivity.class);
    }

    /**
     * Overload for reading a view from an activity root; the View overload above is used for rows
     * and dialogs.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // UI2
    @Test
    public void handleAnOrderAndCancelAnApplication() {
        logIn();
        UserInnerActivity company = open("company");
        // Row 0 of the company section opens a dialog with a reason field, not a plain confirm.
        tap(row(company, 0).findViewById(R.id.statusFault));
        Dialog reason = dialogWith(R.id.reason);
        // Pressing sure with an empty reason is refused with a toast, before any request is sent.
        tap(reason.findViewById(R.id.sure));
        assertEquals("请填写原因！", ShadowToast.getTextOfLatestToast());
        ((EditText) reason.findViewById(R.id.reason)).setText("档期已满");
        tap(reason.findViewById(R.id.sure));
        // Once a reason is filled in, saveProduct carries the row's pkid uc1, chstatus 10804 and
        // the typed reason as remark, and the list reloads through getBusiness.
        Map<String, String> handled = request("appuser!saveProduct.action").params;
        assertEquals("uc1", handled.get("pkid"));
        assertEquals("10804", handled.get("chstatus"));
        assertEquals("档期已满", handled.get("remark"));
        request("appuser!getBusiness.action");

        UserInnerActivity active = open("active");
        tap(row(active, 1).findViewById(R.id.statusFault));
        // In the active section the cancel is a plain confirm dialog with a describe text instead
        // of a reason field.
        assertEquals("是否取消申请？", dialogText(R.id.describe));
        assertEquals("no map rows in a confirm dialog", null, dialogWith(R.id.describe).findViewById(R.id.baiDuMap));
        tapInDialog(R.id.sure);
        handled = request("appuser!saveActivity.action").params;
        assertEquals("ua2", handled.get("pkid"));
        assertEquals("10304", handled.get("chstatus"));
        request("appuser!getActivity.action");
    }

    // UI2: after one cancel, a second pending application is cancelled too
    @Test
    public void cancelsASecondApplication() throws Exception {
        // Every field both rows share, including a chstatus of 10301, so the two applications are
        // in the same cancellable state.
        String pending = "\"chstatus\":\"10301\",\"chstatusname\":\"待审核\",\"remark\":\"\",\"begintime\":\"2024-05-08 09:00\","
                + "\"endtime\":\"\",\"createdate\":\"2024-03-22\",\"id\":\"\",\"userid\":\"u1001\",\"activities_detail\":\"\","
                + "\"agenciesname\":\"示例创业园\",\"activitiesguests\":\"赵投资人\",\"activitiesapp\":[]";
        answer("appuser!getActivity.action", "{\"pagemodel\":[{\"pkid\":\"ua2\",\"chno\":\"HD002\",\"activities_name\":\"创业路演专场\","
                + pending + "},{\"pkid\":\"ua3\",\"chno\":\"HD003\",\"activities_name\":\"科技金融沙龙\"," + pending + "}]}");
        logIn();
        UserInnerActivity active = open("active");
        for (String pkid : new String[]{"ua2", "ua3"}) {
            clearRequests();
            // ua2 is row 0 and ua3 is row 1, matching the order of the answered pagemodel.
            tap(row(active, pkid.equals("ua2") ? 0 : 1).findViewById(R.id.statusFault));
            tapInDialog(R.id.sure);
            assertEquals(pkid, request("appuser!saveActivity.action").params.get("pkid"));
            request("appuser!getActivity.action");
            // Lets this round's reload settle so the second tap works on the refreshed list.
            awaitQuiet();
        }
    }

    // UI2: a cancel backed out of is not sent once the list is closed, when another screen's cancel is confirmed
    @Test
    public void closedListSendsNoCancel() {
        logIn();
        // Built with a controller so the test can destroy the screen while a declined cancel is
        // still pending.
        ActivityController<UserInnerActivity> c = Robolectric.buildActivity(UserInnerActivity.class,
                new Intent(context, UserInnerActivity.class).putExtra("type", "active")).setup();
        ListView lv = c.get().findViewById(R.id.listView);
        waitUntil("the records", () -> lv.getAdapter().getCount() == 2);
        tap(row(c.get(), 1).findViewById(R.id.statusFault));
        tapInDialog(R.id.cancel);
        c.get().onBackPressed();
        // After destroy, nothing from this screen may fire when the park screen's dialog is
        // confirmed below.
        c.pause().stop().destroy();

        ServiceParkActivity park = launch(ServiceParkActivity.class, new Intent(context, ServiceParkActivity.class).putExtra("flag", "other"));
        ListView list = park.findViewById(R.id.serviceParkList);
        waitUntil("the publications", () -> list.getAdapter().getCount() == 2);
        clearRequests();
        tap(list.getAdapter().getView(0, null, list).findViewById(R.id.statusFault));
        tapInDialog(R.id.sure);
        request("appuser!saveOtherPublish.action");
        awaitQuiet();
        // Only saveOtherPublish may go out. A saveActivity would be the declined application
        // cancel replayed.
        assertNull(server.lastRequest("appuser!saveActivity.action"));
    }

    // UI3
    @Test
    public void processLogAndCounterpartInfo() {
        logIn();
        UserInnerActivity a = open("company");
        View order = row(a, 0);
        assertEquals("查看流程", text(order, R.id.lookProcess));
        tap(order.findViewById(R.id.lookProcess));
        // The review log is requested with releid set to the row's pkid, uc1.
        assertEquals("uc1", request("appuser!getReviewLog.action").params.get("releid"));
        ListView log = dialogWith(R.id.listView).findViewById(R.id.listView);
        // The adapter is checked for null first because it may not be set until the log reply
        // arrives.
        waitUntil("the log", () -> log.getAdapter() != null && log.getAdapter().getCount() == 2);
        // With log entries present, the emptyPerson placeholder in the dialog stays hidden.
        assertEquals(View.GONE, dialogWith(R.id.listView).findViewById(R.id.emptyPerson).getVisibility());
        assertEquals("", text(log.getAdapter().getView(0, null, log), R.id.title));
        tap(order.findViewById(R.id.userMessage));
        // The counterpart is fetched by userinfoid u2003, and its phone shows in a dialog only
        // after the reply is handled, hence the wait.
        assertEquals("u2003", request("appuser!getUserinfo.action").params.get("userinfoid"));
        waitUntil("the counterpart", () -> "13700000001".equals(dialogText(R.id.phone)));
    }

    // UI4
    @Test
    public void rowOpensItsDetailOrEditScreen() {
        logIn();
        UserInnerActivity a = open("company");
        ListView lv = a.findViewById(R.id.listView);
        // The two rows of the same section open different screens: row 0 opens
        // MyOrderDetailActivity and row 1 opens PpSupplySixActivity, and both get a companyInfo
        // extra.
        lv.performItemClick(row(a, 0), 0, 0);
        assertTrue(nextStarted(a, MyOrderDetailActivity.class).hasExtra("companyInfo"));
        lv.performItemClick(row(a, 1), 1, 1);
        assertTrue(nextStarted(a, PpSupplySixActivity.class).hasExtra("companyInfo"));
    }

    // UI5: my declarations shown as the server's page, and a link in it that leaves the app's pages
    @Test
    public void declarationPageLinksToOtherSitesOpenInTheBrowser() throws Exception {
        logIn();
        // A reply with a redirect value and no rows makes the policy section show a web page
        // instead of a list.
        answer("appuser!getAddedProduct.action", "{\"redirect\":\"10002\",\"pagemodel\":[]}");
        UserInnerActivity a = launch(UserInnerActivity.class, new Intent(context, UserInnerActivity.class).putExtra("type", "policy"));
        // The loaded address is policyWeb012 followed by the logged-in user's id, u1001.
        waitUntil("the page", () -> (UrlConfig.policyWeb012 + "u1001").equals(shadowOf(WebViewActivityTest.webView(a)).getLastLoadedUrl()));
        WebViewActivityTest.onlyTheAppsOwnLinksStayInTheWebView(a);
    }

    // UI5
    @Test
    public void publishACoachingTopicFromTheEmptyPage() throws Exception {
        logIn();
        // An empty topic list shows the empty page, whose refreshData shortcut opens the topic
        // form.
        answer("appuser!getTopic.action", "{\"pagemodel\":[]}");
        UserInnerActivity a = launch(UserInnerActivity.class, new Intent(context, UserInnerActivity.class).putExtra("type", "organization"));
        waitUntil("the empty page", () -> a.findViewById(R.id.empty_linear).getVisibility() == View.VISIBLE);
        click(a, R.id.refreshData);
        PpSupplyThreeActivity form = follow(a, PpSupplyThreeActivity.class);
        // Committing with no description is refused with a toast, before anything is posted.
        click(form, R.id.commit);
        assertEquals("请填写融资辅导的详细说明", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.describe01)).setText("天使轮估值如何确定？");
        click(form, R.id.commit);
        assertEquals("天使轮估值如何确定？", request("appexpand!postTopic.action").params.get("content"));
        // After the post succeeds, the form starts UserInnerActivity again with type organization,
        // which returns the user to their topic list.
        waitUntil("my topics", () -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals("organization", nextStarted(form, UserInnerActivity.class).getStringExtra("type"));
    }
}
