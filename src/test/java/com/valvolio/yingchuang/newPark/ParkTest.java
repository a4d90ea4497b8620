/*
 * Robolectric tests for the parks screens: the park home, the sortable and filterable park list, a
 * park's detail with its photos, intro, contacts and recommendations, the entry form, the web
 * entry page and the park-service form in a WebViewActivity. Tests drive views, read the next
 * started intents and check request parameters recorded by the stub server, sometimes after
 * overriding its answers. itemClick and pick post clicks and then drain the main looper, so the
 * handlers' posted work has run before assertions. openPark, openForm and openServicePark give the
 * shared navigation paths.
 */
package com.valvolio.yingchuang.newPark;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valvolio.yingchuang.AppTestBase;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.LoginActivity;
import com.valvolio.yingchuang.activity.MainActivity;
import com.valvolio.yingchuang.activity.WebViewActivity;
import com.valvolio.yingchuang.activity.WebViewNewTitleActivity;
import com.valvolio.yingchuang.entity.JstoAndroid;
import com.valvolio.yingchuang.fragment.FragmentService;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.newFinancing.ConsultListActivity;
import com.valvolio.yingchuang.newMember.MemberListActivity;
import com.valvolio.yingchuang.showBigImage.ShowBigImageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** K1 to K6: the parks home, the park list, a park, applying to enter a park. */
public class ParkTest extends AppTestBase {

    /**
     * performItemClick runs the listener at once; draining the main looper afterwards runs
     * anything the listener posted.
     */
    private static void itemClick(Activity a, int listId, int position) {
        AdapterView<?> list = a.findViewById(listId);
        list.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls until the adapter of that list holds exactly the given number of rows.
     */
    private static void waitForRows(Activity a, int listId, int rows) {
        ListView list = a.findViewById(listId);
        waitUntil("the list", () -> list.getAdapter().getCount() == rows);
    }

    // K1
    @Test
    public void homeGridOpensParksSortedFromTheStandInLocation() throws Exception {
        // These stub settings are set before MainActivity launches, and the park list request
        // later carries them unchanged as latitude and longitude.
        stubSetting("location.lat", "30.5728");
        stubSetting("location.lon", "104.0668");
        stubSetting("location.city", "成都市");
        MainActivity main = launch(MainActivity.class);
        clearRequests();
        // Position 6 of the home grid opens the parks home.
        itemClick(main, R.id.gridView, 6);
        ParkMainActivity a = follow(main, ParkMainActivity.class);
        StubServer.Request list = request("appfirst!getParkServe.action");
        assertEquals("30.5728", list.params.get("latitude"));
        assertEquals("104.0668", list.params.get("longitude"));
        // The parks home asks for its banners with banner2 set to 12416.
        assertEquals("12416", request("appfirst!bannerCommon.action").params.get("banner2"));
        waitForRows(a, R.id.likeList, 2);

        itemClick(a, R.id.likeList, 1);
        Intent detail = nextStarted(a, ParkDetailActivity.class);
        // Row 1 passes both the park id and its name to the detail screen.
        assertEquals("k2", detail.getStringExtra("id"));
        assertEquals("生命科技园", detail.getStringExtra("parkName"));
    }

    // K2
    @Test
    public void parkListSortsAndFiltersByRegion() {
        ParkMainActivity home = launch(ParkMainActivity.class);
        clearRequests();
        click(home, R.id.text01);
        ParkListActivity a = follow(home, ParkListActivity.class);
        // The list opens with sort 10001; radioButton02 below reloads with 10002.
        assertEquals("10001", request("appfirst!getParkServe.action").params.get("sort"));
        waitForRows(a, R.id.serviceParkList, 2);

        clearRequests();
        click(a, R.id.radioButton02);
        assertEquals("10002", request("appfirst!getParkServe.action").params.get("sort"));

        LinearLayout areas = a.findViewById(R.id.addressLinear);
        // Four children once the regions have loaded; child 1 is a grid of regions.
        waitUntil("the regions", () -> areas.getChildCount() == 4);
        click(a, R.id.radioButton05);
        assertEquals(View.VISIBLE, a.findViewById(R.id.filterLinear).getVisibility());
        // Opening the filter panel leaves the chosen sort radio checked, so confirming keeps that
        // sort.
        assertTrue(((android.widget.RadioButton) a.findViewById(R.id.radioButton02)).isChecked());
        ((GridView) areas.getChildAt(1)).performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        clearRequests();
        click(a, R.id.sure);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, a.findViewById(R.id.filterLinear).getVisibility());
        // The reload after confirming still sends sort 10002.
        assertEquals("10002", request("appfirst!getParkServe.action").params.get("sort"));

        itemClick(a, R.id.serviceParkList, 0);
        assertEquals("k1", nextStarted(a, ParkDetailActivity.class).getStringExtra("id"));
    }

    // K2: the region picked in the filter panel is sent with the list, and 重置 takes it off again
    @Test
    public void parkListSendsThePickedRegion() {
        ParkMainActivity home = launch(ParkMainActivity.class);
        click(home, R.id.text01);
        ParkListActivity a = follow(home, ParkListActivity.class);
        waitForRows(a, R.id.serviceParkList, 2);
        LinearLayout areas = a.findViewById(R.id.addressLinear);
        waitUntil("the regions", () -> areas.getChildCount() == 4);

        click(a, R.id.radioButton05);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ((GridView) areas.getChildAt(1)).performItemClick(null, 1, 1);
        clearRequests();
        click(a, R.id.sure);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The picked region goes out as substation.
        assertEquals("510117", request("appfirst!getParkServe.action").params.get("substation"));

        click(a, R.id.radioButton05);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(a, R.id.clean);
        clearRequests();
        click(a, R.id.sure);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After 重置 the key is still sent, with an empty value.
        assertEquals("", request("appfirst!getParkServe.action").params.get("substation"));
    }

    // K2: a reload whose answer holds no page leaves none of the old rows in the list
    @Test
    public void parkListReloadWithoutAPageLeavesNoOldRows() throws Exception {
        ParkMainActivity home = launch(ParkMainActivity.class);
        click(home, R.id.text01);
        ParkListActivity a = follow(home, ParkListActivity.class);
        waitForRows(a, R.id.serviceParkList, 2);
        // Overridden after the first page has loaded, so only the sort-triggered reload gets an
        // object with no page.
        answer("appfirst!getParkServe.action", "{}");
        clearRequests();
        click(a, R.id.radioButton02);
        request("appfirst!getParkServe.action");
        awaitQuiet();
        // No rows remain from the earlier page once the empty answer has been handled.
        assertEquals(0, ((ListView) a.findViewById(R.id.serviceParkList)).getCount());
    }

    /**
     * Opens recommended row 0, park k1, and waits for its name so the detail answer has been
     * applied.
     */
    private ParkDetailActivity openPark() {
        ParkMainActivity home = launch(ParkMainActivity.class);
        waitForRows(home, R.id.likeList, 2);
        itemClick(home, R.id.likeList, 0);
        ParkDetailActivity a = follow(home, ParkDetailActivity.class);
        TextView name = a.findViewById(R.id.parkName);
        waitUntil("the park", () -> "天府软件园".equals(name.getText().toString()));
        return a;
    }

    // K3
    @Test
    public void parkShowsPhotosFaqsAndRecommendationsAndItsActions() throws Exception {
        ParkDetailActivity a = openPark();
        assertEquals("k1", request("appfirst!getParkDetail.action").params.get("pkid"));
        // The detail answer fills two FAQ entries and three tip views.
        assertEquals(2, ((ViewGroup) a.findViewById(R.id.answerList)).getChildCount());
        assertEquals(3, ((ViewGroup) a.findViewById(R.id.tips)).getChildCount());
        waitForRows(a, R.id.recommendList, 2);

        ((ViewGroup) a.findViewById(R.id.viewPager)).getChildAt(1).findViewById(R.id.image).performClick();
        // Photo 1 opens the image viewer at position 1; the -1 default makes a missing extra fail
        // the check.
        assertEquals(1, nextStarted(a, ShowBigImageActivity.class).getIntExtra("currentPosition", -1));

        click(a, R.id.goMap);
        tapInDialog(R.id.baiDuMap);
        // Choosing this map app in the chooser toasts an install prompt instead of starting it.
        assertEquals("请先安装百度地图！", ShadowToast.getTextOfLatestToast());

        click(a, R.id.introduce);
        Intent intro = nextStarted(a, WebViewNewTitleActivity.class);
        // The intro url is PBLIC_HOME1 plus parkintro.action?id= and the park id.
        assertEquals(UrlConfig.PBLIC_HOME1 + "parkintro.action?id=k1", intro.getStringExtra("url"));
        WebViewNewTitleActivity page = launch(WebViewNewTitleActivity.class, intro);
        click(page, R.id.tool_bar_right_relativeLayout);
        assertEquals("分享到", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        WebView web = page.findViewById(R.id.webView);
        // The page client's onPageFinished is called by hand, since no real page loads here. After
        // that, webBtn opens the entry form for k1.
        shadowOf(web).getWebViewClient().onPageFinished(web, intro.getStringExtra("url"));
        click(page, R.id.webBtn);
        assertEquals("k1", nextStarted(page, ParkEnterActivity.class).getStringExtra("id"));

        click(a, R.id.park_text05);
        ConsultListActivity contacts = follow(a, ConsultListActivity.class);
        ViewGroup phones = contacts.findViewById(R.id.callPhone);
        assertEquals(2, phones.getChildCount());
        // Tapping the second phone row starts a dial intent with that number as a tel: uri.
        phones.getChildAt(1).performClick();
        Intent dial = shadowOf(contacts).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13833334444", dial.getDataString());

        // K3, K4: the recommended park's intro and entry form are for that park
        answer("appfirst!getParkDetail.action", new String(java.nio.file.Files.readAllBytes(new java.io.File(
                "stubs/server/data/appfirst!getParkDetail.action.json").toPath()), "UTF-8").replace("天府软件园", "生命科技园"));
        // The next detail answer is the stub's own file with the park name swapped, so the second
        // park shows a different name.
        clearRequests();
        // The recommended row reloads the detail inside the same activity, this time for k2.
        itemClick(a, R.id.recommendList, 1);
        assertEquals("k2", request("appfirst!getParkDetail.action").params.get("pkid"));
        waitUntil("the recommended park", () -> "生命科技园".equals(((TextView) a.findViewById(R.id.parkName)).getText().toString()));
        click(a, R.id.introduce);
        intro = nextStarted(a, WebViewNewTitleActivity.class);
        assertEquals(UrlConfig.PBLIC_HOME1 + "parkintro.action?id=k2", intro.getStringExtra("url"));
        // The intro and entry intents now carry k2 and the new name, so the screen's park state
        // follows the reload.
        assertEquals("生命科技园", intro.getStringExtra("parkName"));
        click(a, R.id.sure);
        Intent enter = nextStarted(a, ParkEnterActivity.class);
        assertEquals("k2", enter.getStringExtra("id"));
        assertEquals("生命科技园", enter.getStringExtra("parkName"));
    }

    /**
     * Opens park k1 and follows its entry-form action.
     */
    private ParkEnterActivity openForm() {
        ParkDetailActivity park = openPark();
        click(park, R.id.park_text02);
        return follow(park, ParkEnterActivity.class);
    }

    /**
     * Opens the field's choice sheet, found as the dialog holding gridView, picks a cell and
     * confirms. The looper is drained after each click so the choice is stored and the sheet
     * closed before the next step.
     */
    private static void pick(ParkEnterActivity a, int field, int position) {
        click(a, field);
        android.app.Dialog sheet = dialogWith(R.id.gridView);
        ((GridView) sheet.findViewById(R.id.gridView)).performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
        sheet.findViewById(R.id.sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // K4
    @Test
    public void enterFormPostsTheCompanyAndOpensMyApplications() {
        logIn();
        ParkEnterActivity a = openForm();
        EditText name = a.findViewById(R.id.name);
        name.setText("示例");
        // Typing a company name sends a lookup with the typed text.
        assertEquals("示例", request("appuser!creditsearch.action").params.get("querykey"));
        waitForRows(a, R.id.listView, 2);
        itemClick(a, R.id.listView, 1);
        // Choosing suggestion 1 puts the full company name in the field and hides the suggestions.
        assertEquals("示例软件有限公司", name.getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.listView).getVisibility());

        pick(a, R.id.industry, 0);
        // The industry sheet loads its options with parentid guquanindustry.
        assertEquals("guquanindustry", server.lastRequest("appuser!gettbcode.action").params.get("parentid"));
        pick(a, R.id.scale, 1);
        pick(a, R.id.area, 2);
        ((EditText) a.findViewById(R.id.phone)).setText("13912345678");
        clearRequests();
        click(a, R.id.sureAdd);
        // The expected labels come from cell 0 of industry, cell 1 of scale and cell 2 of area.
        // The park id and name come from the detail screen.
        StubServer.Request r = request("appexpand!getEnterPark.action");
        assertEquals("k1", r.params.get("parkid"));
        assertEquals("天府软件园", r.params.get("parkname"));
        assertEquals("示例软件有限公司", r.params.get("cname"));
        assertEquals("电子信息", r.params.get("industry"));
        assertEquals("生物医药", r.params.get("cmpscope"));
        assertEquals("现代服务", r.params.get("area"));
        assertEquals("13912345678", r.params.get("cellphone"));
        // Waits until the answer has started the next activity, then checks it opens my
        // applications, shows a toast and finishes the form.
        waitUntil("my applications", () -> shadowOf(a).peekNextStartedActivity() != null);
        nextStarted(a, MemberListActivity.class);
        assertEquals("入驻成功", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    /**
     * Without a login the first submit goes to the login screen. After logging in, each submit
     * reports the first field still missing, in this order: name, industry, scale, area, phone.
     */
    @Test
    public void enterFormChecksEachFieldInTurn() {
        ParkEnterActivity a = openForm();
        click(a, R.id.sureAdd);
        nextStarted(a, LoginActivity.class);

        logIn();
        click(a, R.id.sureAdd);
        assertEquals("请输入企业名字！", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.name)).setText("示例科技有限公司");
        click(a, R.id.sureAdd);
        assertEquals("请选择所属行业！", ShadowToast.getTextOfLatestToast());
        click(a, R.id.industry);
        android.app.Dialog industries = dialogWith(R.id.gridView);
        // Confirming the industry sheet with nothing picked only toasts, so the sheet is dismissed
        // by hand before pick opens a new one.
        industries.findViewById(R.id.sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择一个行业", ShadowToast.getTextOfLatestToast());
        industries.dismiss();
        pick(a, R.id.industry, 0);
        click(a, R.id.sureAdd);
        assertEquals("请选择企业规模！", ShadowToast.getTextOfLatestToast());
        pick(a, R.id.scale, 0);
        click(a, R.id.sureAdd);
        assertEquals("请选择需求面积！", ShadowToast.getTextOfLatestToast());
        pick(a, R.id.area, 0);
        ((EditText) a.findViewById(R.id.phone)).setText("12345");
        click(a, R.id.sureAdd);
        assertEquals("手机号码不正确！", ShadowToast.getTextOfLatestToast());
        // None of the rejected submits sent an entry request.
        assertEquals(null, server.lastRequest("appexpand!getEnterPark.action"));
    }

    // K5
    @Test
    public void enterPageAppliesAndShares() throws Exception {
        logIn();
        ParkMainActivity home = launch(ParkMainActivity.class);
        click(home, R.id.text02);
        ParkEnterWebActivity a = follow(home, ParkEnterWebActivity.class);
        ((JstoAndroid) shadowOf((WebView) a.findViewById(R.id.webView)).getJavascriptInterface("dsshare")).dsshare("");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分享到", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        ViewGroup bottom = a.findViewById(R.id.webBottom);
        // The apply button is the last child of the web page's bottom bar.
        TextView apply = (TextView) bottom.getChildAt(bottom.getChildCount() - 1);
        assertEquals("立即入驻", apply.getText().toString());
        // With result 10002 the dialog says the application was already made, and its confirm only
        // closes it.
        answer("appfirst!joinpark.action", "{\"result\":\"10002\"}");
        apply.performClick();
        request("appfirst!joinpark.action");
        android.app.Dialog result = dialogWith(R.id.title);
        TextView title = result.findViewById(R.id.title);
        assertEquals("你已提交成功", title.getText().toString());
        result.findViewById(R.id.sure).performClick();
        assertTrue(!result.isShowing());

        // With result 10001 the same dialog object is shown again with a new title. Its confirm
        // then opens my applications and finishes the page.
        answer("appfirst!joinpark.action", "{\"result\":\"10001\"}");
        apply.performClick();
        waitUntil("the success", () -> title.getText().toString().equals("提交成功") && result.isShowing());
        result.findViewById(R.id.sure).performClick();
        nextStarted(a, MemberListActivity.class);
        assertTrue(a.isFinishing());
    }

    /**
     * The services tab's lookService83 entry opens a WebViewActivity whose webBtn is shown, the
     * park-service page.
     */
    private WebViewActivity openServicePark() {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.main_radio02);
        click(main, R.id.lookService83);
        WebViewActivity a = follow(main, WebViewActivity.class);
        assertEquals(View.VISIBLE, a.findViewById(R.id.webBtn).getVisibility());
        return a;
    }

    // K6
    @Test
    public void parkServicePageSubmitsTheForm() {
        logIn();
        WebViewActivity a = openServicePark();
        click(a, R.id.webBtn);
        // The button first asks for any earlier application, then shows the form dialog with
        // commit enabled.
        request("appexpand!getEnterparkInfo.action");
        android.app.Dialog form = dialogWith(R.id.companyName);
        assertEquals(View.VISIBLE, form.findViewById(R.id.commit).getVisibility());
        ((EditText) form.findViewById(R.id.companyName)).setText("示例科技有限公司");
        ((EditText) form.findViewById(R.id.companyType)).setText("电子信息");
        ((EditText) form.findViewById(R.id.companyScale)).setText("50人");
        ((EditText) form.findViewById(R.id.companyPhone)).setText("13912345678");
        form.findViewById(R.id.commit).performClick();
        StubServer.Request r = request("appexpand!getEnterPark.action");
        assertEquals("示例科技有限公司", r.params.get("cname"));
        assertEquals("电子信息", r.params.get("industry"));
        assertEquals("50人", r.params.get("cmpscope"));
        assertEquals("13912345678", r.params.get("cellphone"));
        waitUntil("the confirmation", () -> "您的入驻信息已成功提交!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void parkServiceFormNeedsLoginChecksFieldsAndShowsAnEarlierApplication() throws Exception {
        WebViewActivity a = openServicePark();
        click(a, R.id.webBtn);
        nextStarted(a, LoginActivity.class);
        // Logged out, the button opens login with a toast instead of the form.
        assertEquals("请先登录!", ShadowToast.getTextOfLatestToast());

        logIn();
        click(a, R.id.webBtn);
        android.app.Dialog form = dialogWith(R.id.companyName);
        form.findViewById(R.id.commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("企业名称不可为空", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.companyName)).setText("示例科技有限公司");
        ((EditText) form.findViewById(R.id.companyType)).setText("电子信息");
        ((EditText) form.findViewById(R.id.companyScale)).setText("50人");
        ((EditText) form.findViewById(R.id.companyPhone)).setText("1391234");
        form.findViewById(R.id.commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("电话号码不正确", ShadowToast.getTextOfLatestToast());
        form.dismiss();

        // The earlier-application answer fills the form with the stored values and shows the
        // status and remark together.
        answer("appexpand!getEnterparkInfo.action", "{\"pkid\":\"pa1\",\"cname\":\"示例科技有限公司\",\"industry\":\"电子信息\","
                + "\"cmpscope\":\"50人\",\"cellphone\":\"13912345678\",\"chstatusname\":\"办理中\",\"remark\":\"待审核\"}");
        click(a, R.id.webBtn);
        TextView status = form.findViewById(R.id.type);
        // The same dialog object is shown again; its status reads chstatusname followed by remark
        // in brackets, e.g. 办理中 (待审核).
        waitUntil("the status", () -> "办理中 (待审核)".equals(status.getText().toString()) && form.isShowing());
        // With an earlier application shown, commit is hidden, so the form cannot be sent again.
        assertEquals(View.GONE, form.findViewById(R.id.commit).getVisibility());
        assertEquals("示例科技有限公司", ((EditText) form.findViewById(R.id.companyName)).getText().toString());
    }
}
