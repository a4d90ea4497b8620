/*
 * Drives ServiceParkActivity, opened with the flag extra "other", through the list of the user's
 * other publications and its cancel action under Robolectric. Each test logs in, waits until the
 * list adapter holds two rows, and clicks a row's statusFault button. It then idles the main
 * looper so the confirm dialog exists, answers that dialog, and checks which requests reached the
 * test server. A confirmed cancel is expected to send saveOtherPublish and then reload with
 * getOtherPublish. clearRequests runs just before each click so that earlier load traffic stays
 * out of those checks.
 */
package com.valvolio.yingchuang.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valvolio.yingchuang.AppTestBase;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.util.ActivityManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import androidx.test.platform.app.InstrumentationRegistry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Me19: my other publications, as the activity-need form and the chat card open them. */
public class ServiceParkActivityTest extends AppTestBase {

    // Me19
    @Test
    public void listsMyOtherPublicationsAndCancelsOne() {
        logIn();
        ServiceParkActivity park = launch(ServiceParkActivity.class,
                new Intent(context, ServiceParkActivity.class).putExtra("flag", "other"));
        ListView list = park.findViewById(R.id.serviceParkList);
        // The list fills asynchronously. With no answer() override here, the server's standard
        // reply is expected to give exactly two rows.
        waitUntil("the publications", () -> list.getAdapter().getCount() == 2);
        // A null convertView makes the adapter build a fresh row view, so its buttons can be
        // clicked without laying out the ListView.
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("招聘两名嵌入式工程师", ((TextView) first.findViewById(R.id.content)).getText().toString());
        assertEquals("人才需求", ((TextView) first.findViewById(R.id.titleName)).getText().toString());

        clearRequests();
        first.findViewById(R.id.statusFault).performClick();
        // Idling runs the work the click posted, so the dialog is showing before tapInDialog looks
        // for its sure button.
        shadowOf(Looper.getMainLooper()).idle();
        tapInDialog(R.id.sure);
        Map<String, String> handled = request("appuser!saveOtherPublish.action").params;
        assertEquals("o1", handled.get("pkid"));
        assertEquals("10304", handled.get("chstatus"));
        // The result is not used; calling request only requires that the list was reloaded after
        // the cancel.
        request("appuser!getOtherPublish.action");
    }

    // Me19: after one cancel, a second pending publication is cancelled too
    @Test
    public void cancelsASecondPublication() throws Exception {
        // Both rows share this fragment, so each has the same chstatus, status name and empty
        // remark, and either can be cancelled.
        String pending = "\"remark\":\"\",\"createdate\":\"2024-03-05\",\"chstatus\":\"10301\",\"statusname\":\"待审核\"";
        // The reply is replaced before launch, so the very first load already shows o1 and o2.
        answer("appuser!getOtherPublish.action", "{\"pagemodel\":[{\"pkid\":\"o1\",\"chno\":\"QT001\",\"type\":\"11229\",\"typename\":\"人才需求\","
                + "\"content\":\"招聘两名嵌入式工程师\"," + pending + "},{\"pkid\":\"o2\",\"chno\":\"QT002\",\"type\":\"11230\","
                + "\"typename\":\"其他需求\",\"content\":\"寻找实验场地\"," + pending + "}]}");
        logIn();
        ServiceParkActivity park = launch(ServiceParkActivity.class,
                new Intent(context, ServiceParkActivity.class).putExtra("flag", "other"));
        ListView list = park.findViewById(R.id.serviceParkList);
        waitUntil("the publications", () -> list.getAdapter().getCount() == 2);
        for (String pkid : new String[]{"o1", "o2"}) {
            clearRequests();
            // Row index follows the order of the answered pagemodel: o1 is row 0 and o2 is row 1.
            list.getAdapter().getView(pkid.equals("o1") ? 0 : 1, null, list).findViewById(R.id.statusFault).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            tapInDialog(R.id.sure);
            assertEquals(pkid, request("appuser!saveOtherPublish.action").params.get("pkid"));
            request("appuser!getOtherPublish.action");
            // Waits for the reload from this round to settle before the next click, so the second
            // cancel starts from a refreshed list.
            awaitQuiet();
        }
    }

    // Me19: a cancel backed out of is not sent once the list is closed, when another screen's cancel is confirmed
    @Test
    public void closedListSendsNoCancel() {
        logIn();
        // The screen is built with a controller instead of launch, so the test can drive pause,
        // stop and destroy itself.
        ActivityController<ServiceParkActivity> c = Robolectric.buildActivity(ServiceParkActivity.class,
                new Intent(context, ServiceParkActivity.class).putExtra("flag", "other")).setup();
        ListView list = c.get().findViewById(R.id.serviceParkList);
        waitUntil("the publications", () -> list.getAdapter().getCount() == 2);
        list.getAdapter().getView(0, null, list).findViewById(R.id.statusFault).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Declining the dialog sends nothing. The screen is then backed out of and destroyed while
        // that cancel is still unsent.
        tapInDialog(R.id.cancel);
        c.get().onBackPressed();
        c.pause().stop().destroy();

        UserInnerActivity active = launch(UserInnerActivity.class, new Intent(context, UserInnerActivity.class).putExtra("type", "active"));
        ListView records = active.findViewById(R.id.listView);
        waitUntil("the records", () -> records.getAdapter().getCount() == 2);
        clearRequests();
        // Row 1 of the active records is the one whose statusFault offers a cancel.
        records.getAdapter().getView(1, null, records).findViewById(R.id.statusFault).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tapInDialog(R.id.sure);
        request("appuser!saveActivity.action");
        awaitQuiet();
        // Only the activity cancel may go out. A saveOtherPublish here would mean the declined
        // publication cancel was replayed by the other screen's confirm.
        assertNull(server.lastRequest("appuser!saveOtherPublish.action"));
    }
}
