/*
 * Tests the equity project list opened from the services tab: sorting, filtering, search and the
 * consultant call list. openFromServices switches MainActivity to its second tab and follows the
 * lookService21 entry. The chosen sort is kept and sent again along with the filter's industry and
 * stage ids. A search result opens the detail screen, and a consultant row opens the dialer.
 */
package com.valvolio.yingchuang.newFinancing;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.valvolio.yingchuang.AppTestBase;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.MainActivity;
import com.valvolio.yingchuang.activity.ServiceSearchActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class FinancingListActivityTest extends AppTestBase {

    private static final String LIST = "appexpand!getGuquanList.action";

    /**
     * Package-private and static so that FinancingDetailActivityTest starts from this same list.
     */
    static FinancingListActivity openFromServices() {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.main_radio02);
        click(main, R.id.lookService21);
        return follow(main, FinancingListActivity.class);
    }

    // F3
    @Test
    public void sortsAndFiltersProjects() throws Exception {
        FinancingListActivity a = openFromServices();
        RecyclerView list = a.findViewById(R.id.listView);
        waitUntil("the projects", () -> list.getAdapter().getItemCount() == 2);

        clearRequests();
        // The second sort button re-requests the list with sort 10002, and the filter submit below
        // must still carry that value.
        click(a, R.id.radioButton02);
        assertEquals("10002", request(LIST).params.get("sort"));

        // Both filter grids take their choices from the same gettbcode action, so this one answer
        // stubs both; only the last request's parentid is checked.
        answer("appuser!gettbcode.action", "{\"childs\":[{\"id\":\"i1\",\"name\":\"制造\"},{\"id\":\"i2\",\"name\":\"消费\"}]}");
        click(a, R.id.radioButton04);
        FilterActivity filter = follow(a, FilterActivity.class);
        GridView industries = filter.findViewById(R.id.industryGrid);
        GridView stages = filter.findViewById(R.id.stageGrid);
        waitUntil("the stages", () -> stages.getAdapter().getCount() == 2);
        assertEquals("guquanstage", server.lastRequest("appuser!gettbcode.action").params.get("parentid"));
        // Picking position 1 in industries and position 0 in stages is why the request has hangye
        // i2 and rongzhijieduan i1.
        industries.performItemClick(null, 1, 1);
        stages.performItemClick(null, 0, 0);
        // Cleared so the list request read next is the one fired by the filter's sure, not by the
        // sort click.
        clearRequests();
        click(filter, R.id.sure);
        java.util.Map<String, String> p = request(LIST).params;
        assertEquals("i2", p.get("hangye"));
        assertEquals("i1", p.get("rongzhijieduan"));
        assertEquals("10002", p.get("sort"));
    }

    // F4
    @Test
    public void searchesProjectsByName() {
        FinancingListActivity a = openFromServices();
        click(a, R.id.tool_bar_right_relativeLayout);
        ServiceSearchActivity<?> s = follow(a, ServiceSearchActivity.class);
        clearRequests();
        ((SearchView) s.findViewById(R.id.searchView)).setQuery("仓储", true);
        assertEquals("仓储", request(LIST).params.get("keywords"));
        ListView list = s.findViewById(R.id.listView);
        waitUntil("the results", () -> list.getAdapter().getCount() == 2);
        // The first search result opens the detail with id gq1, the same id the detail tests
        // request.
        list.performItemClick(null, 0, 0);
        assertEquals("gq1", nextStarted(s, FinancingDetailActivity.class).getStringExtra("id"));
    }

    // F18
    @Test
    public void callsAConsultantFromTheContactList() {
        FinancingListActivity a = openFromServices();
        click(a, R.id.callPhone);
        ConsultListActivity c = follow(a, ConsultListActivity.class);
        assertEquals("10001", request("appfirst!venice.action").params.get("type"));
        LinearLayout phones = c.findViewById(R.id.callPhone);
        waitUntil("the consultants", () -> phones.getChildCount() == 2);
        // The second consultant row starts an ACTION_DIAL intent with a tel: URI. That opens the
        // dialer with the number filled in and places no call.
        phones.getChildAt(1).performClick();
        Intent dial = shadowOf(c).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000002", dial.getData().toString());
    }
}
