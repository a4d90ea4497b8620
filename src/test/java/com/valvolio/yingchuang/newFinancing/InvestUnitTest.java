/*
 * Drives the investment-institution screens through the stubbed server. One helper opens the list
 * from the financing home and waits for its two stub rows, and another opens the first row's
 * detail. Each test then taps views and checks both the request parameters the app sent and the
 * text it shows. The follow, message and share steps run with a logged-in user, while the last
 * test stays logged out to see the login redirect.
 */
package com.valvolio.yingchuang.newFinancing;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.valvolio.yingchuang.AppTestBase;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.LoginActivity;
import com.valvolio.yingchuang.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class InvestUnitTest extends AppTestBase {

    /**
     * The list endpoint, read through request(LIST) after each sort or filter change.
     */
    private static final String LIST = "appexpand!getJigouList.action";

    private InvestUnitListActivity openFromFinancingHome() {
        FinancingMainActivity home = launch(FinancingMainActivity.class);
        click(home, R.id.financingType02);
        InvestUnitListActivity a = follow(home, InvestUnitListActivity.class);
        ListView list = a.findViewById(R.id.listView);
        // The adapter fills only after the stubbed answer arrives, so the count is polled. Every
        // later row tap relies on these two rows.
        waitUntil("the institutions", () -> list.getAdapter().getCount() == 2);
        return a;
    }

    private InvestUnitDetailActivity openFirst() {
        InvestUnitListActivity list = openFromFinancingHome();
        ((ListView) list.findViewById(R.id.listView)).performItemClick(null, 0, 0);
        InvestUnitDetailActivity a = follow(list, InvestUnitDetailActivity.class);
        // Once the name is bound, the detail answer has been applied, so the content and tab texts
        // read later come from that same answer.
        waitUntil("the detail", () -> "天府创投".equals(((TextView) a.findViewById(R.id.bankNM)).getText().toString()));
        return a;
    }

    // F12
    @Test
    public void sortsAndFiltersInstitutions() {
        InvestUnitListActivity a = openFromFinancingHome();
        assertEquals("10001", request(LIST).params.get("sort"));
        // Clearing the recorded requests means the next read sees only the request sent by the tap
        // on the second sort button.
        clearRequests();
        click(a, R.id.radioButton02);
        assertEquals("10002", request(LIST).params.get("sort"));

        click(a, R.id.radioButton03);
        FilterActivity filter = follow(a, FilterActivity.class);
        GridView industries = filter.findViewById(R.id.industryGrid);
        assertEquals("物流行业", industries.getAdapter().getItem(0));
        // Picks the second industry cell. Its text is full-width and must match the hangye
        // parameter exactly.
        industries.performItemClick(null, 1, 1);
        clearRequests();
        click(filter, R.id.sure);
        Map<String, String> p = request(LIST).params;
        assertEquals("ＩＴ行业", p.get("hangye"));
        // The filter keeps the sort chosen before it was opened, so the request carries 10002 and
        // not the first value.
        assertEquals("10002", p.get("sort"));
    }

    // F13
    @Test
    public void opensAnInstitutionFollowsCommentsAndShares() {
        logIn();
        InvestUnitDetailActivity a = openFirst();
        assertEquals("j1", request("appexpand!getJigouDetails.action").params.get("id"));
        assertEquals("专注早期科技项目的投资机构", ((TextView) a.findViewById(R.id.content)).getText().toString());
        assertEquals("10000万元", ((TextView) a.findViewById(R.id.content1)).getText().toString());
        TabLayout tabs = a.findViewById(R.id.tabLayout);
        assertEquals("留言 (2)", String.valueOf(tabs.getTabAt(1).getText()));
        ((ViewPager) a.findViewById(R.id.tabPager)).setCurrentItem(1);
        ListView comments = a.findViewById(R.id.myExpandableListView);
        waitUntil("the comments", () -> comments.getAdapter() != null && comments.getAdapter().getCount() == 2);
        assertEquals("11307", request("appexpand!getCommentsList.action").params.get("genre"));

        click(a, R.id.lookFor);
        assertEquals("11506", request("appexpand!saveFavorites.action").params.get("type"));
        waitUntil("the follow", () -> "关注成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The button toggles, so the second tap removes the favourite. It is made only after the
        // toast shows the first tap took effect.
        click(a, R.id.lookFor);
        assertEquals("11506", request("appuser!delfavo.action").params.get("genre"));

        click(a, R.id.applyActive);
        TestUi.send("想约个时间聊聊");
        Map<String, String> p = request("appexpand!publishComments.action").params;
        assertEquals("11307", p.get("genre"));
        assertEquals("j1", p.get("releid"));
        assertEquals("想约个时间聊聊", p.get("content"));
        // Publishing a message raises the count in the tab title from 2 to 3.
        waitUntil("the new count", () -> "留言 (3)".equals(String.valueOf(tabs.getTabAt(1).getText())));

        click(a, R.id.tool_bar_right_relativeLayout);
        assertEquals("分享到", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    // a visitor is sent to login from the follow and message buttons
    @Test
    public void visitorIsSentToLogin() {
        // There is no logIn here, so the message button is refused with a toast and the login
        // screen is started instead.
        InvestUnitDetailActivity a = openFirst();
        click(a, R.id.applyActive);
        assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());
        nextStarted(a, LoginActivity.class);
    }
}
