/*
 * Robolectric tests of the financing project detail screen, each reaching it from the financing
 * list by tapping the first of two project rows. openFirstProject is the shared entry point, and
 * it returns only after the detail has loaded. Each test then drives the screen's controls, either
 * as a visitor or after logIn, and checks three things: the parameters the server recorded for
 * each action, the dialogs or activities started and the toasts shown. Requests made earlier in a
 * test stay recorded, so clearRequests is called where the same action is read twice.
 */
package com.valvolio.yingchuang.newFinancing;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valvolio.yingchuang.AppTestBase;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.LoginActivity;
import com.valvolio.yingchuang.newMember.MemberListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FinancingDetailActivityTest extends AppTestBase {

    /**
     * The same action carries both a new comment and a reply to one, which is why the comment test
     * clears recorded requests before reading it a second time.
     */
    private static final String REPLY = "appexpand!publishComments.action";

    /**
     * Opens the list from the services entry, waits for both rows, taps the first one and follows
     * the started intent into the detail screen.
     */
    private FinancingDetailActivity openFirstProject() {
        FinancingListActivity list = FinancingListActivityTest.openFromServices();
        RecyclerView rows = list.findViewById(R.id.listView);
        waitUntil("the projects", () -> rows.getAdapter().getItemCount() == 2);
        TestUi.clickRow(rows, 0);
        FinancingDetailActivity a = follow(list, FinancingDetailActivity.class);
        TabLayout tabs = a.findViewById(R.id.tabLayout);
        // Returns only when the second tab reads 留言(2), so the project and its comment count have
        // arrived and callers can read fields at once; the comment test expects this count to
        // become 3 after posting.
        waitUntil("the detail", () -> tabs.getTabCount() == 2 && "留言(2)".equals(String.valueOf(tabs.getTabAt(1).getText())));
        return a;
    }

    // F5
    @Test
    public void opensProjectWithIntroImagesCommentsAndShares() {
        FinancingDetailActivity a = openFirstProject();
        // gq1 is the id of the first row's project; the follow and booking tests expect the same
        // id in their requests.
        assertEquals("gq1", request("appfirst!guquanDetails.action").params.get("id"));
        assertEquals("A轮", ((TextView) a.findViewById(R.id.rounds)).getText().toString());
        assertEquals("仓储搬运机器人的研发与销售，已服务三十家仓库。", ((TextView) a.findViewById(R.id.content)).getText().toString());
        // a visitor sees two of the three pictures and the login prompt
        assertEquals(2, ((RecyclerView) a.findViewById(R.id.imageList)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.viewTop).getVisibility());
        ((ViewPager) a.findViewById(R.id.tabPager)).setCurrentItem(1);
        ListView comments = a.findViewById(R.id.myExpandableListView);
        waitUntil("the comments", () -> comments.getAdapter().getCount() == 2);
        assertEquals("11302", request("appexpand!getCommentsList.action").params.get("genre"));

        // The toolbar's right button opens the share dialog, read back through the latest alert
        // dialog's shadow.
        click(a, R.id.tool_bar_right_relativeLayout);
        assertEquals("分享到", org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    // F6
    @Test
    public void followsAndUnfollowsAProject() {
        // Logging in first makes the follow button send its request instead of redirecting to
        // login, as happens in visitorIsSentToLogin.
        logIn();
        FinancingDetailActivity a = openFirstProject();
        assertEquals("关注", ((TextView) a.findViewById(R.id.lookFor)).getText().toString());
        click(a, R.id.lookFor);
        Map<String, String> p = request("appexpand!saveFavorites.action").params;
        assertEquals("11501", p.get("type"));
        assertEquals("gq1", p.get("releid"));
        waitUntil("the follow", () -> "关注成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The same button now unfollows; it is pressed only after the follow's toast, so the
        // follow response has already been handled.
        click(a, R.id.lookFor);
        assertEquals("11501", request("appuser!delfavo.action").params.get("genre"));
        waitUntil("the unfollow", () -> "取消成功！".equals(ShadowToast.getTextOfLatestToast()));
    }

    // F7
    @Test
    public void booksAnAppointment() {
        logIn();
        FinancingDetailActivity a = openFirstProject();
        click(a, R.id.visitTogether);
        // Booking first asks for confirmation in a dialog found by its tipsCheck view.
        Dialog sure = dialogWith(R.id.tipsCheck);
        assertEquals("是否立即预约该项目？", ((TextView) sure.findViewById(R.id.describe)).getText().toString());
        sure.findViewById(R.id.sure).performClick();
        assertEquals("gq1", request("appexpand!applyGuquanApp.action").params.get("epid"));
        waitUntil("the booking", () -> "约谈成功！".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful booking the screen starts the member list with type financing.
        assertEquals("financing", nextStarted(a, MemberListActivity.class).getStringExtra("type"));
    }

    // F8
    @Test
    public void commentsRepliesAndReports() {
        logIn();
        FinancingDetailActivity a = openFirstProject();
        assertEquals("留言", ((TextView) a.findViewById(R.id.commitDetail)).getText().toString());
        click(a, R.id.commitDetail);
        TestUi.send("值得投资");
        Map<String, String> p = request(REPLY).params;
        assertEquals("11302", p.get("genre"));
        assertEquals("值得投资", p.get("content"));
        TabLayout tabs = a.findViewById(R.id.tabLayout);
        // Posting raises the tab's count from 2 to 3.
        waitUntil("the new count", () -> "留言(3)".equals(String.valueOf(tabs.getTabAt(1).getText())));

        ((ViewPager) a.findViewById(R.id.tabPager)).setCurrentItem(1);
        ListView comments = a.findViewById(R.id.myExpandableListView);
        waitUntil("the comments", () -> comments.getAdapter().getCount() == 2);
        // Clearing here makes the next read of REPLY return the reply rather than the comment
        // posted above.
        clearRequests();
        // A fresh view of the second comment is built and its text2 control is clicked to reply to
        // it, so that comment's id c2 becomes parent_id.
        comments.getAdapter().getView(1, null, comments).findViewById(R.id.text2).performClick();
        TestUi.send("补充一下");
        p = request(REPLY).params;
        assertEquals("c2", p.get("parent_id"));
        assertEquals("补充一下", p.get("content"));
        waitUntil("the reply", () -> "回复成功".equals(toast()));

        // The first comment's text1 control is the report action, which answers with the toast 举报.
        comments.getAdapter().getView(0, null, comments).findViewById(R.id.text1).performClick();
        assertEquals("举报", toast());
    }

    // F19
    @Test
    public void listsTheRecommendingUnits() {
        FinancingDetailActivity a = openFirstProject();
        // 2家 matches the two units listed on the next screen, where child 1 is 蓉城资本.
        assertEquals("2家", ((TextView) a.findViewById(R.id.recommend)).getText().toString());
        click(a, R.id.recommend);
        RecommendUnitListActivity r = follow(a, RecommendUnitListActivity.class);
        LinearLayout rows = r.findViewById(R.id.recommendList);
        assertEquals(2, rows.getChildCount());
        assertEquals("蓉城资本", ((TextView) rows.getChildAt(1)).getText().toString());
    }

    // the follow, booking and comment buttons send a visitor to login
    @Test
    public void visitorIsSentToLogin() {
        FinancingDetailActivity a = openFirstProject();
        // Each of the three buttons shows the login toast and starts LoginActivity; nextStarted
        // takes that intent, so each pass checks a new one.
        for (int id : new int[]{R.id.lookFor, R.id.visitTogether, R.id.commitDetail}) {
            click(a, id);
            assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());
            nextStarted(a, LoginActivity.class);
        }
        // None of the presses reached the server as a follow.
        assertTrue(server.lastRequest("appexpand!saveFavorites.action") == null);
    }

    // the screen rebuilt by the system (after a rotation) shows the project's introduction again
    @Test
    public void aRebuiltScreenKeepsTheIntroduction() {
        FinancingListActivity list = FinancingListActivityTest.openFromServices();
        RecyclerView rows = list.findViewById(R.id.listView);
        waitUntil("the projects", () -> rows.getAdapter().getItemCount() == 2);
        TestUi.clickRow(rows, 0);
        // The detail is built from the intent the list started, so the test holds an
        // ActivityController and can call recreate on it.
        ActivityController<FinancingDetailActivity> c = Robolectric.buildActivity(FinancingDetailActivity.class,
                nextStarted(list, FinancingDetailActivity.class)).setup();
        waitUntil("the introduction", () -> c.get().findViewById(R.id.content) != null);
        // recreate destroys and rebuilds the activity as a rotation does, so the views must be
        // looked up again from c.get().
        c.recreate();
        TextView content = c.get().findViewById(R.id.content);
        // The rebuilt screen may fill its text after setup, hence the wait for non-empty text.
        waitUntil("the rebuilt introduction", () -> content.getText().length() > 0);
        assertEquals("仓储搬运机器人的研发与销售，已服务三十家仓库。", content.getText().toString());
    }
}
