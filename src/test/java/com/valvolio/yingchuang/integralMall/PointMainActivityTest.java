/*
 * Robolectric tests of the points zone, which is opened from the home screen's sign icon. Every
 * test starts through open(). It logs in through settled, launches MainActivity, taps the icon
 * through tapHome and waits until the balance reads 120, so each assertion runs against a loaded
 * screen. settled and tapHome are public and static because other test classes use them to reach
 * the same logged-in starting point. Requests are checked by endpoint name, and screen changes are
 * checked through the inherited follow and nextStarted helpers.
 */
package com.valvolio.yingchuang.integralMall;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvolio.yingchuang.AppTestBase;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.BindPhoneActivity;
import com.valvolio.yingchuang.activity.MainActivity;
import com.valvolio.yingchuang.activity.MyTrainingActivity;
import com.valvolio.yingchuang.activity.UserMessageBaseActivity;
import com.valvolio.yingchuang.activity.UserMessageCompanyActivity;
import com.valvolio.yingchuang.activity.WebViewActivity;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.shareUser.ShareUserInfoUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The points zone: I1 open it, I2 sign in, I3 tasks, I4 rules, I9 history. */
public class PointMainActivityTest extends AppTestBase {

    private PointMainActivity open() {
        settled(this::logIn);
        MainActivity main = launch(MainActivity.class);
        tapHome(main, R.id.signView);
        PointMainActivity a = follow(main, PointMainActivity.class);
        // The balance is polled until it equals 120. The text is filled by a network response, so
        // checking it straight after the screen opens would race that response.
        waitUntil("the balance", () -> "120".equals(text(a, R.id.point)));
        return a;
    }

    /**
     * Logs in and waits for the profile that login fetches afterwards: when it lands it may
     * reopen MainActivity, so the screens started by then are dropped.
     */
    public static void settled(Runnable logIn) {
        // The caller's login runs first, and only afterwards is the profile it triggers awaited.
        logIn.run();
        // The profile flag is polled because the profile request arrives after login, and its
        // arrival may restart MainActivity.
        waitUntil("the profile", () -> com.valvolio.yingchuang.util.AppConfigure.getInstens()
                .getIsOpenInformation(RuntimeEnvironment.getApplication()));
        // The loop body is empty because getNextStartedActivity reads and removes an intent in one
        // call. Draining the queue means later follow or nextStarted calls see only screens
        // started after this point.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
    }

    /** Taps a home icon; the home screen debounces its icons for a second of real time. */
    public static void tapHome(MainActivity main, int id) {
        // Called before every click so that the one-second debounce does not drop this tap after
        // an earlier one in the same test run.
        forgetTaps();
        click(main, id);
    }

    /**
     * The view is cast to TextView, so a missing id or a view of another type fails the test with
     * an exception.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // I1
    @Test
    public void homeSignIconOpensThePointsZone() {
        PointMainActivity a = open();
        RecyclerView goods = a.findViewById(R.id.recyleview);
        // The loaded zone is expected to show two goods and four task rows, with task 1 still open
        // and task 4 already finished.
        assertEquals(2, goods.getAdapter().getItemCount());
        assertEquals(4, ((LinearLayout) a.findViewById(R.id.layout01)).getChildCount());
        assertEquals("去完成", text(a, R.id.btn_01));
        assertEquals("盈点+20", text(a, R.id.prompt_point_01));
        assertEquals("已完成", text(a, R.id.btn_04));

        // Clicking the second goods item must open ExchangeDetailActivity with that item's pkid,
        // g2.
        goods.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.goods).performClick();
        assertEquals("g2", nextStarted(a, ExchangeDetailActivity.class).getStringExtra("pkid"));
    }

    // I2
    @Test
    public void signInAddsTodaysPoints() {
        PointMainActivity a = open();
        click(a, R.id.sign_up_layout);
        // The sign-in endpoint must have been called before the balance is checked.
        request("appfirst!integralsignin.action");
        // 125 is the starting 120 plus the 5 points that the dialog reports for today.
        waitUntil("the new balance", () -> "125".equals(text(a, R.id.point)));
        Dialog d = dialogWith(R.id.describe01);
        assertEquals("已连续签到3天,今日+5盈点", ((TextView) d.findViewById(R.id.describe01)).getText().toString());
        assertEquals("明天签到可获得10盈点", ((TextView) d.findViewById(R.id.describe03)).getText().toString());
    }

    // I3
    @Test
    public void openTasksReachTheirScreens() {
        PointMainActivity a = open();
        click(a, R.id.btn_01);
        follow(a, UserMessageBaseActivity.class);
        click(a, R.id.btn_02);
        follow(a, UserMessageCompanyActivity.class);
        click(a, R.id.btn_03);
        follow(a, MyTrainingActivity.class);
        click(a, R.id.btn_04);
        // btn_04 reads 已完成 when the zone opens, so clicking it must queue no activity.
        assertNull("a finished task opens nothing", shadowOf(a).getNextStartedActivity());
    }

    // Linking a company asks for a bound phone first.
    @Test
    public void companyTaskWithoutPhoneAsksToBindIt() {
        PointMainActivity a = open();
        // The stored mobile number is blanked after the zone has loaded. This makes btn_02 show
        // the bind-phone toast and open BindPhoneActivity instead of UserMessageCompanyActivity.
        ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.MOBILE, "");
        click(a, R.id.btn_02);
        assertEquals("请先绑定手机!", ShadowToast.getTextOfLatestToast());
        nextStarted(a, BindPhoneActivity.class);
    }

    // I4
    @Test
    public void helpOpensTheRulesPage() {
        PointMainActivity a = open();
        click(a, R.id.point_help);
        WebViewActivity w = follow(a, WebViewActivity.class);
        // The rules page is the explain page under UrlConfig.PBLIC_HOME1, handed to
        // WebViewActivity in the url extra.
        assertEquals(UrlConfig.PBLIC_HOME1 + "integral/explain.jsp", w.getIntent().getStringExtra("url"));
    }

    // I9
    @Test
    public void detailShowsTheHistoryAndTotals() {
        PointMainActivity a = open();
        click(a, R.id.point_detail_layout);
        PointDetailActivity d = follow(a, PointDetailActivity.class);
        request("appfirst!integralList.action");
        // The wait is on the used total. The gained total, 150, is then asserted directly.
        waitUntil("the totals", () -> "使用:30".equals(text(d, R.id.use_txt)));
        assertEquals("获取:150", text(d, R.id.obtain_txt));
        RecyclerView rows = d.findViewById(R.id.recyleview);
        assertEquals(2, rows.getAdapter().getItemCount());
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        // Rows show signed amounts: +5 first and -30 second, which matches the 30 reported as
        // used.
        assertEquals("+5", ((TextView) first.findViewById(R.id.point)).getText().toString());
        View second = rows.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("-30", ((TextView) second.findViewById(R.id.point)).getText().toString());
    }
}
