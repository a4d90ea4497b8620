/*
 * Covers the credit home, the company search screen with its saved keywords and browsed companies,
 * and the paged list of matching companies. All credit data goes through one warehouse endpoint,
 * so warehouse() picks requests out by their dataurl parameter; CreditDetailActivtyTest reuses it.
 * enter() fires the keyboard action and laidOut() forces a RecyclerView layout, so clicks have
 * real views to hit.
 */
package com.valvolio.yingchuang.activity;

import com.valvolio.yingchuang.AppTestBase;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.fragment.FragmentReMain;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C1–C3: the credit home, the company search with its history, the matching companies. */
public class CreditMainActivityTest extends AppTestBase {

    /**
     * The single endpoint for all credit data; the dataurl parameter names the data wanted.
     */
    static final String WAREHOUSE = "appfirst!getDataWarehouse.action";

    /**
     * Taps grid position 3 on the first page of the main screen's pager.
     */
    static CreditMainActivity openFromHome() {
        MainActivity main = launch(MainActivity.class);
        ViewPager pager = main.findViewById(R.id.viewPager);
        FragmentReMain home = (FragmentReMain) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        GridView grid = home.getView().findViewById(R.id.gridView);
        grid.performItemClick(null, 3, 3);
        return follow(main, CreditMainActivity.class);
    }

    /** The latest request to the data warehouse for this data address. */
    static StubServer.Request warehouse(String dataurl) {
        // Waits until a matching request exists, then looks it up again because the lambda's
        // result is not kept.
        waitUntil("a request for " + dataurl, () -> find(dataurl) != null);
        return find(dataurl);
    }

    /**
     * Scans every recorded request and overwrites found on each match, so the latest match wins;
     * returns null when none match.
     */
    private static StubServer.Request find(String dataurl) {
        StubServer.Request found = null;
        for (StubServer.Request r : server.getRequests()) {
            if (r.endpoint.equals(WAREHOUSE) && dataurl.equals(r.params.get("dataurl"))) found = r;
        }
        return found;
    }

    private static String text(android.view.View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    // C1
    @Test
    public void homeGridOpensTheCreditHomeWithHotCompaniesJobsAndNews() {
        CreditMainActivity a = openFromHome();
        warehouse("/companyCredit/homedata");
        // The banner request asks for banner1 12423.
        assertEquals("12423", request("appfirst!bannerCommon.action").params.get("banner1"));
        LinearLayout hot = a.findViewById(R.id.hotLinear);
        LinearLayout jobs = a.findViewById(R.id.layoutLinear);
        RecyclerView news = a.findViewById(R.id.recyleview);
        // Waits for two entries in each list: jobs are plain child views of the layout, news are
        // adapter items.
        waitUntil("the home data", () -> jobs.getChildCount() == 2 && news.getAdapter().getItemCount() == 2);
        assertEquals("示例科技", text(hot.getChildAt(0), R.id.hotKey));
        assertEquals("Java开发工程师", text(jobs.getChildAt(0), R.id.title));
        assertEquals("8K-15K", text(jobs.getChildAt(0), R.id.salary));

        // The change button fetches another set of hot companies from homehot.
        click(a, R.id.change);
        warehouse("/companyCredit/homehot");
        waitUntil("other hot companies", () -> text(hot.getChildAt(0), R.id.hotKey).equals("示例制造"));
        click(a, R.id.change01);
        warehouse("/companyCredit/jobhyh");
        waitUntil("other jobs", () -> text(jobs.getChildAt(0), R.id.title).equals("机械工程师"));

        // Clicks use the rows shown after both change buttons have reloaded them.
        jobs.getChildAt(1).performClick();
        assertTrue(nextStarted(a, CreditWebActivity.class).getStringExtra("url").endsWith("/app/spider/particularsapp.jsp?id=j4&exhibition=10007"));
        laidOut(news).getChildAt(1).performClick();
        assertTrue(nextStarted(a, CreditWebActivity.class).getStringExtra("url").endsWith("/app/spider/particularsapp.jsp?id=n2&exhibition=10008"));
        // A hot company opens the search list with its name as the search key.
        hot.getChildAt(0).performClick();
        assertEquals("示例制造", nextStarted(a, CreditSearchListActivity.class).getStringExtra("searchKey"));
    }

    /** The on-screen keyboard's action key: it sends the action the field gives the keyboard (Done unless set). */
    private static void enter(EditText box) {
        // Field focus plus window focus lets the field build an input connection, as it would for
        // a real keyboard.
        box.requestFocus();
        ((org.robolectric.shadows.ShadowViewRootImpl) org.robolectric.shadow.api.Shadow.extract(box.getViewRootImpl())).callWindowFocusChanged(true);
        EditorInfo keyboard = new EditorInfo();
        box.onCreateInputConnection(keyboard);
        // IME_MASK_ACTION strips flags from imeOptions, leaving only the action id that
        // onEditorAction receives.
        box.onEditorAction(keyboard.imeOptions & EditorInfo.IME_MASK_ACTION);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static RecyclerView laidOut(RecyclerView list) {
        // An unspecified measure and a 1000 by 2000 layout create child views, so getChildAt
        // returns rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    // C2
    @Test
    public void searchKeepsTheKeywordsAndTheBrowsedCompanies() {
        CreditMainActivity main = launch(CreditMainActivity.class);
        click(main, R.id.search);
        CreditSearchAcitivty search = follow(main, CreditSearchAcitivty.class);
        // With no history, both history sections start hidden.
        assertEquals(View.GONE, search.findViewById(R.id.latestSearchLayout).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.latestBrowseLayout).getVisibility());
        EditText box = search.findViewById(R.id.search);
        box.setText("示例");
        // Typing shows the clear button.
        assertEquals(View.VISIBLE, search.findViewById(R.id.close_layout).getVisibility());
        enter(box);
        CreditSearchListActivity found = follow(search, CreditSearchListActivity.class);
        RecyclerView rows = found.findViewById(R.id.recyleview);
        waitUntil("the matches", () -> rows.getAdapter().getItemCount() == 2);
        // Cleared so the warehouse wait below matches the repeat search made from the list screen.
        clearRequests();
        enter(found.findViewById(R.id.search));
        warehouse("/companyCredit/getMatchEnt");
        laidOut(rows).getChildAt(0).performClick();
        CreditDetailActivty detail = follow(found, CreditDetailActivty.class);
        waitUntil("the profile", () -> text(detail.getWindow().getDecorView(), R.id.title).equals("示例科技有限公司"));

        // A new search screen shows the keyword and the browsed company kept from the first visit.
        CreditSearchAcitivty again = launch(CreditSearchAcitivty.class);
        com.valvolio.yingchuang.view.AutoLinefeedLayout keywords = again.findViewById(R.id.searchLinear);
        assertEquals(1, keywords.getChildCount());
        assertEquals("示例", text(keywords.getChildAt(0), R.id.key));
        RecyclerView browsed = laidOut((RecyclerView) again.findViewById(R.id.recyleview));
        assertEquals("示例科技有限公司", text(browsed.getChildAt(0), R.id.browseKey));
        browsed.getChildAt(0).performClick();
        Intent opened = nextStarted(again, CreditDetailActivty.class);
        assertEquals("91370100MA3C000001", opened.getStringExtra("idno"));
        keywords.getChildAt(0).performClick();
        assertEquals("示例", nextStarted(again, CreditSearchListActivity.class).getStringExtra("searchKey"));

        click(again, R.id.cleanSearch);
        click(again, R.id.cleanBrowse);
        assertEquals(View.GONE, again.findViewById(R.id.latestSearchLayout).getVisibility());
        assertEquals(View.GONE, again.findViewById(R.id.latestBrowseLayout).getVisibility());
        // A later screen still has no browsed companies, so the clear is stored and not just
        // hidden.
        assertEquals(0, launch(CreditSearchAcitivty.class).<RecyclerView>findViewById(R.id.recyleview).getAdapter().getItemCount());
    }

    // C3
    @Test
    public void matchingCompaniesArePagedAndOneWithoutACreditCodeIsNotOpened() throws Exception {
        CreditSearchListActivity found = launch(CreditSearchListActivity.class,
                new Intent(context, CreditSearchListActivity.class).putExtra("searchKey", "示例"));
        // The first request asks for page 1.
        JSONObject asked = new JSONObject(warehouse("/companyCredit/getMatchEnt").params.get("parameters"));
        assertEquals("示例", asked.getString("searchcontent"));
        assertEquals(1, asked.getInt("page"));
        RecyclerView rows = found.findViewById(R.id.recyleview);
        waitUntil("the matches", () -> rows.getAdapter().getItemCount() == 2);
        assertEquals("示例科技有限公司", text(laidOut(rows).getChildAt(0), R.id.title));

        clearRequests();
        // onLoadmore asks for page 2 and appends its rows: 2 + 2 = 4.
        found.onLoadmore();
        assertEquals(2, new JSONObject(warehouse("/companyCredit/getMatchEnt").params.get("parameters")).getInt("page"));
        waitUntil("the next page", () -> rows.getAdapter().getItemCount() == 4);

        laidOut(rows).getChildAt(1).performClick();
        // Row 1 has no credit code, so the tap shows a toast and starts nothing.
        assertEquals("该企业无统一社会信用代码，未能查询出信息!", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(found).getNextStartedActivity());
        laidOut(rows).getChildAt(0).performClick();
        // Row 0 passes its credit code and name as idno and qiyename, the same extras
        // CreditDetailActivtyTest launches with.
        Intent detail = nextStarted(found, CreditDetailActivty.class);
        assertEquals("91370100MA3C000001", detail.getStringExtra("idno"));
        assertEquals("示例科技有限公司", detail.getStringExtra("qiyename"));
    }
}
