/*
 * Robolectric tests that walk through the intermediary-service screens. Each test launches an
 * activity, clicks views, follows the intents they start and checks the parameters of the requests
 * that the base class's stub server records. openFromHome, openDetail and openCategoryList build
 * the navigation paths that the tests start from. idle advances the main looper's clock so that
 * delayed UI work has run before views are read. Answer overrides are set before the screen that
 * requests them is opened. clearRequests comes just before an action whose request is then read.
 */
package com.valvolio.yingchuang.newMid;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valvolio.yingchuang.AppTestBase;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.MainActivity;
import com.valvolio.yingchuang.activity.MyOrderDetailActivity;
import com.valvolio.yingchuang.activity.ServiceEditContactStyleActivity;
import com.valvolio.yingchuang.activity.ServiceSearchActivity;
import com.valvolio.yingchuang.fragment.FragmentReMain;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.newFinancing.TestUi;
import com.valvolio.yingchuang.view.SearchFlowLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MidTest extends AppTestBase {

    /**
     * Endpoint shared by the category list, the keyword search and the reload test, so answers and
     * request lookups for all three use this one key.
     */
    private static final String LIST = "appexpand!getIncreList.action";
    /**
     * One city holding one district. In the area-filter test the district grid has one cell, so
     * position 0 yields the district proid 510199 that the list must send as substation.
     */
    private static final String AREAS = "{\"area\":[{\"proid\":\"510100\",\"proname\":\"成都市\",\"citys\":[{\"proid\":\"510199\",\"proname\":\"高新区\",\"subst\":\"10001\"}]}]}";

    /**
     * Static and package-visible so other tests can reuse the path. It waits for more than two
     * grid entries because position 2 is clicked. Both recommended rows must be loaded because
     * callers click rows 0 and 1.
     */
    static MidMainActivity openFromHome() {
        MainActivity main = launch(MainActivity.class);
        GridView grid = main.findViewById(R.id.gridView);
        waitUntil("the home grid", () -> grid.getAdapter() != null && grid.getAdapter().getCount() > 2);
        grid.performItemClick(null, 2, 2);
        MidMainActivity a = follow(main, MidMainActivity.class);
        ListView list = a.findViewById(R.id.likeList);
        waitUntil("the recommended services", () -> list.getAdapter().getCount() == 2);
        return a;
    }

    /**
     * Waits for bankNM to show the expected title, so the detail answer has been applied before
     * any test reads the detail views.
     */
    private MidDetailActivity openDetail() {
        MidMainActivity home = openFromHome();
        ((ListView) home.findViewById(R.id.likeList)).performItemClick(null, 0, 0);
        MidDetailActivity a = follow(home, MidDetailActivity.class);
        waitUntil("the detail", () -> "企业信用评级报告".equals(((TextView) a.findViewById(R.id.bankNM)).getText().toString()));
        return a;
    }

    /** The user opens the services tab and the first category's list. */
    private MidListActivity openCategoryList() {
        // A fresh MainActivity for each call, so answer overrides that a test sets before calling
        // this reach the requests the list makes on creation.
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.main_radio02);
        click(main, R.id.lookService31);
        return follow(main, MidListActivity.class);
    }

    /**
     * idleFor runs every task posted to the main looper that falls due within the given span. The
     * filter-panel tests use 600 ms around showing and hiding the panel.
     */
    private static void idle(long millis) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    // M1
    @Test
    public void homeShowsCategoriesBannersAndRecommendedServices() {
        MidMainActivity a = openFromHome();
        // mainInfo is read by reflection through TestUi.field. It is non-null only once the banner
        // answer has been stored, so the banner click below has a target.
        waitUntil("the banners", () -> TestUi.field(a, "mainInfo") != null);
        GridView types = a.findViewById(R.id.typeGrid);
        assertEquals(8, types.getAdapter().getCount());
        // Position 1 of the eight category cells; the started list gets that category's name as
        // its type extra.
        types.performItemClick(null, 1, 1);
        assertEquals("财税服务", nextStarted(a, MidListActivity.class).getStringExtra("type"));
        // The top-right banner image opens a service detail carrying the banner's id.
        click(a, R.id.rightTopImage);
        Intent banner = nextStarted(a, MidDetailActivity.class);
        assertEquals("md2", banner.getStringExtra("id"));
        ((ListView) a.findViewById(R.id.likeList)).performItemClick(null, 1, 1);
        // Row 1 of the recommended list; the url extra is midWebDetail with the id appended, e.g.
        // midWebDetail + "md2".
        Intent detail = nextStarted(a, MidDetailActivity.class);
        assertEquals("md2", detail.getStringExtra("id"));
        assertEquals(UrlConfig.midWebDetail + "md2", detail.getStringExtra("url"));
    }

    // M2
    @Test
    public void allServicesListsCategoriesAndOpensASubclass() {
        // Position 7, the last of the eight category cells, opens the all-services screen rather
        // than a list.
        MidMainActivity home = openFromHome();
        ((GridView) home.findViewById(R.id.typeGrid)).performItemClick(null, 7, 7);
        MidAllServiceActivity a = follow(home, MidAllServiceActivity.class);
        ListView left = a.findViewById(R.id.leftList);
        waitUntil("the categories", () -> left.getAdapter().getCount() == 2);
        StickyListHeadersListView right = a.findViewById(R.id.rightList);
        // Builds row 1 straight from the sticky list's adapter, with the wrapped list as parent,
        // so its child grid can be clicked without scrolling the view.
        View row = right.getAdapter().getView(1, null, right.getWrappedList());
        GridView children = row.findViewById(R.id.childGrid);
        children.performItemClick(null, 0, 0);
        // The subclass cell passes its parent category as type and its own id as subclass.
        Intent next = nextStarted(a, MidListActivity.class);
        assertEquals("财税服务", next.getStringExtra("type"));
        assertEquals("s3", next.getStringExtra("subclass"));
    }

    // M3
    @Test
    public void categoryListSortsAndFiltersBySubclass() throws Exception {
        // Set before opening, so the area request made while the list screen starts gets AREAS.
        answer("appfirst!getAppArea.action", AREAS);
        MidListActivity a = openCategoryList();
        // The category code is first sent to fetch the category, then the same code goes with the
        // list request.
        assertEquals("12501", request("appfirst!incretype.action").params.get("incretype"));
        ListView list = a.findViewById(R.id.serviceParkList);
        waitUntil("the services", () -> list.getAdapter().getCount() == 2);
        assertEquals("12501", request(LIST).params.get("incretype"));

        clearRequests();
        // Changing the sort radio reloads the list right away with sort 10003.
        click(a, R.id.radioButton03);
        assertEquals("10003", request(LIST).params.get("sort"));

        click(a, R.id.radioButton05);
        assertEquals(View.VISIBLE, a.findViewById(R.id.filterLinear).getVisibility());
        // Lets the panel's delayed work finish before its subclass chips are clicked.
        idle(600);
        SearchFlowLayout types = a.findViewById(R.id.typeList);
        // Child 1 of the flow layout is the chip whose subclass is s2.
        types.getChildAt(1).performClick();
        clearRequests();
        click(a, R.id.sure);
        idle(600);
        Map<String, String> p = request(LIST).params;
        assertEquals("s2", p.get("subclass"));
        // Confirming the filter keeps the sort chosen earlier, so both subclass and sort go in one
        // request.
        assertEquals("10003", p.get("sort"));
        assertEquals(View.GONE, a.findViewById(R.id.filterLinear).getVisibility());

        list.performItemClick(null, 0, 0);
        assertEquals("md1", nextStarted(a, MidDetailActivity.class).getStringExtra("id"));
    }

    // M3: the city picked in the filter panel is sent with the list, and 重置 takes it off again
    @Test
    public void categoryListFiltersByThePickedArea() throws Exception {
        answer("appfirst!getAppArea.action", AREAS);
        MidListActivity a = openCategoryList();
        ListView list = a.findViewById(R.id.serviceParkList);
        waitUntil("the services", () -> list.getAdapter().getCount() == 2);
        LinearLayout areas = a.findViewById(R.id.addressLinear);
        // Two children once the areas have loaded; child 1 is the district grid for the single
        // city in AREAS.
        waitUntil("the areas", () -> areas.getChildCount() == 2);

        click(a, R.id.radioButton05);
        idle(600);
        ((GridView) areas.getChildAt(1)).performItemClick(null, 0, 0);
        clearRequests();
        click(a, R.id.sure);
        idle(600);
        assertEquals("510199", request(LIST).params.get("substation"));

        click(a, R.id.radioButton05);
        idle(600);
        // 重置 clears the picked area. The next confirm still sends substation, but as an empty
        // string rather than leaving the key out.
        click(a, R.id.clean);
        clearRequests();
        click(a, R.id.sure);
        idle(600);
        assertEquals("", request(LIST).params.get("substation"));
    }

    // M3: a reload whose answer holds no page leaves none of the old rows in the list
    @Test
    public void aReloadWithoutAPageLeavesNoOldRows() throws Exception {
        MidListActivity a = openCategoryList();
        ListView list = a.findViewById(R.id.serviceParkList);
        waitUntil("the services", () -> list.getAdapter().getCount() == 2);
        // Overridden only after the first load, so the initial two rows come from the default
        // answer and only the reload gets an object with no page.
        answer(LIST, "{}");
        clearRequests();
        click(a, R.id.radioButton03);
        // Confirms the reload was sent; awaitQuiet then lets its answer be handled before the row
        // count is read.
        request(LIST);
        awaitQuiet();
        // Zero rows shows the adapter was emptied instead of keeping the two rows from the earlier
        // page.
        assertEquals(0, list.getCount());
    }

    // M4
    @Test
    public void homeSearchFindsServices() {
        MainActivity main = launch(MainActivity.class);
        // Of all the main activity's fragments, only FragmentReMain has its search text clicked;
        // the others are passed over.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FragmentReMain) f.getView().findViewById(R.id.search_src_text).performClick();
        }
        ServiceSearchActivity<?> s = follow(main, ServiceSearchActivity.class);
        clearRequests();
        ((SearchView) s.findViewById(R.id.searchView)).setQuery("记账", true);
        assertEquals("记账", request(LIST).params.get("keywords"));
        ListView found = s.findViewById(R.id.listView);
        waitUntil("the results", () -> found.getAdapter().getCount() == 2);
        found.performItemClick(null, 1, 1);
        // Row 1 of the results opens a detail whose url is built the same way as on the home list.
        assertEquals(UrlConfig.midWebDetail + "md2", nextStarted(s, MidDetailActivity.class).getStringExtra("url"));
    }

    // M5
    @Test
    public void detailShowsTheWebPageFollowsRepliesAndShares() {
        logIn();
        MidDetailActivity a = openDetail();
        // The detail screen fetches by the id passed from the list, and the web view loads
        // midWebDetail + id.
        assertEquals("md1", request("appexpand!getIncreDetails.action").params.get("id"));
        WebView web = a.findViewById(R.id.webView);
        assertEquals(UrlConfig.midWebDetail + "md1", shadowOf(web).getLastLoadedUrl());
        TabLayout tabs = a.findViewById(R.id.tabLayout);
        // The comments tab title carries the comment count from the detail answer, here 2.
        assertEquals("用户评论 (2)", String.valueOf(tabs.getTabAt(1).getText()));

        click(a, R.id.lookFor);
        Map<String, String> p = request("appexpand!saveFavorites.action").params;
        assertEquals("11502", p.get("type"));
        assertEquals("md1", p.get("releid"));
        // Waiting for the toast lets the follow answer be handled first, so the second click below
        // is taken as an unfollow.
        waitUntil("the follow", () -> "关注成功！".equals(ShadowToast.getTextOfLatestToast()));
        click(a, R.id.lookFor);
        // The unfollow goes to a different endpoint and sends the same type code under the key
        // genre.
        assertEquals("11502", request("appuser!delfavo.action").params.get("genre"));

        ((ViewPager) a.findViewById(R.id.tabPager)).setCurrentItem(1);
        ListView comments = a.findViewById(R.id.myExpandableListView);
        waitUntil("the comments", () -> comments.getAdapter().getCount() == 2);
        assertEquals("11303", request("appexpand!getCommentsList.action").params.get("genre"));
        // Builds row 0 and clicks its reply text, which makes c1 the parent. TestUi.send then
        // enters and sends the reply text.
        comments.getAdapter().getView(0, null, comments).findViewById(R.id.text2).performClick();
        TestUi.send("请问周期多久");
        p = request("appexpand!publishComments.action").params;
        assertEquals("c1", p.get("parent_id"));
        assertEquals("11303", p.get("genre"));
        waitUntil("the reply", () -> "回复成功".equals(toast()));

        // The toolbar's right action opens the share chooser titled 分享到.
        click(a, R.id.tool_bar_right_relativeLayout);
        assertEquals("分享到", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    // M6
    @Test
    public void booksAServiceAndEditsTheContact() {
        logIn();
        MidDetailActivity d = openDetail();
        click(d, R.id.visitTogether);
        Intent book = nextStarted(d, MyOrderDetailActivity.class);
        // The order screen is built from the booking intent through an ActivityController. Keeping
        // oc lets the test cycle that screen's lifecycle later.
        ActivityController<MyOrderDetailActivity> oc = Robolectric.buildActivity(MyOrderDetailActivity.class, book).setup();
        MyOrderDetailActivity order = oc.get();
        Map<String, String> p = request("appexpand!getDefaultContact.action").params;
        assertEquals("md1", p.get("releid"));
        assertEquals("11201", p.get("genre"));
        // The default-contact answer fills the contact name once it arrives.
        waitUntil("the contact", () -> "张三".equals(((TextView) order.findViewById(R.id.contactName)).getText().toString()));

        click(order, R.id.editContact);
        ServiceEditContactStyleActivity edit = follow(order, ServiceEditContactStyleActivity.class);
        // The edit form opens pre-filled with the order's contact phone.
        assertEquals("13800000000", ((EditText) edit.findViewById(R.id.contractPhone)).getText().toString());
        ((EditText) edit.findViewById(R.id.contractNM)).setText("李四");
        ((EditText) edit.findViewById(R.id.contractPhone)).setText("13900000001");
        click(edit, R.id.tool_bar_tx_right);
        p = request("appexpand!editOrderContact.action").params;
        assertEquals("李四", p.get("name"));
        assertEquals("13900000001", p.get("mobile"));
        // address is sent although the test never edits it: it comes from the pre-filled contact,
        // city plus district.
        assertEquals("成都市高新区", p.get("address"));
        waitUntil("the save", () -> edit.isFinishing());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        clearRequests();
        // Stopping and resuming the order screen makes it ask for the default contact again, and
        // the request check confirms the refetch.
        oc.pause().stop().restart().start().resume();
        request("appexpand!getDefaultContact.action");
        click(order, R.id.commit);
        p = request("appexpand!submitOrder.action").params;
        assertEquals("md1", p.get("releid"));
        // The name submitted is the default contact's from the refetched answer, not the name
        // typed on the edit screen.
        assertEquals("张三", p.get("name"));
        waitUntil("the booking", () -> "预约成功！".equals(ShadowToast.getTextOfLatestToast()));
    }

    // M6: the contact form's own messages
    @Test
    public void contactFormRules() {
        ServiceEditContactStyleActivity a = launch(ServiceEditContactStyleActivity.class);
        // Each step holds the expected toast and the text to enter first. Step 0 enters nothing,
        // so fields[0] is never used. Step 1 fills the name, which leaves the phone as the first
        // missing field. Step 2 gives a three-digit phone. Step 3 gives a valid phone, so the
        // address is reported next.
        String[][] steps = {{"姓名不可为空！", null}, {"手机号不可为空！", "张三"}, {"手机号不正确！", "123"}, {"地址不可为空！", "13900000001"}};
        int[] fields = {0, R.id.contractNM, R.id.contractPhone, R.id.contractPhone};
        for (int i = 0; i < steps.length; i++) {
            if (steps[i][1] != null) ((EditText) a.findViewById(fields[i])).setText(steps[i][1]);
            click(a, R.id.tool_bar_tx_right);
            assertEquals(steps[i][0], ShadowToast.getTextOfLatestToast());
        }
        // None of the four failed saves reached the server.
        assertEquals(null, server.lastRequest("appexpand!editOrderContact.action"));
    }

    // M7
    @Test
    public void publishesAnIntermediaryNeedAndServiceFromBanners() throws Exception {
        logIn();
        // Replaces the top banners with three entries. In this test the left image opens the need
        // form and the top-right image opens the supply form, matching the first two entries'
        // datatypes. The bottom list is empty.
        answer("appfirst!increindex.action", "{\"bannertop\":["
                + "{\"title\":\"发布中介需求\",\"imgurl\":\"files/sample.png\",\"link\":\"x\",\"datatype\":\"12215\",\"releid\":\"\",\"jumptype\":\"12302\"},"
                + "{\"title\":\"发布中介服务\",\"imgurl\":\"files/sample.png\",\"link\":\"x\",\"datatype\":\"12223\",\"releid\":\"\",\"jumptype\":\"12302\"},"
                + "{\"title\":\"x\",\"imgurl\":\"files/sample.png\",\"link\":\"x\",\"datatype\":\"\",\"releid\":\"\",\"jumptype\":\"12301\"}],\"bannerbottom\":[]}");
        MidMainActivity home = openFromHome();
        waitUntil("the banners", () -> TestUi.field(home, "mainInfo") != null);
        click(home, R.id.leftImage);
        MidPublishNeedActivity need = follow(home, MidPublishNeedActivity.class);
        click(need, R.id.commit);
        // An empty description is rejected with a toast before any request is made.
        assertEquals("请填写简要的描述", ShadowToast.getTextOfLatestToast());
        ((EditText) need.findViewById(R.id.describe01)).setText("需要一份信用评级报告");
        click(need, R.id.commit);
        Map<String, String> p = request("appexpand!addProduct.action").params;
        assertEquals("需要一份信用评级报告", p.get("bewrite"));
        // A need is sent to addProduct with genre 11221; a supply below goes to the same endpoint
        // with 11201.
        assertEquals("11221", p.get("genre"));
        waitUntil("the publish", () -> "发布成功！".equals(ShadowToast.getTextOfLatestToast()));

        // Cleared so that the addProduct request read next is the supply one, not the need one.
        clearRequests();
        click(home, R.id.rightTopImage);
        MidPublishSupplyActivity supply = follow(home, MidPublishSupplyActivity.class);
        // The type choice is hidden when the supply form is opened from this banner.
        assertEquals(View.GONE, supply.findViewById(R.id.typeGroup).getVisibility());
        click(supply, R.id.commit);
        assertEquals("请填写名称！", ShadowToast.getTextOfLatestToast());
        ((EditText) supply.findViewById(R.id.name)).setText("商标注册代理");
        ((EditText) supply.findViewById(R.id.price)).setText("800");
        ((EditText) supply.findViewById(R.id.describe01)).setText("商标查询与注册申请");
        click(supply, R.id.commit);
        p = request("appexpand!addProduct.action").params;
        assertEquals("商标注册代理", p.get("title"));
        assertEquals("800", p.get("price"));
        assertEquals("11201", p.get("genre"));
    }

    // M7: a published service, read-only
    @Test
    public void showsAPublishedServiceReadOnly() {
        // A pkid extra opens the supply form as a view of an existing product. It fetches that
        // product, fills the fields and hides commit.
        MidPublishSupplyActivity a = launch(MidPublishSupplyActivity.class,
                new Intent(context, MidPublishSupplyActivity.class).putExtra("pkid", "pp1"));
        assertEquals("pp1", request("appuser!getProductDetail.action").params.get("pkid"));
        waitUntil("the service", () -> "仓储机器人租赁".equals(((EditText) a.findViewById(R.id.name)).getText().toString()));
        assertEquals("5000", ((EditText) a.findViewById(R.id.price)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.commit).getVisibility());
    }
}
