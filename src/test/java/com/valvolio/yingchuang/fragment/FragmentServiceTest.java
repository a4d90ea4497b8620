/*
 * Robolectric tests for the services tab of MainActivity, reached by clicking the second radio
 * button. One test clicks each native entry in turn, checking the next started intent's target
 * and, where a key is given, one string extra. The others share opensPages, which clicks an entry,
 * follows it to the web screen, and checks both the address its WebView loaded and the title
 * extra. All clicks go to one MainActivity, so each check must take its own started intent before
 * the next click.
 */
package com.valvolio.yingchuang.fragment;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.valvolio.yingchuang.AppTestBase;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.LoanListActivity;
import com.valvolio.yingchuang.activity.MainActivity;
import com.valvolio.yingchuang.activity.RoadShowListActivity;
import com.valvolio.yingchuang.activity.ServiceCompanyCircleActivity;
import com.valvolio.yingchuang.activity.ServicePolicyListActivity;
import com.valvolio.yingchuang.activity.ServiceTrainingActivity;
import com.valvolio.yingchuang.activity.WebViewActivity;
import com.valvolio.yingchuang.activity.WebViewNewTitleActivity;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.newFinancing.FinancingListActivity;
import com.valvolio.yingchuang.newFinancing.FinancingMainActivity;
import com.valvolio.yingchuang.newFinancing.InvestUnitListActivity;
import com.valvolio.yingchuang.newFinancing.TeacherListActivity;
import com.valvolio.yingchuang.newMid.MidListActivity;
import com.valvolio.yingchuang.newMid.MidMainActivity;
import com.valvolio.yingchuang.newPark.ParkMainActivity;
import com.valvolio.yingchuang.newPolicy.PolicyMainActivity;
import com.valvolio.yingchuang.newSchool.SchoolMainActivity;
import com.valvolio.yingchuang.newSchool.SchoolMediaListActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The services tab: native entries (V1) and the web pages it opens (V2–V5). */
public class FragmentServiceTest extends AppTestBase {

    /**
     * Starts a fresh MainActivity on the services tab. Callers keep the returned activity for
     * every later click.
     */
    private MainActivity openServices() {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.main_radio02);
        return main;
    }

    /** Taps each entry and checks the web screen, its title and the address it loads. */
    private void opensPages(Object[][] pages) {
        MainActivity main = openServices();
        for (Object[] p : pages) {
            // Each row holds the button id, the web screen class, the expected loaded url and the
            // expected title extra.
            click(main, (int) p[0]);
            @SuppressWarnings("unchecked")
            Activity web = follow(main, (Class<Activity>) p[1]);
            assertEquals(p[2], shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
            assertEquals(p[3], web.getIntent().getStringExtra("title"));
        }
    }

    // V1
    @Test
    public void directoryEntriesOpenTheirScreens() {
        MainActivity main = openServices();
        // Each row holds the button id, the target class, an extra key (or null to skip the extra
        // check) and the expected value. For example, lookService31 must start MidListActivity
        // with type 信用评级. For more1 the key is given with a null value, so that extra must be
        // absent.
        Object[][] entries = {
                {R.id.lookService11, LoanListActivity.class, "flag", "policy"},
                {R.id.lookService12, LoanListActivity.class, "flag", "company"},
                {R.id.lookService13, LoanListActivity.class, "flag", "person"},
                {R.id.more1, LoanListActivity.class, "flag", null},
                {R.id.lookService21, FinancingListActivity.class, null, null},
                {R.id.lookService22, InvestUnitListActivity.class, null, null},
                {R.id.lookService23, TeacherListActivity.class, null, null},
                {R.id.lookService104, RoadShowListActivity.class, null, null},
                {R.id.more2, FinancingMainActivity.class, null, null},
                {R.id.lookService31, MidListActivity.class, "type", "信用评级"},
                {R.id.lookService37, MidListActivity.class, "type", "知识产权"},
                {R.id.more3, MidMainActivity.class, null, null},
                {R.id.lookService41, ServicePolicyListActivity.class, "keyWords", ""},
                {R.id.more4, PolicyMainActivity.class, null, null},
                {R.id.lookService71, ServiceCompanyCircleActivity.class, "flag", "product"},
                {R.id.lookService72, ServiceCompanyCircleActivity.class, "flag", "tech"},
                {R.id.lookService105, ParkMainActivity.class, null, null},
                {R.id.lookService81, ParkMainActivity.class, null, null},
                {R.id.lookService106, SchoolMediaListActivity.class, "mediaType", "14201"},
                {R.id.lookService107, SchoolMediaListActivity.class, "mediaType", "14202"},
                {R.id.more6, SchoolMainActivity.class, null, null},
                {R.id.lookService91, ServiceTrainingActivity.class, "flag", "one"},
                {R.id.lookService94, ServiceTrainingActivity.class, "flag", "four"},
        };
        for (Object[] e : entries) {
            click(main, (int) e[0]);
            Intent next = nextStarted(main, (Class<?>) e[1]);
            if (e[2] != null) assertEquals(e[3], next.getStringExtra((String) e[2]));
        }
        click(main, R.id.more7);
        // more7 must start nothing at all.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    // V2
    @Test
    public void governmentServicePagesLoadTheirAddresses() {
        // Every government service opens in WebViewActivity, each with its own zhangWuService
        // address.
        opensPages(new Object[][]{
                {R.id.lookService61, WebViewActivity.class, UrlConfig.zhangWuService01, "工商注册"},
                {R.id.lookService62, WebViewActivity.class, UrlConfig.zhangWuService02, "基金注册"},
                {R.id.lookService63, WebViewActivity.class, UrlConfig.zhangWuService03, "外商企业登记"},
                {R.id.lookService64, WebViewActivity.class, UrlConfig.zhangWuService04, "增值税登记"},
                {R.id.lookService65, WebViewActivity.class, UrlConfig.zhangWuService05, "增值税申报"},
                {R.id.lookService66, WebViewActivity.class, UrlConfig.zhangWuService06, "所得税申报"},
        });
    }

    // V3
    @Test
    public void policyPagesLoadTheirAddresses() {
        opensPages(new Object[][]{
                {R.id.lookService42, WebViewNewTitleActivity.class, UrlConfig.policyWeb02, "政策申报"},
                {R.id.lookService43, WebViewActivity.class, UrlConfig.policyWeb05, "申报指南"},
        });
    }

    // V4
    @Test
    public void creditPortalsLoadTheirAddresses() {
        opensPages(new Object[][]{
                {R.id.lookService101, WebViewActivity.class, UrlConfig.creditSearch, "信用查询"},
                {R.id.lookService102, WebViewActivity.class, UrlConfig.creditSearch01, "人行征信"},
                {R.id.lookService103, WebViewActivity.class, UrlConfig.creditSearch02, "党员e家"},
        });
    }

    // V5
    @Test
    public void partnerPagesLoadTheirAddresses() {
        opensPages(new Object[][]{
                {R.id.lookService51, WebViewActivity.class, UrlConfig.yingChuangData05, "会计师事务所"},
                {R.id.lookService52, WebViewActivity.class, UrlConfig.yingChuangData06, "天府之星"},
                {R.id.lookService83, WebViewActivity.class, UrlConfig.CircleService04, "NEXT创业空间"},
        });
    }
}
