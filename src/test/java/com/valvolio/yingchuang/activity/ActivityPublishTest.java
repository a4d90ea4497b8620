/*
 * Checks the two publishing forms reached from a policy-home banner against the requests the stub
 * server logs. tapBanner writes a one-item banner answer whose datatype picks the target screen,
 * launches PolicyMainActivity and triggers the carousel item. The logged-in tests follow the
 * started form, fill it, and assert on the posted parameters, the next started screen and the
 * latest toast. The logged-out tests check that the banner leads to login and that each missing
 * field stops the commit with its own message.
 */
package com.valvolio.yingchuang.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valvolio.yingchuang.AppTestBase;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.entity.UserInnerActiveInfo;
import com.valvolio.yingchuang.newPolicy.PolicyMainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A10, A11: publishing an activity need and an activity project from a banner. */
public class ActivityPublishTest extends AppTestBase {

    /** Opens the screen a native banner of this type leads to, from the policy home's carousel. */
    private PolicyMainActivity tapBanner(String datatype) throws Exception {
        // Written before the launch so the home's banner request gets this single item; datatype
        // is spliced in so one helper serves both forms.
        answer("appfirst!bannerCommon.action", "{\"banner1\":[{\"id\":\"b9\",\"title\":\"发布\",\"imgurl\":\"files/sample.png\","
                + "\"link\":\"pages/banner.html\",\"datatype\":\"" + datatype + "\",\"releid\":\"\",\"jumptype\":\"12302\"}]}");
        PolicyMainActivity home = launch(PolicyMainActivity.class);
        com.bigkoo.convenientbanner.ConvenientBanner<?> banner = home.findViewById(R.id.banner);
        // The adapter appears only once the banner reply is handled; the item is then triggered
        // through onItemClick(0) instead of a tap on the page.
        waitUntil("the banner", () -> banner.getViewPager().getAdapter() != null);
        home.onItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    // A10
    @Test
    public void activityNeedPostsTheChosenTypeAndDescription() throws Exception {
        logIn();
        // Logged in first, because without a session the banner leads to login instead.
        PpSupplyFourActivity<?> a = follow(tapBanner("12214"), PpSupplyFourActivity.class);
        click(a, R.id.financingUseRe);
        DialogActivity<?> picker = follow(a, DialogActivity.class);
        // The picker fetches its choices with parentid activitytype, checked before the list
        // fills.
        assertEquals("activitytype", request("appuser!gettbcode.action").params.get("parentid"));
        ListView types = picker.findViewById(R.id.listView);
        // The shipped data gives three types, and row 1 is the one chosen.
        waitUntil("the types", () -> types.getAdapter().getCount() == 3);
        types.getAdapter().getView(1, null, types).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(picker.isFinishing());
        // Choosing a row finishes the picker and writes the type's name into the form.
        assertEquals("生物医药", ((TextView) a.findViewById(R.id.financingUse)).getText().toString());

        ((EditText) a.findViewById(R.id.describe01)).setText("需要一场融资路演");
        click(a, R.id.commit);
        StubServer.Request r = request("appexpand!activitiesApply.action");
        // The form posts a code rather than the name: row 1, shown as 生物医药, posts genre e2.
        assertEquals("e2", r.params.get("genre"));
        assertEquals("需要一场融资路演", r.params.get("bewrite"));
        // The next screen starts only after the publish reply, so the test waits before consuming
        // it with nextStarted.
        waitUntil("the next screen", () -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("other", nextStarted(a, ServiceParkActivity.class).getStringExtra("flag"));
        assertEquals("发布成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void activityNeedAsksForTypeAndDescriptionAndPublishingNeedsLogin() throws Exception {
        PolicyMainActivity home = tapBanner("12214");
        // Without a session, the banner starts LoginActivity and toasts instead of opening the
        // form.
        nextStarted(home, LoginActivity.class);
        assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());

        PpSupplyFourActivity<?> a = launch(PpSupplyFourActivity.class);
        click(a, R.id.commit);
        assertEquals("请选择活动类型", ShadowToast.getTextOfLatestToast());
        ((TextView) a.findViewById(R.id.financingUse)).setText("培训沙龙");
        click(a, R.id.commit);
        assertEquals("请输入活动详细的描述", ShadowToast.getTextOfLatestToast());
        // Neither refused commit reached the server.
        assertEquals(null, server.lastRequest("appexpand!activitiesApply.action"));
    }

    // A11
    @Test
    public void activityProjectPostsItsFieldsAndOpensMyActivities() throws Exception {
        logIn();
        PpNeedSixActivity a = follow(tapBanner("12226"), PpNeedSixActivity.class);
        ((EditText) a.findViewById(R.id.name)).setText("企业家沙龙");
        ((EditText) a.findViewById(R.id.name1)).setText("示例孵化器");
        ((EditText) a.findViewById(R.id.name2)).setText("张教授");
        click(a, R.id.selectTime);
        // The time dialog is found by its year view, and sure accepts the date it starts on.
        Dialog time = dialogWith(R.id.year);
        time.findViewById(R.id.sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String day = ((TextView) a.findViewById(R.id.financingTime)).getText().toString();
        // The day is read from the screen and later compared with the posted begintime, so only
        // its shape is fixed here.
        assertTrue(day, day.matches("\\d{4}-\\d{2}-\\d{2}"));

        click(a, R.id.commit);
        StubServer.Request r = request("appexpand!issueActivitiesDemands.action");
        assertEquals("企业家沙龙", r.params.get("title"));
        assertEquals("示例孵化器", r.params.get("agenciesname"));
        assertEquals("张教授", r.params.get("activitiesguests"));
        assertEquals(day, r.params.get("begintime"));
        waitUntil("the next screen", () -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("active", nextStarted(a, UserInnerActivity.class).getStringExtra("type"));
        assertEquals("发布成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void activityProjectAsksForEachFieldAndShowsAPublishedOneReadOnly() {
        PpNeedSixActivity a = launch(PpNeedSixActivity.class);
        String[] messages = {"请输入活动名称", "请输入主办单位", "请输入活动嘉宾", "请选择活动时间"};
        int[] fields = {R.id.name, R.id.name1, R.id.name2, R.id.financingTime};
        // Each pass commits with the remaining fields empty, checks the message for the first
        // missing one, then fills it. So the four messages appear in field order, and the check
        // uses the fields' text.
        for (int i = 0; i < fields.length; i++) {
            click(a, R.id.commit);
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            ((TextView) a.findViewById(fields[i])).setText("x");
        }

        // A published item passed as the activeInfo extra opens the form read-only: its own title,
        // no commit button, and fields showing the item's values.
        UserInnerActiveInfo.PagemodelBean info = new com.google.gson.Gson().fromJson("{\"activities_name\":\"企业家沙龙\","
                + "\"agenciesname\":\"示例孵化器\",\"activitiesguests\":\"张教授\",\"begintime\":\"2020-06-01\"}", UserInnerActiveInfo.PagemodelBean.class);
        PpNeedSixActivity view = launch(PpNeedSixActivity.class, new Intent(context, PpNeedSixActivity.class).putExtra("activeInfo", info));
        assertEquals("活动项目", ((TextView) view.findViewById(R.id.tool_bar_tx_center)).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.commit).getVisibility());
        assertEquals("示例孵化器", ((EditText) view.findViewById(R.id.name1)).getText().toString());
        assertEquals("2020-06-01", ((TextView) view.findViewById(R.id.financingTime)).getText().toString());
    }
}
