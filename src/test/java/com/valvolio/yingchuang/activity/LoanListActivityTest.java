/*
 * Drives the loan products screen. openFromHome() launches MainActivity, clicks the first cell of
 * the home fragment's grid and follows to LoanListActivity. list() reaches a tab's list view
 * through the tab pager's adapter. The tests check the parameters each
 * appexpand!getProductList.action request sends as the sort popup, the filter panel, the tabs and
 * the search change them. They also cover a refresh whose answer has no products and a screen
 * rebuilt by the system.
 */
package com.valvolio.yingchuang.activity;

import com.valvolio.yingchuang.AppTestBase;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.fragment.FragmentLoan;
import com.valvolio.yingchuang.fragment.FragmentReMain;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** L1, L2: the loan products list from the home grid, its tabs, sort, filter panel and search. */
public class LoanListActivityTest extends AppTestBase {

    private static LoanListActivity openFromHome() {
        MainActivity main = launch(MainActivity.class);
        ViewPager pager = main.findViewById(R.id.viewPager);
        FragmentReMain home = (FragmentReMain) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        GridView grid = home.getView().findViewById(R.id.gridView);
        // Clearing before the click leaves only requests the list screen sends, so request() in
        // the test reads the list's first load.
        clearRequests();
        grid.performItemClick(null, 0, 0);
        return follow(main, LoanListActivity.class);
    }

    private static ListView list(LoanListActivity a, int tab) {
        ViewPager pager = a.findViewById(R.id.tabPager);
        FragmentLoan f = (FragmentLoan) ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        return f.getView().findViewById(R.id.listView);
    }

    // L1
    @Test
    public void homeGridOpensTheListWhoseTabsSortAndFiltersAreSent() {
        LoanListActivity a = openFromHome();
        StubServer.Request first = request("appexpand!getProductList.action");
        // The first tab sends an empty prodtype and sort 10001.
        assertEquals("", first.params.get("prodtype"));
        assertEquals("10001", first.params.get("sort"));
        ListView all = list(a, 0);
        waitUntil("the products", () -> all.getAdapter().getCount() == 2);

        // Position 1 is the second product, so the detail screen gets id "2".
        all.performItemClick(null, 1, 1);
        Intent detail = nextStarted(a, LoanDetailActivity.class);
        assertEquals("2", detail.getStringExtra("id"));
        assertEquals("个人消费贷", detail.getStringExtra("title"));

        clearRequests();
        click(a, R.id.radioButton01);
        PopupWindow sortPop = shadowOf(a.getApplication()).getLatestPopupWindow();
        LinearLayout rows = sortPop.getContentView().findViewById(R.id.itemBaseLinear);
        // The popup's second row switches sort to 10002 and relabels the button 利率最低.
        rows.getChildAt(1).performClick();
        assertEquals("10002", request("appexpand!getProductList.action").params.get("sort"));
        assertEquals("利率最低", ((TextView) a.findViewById(R.id.radioButton01)).getText().toString());
        click(a, R.id.radioButton01);
        // Reopening the popup colours the chosen row darkOrange and the others darkGray.
        assertEquals(a.getColor(R.color.darkOrange), ((TextView) rows.getChildAt(1)).getCurrentTextColor());
        assertEquals(a.getColor(R.color.darkGray), ((TextView) rows.getChildAt(2)).getCurrentTextColor());
        sortPop.dismiss();

        clearRequests();
        click(a, R.id.loanfilter);
        click(a, R.id.businessLoanamt100);
        click(a, R.id.businessLoanamt100to500);
        click(a, R.id.businessLoangur040);
        click(a, R.id.businessLoangur042);
        // Idling for a second lets delayed main-looper work run before sure is pressed and again
        // before the request is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(a, R.id.sure);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StubServer.Request filtered = request("appexpand!getProductList.action");
        // Choosing the 100 and 100-to-500 bands sends one range of 100 to 500. The two guarantee
        // choices are joined with a comma, and the sort chosen earlier (10002) is kept.
        assertEquals("100", filtered.params.get("loanamtmin"));
        assertEquals("500", filtered.params.get("loanamtmax"));
        assertEquals("aaaaaaaaaaaaaaaaaaaaaaaaaaaaa040,aaaaaaaaaaaaaaaaaaaaaaaaaaaaa042", filtered.params.get("loangur"));
        assertEquals("10002", filtered.params.get("sort"));

        clearRequests();
        ((TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(3).select();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The fourth tab sends prodtype 10102.
        assertEquals("10102", request("appexpand!getProductList.action").params.get("prodtype"));
        ListView personal = list(a, 3);
        waitUntil("the personal tab's products", () -> personal.getAdapter().getCount() == 2);
    }

    // L2
    @Test
    public void searchPostsTheTypedNameAndOpensAFoundProduct() {
        LoanListActivity a = launch(LoanListActivity.class, new Intent(context, LoanListActivity.class).putExtra("flag", "loanAll"));
        click(a, R.id.tool_bar_right_relativeLayout);
        ServiceSearchActivity search = follow(a, ServiceSearchActivity.class);
        clearRequests();
        ((SearchView) search.findViewById(R.id.searchView)).setQuery("科技贷", true);
        assertEquals("科技贷", request("appexpand!getProductList.action").params.get("keywords"));
        ListView found = search.findViewById(R.id.listView);
        waitUntil("the found products", () -> found.getAdapter().getCount() == 2);
        found.performItemClick(null, 0, 0);
        assertEquals("1", nextStarted(search, LoanDetailActivity.class).getStringExtra("id"));
    }

    // a refresh whose answer holds no page of products leaves none of the old rows in the list
    @Test
    public void aRefreshWithoutAPageLeavesNoOldRows() throws Exception {
        LoanListActivity a = launch(LoanListActivity.class, new Intent(context, LoanListActivity.class).putExtra("flag", "loanAll"));
        ListView all = list(a, 0);
        waitUntil("the products", () -> all.getAdapter().getCount() == 2);
        // From here every product list answer is an empty JSON object. Re-sorting then has to
        // clear the two rows loaded earlier.
        answer("appexpand!getProductList.action", "{}");
        clearRequests();
        click(a, R.id.radioButton01);
        PopupWindow sortPop = shadowOf(a.getApplication()).getLatestPopupWindow();
        ((LinearLayout) sortPop.getContentView().findViewById(R.id.itemBaseLinear)).getChildAt(1).performClick();
        request("appexpand!getProductList.action");
        // Waits until nothing is pending, so the count reflects the handled answer.
        awaitQuiet();
        assertEquals(0, all.getCount());
    }

    // the screen rebuilt by the system (after a rotation) keeps the open tab's product type
    @Test
    public void aRebuiltScreenKeepsTheTabsProductType() {
        ActivityController<LoanListActivity> c = Robolectric.buildActivity(LoanListActivity.class,
                new Intent(context, LoanListActivity.class).putExtra("flag", "person")).setup();
        assertEquals("10102", request("appexpand!getProductList.action").params.get("prodtype"));
        clearRequests();
        c.recreate();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // recreate() rebuilds the activity, and its new first load must send the same prodtype.
        assertEquals("10102", request("appexpand!getProductList.action").params.get("prodtype"));
    }
}
