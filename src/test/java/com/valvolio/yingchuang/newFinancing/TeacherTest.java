/*
 * Exercises the mentor screens: the list reached from the services tab, with two filter popups and
 * a search; the detail page, whose web view talks to the app through named JavaScript objects; its
 * comment screen; and the form for applying to become a mentor. Most steps tap a view, then read
 * the parameters of the request it sent or wait for the text or toast the stubbed answer produces.
 * The application tests fill pickers and bottom sheets that the form keeps in private fields,
 * reached through TestUi. They also check how a saved application is sent back and when the form
 * turns read-only.
 */
package com.valvolio.yingchuang.newFinancing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.SearchView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lcw.library.imagepicker.activity.ImagePickerActivity;
import com.valvolio.yingchuang.AppTestBase;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.DialogActivity;
import com.valvolio.yingchuang.activity.MainActivity;
import com.valvolio.yingchuang.activity.ServiceSearchActivity;
import com.valvolio.yingchuang.activity.UserMessageSettingActivity;
import com.valvolio.yingchuang.entity.JstoAndroid;
import com.valvolio.yingchuang.httpUtil.UrlConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TeacherTest extends AppTestBase {

    /**
     * The mentor list endpoint, sent again on each filter or search, and below it the application
     * submit endpoint.
     */
    private static final String LIST = "appexpand!getInvestorList.action";
    private static final String APPLY = "appfirst!advisorapp.action";

    private TeacherListActivity openFromServices() {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.main_radio02);
        click(main, R.id.lookService23);
        TeacherListActivity a = follow(main, TeacherListActivity.class);
        ListView list = a.findViewById(R.id.listView);
        // Both the first-row helper and the search checks rely on the list holding the stub's two
        // mentors.
        waitUntil("the mentors", () -> list.getAdapter().getCount() == 2);
        return a;
    }

    private TeacherDetailActivity openFirst() {
        TeacherListActivity list = openFromServices();
        ((ListView) list.findViewById(R.id.listView)).performItemClick(null, 0, 0);
        // The first mentor's detail is reached the same way whether or not a user is logged in.
        // The tests differ only in whether the url carries a user id.
        return follow(list, TeacherDetailActivity.class);
    }

    /**
     * Runs the tasks queued on the main looper, for work the screens post after a tap or a
     * JavaScript callback.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // F14
    @Test
    public void filtersAndSearchesMentors() throws Exception {
        // The same stubbed answer serves both filter popups, so the type popup and the field popup
        // each list m1 then m2.
        answer("appuser!gettbcode.action", "{\"childs\":[{\"id\":\"m1\",\"name\":\"投资人\"},{\"id\":\"m2\",\"name\":\"财务专家\"}]}");
        TeacherListActivity a = openFromServices();
        // The popups can be filled only after the lookup with parentid attention has gone out.
        // Idling afterwards applies the answers.
        waitUntil("the industry filter", () -> "attention".equals(server.lastRequest("appuser!gettbcode.action").params.get("parentid")));
        idle();
        click(a, R.id.type01);
        PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        clearRequests();
        LinearLayout rows = types.getContentView().findViewById(R.id.itemBaseLinear);
        // The second row of the type popup sends mentortype m2, and its name becomes the button
        // text.
        rows.getChildAt(1).performClick();
        assertEquals("m2", request(LIST).params.get("mentortype"));
        assertEquals("财务专家", ((TextView) a.findViewById(R.id.type01)).getText().toString());
        click(a, R.id.type01);
        // Reopening the popup marks the chosen row in darkOrange.
        assertEquals(a.getColor(R.color.darkOrange), ((TextView) rows.getChildAt(1)).getCurrentTextColor());
        types.dismiss();
        click(a, R.id.type02);
        PopupWindow fields = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        LinearLayout fieldRows = fields.getContentView().findViewById(R.id.itemBaseLinear);
        clearRequests();
        fieldRows.getChildAt(0).performClick();
        // In the field popup the first row sends attention m1, independent of the type already
        // chosen.
        assertEquals("m1", request(LIST).params.get("attention"));
        click(a, R.id.type02);
        assertEquals(a.getColor(R.color.darkOrange), ((TextView) fieldRows.getChildAt(0)).getCurrentTextColor());
        assertEquals(a.getColor(R.color.darkGray), ((TextView) fieldRows.getChildAt(1)).getCurrentTextColor());
        fields.dismiss();

        // Tapping the search box starts a separate search screen rather than filtering the list in
        // place.
        a.findViewById(R.id.search_src_text).performClick();
        ServiceSearchActivity<?> s = follow(a, ServiceSearchActivity.class);
        clearRequests();
        ((SearchView) s.findViewById(R.id.searchView)).setQuery("陈", true);
        assertEquals("陈", request(LIST).params.get("username"));
        ListView found = s.findViewById(R.id.listView);
        waitUntil("the results", () -> found.getAdapter().getCount() == 2);
        found.performItemClick(null, 1, 1);
        Intent next = nextStarted(s, TeacherDetailActivity.class);
        assertEquals("t2", next.getStringExtra("teacherId"));
        // This test never logs in, so the detail url is the teacher address followed by the id
        // alone.
        assertEquals(UrlConfig.teacher + "t2", next.getStringExtra("url"));
    }

    // F15
    @Test
    public void mentorPageLikesFollowsAndShares() {
        logIn();
        TeacherDetailActivity a = openFirst();
        WebView web = a.findViewById(R.id.webView);
        // With a user logged in, the url gains &userid= followed by that user's id.
        assertEquals(UrlConfig.teacher + "t1&userid=u1001", shadowOf(web).getLastLoadedUrl());
        // the page reports the mentor and whether the user follows him
        ((JstoAndroid) shadowOf(web).getJavascriptInterface("likeds")).likeds("{\"id\":\"t1\",\"iscollect\":\"10002\"}");
        idle();
        ((JstoAndroid) shadowOf(web).getJavascriptInterface("perlike")).perlike("t1");
        assertEquals("t1", request("appuser!rzdsdz.action").params.get("personid"));
        // After the like request, the screen calls toperlike back in the page.
        waitUntil("the like", () -> "javascript:toperlike()".equals(shadowOf(web).getLastEvaluatedJavascript()));

        click(a, R.id.lookFor);
        Map<String, String> p = request("appexpand!saveFavorites.action").params;
        // Mentors are followed with type 11507; institutions use 11506.
        assertEquals("11507", p.get("type"));
        assertEquals("t1", p.get("releid"));
        waitUntil("the follow", () -> "关注成功！".equals(ShadowToast.getTextOfLatestToast()));
        click(a, R.id.lookFor);
        assertEquals("11507", request("appuser!delfavo.action").params.get("genre"));

        ((JstoAndroid) shadowOf(web).getJavascriptInterface("dsshare")).dsshare("");
        idle();
        assertEquals("分享到", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    // F16
    @Test
    public void readsAndWritesMentorComments() {
        logIn();
        TeacherDetailActivity d = openFirst();
        click(d, R.id.comment);
        TeacherCommentActivity a = follow(d, TeacherCommentActivity.class);
        ListView list = a.findViewById(R.id.myExpandableListView);
        waitUntil("the comments", () -> list.getAdapter().getCount() == 2);
        Map<String, String> p = request("appexpand!getCommentsList.action").params;
        // A mentor's comments are listed and published with genre 11309 and the mentor's id as
        // releid.
        assertEquals("11309", p.get("genre"));
        assertEquals("t1", p.get("releid"));

        click(a, R.id.comment);
        TestUi.send("讲得很清楚");
        p = request("appexpand!publishComments.action").params;
        assertEquals("11309", p.get("genre"));
        assertEquals("讲得很清楚", p.get("content"));
        waitUntil("the comment", () -> "评论成功!".equals(ShadowToast.getTextOfLatestToast()));

        clearRequests();
        // Builds a fresh row view from the adapter and taps its text2, which opens the reply
        // sheet. The reply then carries the first stub comment's id, c1, as parent_id.
        list.getAdapter().getView(0, null, list).findViewById(R.id.text2).performClick();
        TestUi.send("同意");
        assertEquals("c1", request("appexpand!publishComments.action").params.get("parent_id"));
        waitUntil("the reply", () -> "回复成功!".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Fills one text of the application form: it taps the form row, types into the edit screen
     * that opens, and confirms with the toolbar's right button.
     */
    private static void write(Activity from, int row, String text) {
        click(from, row);
        UserMessageSettingActivity w = follow(from, UserMessageSettingActivity.class);
        ((EditText) w.findViewById(R.id.writeNM)).setText(text);
        click(w, R.id.tool_bar_tx_right);
    }

    // F17
    @Test
    public void appliesToBecomeAMentor() throws Exception {
        logIn();
        TeacherListActivity list = openFromServices();
        click(list, R.id.callPhone);
        BecomeTeacherActivity a = follow(list, BecomeTeacherActivity.class);
        // visitorInfo is private to the form. Waiting until it is set shows the form has loaded
        // before any tap.
        waitUntil("the visitor", () -> TestUi.field(a, "visitorInfo") != null);

        // Points the image picker at a sample file, so choosing a picture needs no user.
        stubSetting("imagepicker.path", new File("stubs/server/data/files/sample.png").getAbsolutePath());
        click(a, R.id.upload);
        // The upload choices live in the sheet held by the form's baseBottomUtil field.
        Dialog photo = TestUi.sheet(a, "baseBottomUtil");
        assertTrue(photo.isShowing());
        photo.findViewById(R.id.selectPic).performClick();
        answerFrom(a, ImagePickerActivity.class);
        // Answering the picker uploads the file at once, with type headimg.
        assertEquals("headimg", request("appuser!fileUpload.action").params.get("type"));

        ((EditText) a.findViewById(R.id.et_name)).setText("王导师");
        click(a, R.id.woman);
        click(a, R.id.layout_birth);
        // The picker indexes set next (year 10, month 0, date 1) are expected to reach the submit
        // as 1980-01-02.
        Dialog time = TestUi.sheet(a, "bottomTimeUtil");
        ((NumberPickerView) time.findViewById(R.id.year)).setValue(10);
        ((NumberPickerView) time.findViewById(R.id.month)).setValue(0);
        ((NumberPickerView) time.findViewById(R.id.date)).setValue(1);
        time.findViewById(R.id.sure).performClick();
        idle();
        ((EditText) a.findViewById(R.id.et_tel)).setText("13800000001");
        ((EditText) a.findViewById(R.id.et_address)).setText("成都市高新区");
        click(a, R.id.layout_record);
        // Diploma index 5 is expected to be submitted as 硕士.
        Dialog record = TestUi.sheet(a, "bottomDiplomaUtil");
        ((NumberPickerView) record.findViewById(R.id.diploma)).setValue(5);
        record.findViewById(R.id.sure).performClick();
        idle();
        ((EditText) a.findViewById(R.id.et_school)).setText("四川大学");
        ((EditText) a.findViewById(R.id.et_organization)).setText("天府创投");

        // Stubbed before the tap because the industry dialog asks for its choices when it starts.
        answer("appuser!gettbcode.action", "{\"childs\":[{\"id\":\"a1\",\"name\":\"智能制造\"},{\"id\":\"a2\",\"name\":\"消费\"}]}");
        click(a, R.id.layout_follow);
        Intent pick = nextStarted(a, DialogActivity.class);
        // The dialog screen is built from the started intent and driven on its own. After
        // confirming, it is destroyed and the looper idled before the form's text is read.
        ActivityController<DialogActivity> dc = Robolectric.buildActivity(DialogActivity.class, pick).setup();
        GridView grid = dc.get().findViewById(R.id.gridView);
        waitUntil("the industries", () -> grid.getAdapter().getCount() == 2);
        // Each cell is produced by getView and tapped, which selects both industries.
        grid.getAdapter().getView(0, null, grid).performClick();
        grid.getAdapter().getView(1, null, grid).performClick();
        click(dc.get(), R.id.sure);
        dc.destroy();
        idle();
        // The form shows the chosen names joined by commas, while the submit sends their ids as
        // a1,a2.
        assertEquals("智能制造,消费", ((TextView) a.findViewById(R.id.follow)).getText().toString());

        write(a, R.id.layout_brief, "十年早期投资与投后管理经验");
        write(a, R.id.layout_detail_introduce, "专注智能制造领域的早期投资");
        // The shown introduction is cut to its first ten characters plus "...", yet the submit
        // below carries the full text.
        assertEquals("专注智能制造领域的早...", ((TextView) a.findViewById(R.id.detail_introduce)).getText().toString());

        click(a, R.id.submit);
        Map<String, String> p = request(APPLY).params;
        assertEquals("王导师", p.get("username"));
        assertEquals("女", p.get("sex"));
        assertEquals("1980-01-02", p.get("birthday"));
        assertEquals("13800000001", p.get("contact"));
        assertEquals("成都市高新区", p.get("address"));
        assertEquals("硕士", p.get("education"));
        assertEquals("四川大学", p.get("graduate"));
        assertEquals("天府创投", p.get("org"));
        assertEquals("a1,a2", p.get("attention"));
        assertEquals("十年早期投资与投后管理经验", p.get("introduce"));
        assertEquals("专注智能制造领域的早期投资", p.get("investment"));
        // The uploaded picture's value is not fixed, so only its presence is checked.
        assertTrue(p.get("headimg").length() > 0);
        // On success a dialog appears, found by its backToTop view, with the review message.
        assertEquals("后台审核中，请耐心等待", ((TextView) dialogWith(R.id.backToTop).findViewById(R.id.describe)).getText().toString());
    }

    // F17: a saved application sent again unedited keeps its full texts
    @Test
    public void resubmittedApplicationKeepsTheSavedTexts() throws Exception {
        logIn();
        // When the form opens, the server answers with a saved application with approve 10002.
        answer("appfirst!getadvisor.action", "{\"approve\":\"10002\",\"headimg\":\"files/sample.png\",\"sex\":\"女\","
                + "\"username\":\"王导师\",\"contact\":\"13800000001\",\"birthday\":\"1980-01-02\","
                + "\"address\":\"四川省成都市高新区天府大道\",\"education\":\"硕士\",\"graduate\":\"四川大学\",\"org\":\"天府创投\","
                + "\"attention\":\"a1\",\"attentionname\":\"智能制造\",\"introduce\":\"十年早期投资与投后管理经验\","
                + "\"investment\":\"专注智能制造领域的早期投资\"}");
        BecomeTeacherActivity a = launch(BecomeTeacherActivity.class);
        waitUntil("the application", () -> "王导师".equals(((EditText) a.findViewById(R.id.et_name)).getText().toString()));
        // Submitting without edits must send the saved address and both full introductions, not
        // the texts shortened for display.
        click(a, R.id.submit);
        Map<String, String> p = request(APPLY).params;
        assertEquals("四川省成都市高新区天府大道", p.get("address"));
        assertEquals("十年早期投资与投后管理经验", p.get("introduce"));
        assertEquals("专注智能制造领域的早期投资", p.get("investment"));
    }

    // F17: empty fields in the form's order, a wrong phone number, and a pending application is read-only
    @Test
    public void mentorApplicationRules() throws Exception {
        logIn();
        BecomeTeacherActivity a = launch(BecomeTeacherActivity.class);
        waitUntil("the visitor", () -> TestUi.field(a, "visitorInfo") != null);
        // With every field empty, the avatar is checked first, so its toast is the one seen.
        click(a, R.id.submit);
        assertEquals("请上传头像!", ShadowToast.getTextOfLatestToast());
        click(a, R.id.btncode);
        assertEquals("请输入手机号码!", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_tel)).setText("12345");
        click(a, R.id.btncode);
        assertEquals("手机号码错误", ShadowToast.getTextOfLatestToast());
        // Neither a code request nor an application request may go out after these rejections.
        assertNull(server.lastRequest("appuser!sendMsgCode.action"));
        assertNull(server.lastRequest(APPLY));

        // With approve 10001, the loaded form becomes read-only.
        answer("appfirst!getadvisor.action", "{\"approve\":\"10001\",\"headimg\":\"files/sample.png\",\"sex\":\"女\","
                + "\"username\":\"王导师\",\"contact\":\"13800000001\",\"birthday\":\"1980-01-02\",\"orgid\":\"\","
                + "\"introduce\":\"十年投资经验\",\"attentionname\":\"智能制造\"}");
        BecomeTeacherActivity pending = launch(BecomeTeacherActivity.class);
        waitUntil("the application", () -> "王导师".equals(((EditText) pending.findViewById(R.id.et_name)).getText().toString()));
        // The submit button and layout_card are hidden, and the left toolbar text changes.
        assertEquals(android.view.View.GONE, pending.findViewById(R.id.submit).getVisibility());
        assertEquals(android.view.View.GONE, pending.findViewById(R.id.layout_card).getVisibility());
        assertEquals("查看资料", ((TextView) pending.findViewById(R.id.tool_bar_tx_left)).getText().toString());
    }
}
