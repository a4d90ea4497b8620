/*
 * Robolectric tests of the goods listing behind the points zone's more button, covering both the
 * category tabs and the keyword search. open() uses PointMainActivityTest.settled and tapHome to
 * reach PointMainActivity. It then clears the recorded requests, opens PointMoreActivity and
 * checks that the category list was requested with parentid commoditytype. grid reaches into one
 * ViewPager page's fragment for its RecyclerView, so each tab's goods can be awaited separately.
 */
package com.valvolio.yingchuang.integralMall;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.flyco.tablayout.SlidingTabLayout;
import com.valvolio.yingchuang.AppTestBase;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Goods of the points mall: I5 by category, I6 search. */
public class PointMoreActivityTest extends AppTestBase {

    private PointMoreActivity open() {
        PointMainActivityTest.settled(this::logIn);
        MainActivity main = launch(MainActivity.class);
        PointMainActivityTest.tapHome(main, R.id.signView);
        PointMainActivity point = follow(main, PointMainActivity.class);
        // Clearing here drops the requests made while the points zone loaded, so the gettbcode
        // request found next belongs to PointMoreActivity.
        clearRequests();
        click(point, R.id.point_more);
        PointMoreActivity more = follow(point, PointMoreActivity.class);
        assertEquals("commoditytype", request("appuser!gettbcode.action").params.get("parentid"));
        return more;
    }

    private static RecyclerView grid(ViewPager pager, int page) {
        // The pager's adapter is cast to FragmentPagerAdapter, and recyleview is looked up inside
        // the view of the fragment that getItem returns for that page.
        android.support.v4.app.Fragment f = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(page);
        return f.getView().findViewById(R.id.recyleview);
    }

    // I5
    @Test
    public void categoryTabsListTheirGoods() {
        PointMoreActivity more = open();
        SlidingTabLayout tabs = more.findViewById(R.id.tabLayout);
        ViewPager pager = more.findViewById(R.id.viewPager);
        // Three category tabs are expected, and page 1 must be titled 学习资料.
        waitUntil("the tabs", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        assertEquals("学习资料", pager.getAdapter().getPageTitle(1));
        waitUntil("the first grid", () -> grid(pager, 0) != null && grid(pager, 0).getAdapter().getItemCount() == 3);
        // The first tab's goods are requested with an empty genre.
        assertEquals("", request("appfirst!commodityList.action").params.get("genre"));

        tabs.setCurrentTab(1);
        // Selecting tab 1 must send a new commodityList request with genre 16001 before that
        // page's grid is checked.
        waitUntil("the second type's goods", () -> server.getRequests().stream().anyMatch(
                r -> r.endpoint.equals("appfirst!commodityList.action") && "16001".equals(r.params.get("genre"))));
        waitUntil("the second grid", () -> grid(pager, 1).getAdapter().getItemCount() == 3);
        grid(pager, 1).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.goods).performClick();
        // Clicking the second item on the second tab must open ExchangeDetailActivity with pkid
        // g2.
        assertEquals("g2", nextStarted(more, ExchangeDetailActivity.class).getStringExtra("pkid"));
    }

    // I6
    @Test
    public void searchPostsTheKeywordAndListsGoods() {
        PointMoreActivity more = open();
        click(more, R.id.search);
        SearchGoodsListActivity s = follow(more, SearchGoodsListActivity.class);
        ((EditText) s.findViewById(R.id.search)).setText("课程");
        click(s, R.id.search_button);
        // The keyword is posted as the title parameter of the same commodityList endpoint that the
        // category tabs use.
        waitUntil("the keyword to be posted", () -> server.getRequests().stream().anyMatch(
                r -> r.endpoint.equals("appfirst!commodityList.action") && "课程".equals(r.params.get("title"))));
        RecyclerView list = s.findViewById(R.id.recyleview);
        waitUntil("the results", () -> list.getAdapter().getItemCount() == 3);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.goods).performClick();
        // The first search result must open its detail with pkid g1.
        assertEquals("g1", nextStarted(s, ExchangeDetailActivity.class).getStringExtra("pkid"));
    }
}
