/*
 * Robolectric tests that drive the home tab inside MainActivity. Each test stubs a location
 * through settings, launches MainActivity, takes item 0 of its ViewPager adapter as the
 * FragmentReMain under test, and waits until a card title from the index answer shows among the
 * home view's texts. Helpers then tap, touch or look up views by their text, and each check reads
 * either the intent the app started or the request it sent. The main and home fields must be set,
 * by openHome or by the test itself, before tapHome, page, row, scan or offer are used, because
 * those read them.
 */
package com.valvolio.yingchuang.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.valvolio.yingchuang.AppTestBase;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.CreditMainActivity;
import com.valvolio.yingchuang.activity.LoanDetailActivity;
import com.valvolio.yingchuang.activity.LoanListActivity;
import com.valvolio.yingchuang.activity.MainActivity;
import com.valvolio.yingchuang.activity.ServiceActDetailActivity;
import com.valvolio.yingchuang.activity.ServiceSearchActivity;
import com.valvolio.yingchuang.activity.WebViewActivity;
import com.valvolio.yingchuang.activity.WebViewNewTitleActivity;
import com.valvolio.yingchuang.base.BaseFragmentActivity;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.newFinancing.FinancingDetailActivity;
import com.valvolio.yingchuang.newFinancing.FinancingMainActivity;
import com.valvolio.yingchuang.newMid.MidDetailActivity;
import com.valvolio.yingchuang.newMid.MidMainActivity;
import com.valvolio.yingchuang.newPark.ParkDetailActivity;
import com.valvolio.yingchuang.newPark.ParkMainActivity;
import com.valvolio.yingchuang.newPolicy.PolicyMainActivity;
import com.valvolio.yingchuang.newSchool.SchoolMainActivity;
import com.valvolio.yingchuang.shareUser.ShareUserInfoUtil;
import com.valvolio.yingchuang.substation.SubstationAddressActivity;
import com.valvolio.yingchuang.util.AESSecurity;
import com.tb.medialibrary.MyJzvdStd;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import cn.jzvd.Jzvd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab (FragmentReMain) inside MainActivity: H2–H7, H9, H10 and the home banners of H8. */
public class FragmentReMainTest extends AppTestBase {

    /**
     * Every started-intent check, scan and offer read this activity, so it must be launched before
     * any of them run.
     */
    private MainActivity main;
    /**
     * The same object the main pager shows, so its getView() is the live home view that page,
     * tapHome and row search.
     */
    private FragmentReMain home;

    /**
     * Stubs every location setting in one call. Latitude, longitude and area code are the same
     * whatever city is passed, so tests differ only in city and district. The address is built as
     * province, city, district; for example 成都市 and 高新区 give 四川省成都市高新区.
     */
    private void locateIn(String city, String district) {
        stubSetting("location.lat", "30.57");
        stubSetting("location.lon", "104.06");
        stubSetting("location.city", city);
        stubSetting("location.district", district);
        stubSetting("location.adcode", "510100");
        stubSetting("location.address", "四川省" + city + district);
    }

    private void openHome() {
        main = launch(MainActivity.class);
        ViewPager pager = main.findViewById(R.id.viewPager);
        // getItem(0) is expected to return the fragment already attached to the pager, not a fresh
        // one; otherwise getView() would not be the shown view.
        home = (FragmentReMain) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        // Checks that the index call was sent, then polls until a known card title is among the
        // texts, which proves the answer was bound to the views.
        request("appfirst!index.action");
        waitUntil("the home feed", () -> texts(home.getView()).contains("政策贷"));
    }

    private Fragment page(int pagerId, int position) {
        // Finds a nested pager inside the home view and returns the fragment at that position.
        // Callers use getView() at once, so the pager must already have created that page.
        ViewPager pager = home.getView().findViewById(pagerId);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
    }

    /** Taps a home button; the app lets one home tap through a second, so the last one is forgotten. */
    private void tapHome(int id) {
        forgetTaps();
        tap(home.getView().findViewById(id));
    }

    private static void tap(View v) {
        // performClick runs the listener synchronously; idling the main looper then runs anything
        // it posted, such as a startActivity or a toast, before the caller checks.
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger down and up in place, as a tap reaches the banner pager and the floating ad. */
    public static void touch(View v) {
        // Both events share down time t, and the up comes 50 ms later at the same point (5, 5).
        // The view therefore sees a short press without movement rather than a drag.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first walk that adds each TextView's text, parent before children, so subclasses such
     * as Button count too. A view with no text views gives an empty list.
     */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** The clickable row that holds the given text. */
    private static View row(View v, String text) {
        // On an exact match, climbs from the TextView to the first ancestor, or itself, that has a
        // click listener. Such an ancestor is required for the climb to stop.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            while (!v.hasOnClickListeners()) v = (View) v.getParent();
            return v;
        }
        // Children are searched in order and the first match wins, so with duplicate texts the
        // earliest row in the tree is returned. Null means no TextView holds exactly that text.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = row(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    // H2
    @Test
    public void homeFeedShowsEachSectionAndItsCardsOpenTheirDetails() {
        locateIn("成都市", "高新区");
        openHome();
        // The stubbed longitude has to reach the index call as its longitude parameter.
        assertEquals("104.06", request("appfirst!index.action").params.get("longitude"));
        List<String> shown = texts(home.getView());
        for (String s : new String[]{"政策贷", "个人经营贷", "企业信用贷", "新能源股权项目", "信用评级", "创业沙龙",
                "财税实务", "高新技术企业认定", "共享办公空间", "关于申报科技项目的通知"}) {
            assertTrue(s + " in " + shown, shown.contains(s));
        }

        // Each row holds the nested pager id, the page position, the button on that page, the
        // detail screen expected and its id extra. For example, position 2 of the debt-finance
        // pager must open LoanDetailActivity with id prod2.
        Object[][] cards = {
                {R.id.viewPager_debt_finance, 2, R.id.debt_finance_apply, LoanDetailActivity.class, "prod2"},
                {R.id.viewPager_stock_select, 0, R.id.stock_pro_look, FinancingDetailActivity.class, "gq2"},
                {R.id.viewPager_service_recommend, 1, R.id.service_recommend_apply, MidDetailActivity.class, "inc2"},
                {R.id.viewPager_new_school, 0, R.id.offline_apply, ServiceActDetailActivity.class, "act1"},
                {R.id.viewPager_quality_park, 2, R.id.quality_park_look, ParkDetailActivity.class, "park3"},
        };
        for (Object[] c : cards) {
            // The ints are unboxed from the Object row. nextStarted must find main's next started
            // intent aimed at the given class.
            tap(page((int) c[0], (int) c[1]).getView().findViewById((int) c[2]));
            assertEquals(c[4], nextStarted(main, (Class<?>) c[3]).getStringExtra("id"));
        }
        // The policy card opens a web page instead; its url is policyWeb013, then ?id=, then the
        // card id.
        tap(page(R.id.viewPager_new_policy, 0).getView().findViewById(R.id.btn_apply));
        assertEquals(UrlConfig.policyWeb013 + "?id=pol1", nextStarted(main, WebViewNewTitleActivity.class).getStringExtra("url"));

        // pull to refresh asks again
        clearRequests();
        // onRefresh is called directly instead of through a swipe. Clearing first means the
        // following check can only match a new index call.
        home.onRefresh();
        request("appfirst!index.action");
    }

    // H3
    @Test
    public void roadshowVideoIsSetUpAndStartsPlaying() {
        locateIn("成都市", "高新区");
        openHome();
        // The roadshow is the second page (position 1) of the stock pager.
        View roadShow = page(R.id.viewPager_stock_select, 1).getView();
        assertTrue(texts(roadShow).contains("智能硬件路演"));
        MyJzvdStd player = roadShow.findViewById(R.id.roadShowPlayer);
        // The player's source must carry the quality key and an address built from PBLIC_HOME2
        // plus the relative file path.
        assertEquals("标清", player.jzDataSource.getCurrentKey());
        assertEquals(UrlConfig.PBLIC_HOME2 + "files/sample.wav", player.jzDataSource.getCurrentUrl());

        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // A connected Wi-Fi network is set so that the player's network check sees Wi-Fi when
        // start is pressed. The test then expects CURRENT_STATE_PREPARING.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        tap(player.startButton);
        assertEquals(Jzvd.CURRENT_STATE_PREPARING, player.currentState);
    }

    // H4
    @Test
    public void gridAndMoreLinksOpenTheirModules() {
        locateIn("成都市", "高新区");
        openHome();
        // The first seven grid cells in order. The adapter holds eight, and the eighth is checked
        // at the end of the test.
        Class<?>[] grid = {LoanListActivity.class, FinancingMainActivity.class, MidMainActivity.class, CreditMainActivity.class,
                SchoolMainActivity.class, PolicyMainActivity.class, ParkMainActivity.class};
        GridView gridView = home.getView().findViewById(R.id.gridView);
        assertEquals(8, gridView.getAdapter().getCount());
        for (int i = 0; i < grid.length; i++) {
            // A null view with position equal to id runs the grid's item click listener without
            // building any cell view.
            gridView.performItemClick(null, i, i);
            nextStarted(main, grid[i]);
        }
        Object[][] more = {
                {R.id.debt_finance_more, LoanListActivity.class}, {R.id.stock_select_more, FinancingMainActivity.class},
                {R.id.service_recommend_more, MidMainActivity.class}, {R.id.new_school_more, SchoolMainActivity.class},
                {R.id.new_policy_more, PolicyMainActivity.class}, {R.id.quality_park_more, ParkMainActivity.class},
        };
        for (Object[] m : more) {
            // tapHome forgets the previous tap, so these back-to-back more links each get through.
            tapHome((int) m[0]);
            nextStarted(main, (Class<?>) m[1]);
        }

        // 其他服务 hosts the services tab in its own screen, with a way back
        gridView.performItemClick(null, 7, 7);
        // Cell 7 opens a BaseFragmentActivity. Its toolbar title and one services entry are
        // checked, then the left toolbar icon must finish it.
        BaseFragmentActivity services = follow(main, BaseFragmentActivity.class);
        assertEquals("其他服务", ((TextView) services.findViewById(R.id.tool_bar_tx_left)).getText().toString());
        click(services, R.id.lookService11);
        assertEquals("policy", nextStarted(services, LoanListActivity.class).getStringExtra("flag"));
        click(services, R.id.tool_bar_left_icon);
        assertTrue(services.isFinishing());
    }

    // H5
    @Test
    public void choosingASubstationCityReloadsHomeForIt() {
        locateIn("成都市", "高新区");
        openHome();
        tapHome(R.id.selectCity);
        SubstationAddressActivity picker = follow(main, SubstationAddressActivity.class);
        // The picker asks for the area list. The wait then requires the expandable list to be
        // bound with exactly two groups.
        request("appfirst!getAppArea.action");
        android.widget.ExpandableListView list = picker.findViewById(R.id.addressList);
        waitUntil("the cities", () -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 2);

        // Builds the child view for group 1, child 0 and takes the city grid from it. Position 1
        // there has no site, so it may only toast and must leave the picker open.
        GridView cities = (GridView) list.getExpandableListAdapter().getChildView(1, 0, true, null, list).findViewById(R.id.childGrid);
        cities.performItemClick(null, 1, 1);
        assertEquals("当地暂未开通站点！", ShadowToast.getTextOfLatestToast());
        assertTrue(!picker.isFinishing());

        clearRequests();
        // Position 0 has a site. The picker finishes, the home city label and the stored location
        // code change, and home reloads the index.
        cities.performItemClick(null, 0, 0);
        assertTrue(picker.isFinishing());
        assertEquals("绵阳市", ((TextView) home.getView().findViewById(R.id.cityName)).getText().toString());
        assertEquals("510700", ShareUserInfoUtil.getInstance(context).getString(ShareUserInfoUtil.LOCATIONCODE, ""));
        request("appfirst!index.action");

        // the list is kept for a day: a second visit asks nobody
        clearRequests();
        tapHome(R.id.selectCity);
        SubstationAddressActivity again = follow(main, SubstationAddressActivity.class);
        android.widget.ExpandableListView list2 = again.findViewById(R.id.addressList);
        waitUntil("the kept cities", () -> list2.getExpandableListAdapter().getGroupCount() == 2);
        // No area call since clearRequests, yet two groups were bound; this shows the picker
        // reused the stored list.
        assertNull(server.lastRequest("appfirst!getAppArea.action"));
    }

    // H6
    @Test
    public void locatedCityDifferentFromTheChosenOneIsOfferedAndSwitchedTo() {
        // A stored earlier choice that differs from the located city makes the app ask before
        // switching.
        ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.SELECTCITY, "绵阳市");
        locateIn("成都市", "武侯区");
        main = launch(MainActivity.class);
        // The dialog appears only after location arrives, so the test polls for it instead of
        // checking once.
        waitUntil("the offer", () -> offer() != null);
        Dialog offer = offer();
        assertEquals("当前定位城市：成都 高新区\t是否立即切换？",
                ((TextView) offer.findViewById(R.id.describe)).getText().toString());
        clearRequests();
        // Confirming must reload the index and store the new selection and location code.
        offer.findViewById(R.id.sure).performClick();
        request("appfirst!index.action");
        ViewPager pager = main.findViewById(R.id.viewPager);
        home = (FragmentReMain) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        assertEquals("高新区", ((TextView) home.getView().findViewById(R.id.cityName)).getText().toString());
        assertEquals("高新区", ShareUserInfoUtil.getInstance(context).getString(ShareUserInfoUtil.SELECTCITY, ""));
        assertEquals("510199", ShareUserInfoUtil.getInstance(context).getString(ShareUserInfoUtil.LOCATIONCODE, ""));
    }

    /** The shown dialog that asks about the city, if any. */
    private Dialog offer() {
        // Looks among all dialogs Robolectric has shown for one still showing, created on main
        // through its ContextWrapper base, and holding the describe view. Returns null otherwise,
        // so tests can assert that no offer was made.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && ((android.content.ContextWrapper) d.getContext()).getBaseContext() == main && d.findViewById(R.id.describe) != null) return d;
        }
        return null;
    }

    // H6: a first run takes the located city without asking
    @Test
    public void firstLocationIsTakenAsTheCityWithoutAsking() {
        // Nothing was stored, so the located city is taken silently. The label and stored
        // selection drop the trailing 市, so 绵阳市 becomes 绵阳.
        locateIn("绵阳市", "涪城区");
        openHome();
        assertNull(offer());
        assertEquals("绵阳", ((TextView) home.getView().findViewById(R.id.cityName)).getText().toString());
        assertEquals("绵阳", ShareUserInfoUtil.getInstance(context).getString(ShareUserInfoUtil.SELECTCITY, ""));
    }

    // H6: a refused location is only reported
    @Test
    public void refusedLocationIsReported() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        main = launch(MainActivity.class);
        ViewPager pager = main.findViewById(R.id.viewPager);
        home = (FragmentReMain) ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        // Denies the permission at the application level, then calls the fragment's result
        // callback by hand with request code 10 and a grant of -1, which is
        // PackageManager.PERMISSION_DENIED.
        home.onRequestPermissionsResult(10, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, new int[]{-1});
        assertEquals("获取定位权限失败", toast());
        assertNull(offer());
    }

    /** Taps scan and hands the scanner stand-in's answer back to the home page. */
    private void scan(String text) {
        // A null text leaves the captured-text setting as it was.
        if (text != null) stubSetting("capture.text", text);
        tapHome(R.id.scan);
        // Scan is started for a result. The matching entry in the plain started-activity list is
        // drained as well, so later nextStarted checks do not see the capture screen.
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), asked.intent.getComponent().getClassName());
        shadowOf(main).getNextStartedActivity();
        // Runs CaptureActivity with the same intent so it sets its result from the stubbed text.
        // That result code and intent are then fed back to main as the answer to the recorded
        // request.
        Activity scanner = launch(CaptureActivity.class, asked.intent);
        shadowOf(main).receiveResult(asked.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    // H7
    @Test
    public void scannedCodeOpensItsContent() {
        locateIn("成都市", "高新区");
        openHome();
        // A JSON envelope whose data field is itself a JSON string holding link, datatype, appid
        // and jumptype. It is encrypted with AESSecurity.publicKey, and its appid prod1 must
        // become the LoanDetailActivity id.
        String code = "{\"type\":\"json\",\"data\":\"{\\\"link\\\":\\\"\\\",\\\"datatype\\\":\\\"12202\\\",\\\"appid\\\":\\\"prod1\\\",\\\"jumptype\\\":\\\"12302\\\"}\"}";
        scan(AESSecurity.encrypt(AESSecurity.publicKey, code));
        assertEquals("prod1", nextStarted(main, LoanDetailActivity.class).getStringExtra("id"));
    }

    // H7: a code that is not the app's, and a refused camera
    @Test
    public void foreignCodeAndRefusedCameraAreReported() {
        locateIn("成都市", "高新区");
        openHome();
        // A plain URL is not in the app's encrypted format, so the app only toasts and starts
        // nothing.
        scan("https://example.org/not-ours");
        assertEquals("无法识别该二维码!", toast());
        assertNull(shadowOf(main).getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        tapHome(R.id.scan);
        // Same pattern as the location refusal, with request code 24 and a denied grant.
        home.onRequestPermissionsResult(24, new String[]{Manifest.permission.CAMERA}, new int[]{-1});
        assertEquals("未获取到相机权限", toast());
    }

    // H8 (home banners)
    @Test
    public void homeBannersOpenTheirTargets() throws Exception {
        // Reads the feed file from a path relative to the working directory, so the test must run
        // from the module root. It then rewrites the first bottom banner and serves the changed
        // copy, so that the active carousel targets act9.
        com.google.gson.JsonObject feed = new com.google.gson.JsonParser().parse(new String(java.nio.file.Files.readAllBytes(
                new java.io.File("stubs/server/data/appfirst!index.action.json").toPath()), "UTF-8")).getAsJsonObject();
        com.google.gson.JsonObject bottom = feed.getAsJsonArray("bannerbottom").get(0).getAsJsonObject();
        bottom.addProperty("datatype", "12201");
        bottom.addProperty("appid", "act9");
        bottom.addProperty("jumptype", "12302");
        answer("appfirst!index.action", feed.toString());
        locateIn("成都市", "高新区");
        openHome();
        // The banner pager reacts to touch events rather than clicks. The top banner opens a web
        // page with its address and title.
        touch(home.carousel.getViewPager());
        WebViewActivity page = follow(main, WebViewActivity.class);
        assertEquals(UrlConfig.PBLIC_HOME2 + "pages/banner.html?id=b11", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("首页横幅一", page.getIntent().getStringExtra("title"));

        touch(home.activeCarousel.getViewPager());
        assertEquals("act9", nextStarted(main, ServiceActDetailActivity.class).getStringExtra("id"));
    }

    // H9
    @Test
    public void policyNewsArticleOpensWithItsShareAddress() {
        locateIn("成都市", "高新区");
        openHome();
        // row finds the clickable item that holds the article title inside the news pager.
        tap(row(home.getView().findViewById(R.id.newsviewPager), "关于申报科技项目的通知"));
        WebViewNewTitleActivity article = follow(main, WebViewNewTitleActivity.class);
        // The loaded address is policyDetail, then userid= with no value, then &id= and the
        // article id.
        assertEquals(UrlConfig.policyDetail + "userid=&id=sp1", shadowOf((WebView) article.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals("关于申报科技项目的通知", ((TextView) article.findViewById(R.id.tool_bar_tx_center)).getText().toString());

        // The right toolbar area must bring up an AlertDialog.
        click(article, R.id.tool_bar_right_relativeLayout);
        assertNotNull(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog());
    }

    // H10
    @Test
    public void quickSearchFindsIntermediaryProducts() throws Exception {
        // Serves two products for the search. The second one, m2, is clicked below.
        answer("appexpand!getIncreList.action", "{\"pagemodel\":[{\"id\":\"m1\",\"title\":\"代理记账\",\"cmpname\":\"甲财税公司\",\"price\":\"300\",\"sift\":\"10001\",\"substation\":\"510100\","
                + "\"bewrite\":\"记账\",\"browsecount\":\"5\",\"imgurl\":\"files/sample.png\",\"label\":[\"财税\"]},"
                + "{\"id\":\"m2\",\"title\":\"代理报税\",\"cmpname\":\"乙财税公司\",\"price\":\"200\",\"sift\":\"10002\",\"substation\":\"510100\","
                + "\"bewrite\":\"报税\",\"browsecount\":\"3\",\"imgurl\":\"files/sample.png\",\"label\":[\"财税\"]}]}");
        locateIn("成都市", "高新区");
        openHome();
        // The home search box is the SearchView's inner text field. Tapping it opens the search
        // screen instead of taking input in place.
        View searchBox = home.getView().findViewById(R.id.searchView).findViewById(R.id.search_src_text);
        tap(searchBox);
        ServiceSearchActivity<?> search = follow(main, ServiceSearchActivity.class);
        android.support.v7.widget.SearchView box = search.findViewById(R.id.searchView);
        // Submitting with true sends the query as the keywords parameter of the list call.
        box.setQuery("代理", true);
        assertEquals("代理", request("appexpand!getIncreList.action").params.get("keywords"));
        android.widget.ListView list = search.findViewById(R.id.listView);
        waitUntil("the results", () -> list.getAdapter().getCount() == 2);
        list.performItemClick(null, 1, 1);
        Intent detail = nextStarted(search, MidDetailActivity.class);
        assertEquals("m2", detail.getStringExtra("id"));
        // The detail url is midWebDetail with the product id appended.
        assertEquals(UrlConfig.midWebDetail + "m2", detail.getStringExtra("url"));
    }
}
