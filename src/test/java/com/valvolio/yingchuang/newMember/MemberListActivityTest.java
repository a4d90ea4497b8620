/*
 * Robolectric tests of the workflow list opened from the Me tab and of the screens its row buttons
 * lead to. Each test logs in, opens the list for a business type with two rows, presses a button
 * found by its label, then checks the request the server recorded, the dialog or activity that
 * opens and the toast shown. openList clears recorded requests once the rows are in, and several
 * tests clear again between steps, so each request read belongs to the step just taken. Two small
 * content providers answer the queries made for picked documents: one gives a file path in _data,
 * the other only a display name.
 */
package com.valvolio.yingchuang.newMember;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.valvolio.yingchuang.AppTestBase;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.BottomBankMessageActivity;
import com.valvolio.yingchuang.activity.CameraActivity;
import com.valvolio.yingchuang.activity.CommentActivity;
import com.valvolio.yingchuang.activity.FileDisplayActivity;
import com.valvolio.yingchuang.activity.LoanDetailActivity;
import com.valvolio.yingchuang.activity.LookUpActivity;
import com.valvolio.yingchuang.activity.MainActivity;
import com.valvolio.yingchuang.activity.PictureActivity;
import com.valvolio.yingchuang.activity.PictureDetailActivity;
import com.valvolio.yingchuang.activity.PolicyLoanWebActivity;
import com.valvolio.yingchuang.activity.WebViewNewTitleActivity;
import com.valvolio.yingchuang.entity.JstoAndroid;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.ActivityManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import androidx.test.platform.app.InstrumentationRegistry;

import static com.valvolio.yingchuang.activity.WebViewActivityTest.onlyTheAppsOwnLinksStayInTheWebView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Me9–Me17: the workflow list of the Me tab and the actions of its row buttons. */
public class MemberListActivityTest extends AppTestBase {

    /**
     * Waits for both rows, then clears the requests made while loading, so later reads see only
     * what the test's own presses caused.
     */
    private MemberListActivity openList(String type) {
        logIn();
        MemberListActivity list = launch(MemberListActivity.class,
                new Intent(context, MemberListActivity.class).putExtra("type", type));
        ListView lv = list.findViewById(R.id.listView);
        waitUntil("the rows", () -> lv.getAdapter().getCount() == 2);
        clearRequests();
        return list;
    }

    /**
     * Builds a fresh view for row i from the adapter instead of reading a laid-out child, so it
     * works without a layout pass.
     */
    private static View row(MemberListActivity list, int i) {
        ListView lv = list.findViewById(R.id.listView);
        return lv.getAdapter().getView(i, null, lv);
    }

    /** Clicks the button with this name in a row. */
    private static void press(MemberListActivity list, int row, String name) {
        View v = row(list, row);
        // Searches the first, second and third button groups in turn for a child whose text equals
        // the name; every child is cast to TextView.
        for (int id : new int[]{R.id.firstButtonLinear, R.id.secondButtonLinear, R.id.thirdButtonLinear}) {
            ViewGroup g = v.findViewById(id);
            for (int i = 0; i < g.getChildCount(); i++) {
                if (name.equals(((TextView) g.getChildAt(i)).getText().toString())) {
                    g.getChildAt(i).performClick();
                    // Idling the main looper runs the work posted by the click, such as showing a
                    // dialog or sending a request, before the test continues.
                    shadowOf(Looper.getMainLooper()).idle();
                    return;
                }
            }
        }
        // Reached only when no group holds a button with that label.
        throw new AssertionError("no button " + name);
    }

    /**
     * Returns the text of the view with this id in the dialog that contains it; tests call it
     * inside waitUntil when the text arrives with a response.
     */
    private static String dialogText(int id) {
        return ((TextView) dialogWith(id).findViewById(id)).getText().toString();
    }

    private static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A RecyclerView creates its child views only during layout, so measuring and laying it out at
     * 720×1280 is needed before getChildAt returns cells.
     */
    private static View cell(RecyclerView grid, int i) {
        grid.measure(0, 0);
        grid.layout(0, 0, 720, 1280);
        return grid.getChildAt(i);
    }

    /**
     * Refusing, passing, setting the amount and assigning a manager are each saved through
     * saveUserInfo, so these tests read that action's parameters here.
     */
    private static Map<String, String> operation() {
        return request("appworkflow!saveUserInfo.action").params;
    }

    // Me9
    @Test
    public void meGridListsBusinessItemsByTypeTabAndCompany() {
        MainActivity main = launch(MainActivity.class);
        logIn();
        // main_radio05 opens the Me tab, whose grid shows the business counters; grid item 0 leads
        // to the loan list.
        click(main, R.id.main_radio05);
        GridView grid = main.findViewById(R.id.fragment_me_gridView);
        waitUntil("the counters", () -> grid.getAdapter().getCount() > 0);
        grid.performItemClick(grid, 0, 0);
        MemberListActivity list = follow(main, MemberListActivity.class);
        Map<String, String> params = request("appworkflow!getUserList.action").params;
        assertEquals("loan", params.get("bustype"));
        assertEquals("10001", params.get("genre"));
        ListView lv = list.findViewById(R.id.listView);
        waitUntil("the rows", () -> lv.getAdapter().getCount() == 2);
        assertEquals("待审核", ((TextView) row(list, 0).findViewById(R.id.status)).getText().toString());
        assertTrue(((TextView) row(list, 0).findViewById(R.id.title)).getText().toString().endsWith("示例科技有限公司申请经营贷"));

        // Clearing before the tab change and again before the search makes each getUserList read
        // return the request the change caused.
        clearRequests();
        click(list, R.id.radioButton02);
        assertEquals("10002", request("appworkflow!getUserList.action").params.get("genre"));
        clearRequests();
        EditText search = list.findViewById(R.id.search_company);
        search.setText("示例");
        // Sending IME_ACTION_SEARCH starts the search as the keyboard's search key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("示例", request("appworkflow!getUserList.action").params.get("companyname"));

        // Rows of different kinds open different screens: row 0 opens the loan detail with its
        // pkid and proid, and row 1 opens a web page whose url ends with its id.
        lv.performItemClick(row(list, 0), 0, 0);
        Intent detail = nextStarted(list, LoanDetailActivity.class);
        assertEquals("k101", detail.getStringExtra("pkid"));
        assertEquals("p1", detail.getStringExtra("proid"));
        lv.performItemClick(row(list, 1), 1, 1);
        assertTrue(nextStarted(list, WebViewNewTitleActivity.class).getStringExtra("url").endsWith("&id=pol2"));
    }

    // Me10
    @Test
    public void workflowStepPostsTheStepWithReasonAmountAndManager() {
        // The steps below all act on row 0, whose taskid, nodeid, flowid and button ids appear in
        // the saved requests.
        MemberListActivity list = openList("loan");
        press(list, 0, "审批记录");
        assertEquals("i101", request("appworkflow!querywfdetail.action").params.get("instanceid"));
        // Three records of two consecutive nodes make two groups.
        assertEquals(2, ((ListView) dialogWith(R.id.listView).findViewById(R.id.listView)).getAdapter().getCount());

        press(list, 0, "申请人信息");
        assertEquals("u2001", request("appuser!getUserinfo.action").params.get("userinfoid"));
        // The applicant's name appears only after the user info response, hence the wait.
        waitUntil("the applicant", () -> "张三".equals(dialogText(R.id.name)));

        press(list, 0, "不通过");
        Dialog refuse = dialogWith(R.id.note);
        assertEquals("是否不通过?", ((TextView) refuse.findViewById(R.id.title)).getText().toString());
        ((EditText) refuse.findViewById(R.id.note)).setText("材料不全");
        tap(refuse.findViewById(R.id.sure));
        Map<String, String> step = operation();
        assertEquals("t101", step.get("taskid"));
        assertEquals("n101", step.get("nodeid"));
        assertEquals("f101", step.get("flowid"));
        assertEquals("b5", step.get("buttonid"));
        assertEquals("材料不全", step.get("remark"));
        // Requests are cleared only after the success toast, so the next operation read is the
        // amount step.
        waitUntil("the success", () -> "操作成功！".equals(ShadowToast.getTextOfLatestToast()));
        clearRequests();

        press(list, 0, "放款金额");
        Dialog money = dialogWith(R.id.money);
        ((EditText) money.findViewById(R.id.money)).setText("80");
        tap(money.findViewById(R.id.sure));
        assertEquals("80", operation().get("amount"));
        clearRequests();

        press(list, 0, "分配客户经理");
        assertEquals("ag1", request("appuser!getAgency.action").params.get("agencyid"));
        Dialog assign = dialogWith(R.id.emptyPerson);
        ListView managers = assign.findViewById(R.id.listView);
        waitUntil("the managers", () -> managers.getAdapter().getCount() == 2);
        // Tapping the second row of the manager list chooses it, and the saved userinfo then
        // contains its name, 王经理.
        tap(managers.getAdapter().getView(1, null, managers));
        tap(assign.findViewById(R.id.sure));
        assertTrue(operation().get("userinfo").contains("王经理"));
        clearRequests();

        press(list, 0, "终止");
        // Confirming termination posts to stopInstance, not saveUserInfo.
        tap(dialogWith(R.id.describe).findViewById(R.id.sure));
        Map<String, String> stop = request("appworkflow!stopInstance.action").params;
        assertEquals("t101", stop.get("taskid"));
        assertEquals("b8", stop.get("buttonid"));
    }

    // Me10: an instance without audit records shows an empty progress dialog
    @Test
    public void approvalRecordsWithoutRowsShowAnEmptyProgress() throws Exception {
        MemberListActivity list = openList("loan");
        // answer replaces the server's reply for this action before the press, so the instance
        // comes back with no audit rows.
        answer("appworkflow!querywfdetail.action", "{\"rows\":[]}");
        press(list, 0, "审批记录");
        // The recorded query is read before the dialog is inspected, so the press has reached the
        // server by then.
        request("appworkflow!querywfdetail.action");
        Dialog progress = dialogWith(R.id.emptyPerson);
        assertEquals("流程进度", ((TextView) progress.findViewById(R.id.title)).getText().toString());
        assertEquals(0, ((ListView) progress.findViewById(R.id.listView)).getAdapter().getCount());
    }

    @Test
    public void stepDialogsNeedTheirInputAndShowARefusal() throws Exception {
        MemberListActivity list = openList("loan");
        press(list, 0, "通过");
        // Passing starts with the reason "通过" already written.
        tap(dialogWith(R.id.note).findViewById(R.id.sure));
        assertEquals("通过", operation().get("remark"));
        // A passed step is followed by a getUserList request, which the test reads before
        // clearing.
        request("appworkflow!getUserList.action");
        clearRequests();

        press(list, 0, "放款金额");
        // Confirming with an empty amount only shows a toast.
        tap(dialogWith(R.id.money).findViewById(R.id.sure));
        assertEquals("请输入放款金额!", ShadowToast.getTextOfLatestToast());

        press(list, 0, "分配客户经理");
        // Confirming without choosing anyone shows 至少选择一个机构！ instead of saving.
        tap(dialogWith(R.id.emptyPerson).findViewById(R.id.sure));
        assertEquals("至少选择一个机构！", ShadowToast.getTextOfLatestToast());

        // The reply has code 200 but carries a message; the test expects that message as a toast
        // and the reason dialog still open.
        answer("appworkflow!saveUserInfo.action", "{\"code\":200,\"message\":\"该步骤已处理\"}");
        press(list, 0, "不通过");
        Dialog reason = dialogWith(R.id.note);
        ((EditText) reason.findViewById(R.id.note)).setText("重复提交");
        tap(reason.findViewById(R.id.sure));
        request("appworkflow!saveUserInfo.action");
        waitUntil("the refusal", () -> "该步骤已处理".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(reason.isShowing());
    }

    // Me11
    @Test
    public void commentOnAStep() {
        MemberListActivity list = openList("loan");
        press(list, 0, "评论");
        Intent intent = nextStarted(list, CommentActivity.class);
        CommentActivity comment = launch(CommentActivity.class, intent);
        // Committing with empty content is refused by a toast, and the comment screen stays open.
        click(comment, R.id.commit);
        assertEquals("请填写评论内容！", ShadowToast.getTextOfLatestToast());
        ((EditText) comment.findViewById(R.id.content)).setText("请补充流水");
        click(comment, R.id.commit);
        Map<String, String> params = request("appworkflow!comment.action").params;
        assertEquals("请补充流水", params.get("content"));
        assertEquals("t101", params.get("taskid"));
        assertEquals("b9", params.get("buttonid"));
        waitUntil("the screen to close", comment::isFinishing);
        // The comment screen finishes with RESULT_OK after the post.
        assertEquals(Activity.RESULT_OK, shadowOf(comment).getResultCode());

        clearRequests();
        // Hands the comment screen's result back to the list as onActivityResult would; the list
        // then reloads genre 10004 with radioButton04 checked.
        shadowOf(list).receiveResult(intent, Activity.RESULT_OK, null);
        assertEquals("10004", request("appworkflow!getUserList.action").params.get("genre"));
        assertTrue(((RadioButton) list.findViewById(R.id.radioButton04)).isChecked());
    }

    // Me12
    @Test
    public void photographAndUploadMaterials() {
        MemberListActivity list = openList("loan");
        press(list, 0, "拍照上传");
        CameraActivity camera = follow(list, CameraActivity.class);
        // The camera screen asks for the material types of the row's flow and node, and it shows
        // them as tabs.
        Map<String, String> types = request("appworkflow!getflowimgtype.action").params;
        assertEquals("f101", types.get("flowid"));
        assertEquals("n101", types.get("nodeid"));
        TabLayout tabs = camera.findViewById(R.id.tabLayout);
        waitUntil("the material tabs", () -> tabs.getTabCount() == 2);
        // Choosing the second tab makes the saved material m2.
        tabs.getTabAt(1).select();
        click(camera, R.id.camera_iv_take);
        PictureActivity picture = follow(camera, PictureActivity.class);
        click(picture, R.id.confirm_take_photo);
        // The dialog holding the cancle view asks whether to submit; its sure button uploads the
        // photo and then saves it against the row's app_key.
        tap(dialogWith(R.id.cancle).findViewById(R.id.sure));
        assertEquals("czdimgappzip", request("appuser!fileUpload.action").params.get("type"));
        Map<String, String> saved = request("appworkflow!saveflowimgs.action").params;
        assertEquals("m2", saved.get("materialno"));
        assertEquals("k101", saved.get("app_key"));
        assertEquals("files/sample.png", saved.get("picture"));
        // Success is reported in a dialog title, not a toast.
        waitUntil("the success", () -> "资料提交成功".equals(dialogText(R.id.title)));
    }

    // Me13
    @Test
    public void viewAndDeleteOwnMaterials() {
        MemberListActivity list = openList("loan");
        press(list, 0, "查看上传");
        LookUpActivity look = follow(list, LookUpActivity.class);
        assertEquals("k101", request("appworkflow!showflowimg.action").params.get("app_key"));
        RecyclerView grid = look.findViewById(R.id.recyclerView);
        waitUntil("the pictures", () -> grid.getAdapter().getItemCount() == 2);
        // Tapping a cell outside selection mode opens that picture's detail with its pkid.
        tap(cell(grid, 0));
        assertEquals("img1", nextStarted(look, PictureDetailActivity.class).getStringExtra("pkid"));

        // The first press of the toolbar's right text turns on selection, and the second press
        // deletes the chosen pictures.
        click(look, R.id.tool_bar_tx_right);
        // cell lays out the grid again before each tap, so the cells stay in place.
        tap(cell(grid, 0));
        tap(cell(grid, 1));
        click(look, R.id.tool_bar_tx_right);
        // Only the user's own picture can be chosen.
        assertEquals("img1", request("appworkflow!delflowimg.action").params.get("pkids"));
        waitUntil("the reload", () -> "删除成功!".equals(ShadowToast.getTextOfLatestToast()));
    }

    // Me14
    @Test
    public void fillDisbursementInfo() {
        MemberListActivity list = openList("loan");
        press(list, 0, "放款信息");
        BottomBankMessageActivity bank = follow(list, BottomBankMessageActivity.class);
        // The form's defaults are requested for the loan table, and they fill the amount with 100.
        assertEquals("tb_app_loan_app", request("appworkflow!getWploanDefault.action").params.get("app_table"));
        EditText amount = bank.findViewById(R.id.edit_loanamount);
        waitUntil("the defaults", () -> "100".equals(amount.getText().toString()));
        click(bank, R.id.confirm);
        // Confirming without a date is refused with a toast.
        assertEquals("请选择放款日期!", ShadowToast.getTextOfLatestToast());
        click(bank, R.id.edit_loandate);
        // The dialog with the year view is the date picker; its default is confirmed unchanged, so
        // only the yyyy-MM-dd shape of the filled date is checked.
        tap(dialogWith(R.id.year).findViewById(R.id.sure));
        String date = ((EditText) bank.findViewById(R.id.edit_loandate)).getText().toString();
        assertTrue(date.matches("\\d{4}-\\d{2}-\\d{2}"));
        amount.setText("90");
        click(bank, R.id.confirm);
        Map<String, String> saved = request("appworkflow!saveWploan.action").params;
        assertEquals("90", saved.get("amt"));
        assertEquals(date, saved.get("begindate"));
        // term 12 and buttonid b15 come from the defaults and the row, not from input made here.
        assertEquals("12", saved.get("term"));
        assertEquals("b15", saved.get("buttonid"));
        waitUntil("the screen to close", bank::isFinishing);
    }

    // Me15
    @Test
    public void approvalNodeWebFormRefreshesTheList() {
        MemberListActivity list = openList("loan");
        press(list, 0, "填写表单");
        // 填写表单 only starts the web screen, whose url carries button b13 and mold 10001.
        assertTrue(nextStarted(list, PolicyLoanWebActivity.class).getStringExtra("url").contains("&buttonid=b13&mold=10001"));
        press(list, 0, "审批");
        PolicyLoanWebActivity web = follow(list, PolicyLoanWebActivity.class);
        WebView page = web.findViewById(R.id.webView);
        // 审批 loads the node list page with the instance, task, dealing user, button b11, mold
        // 10002 and node in the query string.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("apps/nodeList.action?instanceid=i101&taskid=t101&dealuserid=C_u1001&buttonid=b11&mold=10002&nodeid=n101"));
        ((JstoAndroid) shadowOf(page).getJavascriptInterface("mineSuccess")).mineSuccess("");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("操作成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(web.isFinishing());
        assertEquals("loan", request("appworkflow!getUserList.action").params.get("bustype"));
    }

    // Me15: a link in the approval form that leaves the app's pages
    @Test
    public void approvalFormLinksToOtherSitesOpenInTheBrowser() {
        MemberListActivity list = openList("loan");
        press(list, 0, "审批");
        // The shared check from WebViewActivityTest is run on the approval web screen.
        onlyTheAppsOwnLinksStayInTheWebView(follow(list, PolicyLoanWebActivity.class));
    }

    // Me16
    @Test
    public void creditReportOpensThePdf() {
        MemberListActivity list = openList("loan");
        press(list, 0, "征信报告");
        // The pdf path arrives in the getpdfpath response, so the document screen starts later,
        // hence the wait.
        assertEquals("k101", request("appworkflow!getpdfpath.action").params.get("app_key"));
        // peekNextStartedActivity leaves the intent in place, so nextStarted can still take it.
        waitUntil("the document", () -> shadowOf(list).peekNextStartedActivity() != null);
        Intent pdf = nextStarted(list, FileDisplayActivity.class);
        // The url is server2 followed by the relative path from the response.
        assertEquals(server.getServer2() + "files/sample.pdf", pdf.getStringExtra("url"));
        assertEquals("大数据征信报告", pdf.getStringExtra("title"));
    }

    // Me17: tables picked from the downloads provider, whose uri names no file path, and as a file outside /storage
    @Test
    public void tablesWithoutAStoragePathAreUploaded() throws Exception {
        MemberListActivity list = openList("policy");
        // Row 1 of the policy list carries the recommendation table buttons.
        press(list, 1, "上传推荐表");
        Intent pick = shadowOf(list).getNextStartedActivity();
        Uri document = Uri.parse("content://com.android.providers.downloads.documents/document/7");
        // PickedDocument is registered under the downloads documents authority, so queries on the
        // picked uri reach it.
        Robolectric.setupContentProvider(PickedDocument.class, document.getAuthority());
        // The file's bytes come from the stream registered on the shadow resolver for this uri.
        shadowOf(context.getContentResolver()).registerInputStream(document, new ByteArrayInputStream("%PDF-1.4".getBytes()));
        shadowOf(list).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(document));
        // The uploaded file name table.pdf can only come from the provider's display name, since
        // the uri holds no path.
        assertEquals("table.pdf", request("appuser!fileUpload.action").files.get("upLoad"));
        waitUntil("the success", () -> "上传成功！".equals(ShadowToast.getTextOfLatestToast()));

        // A file uri outside /storage, as older file managers hand back.
        server.clearRequests();
        ShadowToast.reset();
        press(list, 1, "上传推荐表");
        pick = shadowOf(list).getNextStartedActivity();
        File plan = new File(context.getFilesDir(), "plan.pdf");
        Files.write(plan.toPath(), "%PDF-1.4".getBytes());
        // A file uri in the app's files directory; the upload names it plan.pdf after the file.
        shadowOf(list).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(plan)));
        assertEquals("plan.pdf", request("appuser!fileUpload.action").files.get("upLoad"));
        waitUntil("the second success", () -> "上传成功！".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A document that only its provider can open, named table.pdf. */
    public static class PickedDocument extends PickedFile {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            cursor.addRow(new Object[]{"table.pdf"});
            return cursor;
        }
    }

    /** The file a document picker hands back, as a media content uri. */
    public static class PickedFile extends ContentProvider {
        /**
         * Static because Robolectric creates the provider itself; the test sets it before
         * registering the provider, and it keeps its value across tests.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Answers every query with one _data row holding path, whatever uri or projection is
            // asked; the value is null until path is set.
            MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        /**
         * The remaining operations return null or zero.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    // Me17
    @Test
    public void downloadAndUploadTheRecommendationTable() throws Exception {
        // Adding an external sdcard directory gives the download somewhere to write, and it ends
        // with a toast starting 文件下载完成.
        ShadowEnvironment.addExternalDir("sdcard");
        MemberListActivity list = openList("policy");
        press(list, 1, "下载推荐表");
        waitUntil("the download", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("文件下载完成"));
        // The zip request carries row 1's key k102.
        assertEquals("k102", server.lastRequest("recommendationZip.html").params.get("pkid"));

        press(list, 1, "上传推荐表");
        Intent pick = shadowOf(list).getNextStartedActivity();
        // The table is picked through ACTION_GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File table = new File(context.getFilesDir(), "table.pdf");
        Files.write(table.toPath(), "%PDF-1.4".getBytes());
        PickedFile.path = table.getPath();
        Robolectric.setupContentProvider(PickedFile.class, "media");
        shadowOf(list).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/file/7")));
        // The table is uploaded with type czdpdfs, then saved against k102 with the uploaded path
        // as passthroughcert.
        assertEquals("czdpdfs", request("appuser!fileUpload.action").params.get("type"));
        Map<String, String> saved = request("appworkflow!savereference.action").params;
        assertEquals("k102", saved.get("app_key"));
        assertEquals("files/sample.png", saved.get("passthroughcert"));
        waitUntil("the success", () -> "上传成功！".equals(ShadowToast.getTextOfLatestToast()));
    }
}
