/*
 * Covers the courses screen and its two tabs, history and downloads, reached from buttons on the
 * player and text pages. tab reads fragments straight from the pager adapter, with index 0 for
 * history and 1 for downloads. tapRow taps rows of the list wrapped inside the sticky-header view.
 * Deleting takes three steps: onClickRightTx, then a row's check box, then the tab's delete-all
 * button. The download tests run the queued services after the tap so that the downloader fetches
 * the stub server's 2085-byte MP3, and then they read or refresh the downloads tab to see its
 * state.
 */
package com.valvolio.yingchuang.newSchool;

import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.TextView;

import com.valvolio.yingchuang.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class SchoolHistoryAndLoadActivityTest extends SchoolTestBase {

    /**
     * The cast assumes the adapter's item at the index is the tab's fragment: 0 for history, 1 for
     * downloads.
     */
    private static SchoolHistoryFragment tab(SchoolHistoryAndLoadActivity courses, int i) {
        return (SchoolHistoryFragment) ((FragmentPagerAdapter) courses.viewPager.getAdapter()).getItem(i);
    }

    /**
     * Row clicks go through the wrapped ListView, with the position also used as the row id.
     */
    private static void tapRow(StickyListHeadersListView list, int position) {
        list.getWrappedList().performItemClick(null, position, position);
    }

    // U11
    @Test
    public void historyOpensAndDeletesCourses() throws Exception {
        logIn();
        startApp();
        SchoolMusicDetailActivity detail = launch(SchoolMusicDetailActivity.class,
                new Intent(context, SchoolMusicDetailActivity.class).putExtra("id", "m1"));
        // loadPercent on the player opens the courses screen.
        click(detail, R.id.loadPercent);
        SchoolHistoryAndLoadActivity courses = follow(detail, SchoolHistoryAndLoadActivity.class);
        click(courses, R.id.radioButton01);
        SchoolHistoryFragment history = tab(courses, 0);
        // The history loads asynchronously with two entries, and the second entry is a video.
        waitUntil("the history", () -> history.listView.getAdapter() != null && history.listView.getAdapter().getCount() == 2);
        tapRow(history.listView, 1);
        Intent video = nextStarted(courses, SchoolVideoDetailActivity.class);
        assertEquals("v1", video.getStringExtra("id"));

        // After onClickRightTx, checking the first row and tapping delete-all sends that row's
        // pkid, h1, as a JSON array.
        courses.onClickRightTx();
        history.listView.getAdapter().getView(0, null, history.listView).findViewById(R.id.checkBox).performClick();
        history.getView().findViewById(R.id.deleteAll).performClick();
        assertEquals("[\"h1\"]", request("appfirst!delSchoolHis.action").params.get("pkids"));
        waitUntil("the message", () -> "删除成功！".equals(toast()));
    }

    // U11: each return to the courses screen replaces its download-service connection, leaving one bound
    @Test
    public void returningKeepsOneServiceConnection() throws Exception {
        ActivityController<SchoolHistoryAndLoadActivity> courses = open(SchoolHistoryAndLoadActivity.class,
                new Intent(context, SchoolHistoryAndLoadActivity.class).putExtra("position", "1"));
        // One full pause, stop, restart and resume cycle is run, after which the application must
        // hold a single bound connection.
        courses.pause().stop().restart().start().resume();
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().size());
    }

    // U10, SV4: the player's download lands in the downloads tab; U11: it opens from there and is deleted with its file
    @Test
    public void downloadsPlayAndDelete() throws Exception {
        logIn();
        startApp();
        SchoolMusicDetailActivity detail = launch(SchoolMusicDetailActivity.class,
                new Intent(context, SchoolMusicDetailActivity.class).putExtra("id", "m1"));
        // The album's two tracks are loaded before the download tap, and runServices starts the
        // services the screen has asked for.
        waitUntil("the course", () -> detail.musicList.getAdapter().getCount() == 2);
        runServices();
        click(detail, R.id.downLoadNum);
        SchoolHistoryAndLoadActivity courses = follow(detail, SchoolHistoryAndLoadActivity.class);
        // Tapping download both reports a download of m1 and opens the courses screen.
        assertEquals("m1", request("appfirst!updatedowntimes.action").params.get("pkid"));
        runServices();
        File mp3 = new File(android.os.Environment.getExternalStorageDirectory(), "FileDownloader/融资入门第一讲.mp3");
        // 2085 bytes is the size of the stub server's MP3, so an equal length means the whole file
        // is written. The file is named after the track title.
        waitUntil("the download", () -> mp3.length() == 2085);
        SchoolLoadFragment downloads = (SchoolLoadFragment) tab(courses, 1);
        // The tab read the downloader's list when it opened; the user refreshes it.
        downloads.getView().findViewById(R.id.refreshData).performClick();
        waitUntil("the finished row", () -> downloads.listView.getAdapter().getCount() == 1
                && downloads.listView.getAdapter().getView(0, null, downloads.listView).findViewById(R.id.loadCompleteL).getVisibility() == View.VISIBLE);

        // Tapping a finished download opens the player for it, and the player still asks the
        // server for the course details by pkid.
        tapRow(downloads.listView, 0);
        clearRequests();
        SchoolMusicDetailActivity offline = follow(courses, SchoolMusicDetailActivity.class);
        assertEquals("m1", first("appfirst!getSchoolDetail.action").params.get("pkid"));
        // Asking to download a track that is already downloaded is refused with a toast.
        click(offline, R.id.downLoadNum);
        assertEquals("你已经下载过该音频!", ShadowToast.getTextOfLatestToast());

        courses.onClickRightTx();
        downloads.listView.getAdapter().getView(0, null, downloads.listView).findViewById(R.id.checkBox).performClick();
        downloads.getView().findViewById(R.id.deleteAll).performClick();
        waitUntil("the empty tab", () -> downloads.listView.getAdapter().getCount() == 0);
        // Deleting the row also removes the MP3 from storage.
        assertFalse(mp3.exists());
    }

    // U11: a download that failed starts again from its row
    @Test
    public void failedDownloadIsRetriedFromItsRow() throws Exception {
        logIn();
        startApp();
        // A folder stands where the download is to be saved, so the first try fails.
        File mp3 = new File(android.os.Environment.getExternalStorageDirectory(), "FileDownloader/融资入门第一讲.mp3");
        mp3.mkdirs();
        SchoolMusicDetailActivity detail = launch(SchoolMusicDetailActivity.class,
                new Intent(context, SchoolMusicDetailActivity.class).putExtra("id", "m1"));
        waitUntil("the course", () -> detail.musicList.getAdapter().getCount() == 2);
        runServices();
        click(detail, R.id.downLoadNum);
        SchoolHistoryAndLoadActivity courses = follow(detail, SchoolHistoryAndLoadActivity.class);
        runServices();
        SchoolLoadFragment downloads = (SchoolLoadFragment) tab(courses, 1);
        // The tab does not update by itself, so each poll taps refresh and then reads the first
        // row's status text, waiting for the failed label.
        waitUntil("the failed row", () -> {
            downloads.getView().findViewById(R.id.refreshData).performClick();
            return downloads.listView.getAdapter().getCount() == 1 && "下载失败".equals(((TextView) downloads.listView.getAdapter()
                    .getView(0, null, downloads.listView).findViewById(R.id.loadingStatus)).getText().toString());
        });
        // The blocking folder is empty, so delete removes it and the retry can write the file at
        // that path.
        mp3.delete();
        // The row's loading icon starts the failed download again.
        downloads.listView.getAdapter().getView(0, null, downloads.listView).findViewById(R.id.loadingIcon).performClick();
        waitUntil("the download", () -> mp3.length() == 2085);

        courses.onClickRightTx();
        downloads.listView.getAdapter().getView(0, null, downloads.listView).findViewById(R.id.checkBox).performClick();
        downloads.getView().findViewById(R.id.deleteAll).performClick();
        waitUntil("the empty tab", () -> downloads.listView.getAdapter().getCount() == 0);
    }

    // U10, U11: the text page's download, kept under the course id, is listed too
    @Test
    public void textPageDownloadIsListed() throws Exception {
        logIn();
        startApp();
        SchoolInfoActivity text = launch(SchoolInfoActivity.class, new Intent(context, SchoolInfoActivity.class).putExtra("id", "m1"));
        // pkids holds the album's track ids; once it has two entries, the album reply has been
        // applied.
        waitUntil("the album", () -> text.pkids.size() == 2);
        runServices();
        click(text, R.id.downLoadNum);
        // Unlike the player's download, the text page writes its file into the app's OBB
        // directory, named by the course id m1.
        waitUntil("the message", () -> "成功下载!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2085, new File(text.getObbDir(), "m1").length());

        SchoolHistoryAndLoadActivity courses = launch(SchoolHistoryAndLoadActivity.class,
                new Intent(context, SchoolHistoryAndLoadActivity.class).putExtra("position", "1"));
        SchoolLoadFragment downloads = (SchoolLoadFragment) tab(courses, 1);
        waitUntil("the row", () -> downloads.listView.getAdapter().getCount() == 1);
        tapRow(downloads.listView, 0);
        // A row from the text page opens the video detail screen with a SchoolFileInfo extra whose
        // id is the course id.
        SchoolFileInfo file = (SchoolFileInfo) nextStarted(courses, SchoolVideoDetailActivity.class).getSerializableExtra("fileInfo");
        assertEquals("m1", file.getPikId());
    }
}
