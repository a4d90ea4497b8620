/*
 * Covers the album track list: loading its two tracks, playing one while logged in or out,
 * continuing the last-learned track, and opening the author page from the title. Tracks play
 * through server detail requests and the player service. The first play opens the full player
 * screen. After Back, a later play goes on in the floating player attached to the album screen.
 */
package com.valvolio.yingchuang.newSchool;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.valvolio.yingchuang.FloatView.FloatViewService;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

public class SchoolAlbumListActivityTest extends SchoolTestBase {

    /**
     * Opens album a1 and waits until both tracks are in the adapter, then runs the services the
     * screen started. Every test therefore begins with the list filled and nothing pending.
     */
    private ActivityController<SchoolAlbumListActivity> album() {
        ActivityController<SchoolAlbumListActivity> c = open(SchoolAlbumListActivity.class,
                new Intent(context, SchoolAlbumListActivity.class).putExtra("id", "a1").putExtra("mediaType", "14201"));
        waitUntil("the tracks", () -> c.get().listView.getAdapter() != null && c.get().listView.getAdapter().getCount() == 2);
        runServices();
        return c;
    }

    // U3
    @Test
    public void playingATrackOpensThePlayerThenTheFloatingPlayer() throws Exception {
        logIn();
        ActivityController<SchoolAlbumListActivity> c = album();
        SchoolAlbumListActivity a = c.get();
        // The count header is built from the number of tracks in the reply, two here.
        assertEquals("共2讲", ((TextView) a.findViewById(R.id.count)).getText().toString());

        // Tapping the play button in row 0 first fetches that track's detail (pkid m1) and only
        // then starts the player service.
        clickInRow(a.listView.getAdapter(), a.listView, 0, R.id.isplay);
        assertEquals("m1", first("appfirst!getSchoolDetail.action").params.get("pkid"));
        awaitServices("the player service");
        // The first track opens the full player while it plays.
        ActivityController<SchoolMusicDetailActivity> detail = awaitPlayerScreen();
        awaitPlaying();
        detail.get().onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        detail.pause().stop().destroy();
        // Bringing the album screen back to the front should move the floating player into its
        // content frame.
        c.restart().start().resume();
        runServices();
        waitUntil("the floating player", () -> FloatViewService.get().getView() != null);
        assertSame(a.findViewById(android.R.id.content), FloatViewService.get().getView().getParent());

        // Requests are cleared so that first() below finds the request made by the second tap and
        // not one left from the first.
        clearRequests();
        clickInRow(a.listView.getAdapter(), a.listView, 1, R.id.isplay);
        assertEquals("m2", first("appfirst!getSchoolDetail.action").params.get("pkid"));
        awaitServices("the player service");
        // Track m2's detail is asked for twice: once by the tap and again after the player service
        // starts, which nth index 1 picks out.
        assertEquals("m2", nth("appfirst!getSchoolDetail.action", 1).params.get("pkid"));
        awaitPlaying();
    }

    // U3: play needs a login; the last-learned track continues at its saved time
    @Test
    public void continueAndLoginRules() throws Exception {
        // No login here, so the play tap still sends the detail request but then shows the login
        // message and starts LoginActivity.
        SchoolAlbumListActivity a = album().get();
        clickInRow(a.listView.getAdapter(), a.listView, 0, R.id.isplay);
        request("appfirst!getSchoolDetail.action");
        waitUntil("the message", () -> "请先登录！".equals(ShadowToast.getTextOfLatestToast()));
        nextStarted(a, LoginActivity.class);

        // Continuing resumes the saved track: the service holds sktime 1 and skbar 50 before the
        // player screen for m1 opens.
        click(a, R.id.go_on_paly);
        runServices();
        assertEquals(1, floatService().sktime);
        assertEquals(50, floatService().skbar);
        assertEquals("m1", awaitPlayerScreen().get().getIntent().getStringExtra("id"));
        awaitPlaying();
    }

    // U4
    @Test
    public void titleOpensAlbumAndAuthorInfo() throws Exception {
        SchoolAlbumListActivity a = album().get();
        // The author page fills in from a server reply, so the test waits on the name before
        // reading the two description fields.
        click(a, R.id.title_next);
        AlbumAuthorInfo info = follow(a, AlbumAuthorInfo.class);
        waitUntil("the author", () -> "王老师".equals(((TextView) info.findViewById(R.id.name)).getText().toString()));
        assertEquals("王老师从事投融资工作十年", ((TextView) info.findViewById(R.id.context1)).getText().toString());
        assertEquals("融资音频课程合集", ((TextView) info.findViewById(R.id.context2)).getText().toString());
    }
}
