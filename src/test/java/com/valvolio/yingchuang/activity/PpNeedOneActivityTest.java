/*
 * Tests the loan-product form in two uses: publishing from the centre menu, and a read-only view
 * of a published product opened from the member list. logInAs() swaps the user type in both the
 * login and member-index sample answers before logging in, so the menu lets this account through;
 * with the plain sample account, the fourth entry is refused. The validation test submits the form
 * and fills one field at a time. Each toast names the next missing field in order: name, subject,
 * usage, amount, term. pick() is shared from the loan detail test and chooses an option by its
 * label.
 */
package com.valvolio.yingchuang.activity;

import com.valvolio.yingchuang.AppTestBase;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.newMember.MemberListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stubserver.StubServer;

import static com.valvolio.yingchuang.activity.LoanDetailActivityTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** L10: a bank or small-loan company publishes a loan product, and views one read-only. */
public class PpNeedOneActivityTest extends AppTestBase {

    /** Logs in with the sample account answered as another user type (login and the Me tab's profile). */
    private void logInAs(String usertype) throws Exception {
        // Both answers are changed because login and the Me tab's profile each report a user type.
        // replace() swaps every occurrence of the sample type in each file.
        for (String endpoint : new String[]{"appuser!login.action", "appuser!memberIndex.action"}) {
            // Reads the sample relative to the working directory as UTF-8; a missing file throws
            // and fails the test.
            String sample = new String(Files.readAllBytes(new File("stubs/server/data/" + endpoint + ".json").toPath()), "UTF-8");
            answer(endpoint, sample.replace("aaaaaaaaaaaaaaaaaaaaaaaaaaaaa001", usertype));
        }
        logIn();
    }

    /**
     * Casts to EditText, which throws ClassCastException if the id names another view type.
     */
    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    // L10
    @Test
    public void bankPublishesAProductFromThePublishMenu() throws Exception {
        logInAs("aaaaaaaaaaaaaaaaaaotherorgtype02");
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.main_radio03);
        click(main, R.id.supplyPb04);
        PpNeedOneActivity<?> form = follow(main, PpNeedOneActivity.class);
        type(form, R.id.name, "小微经营贷");
        click(form, R.id.company);
        pick(form, R.id.selectUse, "个人经营");
        type(form, R.id.price, "500");
        type(form, R.id.time, "24");
        click(form, R.id.commit);
        // The post maps form fields to server names: name to title, amount to price, term to
        // deadline, and the chosen usage to loanusage 10201. The genre and initiator values are
        // checked too.
        StubServer.Request posted = request("appexpand!issueLoanProduct.action");
        assertEquals("小微经营贷", posted.params.get("title"));
        assertEquals("500", posted.params.get("price"));
        assertEquals("24", posted.params.get("deadline"));
        assertEquals("10201", posted.params.get("loanusage"));
        assertEquals("10103", posted.params.get("genre"));
        assertEquals("10702", posted.params.get("initiator"));
        // Success shows a dialog, found through its backToTop button, whose title reads 提交成功.
        assertEquals("提交成功", ((TextView) dialogWith(R.id.backToTop).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void onlyLendersMayPublishAndEmptyFieldsAreNamed() throws Exception {
        logIn();
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.main_radio03);
        click(main, R.id.supplyPb04);
        // The plain sample account is refused with the publish01 string.
        assertEquals(context.getString(R.string.publish01), ShadowToast.getTextOfLatestToast());

        // Launching the form directly skips the menu's account check, so validation can be tested
        // with this account.
        PpNeedOneActivity<?> form = launch(PpNeedOneActivity.class);
        click(form, R.id.commit);
        assertEquals("请填写贷款名称！", ShadowToast.getTextOfLatestToast());
        type(form, R.id.name, "小微经营贷");
        click(form, R.id.commit);
        assertEquals("请选择贷款主体！", ShadowToast.getTextOfLatestToast());
        click(form, R.id.person);
        click(form, R.id.commit);
        assertEquals("请选择贷款用途！", ShadowToast.getTextOfLatestToast());
        pick(form, R.id.selectUse, "个人消费");
        click(form, R.id.commit);
        assertEquals("请填写贷款金额！", ShadowToast.getTextOfLatestToast());
        type(form, R.id.price, "50");
        click(form, R.id.commit);
        assertEquals("请填写贷款期限！", ShadowToast.getTextOfLatestToast());
    }

    // L10 (read-only view)
    @Test
    public void memberListRowShowsThePublishedProductReadOnly() throws Exception {
        logIn();
        // The list answer holds a single row pointing at tb_app_loan_product with key lp1 and no
        // buttons.
        answer("appworkflow!getUserList.action", "{\"rows\":[{\"title\":\"\",\"statusname\":\"已发布\","
                + "\"app_key\":\"lp1\",\"app_table\":\"tb_app_loan_product\",\"buttons\":[]}],"
                + "\"countnum\":{\"todonum\":0,\"hastodonum\":0,\"pinglunnum\":0}}");
        MemberListActivity<?> list = launch(MemberListActivity.class,
                new Intent(context, MemberListActivity.class).putExtra("type", "loan"));
        ListView rows = list.findViewById(R.id.listView);
        waitUntil("the row", () -> rows.getAdapter().getCount() == 1);
        // With a null view, the click still reaches the list's listener for position 0.
        rows.performItemClick(null, 0, 0);
        PpNeedOneActivity<?> view = follow(list, PpNeedOneActivity.class);
        // The read-only page asks for the product by the row's app_key.
        assertEquals("lp1", request("appuser!getLoanProductDetail.action").params.get("pkid"));
        waitUntil("the product", () -> "小微经营贷".equals(((TextView) view.findViewById(R.id.name)).getText().toString()));
        assertEquals("500", ((TextView) view.findViewById(R.id.price)).getText().toString());
        assertEquals("24", ((TextView) view.findViewById(R.id.time)).getText().toString());
        assertEquals("个人经营", ((TextView) view.findViewById(R.id.selectUse)).getText().toString());
        assertTrue(((android.widget.RadioButton) view.findViewById(R.id.company)).isChecked());
        // In read-only mode, the fields are filled from the detail answer and the commit button is
        // hidden.
        assertEquals(View.GONE, view.findViewById(R.id.commit).getVisibility());
    }
}
