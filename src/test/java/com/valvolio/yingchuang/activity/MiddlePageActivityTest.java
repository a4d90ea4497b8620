/*
 * Checks that MiddlePageActivity looks up a school item by id, starts the player matching the
 * answer's source type and then finishes. open() clears the recorded requests so that the detail
 * request it asserts on belongs to this launch. It then waits for the page to finish before the
 * caller inspects what the page started.
 */
package com.valvolio.yingchuang.activity;

import android.content.Intent;

import com.valvolio.yingchuang.AppTestBase;
import com.valvolio.yingchuang.newSchool.SchoolMusicDetailActivity;
import com.valvolio.yingchuang.newSchool.SchoolVideoDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MiddlePageActivityTest extends AppTestBase {

    private MiddlePageActivity open(String id) {
        clearRequests();
        MiddlePageActivity page = launch(MiddlePageActivity.class, new Intent(context, MiddlePageActivity.class).putExtra("id", id));
        assertEquals(id, request("appfirst!getSchoolDetail.action").params.get("pkid"));
        waitUntil("the dispatch", page::isFinishing);
        return page;
    }

    // U13: an audio item opens the audio player, a video item the video player
    @Test
    public void linkOpensThePlayerOfItsType() throws Exception {
        // With the default answer, m1 opens the audio player. The answer is then replaced with
        // sourcetype 14202, which must lead v1 to the video player.
        assertEquals("m1", nextStarted(open("m1"), SchoolMusicDetailActivity.class).getStringExtra("id"));
        answer("appfirst!getSchoolDetail.action", "{\"pkid\":\"v1\",\"sourcetype\":\"14202\"}");
        assertEquals("v1", nextStarted(open("v1"), SchoolVideoDetailActivity.class).getStringExtra("id"));
    }

    // U13: a failed answer only closes the page
    @Test
    public void failedAnswerCloses() throws Exception {
        // An answer holding only a code and a message still finishes the page, and nothing is
        // started.
        answer("appfirst!getSchoolDetail.action", "{\"code\":200,\"message\":\"课程不存在\"}");
        MiddlePageActivity page = open("x");
        assertTrue(org.robolectric.Shadows.shadowOf(page).getNextStartedActivity() == null);
    }
}
