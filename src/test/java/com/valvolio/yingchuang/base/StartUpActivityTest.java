/*
 * Follows the splash screen through its branches. On a first run the countdown shows first, then
 * the guide, whose enter button appears only on its last page and leads to the main screen. When
 * the guide was already seen, skipping goes straight on, and an admin build with no session goes
 * to login instead. A banner cached on one launch becomes the tappable advert on the next, opening
 * its page.
 */
package com.valvolio.yingchuang.base;

import android.content.Intent;
import android.view.View;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.valvolio.yingchuang.AppTestBase;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.LoginActivity;
import com.valvolio.yingchuang.activity.MainActivity;
import com.valvolio.yingchuang.activity.WebViewActivity;
import com.valvolio.yingchuang.shareUser.ShareUserInfoUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** S1: splash with countdown and skip, the first-run guide, then the main screen. */
public class StartUpActivityTest extends AppTestBase {

    @Test
    public void firstLaunchShowsCountdownThenGuideThenMain() {
        StartUpActivity a = launch(StartUpActivity.class);
        assertEquals("当前版本1.0", ((android.widget.TextView) a.findViewById(R.id.version)).getText().toString());
        // With nothing stored, the build's default "user" is expected to be written to the setting
        // at startup.
        assertEquals("the build's type is the setting", "user", ShareUserInfoUtil.getInstance(context).getString("appType", ""));
        // The splash is expected to ask for the app config on every launch.
        request("appfirst!getAppConfig.action");
        View countdown = a.findViewById(R.id.startUpTime);
        waitUntil("the countdown", () -> countdown.getVisibility() == View.VISIBLE);

        ConvenientBanner<?> guide = a.findViewById(R.id.guideConvenientBanner);
        waitUntil("the guide after the countdown", () -> guide.getVisibility() == View.VISIBLE);
        View enter = a.findViewById(R.id.enter);
        assertEquals(View.GONE, enter.getVisibility());
        // Page index 2 is the guide's last page; only there does the enter button become visible.
        guide.getViewPager().setCurrentItem(2);
        assertEquals(View.VISIBLE, enter.getVisibility());

        click(a, R.id.enter);
        nextStarted(a, MainActivity.class);
        // The splash finishes itself once it has handed over to the main screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void skipGoesStraightToMainOnceTheGuideWasSeen() {
        ShareUserInfoUtil.getInstance(context).setBooble(ShareUserInfoUtil.SHOW_GUIDE, false);
        StartUpActivity a = launch(StartUpActivity.class);
        skipCountdown(a);
        nextStarted(a, MainActivity.class);
    }

    @Test
    public void adminBuildWithoutSessionGoesToLogin() {
        // Without a stored token, the admin build is expected to route to login rather than the
        // admin home.
        ShareUserInfoUtil.getInstance(context).setString("appType", "admin");
        StartUpActivity a = launch(StartUpActivity.class);
        skipCountdown(a);
        nextStarted(a, LoginActivity.class);
    }

    // S2
    @Test
    public void theAdvertCachedLastTimeOpensItsPage() throws Exception {
        // The far-off endtime keeps the banner current whenever the test runs.
        answer("appfirst!bannerCommon.action", "{\"banner1\":[{\"id\":\"b9\",\"title\":\"开业活动\","
                + "\"imgurl\":\"files/sample.png\",\"link\":\"pages/open.html\",\"datatype\":\"\",\"appid\":\"\","
                + "\"jumptype\":\"12301\",\"endtime\":\"2099-12-31 23:59:59\"}]}");
        // The first launch only fetches and stores the banner under bannerJson; the advert is
        // shown from that cache on the next launch.
        launch(StartUpActivity.class);
        waitUntil("the advert to be cached", () -> !ShareUserInfoUtil.getInstance(context).getString("bannerJson", "").isEmpty());

        StartUpActivity a = launch(StartUpActivity.class);
        View advert = a.findViewById(R.id.startUpImage);
        // The advert image is enabled only once a cached banner has been applied, so clicking
        // before that would do nothing.
        waitUntil("the advert", advert::isEnabled);
        click(a, R.id.startUpImage);
        Intent page = nextStarted(a, WebViewActivity.class);
        // The relative link is joined to a base address ending in "/", and the banner title
        // becomes the page title.
        assertTrue(page.getStringExtra("url").endsWith("/pages/open.html"));
        assertEquals("开业活动", page.getStringExtra("title"));
    }
}
