/*
 * Covers an activity's detail screen and the screens it opens: the map choice, sharing, signing up
 * with chosen attendees, editing and adding attendees, the online registrant list, the invitation
 * page and the fuller activity page. openDetail launches the detail for id a1 and waits until the
 * address from the detail reply is bound, which every test relies on before it clicks anything.
 * The sign-up sheet loads attendees from getLinkuser, and UsualPartnerActivity serves both the
 * attendee list and the registrant list, each mode with its own title. Login state decides whether
 * sign-up and the invitation open or send the user to LoginActivity.
 */
package com.valvolio.yingchuang.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valvolio.yingchuang.AppTestBase;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.httpUtil.UrlConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A3 to A8: an activity's detail, signing up with attendees, registrants, invitation, web page. */
public class ServiceActDetailActivityTest extends AppTestBase {

    /**
     * The name extra is later posted as activities_name, and the address check confirms the detail
     * reply has been applied to the views.
     */
    private ServiceActDetailActivity openDetail() {
        Intent intent = new Intent(context, ServiceActDetailActivity.class).putExtra("id", "a1").putExtra("name", "创业沙龙：融资实务");
        ServiceActDetailActivity a = launch(ServiceActDetailActivity.class, intent);
        TextView address = a.findViewById(R.id.text4);
        waitUntil("the detail", () -> "成都市高新区天府大道1号".equals(address.getText().toString()));
        return a;
    }

    /**
     * Clicks a view that click(activity, id) can't reach, such as one inside a dialog or an
     * adapter row, then idles the main looper so that work posted by the click runs before the
     * asserts.
     */
    private static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // A3
    @Test
    public void detailShowsTheActivityItsMapAndShare() {
        ServiceActDetailActivity a = openDetail();
        // The detail request carries the id from the intent extra.
        assertEquals("a1", request("appexpand!getActivitiesDetails.action").params.get("id"));
        // text3 shows the count with the 人 suffix, and R1 holds two child views for this reply.
        assertEquals("2人", ((TextView) a.findViewById(R.id.text3)).getText().toString());
        assertEquals(2, ((ViewGroup) a.findViewById(R.id.R1)).getChildCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.applyActiveL).getVisibility());

        click(a, R.id.openBaiDu);
        Dialog maps = dialogWith(R.id.gaoDeMap);
        // With no AMap package installed, tapping that map choice only shows the install toast.
        tap(maps.findViewById(R.id.gaoDeMap));
        assertEquals("请先安装高德地图！", ShadowToast.getTextOfLatestToast());
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Registering a PackageInfo with that package name is enough for the next tap to start the
        // map app.
        shadowOf(a.getPackageManager()).installPackage(amap);
        tap(maps.findViewById(R.id.gaoDeMap));
        Intent map = shadowOf(a).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", map.getPackage());
        // The address is URI-encoded into the keywords parameter at the end of the map URI.
        assertTrue(map.getDataString().endsWith("keywords=" + android.net.Uri.encode("成都市高新区天府大道1号")));

        click(a, R.id.tool_bar_right_relativeLayout);
        assertEquals("分享到", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void endedActivityHasNoSignUp() throws Exception {
        // A detail reply with intStatus 3, no users and the same address; the test expects both
        // sign-up and the invitation link to be hidden.
        answer("appexpand!getActivitiesDetails.action", "{\"id\":\"a2\",\"activities_name\":\"春季项目路演\",\"intStatus\":3,"
                + "\"appucount\":\"10002\",\"appusercount\":0,\"appuser\":[],\"activities_address\":\"成都市高新区天府大道1号\"}");
        ServiceActDetailActivity a = openDetail();
        assertEquals(View.GONE, a.findViewById(R.id.applyActiveL).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.lookInvitation).getVisibility());
    }

    /**
     * Clicks sign-up, finds the bottom sheet by its list, and waits until the two attendees from
     * getLinkuser are in the adapter.
     */
    private Dialog openSignUp(ServiceActDetailActivity a) {
        click(a, R.id.applyActive);
        Dialog sheet = dialogWith(R.id.bottomPersonList);
        ListView people = sheet.findViewById(R.id.bottomPersonList);
        waitUntil("the attendees", () -> people.getAdapter().getCount() == 2);
        return sheet;
    }

    // A4
    @Test
    public void signUpPostsTheChosenAttendeesAndOpensTheInvitation() {
        logIn();
        ServiceActDetailActivity a = openDetail();
        Dialog sheet = openSignUp(a);
        assertEquals("a1", request("appexpand!getLinkuser.action").params.get("id"));
        ListView people = sheet.findViewById(R.id.bottomPersonList);
        // Tapping row 1 selects that attendee, and only the selected one is posted as a
        // one-element JSON array in attends.
        tap(people.getAdapter().getView(1, null, people));
        tap(sheet.findViewById(R.id.commitPerson));
        StubServer.Request r = request("appexpand!applyActivities.action");
        assertEquals("a1", r.params.get("activitiid"));
        assertEquals("创业沙龙：融资实务", r.params.get("activities_name"));
        assertEquals("[{\"attendname\":\"李四\",\"attendcell\":\"13911112222\",\"attendduty\":\"财务\"}]", r.params.get("attends"));
        // The invitation starts only after the apply reply arrives, so the test waits for a
        // started intent.
        waitUntil("the invitation", () -> shadowOf(a).peekNextStartedActivity() != null);
        Intent invitation = nextStarted(a, WebViewActivity.class);
        assertEquals("邀请函", invitation.getStringExtra("title"));
        // The URL is UrlConfig.invitation followed by the logged-in userid u1001 and acid set to
        // the activity id.
        assertEquals(UrlConfig.invitation + "userid=u1001&acid=a1", invitation.getStringExtra("url"));
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signUpNeedsLoginAndSomeoneNotYetSignedUp() {
        // Opened without logging in, so the sign-up click leads to the login screen and a toast.
        ServiceActDetailActivity a = openDetail();
        click(a, R.id.applyActive);
        nextStarted(a, LoginActivity.class);
        assertEquals("请先登录!", ShadowToast.getTextOfLatestToast());

        logIn();
        Dialog sheet = openSignUp(a);
        // Committing with no attendee selected gives that toast and sends no apply request.
        tap(sheet.findViewById(R.id.commitPerson));
        assertEquals("已报名！", ShadowToast.getTextOfLatestToast());
        assertEquals(null, server.lastRequest("appexpand!applyActivities.action"));
    }

    // A5
    @Test
    public void attendeesAreAddedAndEdited() {
        logIn();
        ServiceActDetailActivity a = openDetail();
        Dialog sheet = openSignUp(a);
        // The edit link on the sheet opens UsualPartnerActivity in attendee mode, titled with the
        // frequent-attendee text.
        tap(sheet.findViewById(R.id.bottomEditPerson));
        UsualPartnerActivity<?> partners = follow(a, UsualPartnerActivity.class);
        assertEquals("常用参与人", ((TextView) partners.findViewById(R.id.tool_bar_tx_center)).getText().toString());
        ListView list = partners.findViewById(R.id.listView);
        waitUntil("the attendees", () -> list.getAdapter().getCount() == 2);
        // Row 1 is the attendee whose edit screen opens prefilled, with the duty field already
        // filled.
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("13911112222", ((TextView) row.findViewById(R.id.number)).getText().toString());
        tap(row.findViewById(R.id.edit));
        EditPartnerActivity edit = follow(partners, EditPartnerActivity.class);
        EditText duty = edit.findViewById(R.id.duty);
        assertEquals("财务", duty.getText().toString());
        duty.setText("财务总监");
        click(edit, R.id.clickSure);
        StubServer.Request r = request("appexpand!updateLinkuser.action");
        // An edit posts the existing id p2 with every field, including the changed duty.
        assertEquals("p2", r.params.get("id"));
        assertEquals("李四", r.params.get("attendname"));
        assertEquals("财务总监", r.params.get("attendduty"));
        assertEquals("13911112222", r.params.get("attendcell"));
        waitUntil("the edit to close", edit::isFinishing);
        assertEquals("编辑成功！", ShadowToast.getTextOfLatestToast());

        // Cleared so that the next request call sees only the add.
        clearRequests();
        click(partners, R.id.addPartner);
        EditPartnerActivity add = follow(partners, EditPartnerActivity.class);
        ((EditText) add.findViewById(R.id.name)).setText("王五");
        ((EditText) add.findViewById(R.id.duty)).setText("技术总监");
        ((EditText) add.findViewById(R.id.phone)).setText("13955556666");
        click(add, R.id.clickSure);
        r = request("appexpand!updateLinkuser.action");
        // Adding uses the same update action with no id, which is how the test tells an add from
        // an edit.
        assertEquals(null, r.params.get("id"));
        assertEquals("王五", r.params.get("attendname"));
        waitUntil("the add to close", add::isFinishing);
        assertEquals("新增成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void attendeeFormAsksForEachField() {
        // With flag add the form starts empty; each commit names the first empty field, and
        // filling it with x moves the next commit on to the following field, in the order name,
        // duty, phone.
        EditPartnerActivity add = launch(EditPartnerActivity.class, new Intent(context, EditPartnerActivity.class).putExtra("flag", "add"));
        String[] messages = {"姓名不可为空", "职务不可为空", "电话不可为空"};
        int[] fields = {R.id.name, R.id.duty, R.id.phone};
        for (int i = 0; i < fields.length; i++) {
            click(add, R.id.clickSure);
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            ((EditText) add.findViewById(fields[i])).setText("x");
        }
        // All three commits were stopped, so no update request went out.
        assertEquals(null, server.lastRequest("appexpand!updateLinkuser.action"));
    }

    // A6
    @Test
    public void onlineRegistrantsAreListedWithMaskedPhones() {
        // Opened without login; L1 opens the same list screen in registrant mode, which requests
        // page 1 for id a1.
        ServiceActDetailActivity a = openDetail();
        click(a, R.id.L1);
        UsualPartnerActivity<?> list = follow(a, UsualPartnerActivity.class);
        StubServer.Request r = request("appexpand!getActivitiesApplyer.action");
        assertEquals("a1", r.params.get("id"));
        assertEquals("1", r.params.get("curpage"));
        assertEquals("线上报名人", ((TextView) list.findViewById(R.id.tool_bar_tx_center)).getText().toString());
        // The add button is hidden in registrant mode.
        assertEquals(View.GONE, list.findViewById(R.id.addPartner).getVisibility());
        ListView rows = list.findViewById(R.id.listView);
        waitUntil("the registrants", () -> rows.getAdapter().getCount() == 2);
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("张经理", ((TextView) row.findViewById(R.id.name)).getText().toString());
        // The phone is masked to its first three and last three digits with five asterisks
        // between, so 11 characters in all, for example 138*****333.
        assertEquals("138*****333", ((TextView) row.findViewById(R.id.number)).getText().toString());
    }

    // A7
    @Test
    public void invitationOpensForASignedUpUserAndShares() {
        // The invitation link is visible for this detail, but clicking it without login leads to
        // the login screen.
        ServiceActDetailActivity a = openDetail();
        assertEquals(View.VISIBLE, a.findViewById(R.id.lookInvitation).getVisibility());
        click(a, R.id.lookInvitation);
        nextStarted(a, LoginActivity.class);

        // After logging in, the same click opens WebViewActivity with the invitation URL and a
        // visible share button.
        logIn();
        click(a, R.id.lookInvitation);
        WebViewActivity page = follow(a, WebViewActivity.class);
        assertEquals(UrlConfig.invitation + "userid=u1001&acid=a1",
                shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tool_bar_right_relativeLayout).getVisibility());
        click(page, R.id.tool_bar_right_relativeLayout);
        assertEquals("分享到", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    // A8
    @Test
    public void moreOpensTheActivityPageWhichShares() {
        ServiceActDetailActivity a = openDetail();
        // The more link opens MyActiveDetailActivity, whose web view loads UrlConfig.active
        // followed by the activity id.
        click(a, R.id.lookMoreAct);
        MyActiveDetailActivity page = follow(a, MyActiveDetailActivity.class);
        assertEquals(UrlConfig.active + "a1", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, page.findViewById(R.id.lookInvitation).getVisibility());
        click(page, R.id.tool_bar_right_relativeLayout);
        assertEquals("分享到", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }
}
