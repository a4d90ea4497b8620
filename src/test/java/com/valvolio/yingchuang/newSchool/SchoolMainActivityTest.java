/*
 * Tests the school home screen, reached from the main screen's more button. school() waits for
 * three parts that load separately, the history, the album list and the hot lessons, each with two
 * entries from the stub server, before any test reads them. The empty-state tests set replies with
 * answer before launching, then wait for the request and check how the screen reacts.
 */
package com.valvolio.yingchuang.newSchool;

import android.content.Intent;
import android.widget.TextView;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.MainActivity;
import com.valvolio.yingchuang.fragment.FragmentReMainTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SchoolMainActivityTest extends SchoolTestBase {

    private SchoolMainActivity school() {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.new_school_more);
        SchoolMainActivity school = follow(main, SchoolMainActivity.class);
        waitUntil("the history", () -> school.history.getChildCount() == 2);
        waitUntil("the albums", () -> school.likeList.getAdapter().getCount() == 2);
        waitUntil("the hot lessons", () -> school.hotLesson.getChildCount() == 2);
        return school;
    }

    // U1
    @Test
    public void homeOpensTheSchool() throws Exception {
        SchoolMainActivity school = school();
        // Several banner requests may be sent, so the check passes if any one of them carries this
        // screen's banner2 id.
        assertTrue(server.getRequests().stream().anyMatch(r -> "appfirst!bannerCommon.action".equals(r.endpoint)
                && "12414".equals(r.params.get("banner2"))));
        assertEquals("融资入门第一讲", ((TextView) school.history.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("路演技巧", ((TextView) school.hotLesson.getChildAt(1).findViewById(R.id.goodsName)).getText().toString());
        // The second album row opens the album list with that album's id and media type.
        school.likeList.performItemClick(null, 1, 1);
        Intent album = nextStarted(school, SchoolAlbumListActivity.class);
        assertEquals("a2", album.getStringExtra("id"));
        assertEquals("14202", album.getStringExtra("mediaType"));
    }

    // U1: a video in the history opens the video player at its time, audio goes to the float player
    @Test
    public void historyRowsOpenTheirPlayer() throws Exception {
        SchoolMainActivity school = school();
        // Row 1 of the history is a video and opens the video screen with a playTime of 1.
        school.history.getChildAt(1).findViewById(R.id.num).performClick();
        Intent video = nextStarted(school, SchoolVideoDetailActivity.class);
        assertEquals("v1", video.getStringExtra("id"));
        assertEquals(1L, video.getLongExtra("playTime", 0));

        clearRequests();
        // Row 0 is audio: the app asks for the track's details and hands it to the float service,
        // which receives the updataview type and album id a1.
        school.history.getChildAt(0).findViewById(R.id.num).performClick();
        assertEquals("m1", request("appfirst!getSchoolDetail.action").params.get("pkid"));
        awaitServices("the float player");
        assertEquals("updataview", floatService().type);
        assertEquals("a1", floatService().rele);
        // Nothing has opened the player yet, so the service opens it for the track.
        assertEquals("m1", awaitPlayerScreen().get().getIntent().getStringExtra("id"));
        awaitPlaying();
    }

    // U1: with no albums the school shows its empty state
    @Test
    public void noAlbumsShowsTheEmptyState() throws Exception {
        // answer runs before launch so that the screen's first album request gets the empty page.
        answer("appsecond!getSchoolalbum.action", "{\"pagemodel\":[]}");
        SchoolMainActivity school = launch(SchoolMainActivity.class);
        request("appsecond!getSchoolalbum.action");
        waitUntil("the empty state", () -> school.findViewById(R.id.empty_linear).getVisibility() == android.view.View.VISIBLE);
    }

    // U1: a banner reply without images keeps the school open, the banner on its placeholder page, whose tap opens nothing
    @Test
    public void emptyBannersShowThePlaceholder() throws Exception {
        answer("appfirst!bannerCommon.action", "{\"banner1\":[],\"banner2\":[]}");
        SchoolMainActivity school = launch(SchoolMainActivity.class);
        request("appfirst!bannerCommon.action");
        // After the empty banner reply settles, the view pager holds a single placeholder child.
        awaitQuiet();
        assertEquals(1, school.banner.getViewPager().getChildCount());
        // A tap on the placeholder opens nothing.
        clearRequests();
        // A tap that opened a course would have asked for its details, so no such request may
        // appear after the touch.
        FragmentReMainTest.touch(school.banner.getViewPager());
        awaitQuiet();
        assertNull(server.lastRequest("appfirst!getSchoolDetail.action"));
    }
}
