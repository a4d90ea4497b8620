/*
 * Tests publishing an equity project and a capital supply. openFromPlusMenu logs in and opens the
 * publish form from the third tab. type fills text fields, and pick drives the two bottom-sheet
 * pickers, stubbing the gettbcode answer before each one opens. The tests post a full project and
 * check every param, reopen a published project by pkid as a read-only form, walk the empty-field
 * checks in order before any post, show a failed post's message, and post a capital supply from
 * the financing home banner under a different login.
 */
package com.valvolio.yingchuang.newFinancing;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.valvolio.yingchuang.AppTestBase;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.MainActivity;
import com.valvolio.yingchuang.newMember.MemberListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import cn.carbswang.android.numberpickerview.library.NumberPickerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class FinancingPublishTest extends AppTestBase {

    /**
     * Both pickers load their choices from this action and are told apart only by the parentid
     * param.
     */
    private static final String ENUM = "appuser!gettbcode.action";
    private static final String POST = "appexpand!postEquityProject.action";

    private FinancingPublishNeedActivity openFromPlusMenu() {
        logIn();
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.main_radio03);
        click(main, R.id.supplyPb03);
        return follow(main, FinancingPublishNeedActivity.class);
    }

    private static void type(FinancingPublishNeedActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * row must be industryL or stageL; any other id reads the stage sheet. The two-item answer is
     * stubbed before the click because the sheet loads its choices when it opens. The helper waits
     * for the sheet, picks item, confirms, and idles so the chosen name reaches the form. Example:
     * pick(a, R.id.stageL, 1) selects the second choice, and the stage field shows its name.
     */
    private void pick(FinancingPublishNeedActivity a, int row, int item) throws Exception {
        answer(ENUM, "{\"childs\":[{\"id\":\"e1\",\"name\":\"制造\"},{\"id\":\"e2\",\"name\":\"消费\"}]}");
        click(a, row);
        Dialog sheet = TestUi.sheet(a, row == R.id.industryL ? "bottomIndustry" : "bottomStage");
        waitUntil("the picker", () -> sheet.isShowing());
        ((GridView) sheet.findViewById(R.id.gridView)).performItemClick(null, item, item);
        sheet.findViewById(R.id.sure).performClick();
        idle();
    }

    // F9
    @Test
    public void publishesAnEquityProject() throws Exception {
        FinancingPublishNeedActivity a = openFromPlusMenu();
        type(a, R.id.name, "智能仓储机器人");
        type(a, R.id.price, "500");
        type(a, R.id.price1, "10");
        click(a, R.id.selectTime);
        // The picker values are zero-based for month and day: index 4 shows as month 05 and index
        // 0 as day 01 in financingTime.
        Dialog time = TestUi.sheet(a, "bottomTimeUtil");
        ((NumberPickerView) time.findViewById(R.id.year)).setValue(49);
        ((NumberPickerView) time.findViewById(R.id.month)).setValue(4);
        ((NumberPickerView) time.findViewById(R.id.date)).setValue(0);
        time.findViewById(R.id.sure).performClick();
        idle();
        assertEquals("2019-05-01", ((TextView) a.findViewById(R.id.financingTime)).getText().toString());
        // Checking person sends isincome 10001, and checking company1 sends isprofit 10002.
        click(a, R.id.person);
        click(a, R.id.company1);
        pick(a, R.id.industryL, 0);
        // The industry sheet asks for its choices under guquanindustry. Picking index 0 for
        // industry and then index 1 for stage sends industry e1 and stage e2.
        assertEquals("guquanindustry", request(ENUM).params.get("parentid"));
        pick(a, R.id.stageL, 1);
        assertEquals("消费", ((TextView) a.findViewById(R.id.stage)).getText().toString());
        type(a, R.id.describe01, "仓储搬运机器人");
        click(a, R.id.commit);
        Map<String, String> p = request(POST).params;
        assertEquals("智能仓储机器人", p.get("title"));
        assertEquals("500", p.get("amount"));
        assertEquals("10", p.get("sellshares"));
        assertEquals("2019-05-01", p.get("established_at"));
        assertEquals("10001", p.get("isincome"));
        assertEquals("10002", p.get("isprofit"));
        assertEquals("e1", p.get("industry"));
        assertEquals("e2", p.get("stage"));
        assertEquals("仓储搬运机器人", p.get("bewrite"));
        // A successful post shows a result dialog rather than a toast, and its backToTop returns
        // to MainActivity.
        Dialog result = dialogWith(R.id.backToTop);
        assertEquals("发布成功，请等待审核", ((TextView) result.findViewById(R.id.describe)).getText().toString());
        result.findViewById(R.id.backToTop).performClick();
        nextStarted(a, MainActivity.class);
    }

    // F9: the published project, read-only
    @Test
    public void showsAPublishedProjectReadOnly() {
        // Started with a pkid extra, the form loads that project and fills it in. commit is hidden
        // and the fields are not focusable, so nothing can be edited or posted.
        FinancingPublishNeedActivity a = launch(FinancingPublishNeedActivity.class,
                new Intent(context, FinancingPublishNeedActivity.class).putExtra("pkid", "pe1"));
        assertEquals("pe1", request("appuser!getEquityDetail.action").params.get("pkid"));
        waitUntil("the project", () -> "社区生鲜连锁".equals(((EditText) a.findViewById(R.id.name)).getText().toString()));
        assertEquals("300", ((EditText) a.findViewById(R.id.price)).getText().toString());
        assertEquals("2016-03-01", ((TextView) a.findViewById(R.id.financingTime)).getText().toString());
        assertEquals("天使轮", ((TextView) a.findViewById(R.id.stage)).getText().toString());
        assertEquals(true, ((RadioButton) a.findViewById(R.id.person)).isChecked());
        assertEquals(true, ((RadioButton) a.findViewById(R.id.company1)).isChecked());
        assertEquals(android.view.View.GONE, a.findViewById(R.id.commit).getVisibility());
        assertFalse(a.findViewById(R.id.name).isFocusable());
    }

    // each empty field gets its own message, in the form's order; a failed answer shows its message
    @Test
    public void emptyFieldsAndAFailedAnswer() throws Exception {
        FinancingPublishNeedActivity a = openFromPlusMenu();
        // Each step holds a message, an id name and a value. The loop clicks commit, expects the
        // message for the first empty field, then fills only that field so the next click reaches
        // the next check. RadioButtons are checked instead of given text, so their value is empty.
        String[][] steps = {
                {"请输入项目名称", "name", "项目"}, {"请输入融资金额！", "price", "1"}, {"请输入出让股份！", "price1", "1"},
                {"请选择成立时间！", "financingTime", "2019-01-01"}, {"请确认收入！", "person", ""}, {"请确认盈利！", "person1", ""},
                {"请确认选择行业", "industry", "制造"}, {"请确认投资阶段", "stage", "早期"}, {"请填写简要的描述！", "describe01", "描述"}};
        for (String[] step : steps) {
            click(a, R.id.commit);
            assertEquals(step[0], ShadowToast.getTextOfLatestToast());
            // getIdentifier resolves the id name at run time, so the table can hold plain strings.
            TextView field = a.findViewById(a.getResources().getIdentifier(step[1], "id", a.getPackageName()));
            if (field instanceof RadioButton) ((RadioButton) field).setChecked(true);
            else field.setText(step[2]);
        }
        // None of the nine failed clicks sent a post.
        assertNull(server.lastRequest(POST));
        // The stubbed answer carries code 200 plus a message, and the form shows that message in
        // the result dialog under a failure title.
        answer(POST, "{\"code\":200,\"message\":\"项目名称重复\"}");
        click(a, R.id.commit);
        // The post must still be sent; its params were already checked in the success test.
        request(POST);
        Dialog result = dialogWith(R.id.backToTop);
        assertEquals("项目名称重复", ((TextView) result.findViewById(R.id.describe)).getText().toString());
        assertEquals("提交失败", ((TextView) result.findViewById(R.id.title)).getText().toString());
    }

    // F10
    @Test
    public void publishesACapitalSupplyFromItsBanner() throws Exception {
        // The login answer is the stored login reply file with one value replaced, so this test
        // logs in as an account other than the default. Per the home-screen test, that difference
        // lets img3 open the supply form.
        answer("appuser!login.action", new String(java.nio.file.Files.readAllBytes(
                new java.io.File("stubs/server/data/appuser!login.action.json").toPath()), "UTF-8")
                .replace("aaaaaaaaaaaaaaaaaaaaaaaaaaaaa001", "aaaaaaaaaaaaaaaaaaaaaaaaaaaaa002"));
        logIn();
        answer("appfirst!guquanIndex.action", "{\"banner\":[{\"title\":\"资金供应\",\"imgurl\":\"files/sample.png\",\"link\":\"x\",\"datatype\":\"12222\",\"releid\":\"\",\"jumptype\":\"12302\"}]}");
        FinancingMainActivity main = launch(FinancingMainActivity.class);
        // Waiting on mainInfo makes sure the banner reply was handled before img3 is clicked.
        waitUntil("the banner", () -> TestUi.field(main, "mainInfo") != null);
        click(main, R.id.img3);
        FinancingPublishSupplyActivity a = follow(main, FinancingPublishSupplyActivity.class);
        // The first commit with an empty description only shows a toast. The second posts the text
        // as bewrite with genre 11223, then shows a toast and opens MemberListActivity with type
        // financing.
        click(a, R.id.commit);
        assertEquals("请填写简要的描述", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.describe01)).setText("可投资早期科技项目");
        click(a, R.id.commit);
        Map<String, String> p = request("appexpand!postDemand.action").params;
        assertEquals("可投资早期科技项目", p.get("bewrite"));
        assertEquals("11223", p.get("genre"));
        waitUntil("the result", () -> "发布成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("financing", nextStarted(a, MemberListActivity.class).getStringExtra("type"));
    }

    /**
     * Runs pending main-looper work, so dialog clicks take effect before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
