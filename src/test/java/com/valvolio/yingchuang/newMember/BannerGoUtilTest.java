/*
 * Checks the router used by banners, QR codes and jumpto. It is called directly on a launched main
 * screen, and the intent it starts, if any, is read back. Jump type 12302 routes by datatype to
 * native screens, some of them only for logged-in users of certain account types, while 12301
 * opens the link in one of the web screens. The field from is set by caller and read by go and
 * loginAs, so caller must run first in each test.
 */
package com.valvolio.yingchuang.newMember;

import android.content.Intent;

import com.valvolio.yingchuang.AppTestBase;
import com.valvolio.yingchuang.activity.LoanDetailActivity;
import com.valvolio.yingchuang.activity.LoginActivity;
import com.valvolio.yingchuang.activity.MainActivity;
import com.valvolio.yingchuang.activity.MiddlePageActivity;
import com.valvolio.yingchuang.activity.PpNeedFiveActivity;
import com.valvolio.yingchuang.activity.PpNeedFourActivity;
import com.valvolio.yingchuang.activity.PpNeedSixActivity;
import com.valvolio.yingchuang.activity.PpSupplyEightActivity;
import com.valvolio.yingchuang.activity.PpSupplyFourActivity;
import com.valvolio.yingchuang.activity.PpSupplyOneActivity;
import com.valvolio.yingchuang.activity.PpSupplySevenActivity;
import com.valvolio.yingchuang.activity.PpSupplySixActivity;
import com.valvolio.yingchuang.activity.PpSupplyThreeActivity;
import com.valvolio.yingchuang.activity.ServiceActDetailActivity;
import com.valvolio.yingchuang.activity.ServicePolicyListActivity;
import com.valvolio.yingchuang.activity.ServiceProductDisplayActivity;
import com.valvolio.yingchuang.activity.WebViewActivity;
import com.valvolio.yingchuang.activity.WebViewNewActivity;
import com.valvolio.yingchuang.activity.WebViewNewTitleActivity;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.integralMall.PointMainActivity;
import com.valvolio.yingchuang.newFinancing.FinancingDetailActivity;
import com.valvolio.yingchuang.newFinancing.FinancingPublishNeedActivity;
import com.valvolio.yingchuang.newFinancing.FinancingPublishSupplyActivity;
import com.valvolio.yingchuang.newFinancing.InvestUnitDetailActivity;
import com.valvolio.yingchuang.newFinancing.TeacherDetailActivity;
import com.valvolio.yingchuang.newMid.MidDetailActivity;
import com.valvolio.yingchuang.newMid.MidMainActivity;
import com.valvolio.yingchuang.newMid.MidPublishNeedActivity;
import com.valvolio.yingchuang.newMid.MidPublishSupplyActivity;
import com.valvolio.yingchuang.newPark.ParkDetailActivity;
import com.valvolio.yingchuang.newPolicy.PolicyMainActivity;
import com.valvolio.yingchuang.newSchool.SchoolMainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** W8: the router behind banners, QR codes and the JS call jumpto. */
public class BannerGoUtilTest extends AppTestBase {

    private MainActivity from;

    private MainActivity caller() {
        from = launch(MainActivity.class);
        while (shadowOf(from).getNextStartedActivity() != null) ; // what opened before
        return from;
    }

    private Intent go(String link, String shareUrl, String datatype, String jumptype) {
        // Every call passes x1 as the id and the same title, and the expected extras below are
        // built from them.
        BannerGoUtil.bannerGo(from, link, shareUrl, datatype, "x1", "横幅标题", jumptype);
        // Null when the router started nothing.
        return shadowOf(from).getNextStartedActivity();
    }

    private void loginAs(String usertype) throws Exception {
        // Only usertype is replaced in the stored login sample; the rest of the answer stays as
        // shipped.
        answer("appuser!login.action", sampleWith("appuser!login.action", "usertype", usertype));
        logIn();
        while (shadowOf(from).getNextStartedActivity() != null) ; // what logging in opened
    }

    // W8: screens open to everyone
    @Test
    public void nativeDatatypesOpenTheirScreens() {
        caller();
        // Each row holds a datatype, the expected screen, and an extra key with its expected
        // value. A null key skips the extra check.
        Object[][] routes = {
                {"12201", ServiceActDetailActivity.class, "id", "x1"},
                {"12202", LoanDetailActivity.class, "id", "x1"},
                {"12203", FinancingDetailActivity.class, "id", "x1"},
                {"12204", ServiceProductDisplayActivity.class, "url", UrlConfig.companyCircle + "x1"},
                {"12206", ServiceProductDisplayActivity.class, "pkid", "x1"},
                {"12208", MidDetailActivity.class, "url", UrlConfig.midWebDetail + "x1"},
                {"12209", ServicePolicyListActivity.class, null, null},
                {"12210", InvestUnitDetailActivity.class, "id", "x1"},
                {"12231", TeacherDetailActivity.class, "url", UrlConfig.teacher + "x1"},
                {"12232", ParkDetailActivity.class, "id", "x1"},
                {"12233", MiddlePageActivity.class, "id", "x1"},
                {"12234", MidMainActivity.class, "id", "x1"},
                {"12235", SchoolMainActivity.class, "id", "x1"},
                {"12236", PolicyMainActivity.class, "id", "x1"},
        };
        for (Object[] r : routes) {
            Intent next = go("pages/x.html", "", (String) r[0], "12302");
            // The datatype is used as the failure message, so it names the row that broke.
            assertEquals((String) r[0], ((Class<?>) r[1]).getName(), next.getComponent().getClassName());
            if (r[2] != null) assertEquals((String) r[0], r[3], next.getStringExtra((String) r[2]));
        }
        // Datatype 12207 and an empty datatype start nothing.
        assertNull(go("pages/x.html", "", "12207", "12302"));
        assertNull(go("pages/x.html", "", "", "12302"));
    }

    // W8: publishing banners ask for a login, then for an account type that may publish
    @Test
    public void publishDatatypesNeedALoginAndTheRightAccount() throws Exception {
        caller();
        // While logged out, a publish datatype starts the login screen and shows a toast.
        assertEquals(LoginActivity.class.getName(), go("", "", "12211", "12302").getComponent().getClassName());
        assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());

        loginAs("aaaaaaaaaaaaaaaaaaaaaaaaaaaaa001");
        Object[][] routes = {
                {"12211", PpSupplyOneActivity.class}, {"12212", FinancingPublishNeedActivity.class},
                {"12213", PpSupplyThreeActivity.class}, {"12214", PpSupplyFourActivity.class},
                {"12215", MidPublishNeedActivity.class}, {"12216", PpSupplySixActivity.class},
                {"12217", PpSupplySevenActivity.class}, {"12218", PpSupplyEightActivity.class},
                {"12219", PointMainActivity.class}, {"12223", MidPublishSupplyActivity.class},
                {"12224", PpNeedFourActivity.class}, {"12225", PpNeedFiveActivity.class},
                {"12226", PpNeedSixActivity.class},
        };
        for (Object[] r : routes) {
            Intent next = go("", "", (String) r[0], "12302");
            assertEquals((String) r[0], ((Class<?>) r[1]).getName(), next.getComponent().getClassName());
        }
        // For this account, 12221, 12222 and 12220 start nothing; the first two also show their
        // own toasts.
        assertNull(go("", "", "12221", "12302"));
        assertEquals("仅投资机构可以发布此需求", ShadowToast.getTextOfLatestToast());
        assertNull(go("", "", "12222", "12302"));
        assertEquals("您的账号类型不能发布此需求", ShadowToast.getTextOfLatestToast());
        assertNull(go("", "", "12220", "12302"));
        // Once logged in, the mentor url carries the user's id, unlike the logged-out table above.
        assertEquals(UrlConfig.teacher + "x1&userid=u1001", go("", "", "12231", "12302").getStringExtra("url"));

        // A second account type changes some outcomes: 12222 now opens the supply screen and 12225
        // is allowed.
        loginAs("aaaaaaaaaaaaaaaaaaaaaaaaaaaaa002");
        assertNull(go("", "", "12223", "12302"));
        assertEquals("您的账号类型不能发布此需求", ShadowToast.getTextOfLatestToast());
        assertNull(go("", "", "12224", "12302"));
        assertEquals("仅企业用户可以发布此需求", ShadowToast.getTextOfLatestToast());
        assertNull(go("", "", "12226", "12302"));
        assertEquals("您的账号类型不能发布此供给", ShadowToast.getTextOfLatestToast());
        assertEquals(PpNeedFiveActivity.class.getName(), go("", "", "12225", "12302").getComponent().getClassName());
        assertEquals(FinancingPublishSupplyActivity.class.getName(), go("", "", "12222", "12302").getComponent().getClassName());

        // This type may publish 12221, which opens PpNeedOneActivity, but not 12225.
        loginAs("aaaaaaaaaaaaaaaaaaotherorgtype02");
        assertEquals(com.valvolio.yingchuang.activity.PpNeedOneActivity.class.getName(), go("", "", "12221", "12302").getComponent().getClassName());
        assertNull(go("", "", "12225", "12302"));
        assertEquals("您的账号类型不能发布此供给", ShadowToast.getTextOfLatestToast());

        // This login is refused 12211 with a toast of its own.
        loginAs("adminuser");
        assertNull(go("", "", "12211", "12302"));
        assertEquals("平台没有此权限！", ShadowToast.getTextOfLatestToast());
    }

    // W8: any other jump type opens the link as a web page
    @Test
    public void otherJumpTypesOpenTheLinkAsAWebPage() throws Exception {
        caller();
        Intent web = go("pages/banner.html?id=b1", "", "", "12301");
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // A relative link is appended to PBLIC_HOME2, and the banner title is passed on.
        assertEquals(UrlConfig.PBLIC_HOME2 + "pages/banner.html?id=b1", web.getStringExtra("url"));
        assertEquals("横幅标题", web.getStringExtra("title"));

        // An absolute link is passed on unchanged.
        assertEquals("https://example.org/a", go("https://example.org/a", "", "", "12301").getStringExtra("url"));
        Intent policy = go(UrlConfig.policyWeb01, "", "", "12301");
        // The policy link opens the titled web screen with a fixed title.
        assertEquals(WebViewNewTitleActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals("政策申报", policy.getStringExtra("title"));
        // A non-empty share url selects the shareable web screen and is passed on as shareUrl.
        Intent shareable = go("pages/h5.html", UrlConfig.financingMainH5Share, "", "12301");
        assertEquals(WebViewNewActivity.class.getName(), shareable.getComponent().getClassName());
        assertEquals(UrlConfig.financingMainH5Share, shareable.getStringExtra("shareUrl"));

        // While logged out, a link ending in userid= is left as it is; after logging in, the
        // user's id is appended.
        assertEquals(UrlConfig.PBLIC_HOME2 + "pages/me.html?userid=", go("pages/me.html?userid=", "", "", "12301").getStringExtra("url"));
        loginAs("aaaaaaaaaaaaaaaaaaaaaaaaaaaaa001");
        assertEquals(UrlConfig.PBLIC_HOME2 + "pages/me.html?userid=u1001", go("pages/me.html?userid=", "", "", "12301").getStringExtra("url"));
    }

    /** The shipped sample answer of an endpoint with one field of its data changed. */
    private static String sampleWith(String endpoint, String field, String value) throws Exception {
        // Reads stubs/server/data/<endpoint>.json as UTF-8, relative to the working directory. It
        // fails if the file is missing or its top level is not a JSON object.
        com.google.gson.JsonObject data = new com.google.gson.JsonParser().parse(new String(java.nio.file.Files.readAllBytes(
                new java.io.File("stubs/server/data/" + endpoint + ".json").toPath()), "UTF-8")).getAsJsonObject();
        // Overwrites the top-level field, or adds it if it is absent.
        data.addProperty(field, value);
        return data.toString();
    }
}
