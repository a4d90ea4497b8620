/*
 * Drives the loan-need form under Robolectric and checks either the parameters it posts to the
 * loan-apply action or the toast that stops it. The form is reached from the publish tab on Main,
 * or launched directly with a product passed as an extra. Each commit reports only the first rule
 * that fails, so the tests fill one answer at a time and commit again to reach the next message.
 * The company entry posts genre 10103 and the personal entry posts 10102, and a product passed in
 * adds lower and upper bounds on the amount.
 */
package com.valvolio.yingchuang.activity;

import com.valvolio.yingchuang.AppTestBase;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.valvolio.yingchuang.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.valvolio.yingchuang.activity.LoanDetailActivityTest.pick;
import static org.junit.Assert.assertEquals;

/** L9: publishing a loan need from the (+) menu, as a person or as a company. */
public class PpSupplyOneActivityTest extends AppTestBase {

    /**
     * Logs in, launches Main, switches to the third radio tab and clicks the given entry, then
     * returns the form that this click started; supplyPb02 is the personal path and supplyPb01 the
     * company path.
     */
    private PpSupplyOneActivity<?> openFromPublishMenu(int entry) {
        logIn();
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.main_radio03);
        click(main, entry);
        return follow(main, PpSupplyOneActivity.class);
    }

    /**
     * Sets the text on the view directly, with no key events, which the form reads when commit is
     * clicked.
     */
    private static void type(PpSupplyOneActivity<?> form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    // L9
    @Test
    public void personalLoanNeedPostsTheChosenAnswers() {
        PpSupplyOneActivity<?> form = openFromPublishMenu(R.id.supplyPb02);
        pick(form, R.id.selectUse, "个人消费");
        type(form, R.id.price, "20");
        pick(form, R.id.selectIdentify, "上班族");
        pick(form, R.id.financingUseRe1, "10-30万");
        pick(form, R.id.financingUseRe2, "本科");
        // person2 is the house answer on the personal path, and it shows up as ishouse 10001 in
        // the posted parameters.
        click(form, R.id.person2);
        click(form, R.id.commit);
        // Read only after commit, because the apply request goes out only once every rule has
        // passed.
        StubServer.Request posted = request("appexpand!loanApply.action");
        assertEquals("10202", posted.params.get("loanusage"));
        assertEquals("20", posted.params.get("amount"));
        assertEquals("10701", posted.params.get("initiator"));
        assertEquals("10102", posted.params.get("genre"));
        assertEquals("pf02", posted.params.get("jobs"));
        assertEquals("in02", posted.params.get("income"));
        assertEquals("ed01", posted.params.get("education"));
        assertEquals("10001", posted.params.get("ishouse"));
        // The result dialog is found by its backToTop view, and its title carries the success
        // text.
        assertEquals("提交成功", ((TextView) dialogWith(R.id.backToTop).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void emptyFieldsAreNamedInOrderAndAFailureIsShown() throws Exception {
        // Commit is clicked before anything is filled, so the first message must be the one for
        // loan usage.
        PpSupplyOneActivity<?> form = openFromPublishMenu(R.id.supplyPb01);
        click(form, R.id.commit);
        // Company-path rule order as the test pins it: usage, amount, guarantee mode, company
        // scale.
        assertEquals("请选择贷款用途！", ShadowToast.getTextOfLatestToast());
        pick(form, R.id.selectUse, "企业固定资产");
        click(form, R.id.commit);
        assertEquals("请填写贷款金额", ShadowToast.getTextOfLatestToast());
        type(form, R.id.price, "300");
        click(form, R.id.commit);
        assertEquals("请选择担保方式！", ShadowToast.getTextOfLatestToast());
        pick(form, R.id.selectMode, "信用");
        click(form, R.id.commit);
        assertEquals("请选择企业规模！", ShadowToast.getTextOfLatestToast());
        pick(form, R.id.selectScale, "中型企业");

        // Sets the reply for the apply action to code 200 with a message; the test expects the
        // failure title, with that message shown in the describe view.
        answer("appexpand!loanApply.action", "{\"code\":200,\"message\":\"今日申请次数已满\"}");
        click(form, R.id.commit);
        // The company entry posts genre 10103, while the personal test expects 10102 for the same
        // field.
        assertEquals("10103", request("appexpand!loanApply.action").params.get("genre"));
        Dialog result = dialogWith(R.id.backToTop);
        assertEquals("提交失败", ((TextView) result.findViewById(R.id.title)).getText().toString());
        assertEquals("今日申请次数已满", ((TextView) result.findViewById(R.id.describe)).getText().toString());
    }

    @Test
    public void applicationAmountMustFitTheProduct() {
        logIn();
        // A product with prodtype 10102 and amount bounds loanamt 1 to loanamtmax 30, built from
        // JSON the way the app's entity is parsed.
        com.valvolio.yingchuang.entity.LoanDetailInfo product = new com.google.gson.Gson().fromJson(
                "{\"id\":\"2\",\"prodtype\":\"10102\",\"loanamt\":\"1\",\"loanamtmax\":\"30\"}",
                com.valvolio.yingchuang.entity.LoanDetailInfo.class);
        PpSupplyOneActivity<?> form = launch(PpSupplyOneActivity.class,
                new Intent(context, PpSupplyOneActivity.class).putExtra("loanDetailInfo", product));
        // With a product passed in, the company1 choice is hidden, so only the personal answers
        // are offered.
        assertEquals(android.view.View.GONE, form.findViewById(R.id.company1).getVisibility());
        pick(form, R.id.selectUse, "个人消费");
        pick(form, R.id.selectIdentify, "上班族");
        pick(form, R.id.financingUseRe1, "10万以下");
        pick(form, R.id.financingUseRe2, "本科");
        click(form, R.id.commit);
        assertEquals("请填写贷款金额", ShadowToast.getTextOfLatestToast());
        // 31 is not empty, so the amount check passes, but the house question is checked before
        // the range, so that message comes first.
        type(form, R.id.price, "31");
        click(form, R.id.commit);
        assertEquals("请确认是否有房产！", ShadowToast.getTextOfLatestToast());
        click(form, R.id.company2);
        click(form, R.id.commit);
        // 31 is greater than loanamtmax 30, so the upper-bound message appears.
        assertEquals("不超过最大金额！", ShadowToast.getTextOfLatestToast());
        // 0 is less than loanamt 1, so the lower-bound message appears; the order is present,
        // house, max, min.
        type(form, R.id.price, "0");
        click(form, R.id.commit);
        assertEquals("不小于最小金额！", ShadowToast.getTextOfLatestToast());
        // None of the four blocked commits sent an apply request.
        assertEquals(null, server.lastRequest("appexpand!loanApply.action"));
    }
}
