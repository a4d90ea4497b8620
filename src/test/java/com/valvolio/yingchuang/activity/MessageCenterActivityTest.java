/*
 * Follows the messages tab into the system notices screen and works through three notice rows in
 * turn: opening an item, replying through a dialog, and approving a request. The row order and the
 * ids n2, u2002 and u6006 come from the stub server's notice answer. The assertions therefore rely
 * on that answer holding exactly three notices in this order.
 */
package com.valvolio.yingchuang.activity;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;

import com.valvolio.yingchuang.AppTestBase;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.integralMall.PointMainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;

/** X8: system notices, reached from the messages tab's 系统通知 row. */
public class MessageCenterActivityTest extends AppTestBase {

    // X8
    @Test
    public void noticesOpenTheirItemTakeARepliesAndApprove() {
        // Login runs through the points test's settled helper rather than being called directly.
        com.valvolio.yingchuang.integralMall.PointMainActivityTest.settled(this::logIn);
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.main_radio04);
        // The notices entry lives inside the messages tab's view, which is reached through the
        // follow-list test's tab helper.
        com.valvolio.yingchuang.message.UserFollowListActivityTest.tab(main).findViewById(R.id.message_center).performClick();
        MessageCenterActivity a = follow(main, MessageCenterActivity.class);
        ListView list = a.findViewById(R.id.listView);
        waitUntil("the notices", () -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        // populateItems lays out the list rows so that getChildAt returns row views; without it,
        // the indexed children below would be missing.
        shadowOf(list).populateItems();

        list.performItemClick(list.getChildAt(0), 0, 0);
        nextStarted(a, PointMainActivity.class);

        // Row 1's reply button opens a sheet. The reply it sends names the notice as parent_id and
        // the notice's sender as acceptid.
        list.getChildAt(1).findViewById(R.id.reply).performClick();
        Dialog sheet = dialogWith(R.id.evaluation);
        ((EditText) sheet.findViewById(R.id.evaluation)).setText("谢谢关注");
        sheet.findViewById(R.id.send).performClick();
        StubServer.Request reply = request("appexpand!replyMsg.action");
        assertEquals("n2", reply.params.get("parent_id"));
        assertEquals("u2002", reply.params.get("acceptid"));
        assertEquals("谢谢关注", reply.params.get("content"));
        waitUntil("the reply toast", () -> "回复成功".equals(ShadowToast.getTextOfLatestToast()));

        // Row 2 carries a request that can be approved. Approving posts its user id and a genre
        // value, and a toast confirms the approval.
        list.getChildAt(2).findViewById(R.id.statusSuccess).performClick();
        StubServer.Request ok = request("appexpand!reviewAuxUser.action");
        assertEquals("u6006", ok.params.get("auxuserid"));
        assertEquals("10001", ok.params.get("genre"));
        waitUntil("the approval toast", () -> "已通过".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * A local overload for ListView that returns Robolectric's ShadowListView, used for
     * populateItems above.
     */
    private static org.robolectric.shadows.ShadowListView shadowOf(ListView l) {
        return org.robolectric.Shadows.shadowOf(l);
    }
}
