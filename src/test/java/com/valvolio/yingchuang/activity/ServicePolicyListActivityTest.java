/*
 * Covers the policy list: its region, industry and type filters, keyword search from the
 * hot-keyword screen, and the company matching behind the floating icon. openList reaches the list
 * from the policy home and waits for both the policies and the type filters before clearing
 * requests. Each filter choice posts a new policySearch, and earlier choices stay in later
 * searches. Matching checks the company first with checkQiye, and its reply type decides whether
 * the matching screen opens or a popup explains what is missing.
 */
package com.valvolio.yingchuang.activity;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.valvolio.yingchuang.AppTestBase;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.newPolicy.PolicyMainActivity;
import com.valvolio.yingchuang.shareUser.ShareUserInfoUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** P2, P3, P4: the policy list, its filters, the hot-keyword search and the company matching. */
public class ServicePolicyListActivityTest extends AppTestBase {

    /**
     * Clicks an adapter item by position with no row view, using the position as the id too, then
     * idles the main looper so that the handler's work finishes.
     */
    private static void itemClick(Activity a, int listId, int position) {
        AdapterView<?> list = a.findViewById(listId);
        list.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits for two policies and three type filters, then clears requests so that each test's
     * request calls see only what its own clicks send.
     */
    private ServicePolicyListActivity openList() {
        PolicyMainActivity home = launch(PolicyMainActivity.class);
        click(home, R.id.text01);
        ServicePolicyListActivity a = follow(home, ServicePolicyListActivity.class);
        ListView list = a.findViewById(R.id.policyList);
        waitUntil("the policies", () -> list.getAdapter().getCount() == 2);
        GridView types = a.findViewById(R.id.typeList);
        waitUntil("the filters", () -> types.getAdapter().getCount() == 3);
        clearRequests();
        return a;
    }

    // P2
    @Test
    public void filtersByRegionIndustryAndType() {
        ServicePolicyListActivity a = openList();
        // Opening the region panel shows typeRelative, and the area groups load into the
        // expandable list.
        click(a, R.id.radioButton01L);
        ExpandableListView areas = a.findViewById(R.id.addressList);
        waitUntil("the areas", () -> areas.getExpandableListAdapter() != null && areas.getExpandableListAdapter().getGroupCount() == 2);
        assertEquals(View.VISIBLE, a.findViewById(R.id.typeRelative).getVisibility());
        // allArea in group 1 chooses the whole group, posting location 510000 and putting the
        // group name on the tab.
        areas.getExpandableListAdapter().getGroupView(1, false, null, areas).findViewById(R.id.allArea).performClick();
        assertEquals("510000", request("appfirst!policySearch.action").params.get("location"));
        assertEquals("四川省", ((TextView) a.findViewById(R.id.radioButton01)).getText().toString());

        clearRequests();
        click(a, R.id.radioButton01L);
        // Child 0 of group 0 holds a grid, and its item 1 posts location 510117 and shows that
        // district's name.
        View child = areas.getExpandableListAdapter().getChildView(0, 0, false, null, areas);
        GridView cities = child.findViewById(R.id.childGrid);
        cities.performItemClick(null, 1, 1);
        assertEquals("510117", request("appfirst!policySearch.action").params.get("location"));
        assertEquals("郫都区", ((TextView) a.findViewById(R.id.radioButton01)).getText().toString());

        clearRequests();
        click(a, R.id.radioButton02L);
        // Industry item 1 posts industry e2.
        itemClick(a, R.id.industryList, 1);
        assertEquals("e2", request("appfirst!policySearch.action").params.get("industry"));

        clearRequests();
        click(a, R.id.radioButton03L);
        // Type item 2 posts classify e3 while the location still carries 510117, so the filters
        // combine; choosing a type also hides the panel.
        itemClick(a, R.id.typeList, 2);
        assertEquals("e3", request("appfirst!policySearch.action").params.get("classify"));
        assertEquals("510117", server.lastRequest("appfirst!policySearch.action").params.get("location"));
        assertEquals(View.GONE, a.findViewById(R.id.typeRelative).getVisibility());
    }

    // P3
    @Test
    public void hotKeywordSearchesTheList() {
        ServicePolicyListActivity a = openList();
        // The toolbar's right button opens the hot-keyword screen, and tapping the second of its
        // three tips searches that word.
        click(a, R.id.tool_bar_right_relativeLayout);
        ServicePolicyHotActivity hot = follow(a, ServicePolicyHotActivity.class);
        ViewGroup tips = hot.findViewById(R.id.tips);
        waitUntil("the hot keywords", () -> tips.getChildCount() == 3);
        tips.getChildAt(1).performClick();
        assertEquals("创业补贴", request("appfirst!policySearch.action").params.get("pokey"));
        // The hot screen finishes once it has sent the keyword.
        assertTrue(hot.isFinishing());
    }

    @Test
    public void typedKeywordIsSearchedAndAnEmptyOneIsRefused() {
        ServicePolicyListActivity a = openList();
        // Launched directly while the list from openList stays open; a search action with empty
        // text is refused with a toast.
        ServicePolicyHotActivity hot = launch(ServicePolicyHotActivity.class);
        EditText search = hot.findViewById(R.id.search);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入关键字！", ShadowToast.getTextOfLatestToast());
        search.setText("人才");
        // With text in the box, the same action posts the text as pokey and finishes the screen.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("人才", request("appfirst!policySearch.action").params.get("pokey"));
        assertTrue(hot.isFinishing());
    }

    // P4
    @Test
    public void matchingShowsTheCompanyAndItsPolicies() {
        logIn();
        ServicePolicyListActivity a = openList();
        // The company check request must go out before the matching screen starts, which happens
        // after the check reply.
        click(a, R.id.floatIcon);
        request("appfirst!checkQiye.action");
        waitUntil("the matching screen", () -> shadowOf(a).peekNextStartedActivity() != null);
        ServicePolicyMatchingActivity m = follow(a, ServicePolicyMatchingActivity.class);
        // The matching screen searches with ismate 10001.
        assertEquals("10001", request("appfirst!policySearch.action").params.get("ismate"));
        TextView company = m.findViewById(R.id.companyName);
        waitUntil("the company", () -> company.getText().toString().equals("企业名称：示例科技有限公司"));
        assertEquals("所属行业：电子信息", ((TextView) m.findViewById(R.id.industry)).getText().toString());
        assertEquals("规模（人）：50", ((TextView) m.findViewById(R.id.person)).getText().toString());
        assertEquals(2, ((ListView) m.findViewById(R.id.listView)).getAdapter().getCount());
    }

    @Test
    public void matchingNeedsLoginAndACompleteCompany() throws Exception {
        ServicePolicyListActivity a = openList();
        click(a, R.id.floatIcon);
        // Without login the icon leads to the login screen and a toast.
        nextStarted(a, LoginActivity.class);
        assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());

        logIn();
        // Check type 10002 shows a popup whose sure button opens UserMessageAboutActivity.
        answer("appfirst!checkQiye.action", "{\"type\":\"10002\"}");
        click(a, R.id.floatIcon);
        View popup = popupView(a);
        TextView tips = popup.findViewById(R.id.tips);
        assertEquals("温馨提示：个人信息完善才能使用此功能！", tips.getText().toString());
        popup.findViewById(R.id.sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        nextStarted(a, UserMessageAboutActivity.class);

        // With MAINCOUNT set to 0 and check type 10003, the popup tells a sub-account to wait and
        // hides sure; the same tips view is read again, so the popup content is reused across
        // clicks.
        ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.MAINCOUNT, "0");
        answer("appfirst!checkQiye.action", "{\"type\":\"10003\"}");
        click(a, R.id.floatIcon);
        waitUntil("the sub-account text", () -> tips.getText().toString().equals("温馨提示：等待主账号完善关联信息才能使用此功能！"));
        assertEquals(View.GONE, popup.findViewById(R.id.sure).getVisibility());

        // Check type 10004 changes the tips to the under-review text.
        answer("appfirst!checkQiye.action", "{\"type\":\"10004\"}");
        click(a, R.id.floatIcon);
        waitUntil("the review text", () -> tips.getText().toString().equals("温馨提示：你提交的关联信息正在审核中..."));
    }

    /**
     * Waits until the application's latest popup window exists and is showing, then returns its
     * content view.
     */
    private static View popupView(ServicePolicyListActivity a) {
        waitUntil("the popup", () -> shadowOf(a.getApplication()).getLatestPopupWindow() != null
                && shadowOf(a.getApplication()).getLatestPopupWindow().isShowing());
        return shadowOf(a.getApplication()).getLatestPopupWindow().getContentView();
    }
}
