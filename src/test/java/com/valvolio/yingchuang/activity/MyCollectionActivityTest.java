/*
 * Tests the collections screen in its two modes. The default mode has tabs and asks for favourites
 * of prodtype 3. The project mode is chosen by the flag "project", hides the tabs and asks for
 * prodtype 1. list() finds the list inside the first attached fragment and waits for two rows, so
 * both tests depend on the stub answer holding two items.
 */
package com.valvolio.yingchuang.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valvolio.yingchuang.AccountTestBase;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.newFinancing.FinancingDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;

/** Me7: my collections and followed projects. */
public class MyCollectionActivityTest extends AccountTestBase {

    /**
     * Uses the first fragment the manager reports. The list only exists once that fragment has
     * created its view.
     */
    private static ListView list(MyCollectionActivity a) {
        ListView list = a.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.listView);
        waitUntil("the items", () -> list.getAdapter().getCount() == 2);
        return list;
    }

    // Me7
    @Test
    public void collectionsListOpensDetailsAndCancels() {
        logIn();
        MyCollectionActivity a = launch(MyCollectionActivity.class);
        assertEquals("3", request("appuser!getFavorites.action").params.get("prodtype"));
        ListView list = list(a);
        // getView with a null convert view builds a fresh row, which is passed as the clicked
        // view. Clicking the first row must send its id p1 to the detail page.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent detail = nextStarted(a, FinancingDetailActivity.class);
        assertEquals("p1", detail.getStringExtra("id"));

        View row = list.getAdapter().getView(1, null, list);
        // Cancelling the second row sends its favourite id f2 and a genre. Once the answer arrives
        // the row disappears, so the count drops from 2 to 1.
        row.findViewById(R.id.cancelCollect).performClick();
        Map<String, String> cancel = request("appuser!delfavo.action").params;
        assertEquals("f2", cancel.get("pkid"));
        assertEquals("11506", cancel.get("genre"));
        waitUntil("the row to go", () -> list.getAdapter().getCount() == 1);
        // The toast uses a custom view, so its text is read from toast_text rather than with
        // getTextOfLatestToast.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text);
        assertEquals("取消成功！", toast.getText().toString());
    }

    @Test
    public void followedProjectsAreTheirOwnList() {
        logIn();
        MyCollectionActivity a = launch(MyCollectionActivity.class,
                new Intent(context, MyCollectionActivity.class).putExtra("flag", "project"));
        assertEquals(View.GONE, a.findViewById(R.id.tabLayout).getVisibility());
        assertEquals("1", request("appuser!getFavorites.action").params.get("prodtype"));
        list(a);
    }
}
