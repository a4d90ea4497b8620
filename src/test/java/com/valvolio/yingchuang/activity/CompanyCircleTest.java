/*
 * Exercises the company-circle area against the stub server. It covers opening the area from the
 * services tab, the product and technology lists, search, a product's detail page, comments,
 * ordering, login gating, and publishing from home-screen banners. Helpers chain launch, click and
 * follow, so each test starts from a real navigation path rather than a bare activity. Most
 * assertions read the parameters of the latest request to an endpoint, then wait for the toast
 * that the asynchronous reply produces.
 */
package com.valvolio.yingchuang.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valvolio.yingchuang.AppTestBase;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.newFinancing.TestUi;
import com.valvolio.yingchuang.newMid.MidMainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CompanyCircleTest extends AppTestBase {

    /**
     * One endpoint serves both tabs' product lists and the search results.
     */
    private static final String LIST = "appexpand!getGoodsList.action";
    /**
     * New comments, replies and reports all go to this one endpoint; only their parameters tell
     * them apart.
     */
    private static final String REPLY = "appexpand!publishComments.action";

    /**
     * Taps an entry on the main screen's services tab. The entry clicked decides which tab the
     * circle screen opens on: lookService72 opens it on index 1 in browsesTheProductAndTechAreas.
     */
    private ServiceCompanyCircleActivity openFromServices(int entry) {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.main_radio02);
        click(main, entry);
        return follow(main, ServiceCompanyCircleActivity.class);
    }

    /**
     * Assumes the fragment manager lists the pager's fragments in tab order. It waits for exactly
     * two rows, so a list of any other size times out.
     */
    private static ListView list(ServiceCompanyCircleActivity a, int tab) {
        Fragment f = a.getSupportFragmentManager().getFragments().get(tab);
        ListView list = f.getView().findViewById(R.id.listView);
        waitUntil("the products", () -> list.getAdapter().getCount() == 2);
        return list;
    }

    /**
     * Opens the first row of the first tab and returns only once the detail title matches, so
     * callers get a loaded product.
     */
    private ServiceProductDisplayActivity openProduct() {
        ServiceCompanyCircleActivity circle = openFromServices(R.id.lookService71);
        list(circle, 0).performItemClick(null, 0, 0);
        ServiceProductDisplayActivity a = follow(circle, ServiceProductDisplayActivity.class);
        waitUntil("the product", () -> "仓储机器人租赁".equals(((TextView) a.findViewById(R.id.title)).getText().toString()));
        return a;
    }

    /** Whether the view shows within its row: it and each parent up to the row are visible. */
    private static boolean showsIn(View row, View v) {
        // Walks up through getParent from v. v must be row or lie inside it; otherwise the walk
        // climbs past row.
        for (; v != row; v = (View) v.getParent()) if (v.getVisibility() != View.VISIBLE) return false;
        return true;
    }

    // E1
    @Test
    public void browsesTheProductAndTechAreas() {
        ServiceCompanyCircleActivity a = openFromServices(R.id.lookService72);
        // Entry lookService72 opens the pager on its second tab, index 1.
        assertEquals(1, ((ViewPager) a.findViewById(R.id.tabPager)).getCurrentItem());
        // Neither the sort bar nor the filter bar may show on this screen.
        assertTrue("no sort/filter bar here", !a.findViewById(R.id.filterGroup).isShown() && !a.findViewById(R.id.loanfilter).isShown());
        ListView tech = list(a, 1);
        list(a, 0);
        // Collects the distinct genre values of every list request into a sorted set. "[, 11206]"
        // means one tab loaded with an empty genre and the other with 11206; the TreeSet puts the
        // empty string first.
        assertEquals("[, 11206]", server.getRequests().stream().filter(r -> LIST.equals(r.endpoint))
                .map(r -> r.params.get("genre")).collect(Collectors.toCollection(java.util.TreeSet::new)).toString());
        // Position 1 of the technology list must start the detail screen for product g2, with the
        // id appended to the circle URL.
        tech.performItemClick(null, 1, 1);
        Intent next = nextStarted(a, ServiceProductDisplayActivity.class);
        assertEquals("g2", next.getStringExtra("pkid"));
        assertEquals(UrlConfig.companyCircle + "g2", next.getStringExtra("url"));
    }

    // E2
    @Test
    public void searchesProducts() {
        ServiceCompanyCircleActivity a = openFromServices(R.id.lookService71);
        click(a, R.id.tool_bar_right_relativeLayout);
        ServiceSearchActivity<?> s = follow(a, ServiceSearchActivity.class);
        // Clearing here means request(LIST) can match only the search, not the list loads that ran
        // when the screen opened.
        clearRequests();
        ((SearchView) s.findViewById(R.id.searchView)).setQuery("机器人", true);
        assertEquals("机器人", request(LIST).params.get("keywords"));
        ListView found = s.findViewById(R.id.listView);
        waitUntil("the results", () -> found.getAdapter().getCount() == 2);
        found.performItemClick(null, 0, 0);
        Intent next = nextStarted(s, ServiceProductDisplayActivity.class);
        assertEquals("g1", next.getStringExtra("pkid"));
        // The search result passes genre 11205 on to the detail screen.
        assertEquals("11205", next.getStringExtra("genre"));
    }

    // E3
    @Test
    public void viewsAProductCollectsSharesAndCalls() {
        logIn();
        // Logged in, so collecting is sent to the server instead of routing to login.
        ServiceProductDisplayActivity a = openProduct();
        assertEquals("g1", request("appexpand!getGoodsDetails.action").params.get("pkid"));
        assertEquals(UrlConfig.companyCircle + "g1", shadowOf((WebView) a.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("供应商：天府科技", ((TextView) a.findViewById(R.id.supply)).getText().toString());
        assertEquals("￥5000.00元起", ((TextView) a.findViewById(R.id.price)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.commentR).getVisibility());

        click(a, R.id.lookFor);
        assertEquals("11504", request("appexpand!saveFavorites.action").params.get("type"));
        waitUntil("the collect", () -> "收藏成功！".equals(ShadowToast.getTextOfLatestToast()));
        // The second tap gets the already-collected toast with no wait, so the screen must
        // remember the first collect.
        click(a, R.id.lookFor);
        assertEquals("你已收藏该产品！", ShadowToast.getTextOfLatestToast());

        click(a, R.id.tool_bar_right_relativeLayout);
        // The share button opens a dialog titled with the share prompt.
        assertEquals("分享到", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        click(a, R.id.callPhoneBottom);
        DialogCallPhoneActivity call = follow(a, DialogCallPhoneActivity.class);
        click(call, R.id.callPhone);
        // The call screen starts the dialer instead of placing a call, so the intent is
        // ACTION_DIAL with a tel: URI.
        Intent dial = shadowOf(call).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02880000003", dial.getData().toString());
    }

    // E4
    @Test
    public void commentsRepliesReportsAndSeesAllComments() {
        logIn();
        ServiceProductDisplayActivity a = openProduct();
        click(a, R.id.publishBtn);
        // The comment text goes in through TestUi.send after the publish button opens the input.
        TestUi.send("租金可以优惠吗");
        Map<String, String> p = request(REPLY).params;
        assertEquals("11305", p.get("genre"));
        assertEquals("g1", p.get("releid"));
        assertEquals("租金可以优惠吗", p.get("content"));
        waitUntil("the comment", () -> "评论成功！".equals(ShadowToast.getTextOfLatestToast()));

        ListView first = a.findViewById(R.id.commentList);
        // Cleared so the reply and report requests below cannot be mistaken for the comment just
        // sent.
        clearRequests();
        // The row's toggle shows 举报 and 回复.
        View row = first.getAdapter().getView(0, null, first);
        // Before the toggle, both the report and reply actions are hidden within the row.
        assertTrue(!showsIn(row, row.findViewById(R.id.text1)) && !showsIn(row, row.findViewById(R.id.text2)));
        row.findViewById(R.id.commit).performClick();
        // Rebinds the row through the adapter, reusing the same view, so the toggled state shows
        // up in it.
        row = first.getAdapter().getView(0, row, first);
        assertTrue(showsIn(row, row.findViewById(R.id.text1)) && showsIn(row, row.findViewById(R.id.text2)));
        assertEquals("举报", ((TextView) ((android.view.ViewGroup) row.findViewById(R.id.text1)).getChildAt(0)).getText().toString());
        assertEquals("回复", ((TextView) ((android.view.ViewGroup) row.findViewById(R.id.text2)).getChildAt(0)).getText().toString());
        row.findViewById(R.id.text2).performClick();
        TestUi.send("可以的");
        // A reply names the comment it answers in parent_id.
        assertEquals("c1", request(REPLY).params.get("parent_id"));
        waitUntil("the reply", () -> "回复成功！".equals(ShadowToast.getTextOfLatestToast()));

        clearRequests();
        // A fresh row view is used here; clicking text1 reports comment c1, which is sent as pkid
        // with iscensor 10001.
        first.getAdapter().getView(0, null, first).findViewById(R.id.text1).performClick();
        p = request(REPLY).params;
        assertEquals("c1", p.get("pkid"));
        assertEquals("10001", p.get("iscensor"));
        waitUntil("the report", () -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));

        clearRequests();
        click(a, R.id.lookMore);
        ServiceProjectCommentActivity all = follow(a, ServiceProjectCommentActivity.class);
        ListView comments = all.findViewById(R.id.myExpandableListView);
        // The full comment screen must show both comments; the request below confirms it asked for
        // this product's genre and id.
        waitUntil("all comments", () -> comments.getAdapter().getCount() == 2);
        p = server.lastRequest("appexpand!getCommentsList.action").params;
        assertEquals("11305", p.get("genre"));
        assertEquals("g1", p.get("releid"));
    }

    // E5
    @Test
    public void ordersAProduct() {
        logIn();
        ServiceProductDisplayActivity a = openProduct();
        // Booking opens the order screen, which fetches the default contact for this product
        // before anything is submitted.
        click(a, R.id.visitTogether);
        MyOrderDetailActivity order = follow(a, MyOrderDetailActivity.class);
        Map<String, String> p = request("appexpand!getDefaultContact.action").params;
        assertEquals("g1", p.get("releid"));
        assertEquals("11205", p.get("genre"));
        waitUntil("the contact", () -> "张三".equals(((TextView) order.findViewById(R.id.contactName)).getText().toString()));
        // The order is submitted with the product's genre.
        click(order, R.id.commit);
        assertEquals("11205", request("appexpand!submitOrder.action").params.get("genre"));
        waitUntil("the order", () -> "预约成功！".equals(ShadowToast.getTextOfLatestToast()));
    }

    // a visitor is sent to login before collecting, ordering or commenting
    @Test
    public void visitorIsSentToLogin() {
        ServiceProductDisplayActivity a = openProduct();
        // Each guarded action shows the login prompt and starts LoginActivity; the loop checks all
        // three on the same screen.
        for (int id : new int[]{R.id.lookFor, R.id.visitTogether, R.id.publishBtn}) {
            click(a, id);
            assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());
            nextStarted(a, LoginActivity.class);
        }
    }

    // E6
    @Test
    public void publishesProductsAndTechnologyFromBanners() throws Exception {
        logIn();
        // Answers the home banners with three top banners of distinct datatype and no bottom
        // banners. The taps below on the left, right-top and right-bottom images must open three
        // different publish screens.
        answer("appfirst!increindex.action", "{\"bannertop\":["
                + "{\"title\":\"a\",\"imgurl\":\"files/sample.png\",\"link\":\"x\",\"datatype\":\"12224\",\"releid\":\"\",\"jumptype\":\"12302\"},"
                + "{\"title\":\"b\",\"imgurl\":\"files/sample.png\",\"link\":\"x\",\"datatype\":\"12225\",\"releid\":\"\",\"jumptype\":\"12302\"},"
                + "{\"title\":\"c\",\"imgurl\":\"files/sample.png\",\"link\":\"x\",\"datatype\":\"12217\",\"releid\":\"\",\"jumptype\":\"12302\"}],\"bannerbottom\":[]}");
        MidMainActivity home = launch(MidMainActivity.class);
        // Reads the private mainInfo field through TestUi, so the images are tapped only after the
        // banner reply has been applied.
        waitUntil("the banners", () -> TestUi.field(home, "mainInfo") != null);

        click(home, R.id.leftImage);
        PpNeedFourActivity product = follow(home, PpNeedFourActivity.class);
        click(product, R.id.commit);
        // Committing with no type chosen is refused first.
        assertEquals("请选择发布类型！", ShadowToast.getTextOfLatestToast());
        click(product, R.id.product);
        ((EditText) product.findViewById(R.id.name)).setText("仓储机器人租赁");
        ((EditText) product.findViewById(R.id.price)).setText("5000");
        // Name and price alone are not enough; the description is checked next.
        click(product, R.id.commit);
        assertEquals("请填写简要的描述", ShadowToast.getTextOfLatestToast());
        ((EditText) product.findViewById(R.id.describe01)).setText("按月租赁");
        click(product, R.id.commit);
        Map<String, String> p = request("appexpand!addProduct.action").params;
        assertEquals("仓储机器人租赁", p.get("title"));
        assertEquals("5000", p.get("price"));
        // Choosing the product radio publishes with genre 11205, the genre product details carry
        // elsewhere in these tests.
        assertEquals("11205", p.get("genre"));
        waitUntil("the publish", () -> "发布成功！".equals(ShadowToast.getTextOfLatestToast()));
        // After publishing, the screen goes on to the member list with type company.
        assertEquals("company", nextStarted(product, com.valvolio.yingchuang.newMember.MemberListActivity.class).getStringExtra("type"));

        click(home, R.id.rightTopImage);
        PpNeedFiveActivity tech = follow(home, PpNeedFiveActivity.class);
        // The technology publish screen hides the type choice group.
        assertEquals(View.GONE, tech.findViewById(R.id.typeGroup).getVisibility());

        // Cleared so the next addProduct lookup matches the demand publish, not the product one.
        clearRequests();
        click(home, R.id.rightBottomImage);
        PpSupplySevenActivity need = follow(home, PpSupplySevenActivity.class);
        ((EditText) need.findViewById(R.id.describe01)).setText("需要视觉分拣技术");
        click(need, R.id.commit);
        p = request("appexpand!addProduct.action").params;
        // The demand text is sent as bewrite with genre 11226.
        assertEquals("需要视觉分拣技术", p.get("bewrite"));
        assertEquals("11226", p.get("genre"));
    }

    // E6: a published item, read-only
    @Test
    public void showsAPublishedProductReadOnly() {
        // Launched with a pkid, the screen loads an existing item instead of a blank form.
        PpNeedFourActivity a = launch(PpNeedFourActivity.class, new Intent(context, PpNeedFourActivity.class).putExtra("pkid", "pp1"));
        waitUntil("the item", () -> "仓储机器人租赁".equals(((EditText) a.findViewById(R.id.name)).getText().toString()));
        assertTrue(((android.widget.RadioButton) a.findViewById(R.id.product)).isChecked());
        // The commit button is hidden, so the loaded item cannot be sent again from here.
        assertEquals(View.GONE, a.findViewById(R.id.commit).getVisibility());
    }
}
