/*
 * Reaches the sign-up list from the points screen's third button and checks the ticket page for
 * two sign-ups: one the user made for themself and one made for another person. The points answer
 * is replaced first, and the test waits for the point total to fill before clicking. The first
 * ticket is opened by following the started activity. The second is launched from its captured
 * intent, so its qrcode extra can be checked before launching.
 */
package com.valvolio.yingchuang.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valvolio.yingchuang.AppTestBase;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.integralMall.PointMainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A9: my sign-ups and their entry tickets. */
public class MyTrainingActivityTest extends AppTestBase {

    /**
     * Casts the found view to TextView, which throws if the id is absent or names another view
     * type.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // A9
    @Test
    public void mySignUpsOpenTheirTickets() throws Exception {
        logIn();
        answer("appfirst!integralindex.action", "{\"integral\":\"120\",\"actisignin\":\"10002\",\"weeklist\":[],\"commoditys\":[]}");
        PointMainActivity points = launch(PointMainActivity.class);
        request("appfirst!integralindex.action");
        // While the point text is still empty, the points answer has not yet been applied.
        waitUntil("the tasks", () -> !"".equals(text(points, R.id.point)));
        click(points, R.id.btn_03);
        MyTrainingActivity<?> a = follow(points, MyTrainingActivity.class);
        // The sign-up list first asks for page 1.
        assertEquals("1", request("appfirst!actiAppList.action").params.get("curpage"));
        ListView list = a.findViewById(R.id.listActivities);
        waitUntil("the sign-ups", () -> list.getAdapter().getCount() == 2);

        View own = list.getAdapter().getView(0, null, list);
        assertEquals("已签到", ((TextView) own.findViewById(R.id.checked)).getText().toString());
        own.findViewById(R.id.btn_lookat).performClick();
        MyTrainingCheckedActivity ticket = follow(a, MyTrainingCheckedActivity.class);
        assertEquals("创业沙龙：融资实务", text(ticket, R.id.activity_name));
        assertEquals("自己报名", text(ticket, R.id.sign_up));
        assertEquals("*自己报名,凭此二维码入场", text(ticket, R.id.note));
        assertEquals("已签到", text(ticket, R.id.checked));

        View other = list.getAdapter().getView(1, null, list);
        other.findViewById(R.id.btn_lookat).performClick();
        Intent next = nextStarted(a, MyTrainingCheckedActivity.class);
        assertEquals("ticket-ap2", next.getStringExtra("qrcode"));
        // Launching from the captured intent builds the ticket page from row 2's extras. Its note
        // names the person who was signed up, and the ticket shows as not yet checked in.
        ticket = launch(MyTrainingCheckedActivity.class, next);
        assertEquals("给他人报名", text(ticket, R.id.sign_up));
        assertEquals("*帮李四报名，李四需要该二维码才能入场", text(ticket, R.id.note));
        assertEquals("未签到", text(ticket, R.id.checked));
    }
}
