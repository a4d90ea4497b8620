/*
 * Covers the training and activity list reached from Main's services tab, and the cooperation
 * page. The list entry requests activities of one type, and the left dropdown switches type, title
 * and list together; a row opens the detail screen with its id. The cooperation entry shows a web
 * page with sharing and a contact form that needs login and every field filled before it posts.
 */
package com.valvolio.yingchuang.activity;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valvolio.yingchuang.AppTestBase;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.httpUtil.UrlConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A1, A2: training and activities by type, and the activity cooperation page. */
public class ServiceTrainingActivityTest extends AppTestBase {

    /**
     * Cleared after the services tab opens, so the requests seen come from the entry click alone.
     */
    private ServiceTrainingActivity openFromServices(int entry) {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.main_radio02);
        clearRequests();
        click(main, entry);
        return follow(main, ServiceTrainingActivity.class);
    }

    // A1
    @Test
    public void servicesEntryListsActivitiesOfItsTypeAndTheDropdownChangesIt() {
        // lookService91 requests activitytype 12001 and sets the left title.
        ServiceTrainingActivity a = openFromServices(R.id.lookService91);
        assertEquals("12001", request("appexpand!getActivitiesList.action").params.get("activitytype"));
        assertEquals("培训沙龙", ((TextView) a.findViewById(R.id.titleLeft)).getText().toString());
        ListView list = a.findViewById(R.id.serviceParkList);
        waitUntil("the activities", () -> list.getAdapter().getCount() == 2);

        // The dropdown is a popup window whose list offers four types.
        click(a, R.id.clickLeft);
        ListView types = shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listView);
        assertEquals(4, types.getAdapter().getCount());
        clearRequests();
        // Clicking the view built for row 2 posts activitytype 12002, retitles the screen and
        // reloads the list.
        types.getAdapter().getView(2, null, types).performClick();
        assertEquals("12002", request("appexpand!getActivitiesList.action").params.get("activitytype"));
        assertEquals("创业大赛", ((TextView) a.findViewById(R.id.titleLeft)).getText().toString());
        waitUntil("the activities", () -> list.getAdapter().getCount() == 2);

        // Row 1 starts ServiceActDetailActivity with id a2.
        list.performItemClick(null, 1, 1);
        assertEquals("a2", nextStarted(a, ServiceActDetailActivity.class).getStringExtra("id"));
    }

    /**
     * Opens the contact form from webBtn and finds its dialog by the company-name field.
     */
    private Dialog openForm(ServiceTrainingActivity a) {
        click(a, R.id.webBtn);
        return dialogWith(R.id.companyNm);
    }

    /**
     * Idles after the click so that validation or the post has run before the asserts.
     */
    private static void commit(Dialog form) {
        form.findViewById(R.id.commit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // A2
    @Test
    public void cooperationPageSharesAndSendsTheContactForm() {
        logIn();
        ServiceTrainingActivity a = openFromServices(R.id.lookService94);
        WebView web = a.findViewById(R.id.webView);
        // lookService94 loads UrlConfig.activeHeZuo into the screen's web view.
        waitUntil("the page", () -> UrlConfig.activeHeZuo.equals(shadowOf(web).getLastLoadedUrl()));
        click(a, R.id.tool_bar_right_relativeLayout);
        assertEquals("分享到", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // The share dialog is dismissed before the form is opened.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        Dialog form = openForm(a);
        ((EditText) form.findViewById(R.id.name)).setText("王五");
        ((EditText) form.findViewById(R.id.phone)).setText("13912345678");
        ((EditText) form.findViewById(R.id.job)).setText("市场总监");
        ((EditText) form.findViewById(R.id.companyNm)).setText("示例科技有限公司");
        ((EditText) form.findViewById(R.id.email)).setText("wang@example.com");
        commit(form);
        // Each field is posted under its own contact or company parameter name.
        StubServer.Request r = request("appexpand!applyActCoo.action");
        assertEquals("王五", r.params.get("contact_name"));
        assertEquals("13912345678", r.params.get("contact_mobile"));
        assertEquals("市场总监", r.params.get("contact_position"));
        assertEquals("示例科技有限公司", r.params.get("company_name"));
        assertEquals("wang@example.com", r.params.get("contact_email"));
        // The form closes only after the reply, and the success toast follows.
        waitUntil("the confirmation", () -> !form.isShowing());
        assertEquals("提交成功！", toast());
    }

    @Test
    public void cooperationFormNeedsLoginAndEveryField() {
        // Without login, webBtn leads to the login screen and a toast instead of the form.
        ServiceTrainingActivity a = openFromServices(R.id.lookService94);
        click(a, R.id.webBtn);
        nextStarted(a, LoginActivity.class);
        assertEquals("请先登录!", toast());

        logIn();
        Dialog form = openForm(a);
        // Each commit names the first empty field, in the order name, phone, job, company name,
        // email, and filling it with x moves on to the next.
        String[] messages = {"姓名不可为空！", "电话不可为空！", "职位不可为空！", "名称不可为空！", "邮箱不可为空！"};
        int[] fields = {R.id.name, R.id.phone, R.id.job, R.id.companyNm, R.id.email};
        for (int i = 0; i < fields.length; i++) {
            commit(form);
            assertEquals(messages[i], toast());
            ((EditText) form.findViewById(fields[i])).setText("x");
        }
        // All five commits were stopped, so nothing was posted and the form stays open.
        assertEquals(null, server.lastRequest("appexpand!applyActCoo.action"));
        assertEquals(View.VISIBLE, form.findViewById(R.id.commit).getVisibility());
    }
}
