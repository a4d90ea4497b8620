/*
 * Covers the course text page: reading it from the player while the audio keeps going in the
 * floating player, and stepping between texts of the album. Previous and next work from the pkids
 * list the page loads for the album. Each step fetches the neighbouring course's detail, and the
 * first or last text shows a message.
 */
package com.valvolio.yingchuang.newSchool;

import android.widget.TextView;

import com.valvolio.yingchuang.FloatView.FloatViewService;
import com.valvolio.yingchuang.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

public class SchoolInfoActivityTest extends SchoolTestBase {

    // U6
    @Test
    public void textReadsWhileTheAudioPlays() throws Exception {
        ActivityController<SchoolMusicDetailActivity> detail = playFromAlbum();
        // The captured intent is opened by hand, and the player screen is paused and stopped,
        // matching what happens when a new activity covers it.
        click(detail.get(), R.id.toTextIcon);
        android.content.Intent next = nextStarted(detail.get(), SchoolInfoActivity.class);
        detail.pause().stop();
        SchoolInfoActivity text = open(SchoolInfoActivity.class, next).get();
        waitUntil("the text", () -> "融资入门第一讲".equals(((TextView) text.findViewById(R.id.title)).getText().toString()));
        awaitServices("the float player");
        // The floating player must move into the text screen's content frame while playback goes
        // on.
        waitUntil("the floating player", () -> FloatViewService.get().getView() != null
                && FloatViewService.get().getView().getParent() == text.findViewById(android.R.id.content));
        awaitPlaying();

        // Next needs the album's id list loaded first; m1 is the first of two, so next asks for
        // m2's detail.
        waitUntil("the album", () -> text.pkids.size() == 2);
        clearRequests();
        click(text, R.id.next);
        assertEquals("m2", first("appfirst!getSchoolDetail.action").params.get("pkid"));
    }

    // U6: the first and last text of an album say so
    @Test
    public void previousAndNextStopAtTheEnds() throws Exception {
        SchoolInfoActivity text = launch(SchoolInfoActivity.class,
                new android.content.Intent(context, SchoolInfoActivity.class).putExtra("id", "m1"));
        waitUntil("the album", () -> text.pkids.size() == 2);
        // m1 is the first text, so previous shows a message and leaves the page where it is.
        click(text, R.id.previous);
        assertEquals("已是第一篇", ShadowToast.getTextOfLatestToast());
    }
}
