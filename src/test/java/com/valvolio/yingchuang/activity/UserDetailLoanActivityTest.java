/*
 * Drives the loan-need detail screen from the member list: the list is answered with one loan row,
 * and tapping it opens UserDetailLoanActivity. The row's app_key la1 must reach getLoanDetail as
 * pkid. The amount, subject, purpose, bank list, applicant grid and dial intent checked afterwards
 * come from whatever reply that action gets, because this test sets no answer for it.
 */
package com.valvolio.yingchuang.activity;

import com.valvolio.yingchuang.AppTestBase;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.newMember.MemberListActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** L11: one loan-need record opened from the member list: recommended banks, applicant, call. */
public class UserDetailLoanActivityTest extends AppTestBase {

    /**
     * Reads a view's current text, and throws ClassCastException if id names a view that is not a
     * TextView.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // L11
    @Test
    public void memberListRowShowsTheNeedItsBanksAndApplicant() throws Exception {
        logIn();
        // The row has an empty title and no buttons, because only app_key matters further on,
        // where it becomes the detail request's pkid.
        answer("appworkflow!getUserList.action", "{\"rows\":[{\"title\":\"\",\"statusname\":\"已推荐\","
                + "\"app_key\":\"la1\",\"app_table\":\"tb_app_loan_app\",\"buttons\":[]}],"
                + "\"countnum\":{\"todonum\":0,\"hastodonum\":0,\"pinglunnum\":0}}");
        MemberListActivity<?> list = launch(MemberListActivity.class,
                new Intent(context, MemberListActivity.class).putExtra("type", "loan"));
        ListView rows = list.findViewById(R.id.listView);
        // The adapter fills only after the list reply is handled, so the click waits until exactly
        // one row exists.
        waitUntil("the row", () -> rows.getAdapter().getCount() == 1);
        rows.performItemClick(null, 0, 0);
        UserDetailLoanActivity a = follow(list, UserDetailLoanActivity.class);
        assertEquals("la1", request("appuser!getLoanDetail.action").params.get("pkid"));
        // personNum is filled from the detail reply, so waiting on it guards every assert below;
        // its (2) agrees with the two rows in personList.
        waitUntil("the record", () -> text(a, R.id.personNum).equals("已推荐(2)"));
        assertEquals("￥300万", text(a, R.id.loanMoney));
        assertEquals("企业贷款", text(a, R.id.loanMain));
        assertEquals("企业流动资金", text(a, R.id.loanUse));
        ListView banks = a.findViewById(R.id.personList);
        assertEquals(2, banks.getAdapter().getCount());
        assertEquals(View.VISIBLE, a.findViewById(R.id.customL).getVisibility());
        GridView applicant = a.findViewById(R.id.gridView);
        assertEquals("用户类型：企业用户", applicant.getAdapter().getItem(0));
        // Only parity is checked: the applicant grid must hold an even number of cells, whatever
        // the number of fields.
        assertEquals(0, applicant.getAdapter().getCount() % 2);

        // callPhone starts the dialler rather than placing a call, so the next intent is
        // ACTION_DIAL and its data ends with the applicant's number.
        click(a, R.id.callPhone);
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertTrue(dial.getData().toString().endsWith("13900001111"));
    }
}
