/*
 * Reaches the settings screen as a logged-in user through the Me tab and tests what it leads to:
 * the password change, logging out, the about and feedback screens, and the hub for completing
 * profile information. openSettings() performs the login and navigation that every test starts
 * with. The feedback part walks the form's checks in order, empty content and then empty email,
 * before anything is sent.
 */
package com.valvolio.yingchuang.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.valvolio.yingchuang.AccountTestBase;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.util.StringUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** S11, Me20, Me21: the settings screen of the Me tab and the screens it opens. */
public class MineSettingActivityTest extends AccountTestBase {

    /**
     * Login comes first, so the fifth tab shows the member page holding the settings entry instead
     * of starting login.
     */
    private MineSettingActivity openSettings() {
        logIn();
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.main_radio05);
        click(main, R.id.setting);
        return follow(main, MineSettingActivity.class);
    }

    // S11
    @Test
    public void settingsChangePasswordAndLogOut() {
        MineSettingActivity a = openSettings();
        click(a, R.id.changePw);
        ChangePwActivity pw = follow(a, ChangePwActivity.class);
        // For this account, the password screen shows the phone-binding block.
        assertEquals(View.VISIBLE, pw.findViewById(R.id.bindPhoneL).getVisibility());

        click(a, R.id.loginOut);
        request("appuser!logout.action");
        // Logging out sends the logout request and closes settings. It then starts login with
        // isToMainActivity set and leaves no stored token.
        waitUntil("the screen to close", a::isFinishing);
        Intent login = nextStarted(a, LoginActivity.class);
        assertTrue(login.getBooleanExtra("isToMainActivity", false));
        assertTrue(StringUtil.isNullOrEmpty(StringUtil.getToken(context)));
    }

    // Me20
    @Test
    public void aboutAndFeedback() throws Exception {
        // The installed version is the server's: nothing to update.
        answer("appuser!getVersion.action", "{\"versioncode\":1,\"versionname\":\"1.0\",\"url\":\"files/sample.txt\"}");
        MineSettingActivity a = openSettings();
        click(a, R.id.about);
        UserMessageAboutAppActivity about = follow(a, UserMessageAboutAppActivity.class);
        assertEquals("当前版本:1.0", ((TextView) about.findViewById(R.id.versionCode)).getText().toString());
        click(about, R.id.versionDetail);
        // Both text links open the web view, and only the end of each url tells them apart.
        assertTrue(nextStarted(about, WebViewActivity.class).getStringExtra("url").endsWith("bbsm.action"));
        click(about, R.id.serviceText);
        assertTrue(nextStarted(about, WebViewActivity.class).getStringExtra("url").endsWith("zcfwxy.action"));
        click(about, R.id.evaluation);
        // No app in the test environment handles the rating link, so the screen shows a toast
        // instead.
        assertEquals("请至少安装一个浏览器或者应用商店", ShadowToast.getTextOfLatestToast());
        click(about, R.id.versionMsg);
        request("appuser!getVersion.action");
        TextView status = about.findViewById(R.id.versionCodeStatus);
        // The version check answers asynchronously, so the test waits for the status text to
        // change.
        waitUntil("the version check", () -> status.getText().toString().equals("已是最新版本"));

        click(a, R.id.suggest);
        SuggestActivity suggest = follow(a, SuggestActivity.class);
        click(suggest, R.id.commit);
        assertEquals("反馈内容不可为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) suggest.findViewById(R.id.content)).setText("希望增加夜间模式");
        click(suggest, R.id.commit);
        assertEquals("邮箱不可为空！", ShadowToast.getTextOfLatestToast());
        // Neither rejected submission may send a feedback request.
        assertNull(server.lastRequest("appuser!feedback.action"));
        ((RadioButton) suggest.findViewById(R.id.type02)).setChecked(true);
        ((EditText) suggest.findViewById(R.id.email)).setText("a@b.cn");
        click(suggest, R.id.commit);
        Map<String, String> sent = request("appuser!feedback.action").params;
        // With type02 checked, feedtype is sent as 建议.
        assertEquals("建议", sent.get("feedtype"));
        assertEquals("希望增加夜间模式", sent.get("feedcontent"));
        assertEquals("a@b.cn", sent.get("email"));
        waitUntil("the feedback screen to close", suggest::isFinishing);
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
    }

    // Me21
    @Test
    public void completeInfoHubOpensTheRightForms() {
        MineSettingActivity a = openSettings();
        click(a, R.id.completeMessage);
        UserMessageCompleteActivity hub = follow(a, UserMessageCompleteActivity.class);
        // For the logged-in sample account, the hub hides the about entry.
        assertEquals(View.GONE, hub.findViewById(R.id.aboutMessage).getVisibility());
        click(hub, R.id.otherMessage);
        nextStarted(hub, UserMessageCompanyActivity.class);
        click(hub, R.id.baseMessage);
        nextStarted(hub, UserMessageBaseActivity.class);

        com.valvolio.yingchuang.shareUser.ShareUserInfoUtil.getInstance(context)
                .setString(com.valvolio.yingchuang.shareUser.ShareUserInfoUtil.ABOUTSTATUSID, "");
        // After ABOUTSTATUSID is cleared, a newly launched hub shows the about entry, which leads
        // to UserMessageAboutActivity.
        UserMessageCompleteActivity fresh = launch(UserMessageCompleteActivity.class);
        assertEquals(View.VISIBLE, fresh.findViewById(R.id.aboutMessage).getVisibility());
        click(fresh, R.id.aboutMessage);
        nextStarted(fresh, UserMessageAboutActivity.class);
    }
}
