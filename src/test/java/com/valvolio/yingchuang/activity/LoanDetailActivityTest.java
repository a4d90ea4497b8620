/*
 * Follows a loan product from LoanListActivity into LoanDetailActivity and on into the screens it
 * opens: the share chooser, the comment sheet, DialogCalculationActivity, DialogCallPhoneActivity
 * and the PpSupplyOneActivity application form. Most tests begin with openFirstProduct(), which
 * waits first for the list and then for detail.loanDetailInfo, so every later assertion sees a
 * loaded product. request() then checks the parameters each screen sent to the stub server. pick()
 * is static and package-visible; it drives a single-choice DialogActivity by tapping the row whose
 * label matches. The last test swaps the stubbed login answer to reach the apply button's three
 * refusals in turn.
 */
package com.valvolio.yingchuang.activity;

import com.valvolio.yingchuang.AppTestBase;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valvolio.yingchuang.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** L3–L7: one loan product opened from the list: details, share, comment, calculator, call, apply. */
public class LoanDetailActivityTest extends AppTestBase {

    /** Opens the list's first product (科技贷, a policy loan) the way the list does. */
    private static LoanDetailActivity openFirstProduct() {
        LoanListActivity list = launch(LoanListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoanListActivity.class).putExtra("flag", "loanAll"));
        ListView products = list.findViewById(R.id.listView);
        // The stubbed list holds two products; waiting keeps the item click from landing on an
        // empty adapter.
        waitUntil("the products", () -> products.getAdapter().getCount() == 2);
        // performItemClick with a null view reaches the list's OnItemClickListener directly, here
        // for position 0.
        products.performItemClick(null, 0, 0);
        LoanDetailActivity detail = follow(list, LoanDetailActivity.class);
        // loanDetailInfo is set once the detail response has been parsed; until then the text
        // views may still be empty.
        waitUntil("the product", () -> detail.loanDetailInfo != null);
        return detail;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // L3
    @Test
    public void listRowOpensTheProductWhichIsSharedAsWebAndMiniProgram() {
        LoanDetailActivity a = openFirstProduct();
        // The detail request carries the id of the tapped row, "1" for the first product.
        assertEquals("1", request("appexpand!getProductDetails.action").params.get("id"));
        assertEquals("科技贷", text(a, R.id.name));
        assertEquals("示例银行", text(a, R.id.company));
        assertEquals("贷款金额\n50～500万", text(a, R.id.loanMoney));
        assertEquals("贷款期限\n6~36个月", text(a, R.id.loanTime));
        // Tab 1's label carries the comment count from the detail response.
        assertEquals("用户评论(2)", ((TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(1).getText().toString());

        // This flag in the "stubs" preferences marks WeChat as installed for the stubbed share
        // SDK, so the chooser's share can go ahead.
        context.getSharedPreferences("stubs", Context.MODE_PRIVATE).edit().putBoolean("umeng.weixin.installed", true).commit();
        click(a, R.id.tool_bar_right_relativeLayout);
        AlertDialog choose = ShadowAlertDialog.getLatestAlertDialog();
        // Item 0 of the chooser; the stub reports success with the "分享成功" toast.
        shadowOf(choose).clickOnItem(0);
        waitUntil("the share result", () -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    // L4
    @Test
    public void typedCommentIsPostedAndTheCommentsReload() {
        logIn();
        LoanDetailActivity a = openFirstProduct();
        // Clearing here means the getCommentsList checked later is the reload after posting, not
        // the load that happened on opening.
        clearRequests();

        click(a, R.id.commitDetail);
        // dialogWith returns the showing dialog that contains the comment field.
        Dialog sheet = dialogWith(R.id.evaluation);
        ((EditText) sheet.findViewById(R.id.evaluation)).setText("请问多久放款？");
        sheet.findViewById(R.id.send).performClick();
        StubServer.Request posted = request("appexpand!publishComments.action");
        assertEquals("11301", posted.params.get("genre"));
        assertEquals("1", posted.params.get("releid"));
        assertEquals("请问多久放款？", posted.params.get("content"));
        TabLayout tabs = a.findViewById(R.id.tabLayout);
        // The label text changes from "用户评论(2)" to "评论(3)" after the reload, so both the prefix
        // and the new count are part of the match.
        waitUntil("the new comment count", () -> "评论(3)".equals(tabs.getTabAt(1).getText().toString()));
        assertEquals("评论成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("1", request("appexpand!getCommentsList.action").params.get("releid"));
        // The sheet is dismissed once the comment is accepted.
        assertTrue(!sheet.isShowing());
        tabs.getTabAt(1).select();
        ListView comments = a.findViewById(R.id.myExpandableListView);
        // The comment list shows the stub's two rows, independent of the count 3 in the tab label.
        waitUntil("the comments", () -> comments.getAdapter().getCount() == 2);
    }

    // L5
    @Test
    public void calculatorComputesTheCostsOfTheTypedAmountAndTerm() {
        LoanDetailActivity a = openFirstProduct();
        click(a, R.id.calculation);
        DialogCalculationActivity calc = follow(a, DialogCalculationActivity.class);
        // The range in the title comes from the product's 50 to 500 amount range.
        assertEquals("金额(范围：50~500万)", text(calc, R.id.moneyTitle));
        ((EditText) calc.findViewById(R.id.applyMoney)).setText("200");
        ((EditText) calc.findViewById(R.id.applyTime)).setText("6");
        click(calc, R.id.calculation);
        StubServer.Request posted = request("appexpand!productCounter.action");
        assertEquals("200", posted.params.get("amount"));
        assertEquals("6", posted.params.get("loanperiod"));
        assertEquals("1", posted.params.get("id"));
        // Waits on the total, then reads the parts. Interest 4.35 plus guarantee 1.50 plus fee
        // 0.50 gives the total of 6.35, all from the stubbed answer.
        waitUntil("the costs", () -> text(calc, R.id.result04).equals("总费用\n6.35万"));
        assertEquals("利息\n4.35万", text(calc, R.id.result01));
        assertEquals("担保费\n1.50万", text(calc, R.id.result02));
        assertEquals("手续费\n0.50万", text(calc, R.id.result03));
    }

    @Test
    public void calculatorNamesTheFirstValueOutOfItsRange() {
        // Launched directly with range extras. minTime and maxTime are both 12, so 12 is the only
        // valid term.
        DialogCalculationActivity calc = launch(DialogCalculationActivity.class, new Intent(context, DialogCalculationActivity.class)
                .putExtra("id", "2").putExtra("minMoney", "1").putExtra("maxMoney", "30")
                .putExtra("minTime", "12").putExtra("maxTime", "12"));
        assertEquals("期限(范围：1~12个月)", text(calc, R.id.timeTitle));
        EditText amount = calc.findViewById(R.id.applyMoney);
        EditText term = calc.findViewById(R.id.applyTime);
        // Each row gives an amount, a term and the expected toast. Amount checks come before term
        // checks, so once the amount cases are done, each row fixes the amount to the valid "30"
        // to reach the next term check. The eleven-digit amount, beyond the int range, gets the
        // integer message rather than the maximum-value one.
        String[][] cases = {
                {"", "", "请输入贷款金额!"}, {"31", "", "贷款金额不能大于最大值!"}, {"0", "", "贷款金额不能小于最小值!"},
                {"30", "", "请输入贷款期限!"}, {"30", "13", "贷款期限不能大于最大值!"}, {"30", "0", "贷款期限不能小于最小值!"},
                {"99999999999", "12", "请输入有效的整数!"}};
        for (String[] c : cases) {
            amount.setText(c[0]);
            term.setText(c[1]);
            click(calc, R.id.calculation);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // No invalid case reached the server.
        assertEquals(null, server.lastRequest("appexpand!productCounter.action"));
    }

    // L6
    @Test
    public void serviceStaffIsCalledFromTheBottomBar() {
        LoanDetailActivity a = openFirstProduct();
        click(a, R.id.callPhoneBottom);
        DialogCallPhoneActivity call = follow(a, DialogCallPhoneActivity.class);
        assertTrue(text(call, R.id.describe).endsWith("工作日 9:00-17:00"));
        click(call, R.id.callPhone);
        Intent dial = shadowOf(call).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent uses the service number from the stub, and the call dialog then
        // finishes.
        assertEquals(Uri.parse("tel:13800000001"), dial.getData());
        assertTrue(call.isFinishing());
    }

    // L6 (inner mode, from the member list): the phone link dials the lender's own number.
    @Test
    public void lenderIsCalledFromTheInnerDetail() throws Exception {
        // Reads the stub's product file relative to the working directory, to reuse it for the
        // inner endpoint.
        String product = new String(java.nio.file.Files.readAllBytes(
                new java.io.File("stubs/server/data/appexpand!getProductDetails.action.json").toPath()), "UTF-8");
        // Cuts the final brace and appends allotbanks and lender fields, then serves the result
        // from the appuser endpoint. That endpoint is the one the pkid and proid extras lead to.
        answer("appuser!getProductDetails.action", product.substring(0, product.lastIndexOf('}'))
                + ",\"allotbanks\":[],\"lender\":{\"username\":\"张三\",\"mobile\":\"13900001111\"}}");
        LoanDetailActivity a = launch(LoanDetailActivity.class, new Intent(context, LoanDetailActivity.class)
                .putExtra("pkid", "k101").putExtra("proid", "p1"));
        // userPhone shows the lender's mobile from the appended JSON, not the service number.
        waitUntil("the lender", () -> text(a, R.id.userPhone).equals("用户电话：13900001111"));
        click(a, R.id.callPhone);
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:13900001111"), dial.getData());
    }

    /** Chooses an entry in the picker DialogActivity that the field opens, as a user taps it. */
    static void pick(android.app.Activity form, int field, String entry) {
        click(form, field);
        DialogActivity<?> dialog = follow(form, DialogActivity.class);
        ListView entries = dialog.findViewById(R.id.listView);
        waitUntil("the picker's entries", () -> entries.getAdapter().getCount() > 0);
        // Rows are built with a null convertView, so entries can be matched even if they are not
        // laid out on screen; the label is read from R.id.checkBox inside each row.
        for (int i = 0; i < entries.getAdapter().getCount(); i++) {
            android.view.View row = entries.getAdapter().getView(i, null, entries);
            if (((TextView) row.findViewById(R.id.checkBox)).getText().toString().equals(entry)) {
                row.performClick();
                shadowOf(android.os.Looper.getMainLooper()).idle();
                // A single-choice picker closes as soon as a row is tapped.
                assertTrue(dialog.isFinishing());
                return;
            }
        }
        // Reached only when no row label equals the entry exactly.
        throw new AssertionError("no entry " + entry);
    }

    // L7
    @Test
    public void enterpriseUserAppliesForTheProductWithTheForm() {
        logIn();
        LoanDetailActivity a = openFirstProduct();
        click(a, R.id.apply);
        PpSupplyOneActivity<?> form = follow(a, PpSupplyOneActivity.class);
        assertEquals("申请贷款", text(form, R.id.tool_bar_tx_center));
        pick(form, R.id.selectUse, "企业流动资金");
        // The usage picker asks the code table with parentid "loanusage".
        assertEquals("loanusage", server.lastRequest("appuser!gettbcode.action").params.get("parentid"));
        ((EditText) form.findViewById(R.id.price)).setText("100");
        pick(form, R.id.selectMode, "抵押");
        pick(form, R.id.selectScale, "小微企业");
        click(form, R.id.commit);
        StubServer.Request posted = request("appexpand!loanApply.action");
        // The form sends the codes behind the chosen labels, not the labels themselves.
        assertEquals("10203", posted.params.get("loanusage"));
        assertEquals("100", posted.params.get("amount"));
        assertEquals("db02", posted.params.get("guaranty"));
        assertEquals("gm01", posted.params.get("scale"));
        assertEquals("10101", posted.params.get("genre"));
        // Product, name and agency fields are taken from the loaded detail, not from the form.
        assertEquals("1", posted.params.get("proid"));
        assertEquals("科技贷", posted.params.get("proname"));
        assertEquals("a1", posted.params.get("agencyid"));
        assertEquals("示例银行", posted.params.get("agencyname"));
        Dialog result = dialogWith(R.id.backToTop);
        assertEquals("提交成功", ((TextView) result.findViewById(R.id.title)).getText().toString());
        result.findViewById(R.id.backToTop).performClick();
        // backToTop starts MainActivity and finishes the form.
        nextStarted(form, MainActivity.class);
        assertTrue(form.isFinishing());
    }

    @Test
    public void applyingNeedsALoginAndACompany() throws Exception {
        // No logIn here, so the first click is refused with the login prompt.
        LoanDetailActivity a = openFirstProduct();
        click(a, R.id.apply);
        assertEquals("请先登录！", ShadowToast.getTextOfLatestToast());
        nextStarted(a, LoginActivity.class);

        String login = new String(java.nio.file.Files.readAllBytes(
                new java.io.File("stubs/server/data/appuser!login.action.json").toPath()), "UTF-8");
        // Swapping that value in the stubbed login answer yields an account that the apply button
        // refuses for having no linked company.
        answer("appuser!login.action", login.replace("aaaaaaaaaaaaaaaaaaaaaaaaaaaaa001", "aaaaaaaaaaaaaaaaaaaaaaaaaaaaa002"));
        // The detail screen stays open; logging in again means the next click sees the new
        // account.
        logIn();
        click(a, R.id.apply);
        assertEquals("请先关联企业！", ShadowToast.getTextOfLatestToast());
        nextStarted(a, UserMessageAboutActivity.class);

        // This replacement yields an account of another organization type, which gets the
        // not-an-enterprise-user refusal.
        answer("appuser!login.action", login.replace("aaaaaaaaaaaaaaaaaaaaaaaaaaaaa001", "aaaaaaaaaaaaaaaaaaotherorgtype02"));
        logIn();
        click(a, R.id.apply);
        assertEquals("你不是企业用户！", ShadowToast.getTextOfLatestToast());
    }
}
