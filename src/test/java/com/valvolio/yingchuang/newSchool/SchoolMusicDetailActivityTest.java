/*
 * Tests the music player screen: its controls, track changes, comments and favourites, and
 * unlocking a paid course with points. Playback tests start a track through playFromAlbum and read
 * the float service's binder for the playback state. Comment and exchange tests use detail() to
 * open the page directly after a login. sheet and popup find the comment dialog and the latest
 * popup menu, so each must be called right after the tap that shows it.
 */
package com.valvolio.yingchuang.newSchool;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tb.medialibrary.Mp3Player;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.integralMall.ExchangeSuccessActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SchoolMusicDetailActivityTest extends SchoolTestBase {

    /** The player screen opened from the app's main screen (which starts the float service). */
    private SchoolMusicDetailActivity detail() {
        startApp();
        SchoolMusicDetailActivity d = launch(SchoolMusicDetailActivity.class,
                new Intent(context, SchoolMusicDetailActivity.class).putExtra("id", "m1"));
        // The course title appearing is the sign that the first detail reply has been applied.
        waitUntil("the course", () -> "融资入门第一讲".equals(((TextView) d.findViewById(R.id.curriculum_name)).getText().toString()));
        // The detail is asked for on create and again on resume: both replies are in before the test goes on.
        awaitQuiet();
        return d;
    }

    /** The comment sheet on screen (a loading dialog may show over it). */
    private static Dialog sheet() {
        // Dialogs are walked from newest to oldest, so the latest showing sheet is chosen over
        // older, dismissed ones. A dialog counts only if it is showing and holds the comment
        // field.
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(R.id.evaluation) != null) return shown.get(i);
        }
        throw new AssertionError("no comment sheet");
    }

    private static View popup(int id) {
        // Only the most recent popup window is looked at, so the id must belong to the menu that
        // the last tap opened.
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p.getContentView().findViewById(id);
    }

    // U5
    @Test
    public void controlsDriveThePlayer() throws Exception {
        SchoolMusicDetailActivity d = playFromAlbum().get();
        // playMusic toggles playback: the first tap pauses and the second resumes.
        click(d, R.id.playMusic);
        assertFalse(floatService().myBinder.isPlaying());
        click(d, R.id.playMusic);
        awaitPlaying();

        // play_set switches to single-track looping, which shows both in the label and in the
        // binder.
        click(d, R.id.play_set);
        assertEquals("单曲循环", ((TextView) d.findViewById(R.id.play_set_text)).getText().toString());
        assertTrue(floatService().myBinder.isSinglePlayer());

        click(d, R.id.times_play);
        popup(R.id.x15_text).performClick();
        // speedValue is a static field of Mp3Player, so this reads the speed set for the whole
        // class rather than for one player.
        assertEquals(1.5f, Mp3Player.speedValue, 0f);
        assertEquals("x 1.5", ((TextView) d.findViewById(R.id.times_play_text)).getText().toString());
        // The 3x row plays at the speed its label shows.
        click(d, R.id.times_play);
        popup(R.id.x30_text).performClick();
        assertEquals(3f, Mp3Player.speedValue, 0f);
        assertEquals("x 3", ((TextView) d.findViewById(R.id.times_play_text)).getText().toString());

        click(d, R.id.timing_close);
        // The x12 option sets the service's overcount to 1 once the queued services have run, and
        // the timer label changes to match.
        popup(R.id.x12_text).performClick();
        runServices();
        assertEquals(1, floatService().overcount);
        assertEquals("播完当前", ((TextView) d.findViewById(R.id.timing_close_text)).getText().toString());

        // listMusicIcon shows the playlist panel, and toTextIcon opens the text page for the same
        // course id.
        click(d, R.id.listMusicIcon);
        assertEquals(View.VISIBLE, d.findViewById(R.id.musicListL).getVisibility());
        click(d, R.id.toTextIcon);
        assertEquals("m1", nextStarted(d, SchoolInfoActivity.class).getStringExtra("id"));
    }

    // U5: pausing and playing again, and the next track, keep one progress thread reporting the position
    @Test
    public void oneProgressThreadAfterResumeAndNext() throws Exception {
        SchoolMusicDetailActivity d = playFromAlbum().get();
        click(d, R.id.playMusic);
        click(d, R.id.playMusic);
        click(d, R.id.nextMusic);
        runServices();
        awaitPlaying();
        // Progress threads are found among all live threads by the class name Mp3Player$MyThread.
        // After a pause, a resume and a next, exactly one may be alive.
        assertEquals(1, Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.isAlive() && t.getClass().getName().equals(Mp3Player.class.getName() + "$MyThread")).count());
    }

    // U5: next plays the album's next track and the screen follows it; the playlist plays the tapped one
    @Test
    public void nextAndPlaylistChangeTheTrack() throws Exception {
        SchoolMusicDetailActivity d = playFromAlbum().get();
        clearRequests();
        click(d, R.id.nextMusic);
        // The first details request after next is for m2.
        assertEquals("m2", first("appfirst!getSchoolDetail.action").params.get("pkid"));
        runServices();
        // Waiting for the comments request shows that the screen has loaded the new track's page.
        request("appexpand!getCommentsList.action");

        clearRequests();
        // The play icon in row 1 of the playlist selects m2 and sends the listClick type to the
        // service.
        clickInRow(d.musicList.getAdapter(), d.musicList, 1, R.id.isplay);
        assertEquals("m2", first("appfirst!getSchoolDetail.action").params.get("pkid"));
        awaitServices("the player service");
        assertEquals("listClick", floatService().type);
        awaitPlaying();
    }

    // U8
    @Test
    public void commentReplyReportAndCollect() throws Exception {
        logIn();
        SchoolMusicDetailActivity d = detail();
        click(d, R.id.comment);
        Dialog sheet = sheet();
        ((EditText) sheet.findViewById(R.id.evaluation)).setText("讲得好");
        sheet.findViewById(R.id.send).performClick();
        assertEquals("讲得好", request("appexpand!publishComments.action").params.get("content"));
        waitUntil("the message", () -> "评论成功!".equals(ShadowToast.getTextOfLatestToast()));
        // After the post, the comment count in the header reads 3.
        assertEquals("用户评论(3)", ((TextView) d.findViewById(R.id.evaluateNum)).getText().toString());

        waitUntil("the comments", () -> d.evaluationListView.getAdapter().getCount() == 2);
        clearRequests();
        View row = d.evaluationListView.getAdapter().getView(1, null, d.evaluationListView);
        // text2 on a comment row opens the reply sheet for that comment. The looper is idled so
        // the sheet is showing before sheet() looks for it.
        row.findViewById(R.id.text2).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        sheet = sheet();
        ((EditText) sheet.findViewById(R.id.evaluation)).setText("同意");
        sheet.findViewById(R.id.send).performClick();
        assertEquals("c2", request("appexpand!publishComments.action").params.get("parent_id"));
        waitUntil("the message", () -> "回复成功!".equals(ShadowToast.getTextOfLatestToast()));
        // text1 on the same row reports the comment.
        row.findViewById(R.id.text1).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("举报成功！", ShadowToast.getTextOfLatestToast());

        // The first tap on collectNum saves a favourite and raises the count to 4; the second tap
        // removes it through delfavo.
        click(d, R.id.collectNum);
        assertEquals("m1", request("appexpand!saveFavorites.action").params.get("releid"));
        waitUntil("the message", () -> "收藏成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("4", ((TextView) d.findViewById(R.id.collectNum)).getText().toString());
        click(d, R.id.collectNum);
        request("appuser!delfavo.action");
        waitUntil("the message", () -> "取消成功！".equals(ShadowToast.getTextOfLatestToast()));
    }

    // U8: load-more adds the next comment page below the first, and a reply there answers that comment
    @Test
    public void nextCommentPageIsAddedAndRepliedTo() throws Exception {
        logIn();
        SchoolMusicDetailActivity d = detail();
        waitUntil("the comments", () -> d.evaluationListView.getAdapter().getCount() == 2);
        // onLoadmore is called directly instead of by scrolling, and the next page's two comments
        // are added after the first two.
        d.onLoadmore();
        waitUntil("the second page", () -> d.evaluationListView.getAdapter().getCount() == 4);
        clearRequests();
        // Row 3 comes from the second page, and a reply to it is sent with parent_id c2.
        d.evaluationListView.getAdapter().getView(3, null, d.evaluationListView).findViewById(R.id.text2).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog sheet = sheet();
        ((EditText) sheet.findViewById(R.id.evaluation)).setText("同意");
        sheet.findViewById(R.id.send).performClick();
        assertEquals("c2", request("appexpand!publishComments.action").params.get("parent_id"));
    }

    // U9
    @Test
    public void paidCourseIsUnlockedWithPoints() throws Exception {
        // With this detail reply, the screen shows an exchange label, and playMusic opens the
        // exchange confirmation screen instead of playing.
        answer("appfirst!getSchoolDetail.action", "{\"pkid\":\"m1\",\"title\":\"融资入门第一讲\",\"imgurl\":\"files/sample.png\","
                + "\"price\":\"20\",\"actiprice\":\"10\",\"exchange\":\"10002\",\"rele\":\"a1\",\"sourcetype\":\"14201\","
                + "\"sourceurl_super\":\"files/sample.mp3\",\"sourcetime\":\"0分02秒\",\"iscollect\":\"10002\",\"favotimes\":\"3\","
                + "\"downtimes\":\"5\",\"commentcount\":\"2\",\"label\":[]}");
        logIn();
        SchoolMusicDetailActivity d = detail();
        assertEquals("兑换课程", ((TextView) d.findViewById(R.id.close_layout)).getText().toString());
        click(d, R.id.playMusic);
        SchoolConfirmExchangeActivity confirm = follow(d, SchoolConfirmExchangeActivity.class);
        // The balance loads after the confirmation screen opens; the label must match exactly,
        // including the tab and the stub's balance of 120.
        waitUntil("the balance", () -> ((TextView) confirm.findViewById(R.id.all_point)).getText().toString().equals("您的盈点余额:\t120"));
        click(confirm, R.id.confirm);
        StubServer.Request exchange = request("appfirst!commonExchange.action");
        assertEquals("m1", exchange.params.get("pkid"));
        // The exchange request names the course and its table, tb_app_school.
        assertEquals("tb_app_school", exchange.params.get("reletable"));
        waitUntil("the success page", () -> shadowOf(confirm).peekNextStartedActivity() != null);
        ExchangeSuccessActivity success = follow(confirm, ExchangeSuccessActivity.class);
        assertEquals("融资入门第一讲", ((TextView) success.findViewById(R.id.goods_name)).getText().toString());
        // look_btn opens the course through MiddlePageActivity with its id.
        click(success, R.id.look_btn);
        assertEquals("m1", nextStarted(success, com.valvolio.yingchuang.activity.MiddlePageActivity.class).getStringExtra("id"));
    }
}
