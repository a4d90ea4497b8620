/*
 * Covers the album list reached from the school's first category. It loads type codes and albums
 * for the source type, filters by type and sort, and opens an album. Each filter change sends a
 * new album request. The genre and sort values build on each other rather than replacing one
 * another.
 */
package com.valvolio.yingchuang.newSchool;

import android.widget.RadioButton;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.MainActivity;

import org.junit.Test;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;

public class SchoolMediaListActivityTest extends SchoolTestBase {

    // U2
    @Test
    public void albumsByTypeAndSort() throws Exception {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.new_school_more);
        SchoolMainActivity school = follow(main, SchoolMainActivity.class);
        click(school, R.id.text01);
        SchoolMediaListActivity list = follow(school, SchoolMediaListActivity.class);
        // The list asks for type codes under parentid "mediagenre" and for albums of source type
        // 14201, which came from the school's button.
        assertEquals("mediagenre", request("appuser!gettbcode.action").params.get("parentid"));
        assertEquals("14201", request("appsecond!getSchoolalbum.action").params.get("sourcetype"));
        waitUntil("the albums", () -> list.listView.getAdapter().getCount() == 2);
        waitUntil("the types", () -> list.typeGrid.getChildCount() == 3);

        // The type buttons take their click listener when the group lays them out.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        // Requests are cleared so each request() below sees only the album request from that tap.
        clearRequests();
        RadioButton finance = (RadioButton) list.typeGrid.getChildAt(0);
        finance.performClick();
        // The first type button carries genre 10001, which is sent with the album request.
        assertEquals("10001", request("appsecond!getSchoolalbum.action").params.get("genre"));
        clearRequests();
        // Switching the sort keeps the chosen genre, so the request sends both sort 10002 and
        // genre 10001.
        click(list, R.id.radioButton02);
        StubServer.Request sorted = request("appsecond!getSchoolalbum.action");
        assertEquals("10002", sorted.params.get("sort"));
        assertEquals("10001", sorted.params.get("genre"));

        waitUntil("the albums", () -> list.listView.getAdapter().getCount() == 2);
        // Album row 0 opens album a1.
        list.listView.performItemClick(null, 0, 0);
        assertEquals("a1", nextStarted(list, SchoolAlbumListActivity.class).getStringExtra("id"));
    }
}
