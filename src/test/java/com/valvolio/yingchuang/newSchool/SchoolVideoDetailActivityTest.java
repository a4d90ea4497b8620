/*
 * Opens a lesson video from the main screen's school section with a canned detail reply. It then
 * checks the title, the source URL and quality, the notes counter and the related lists. Next come
 * the mobile-data prompt, playback once a surface exists, the download refusal toast and the share
 * dialog, and the screen is torn down at the end.
 */
package com.valvolio.yingchuang.newSchool;

import android.widget.TextView;

import com.tb.medialibrary.MyJzvdStd;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.jzvd.Jzvd;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SchoolVideoDetailActivityTest extends SchoolTestBase {

    /**
     * All three source qualities point at the sample track, so the player's URL is the server2
     * address plus MP3. The two course notes give the counter 1/2.
     */
    static final String VIDEO = "{\"pkid\":\"v1\",\"title\":\"路演技巧\",\"username\":\"李老师\",\"imgurl\":\"files/sample.png\","
            + "\"poster\":\"files/sample.png\",\"price\":\"20\",\"actiprice\":\"0\",\"exchange\":\"10002\",\"rele\":\"a1\","
            + "\"sourcetype\":\"14202\",\"sourceurl_super\":\"files/sample.mp3\",\"sourceurl_high\":\"files/sample.mp3\","
            + "\"sourceurl_stand\":\"files/sample.mp3\",\"sourcetime\":\"0分02秒\",\"bewrite\":\"如何做好路演\",\"playtimes\":\"80\","
            + "\"downtimes\":\"0\",\"favotimes\":\"3\",\"iscollect\":\"10002\",\"commentcount\":\"2\",\"label\":[\"路演\"],"
            + "\"coursenotes\":[\"files/sample.png\",\"files/sample.png\"]}";

    // U7
    @Test
    public void videoPlaysWithNotesAndRelatedLists() throws Exception {
        answer("appfirst!getSchoolDetail.action", VIDEO);
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.new_school_more);
        SchoolMainActivity school = follow(main, SchoolMainActivity.class);
        waitUntil("the hot lessons", () -> school.hotLesson.getChildCount() == 2);
        school.hotLesson.getChildAt(1).performClick();
        org.robolectric.android.controller.ActivityController<SchoolVideoDetailActivity> screen =
                open(SchoolVideoDetailActivity.class, nextStarted(school, SchoolVideoDetailActivity.class));
        SchoolVideoDetailActivity video = screen.get();
        assertEquals("v1", request("appfirst!getSchoolDetail.action").params.get("pkid"));
        waitUntil("the video", () -> "路演技巧".equals(((TextView) video.findViewById(R.id.videoName)).getText().toString()));
        assertEquals(server.getServer2() + MP3, MyJzvdStd.dataSources.get(0).getCurrentUrl());
        assertEquals("标清", MyJzvdStd.dataSources.get(0).getCurrentKey());
        assertEquals("1/2", ((TextView) video.findViewById(R.id.bannerNum)).getText().toString());
        waitUntil("the course list", () -> video.videoList.getAdapter().getItemCount() == 2);
        waitUntil("the other videos", () -> video.otherList.getAdapter().getItemCount() == 1);
        // Off Wi-Fi the player asks first.
        waitUntil("the data warning", () -> org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog() != null);
        // The positive button agrees to play without Wi-Fi.
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Accepting starts the preparing state, and the player stays there until it has a surface.
        waitUntil("the start", () -> video.myPlayer.currentState == Jzvd.CURRENT_STATE_PREPARING);
        // The display hands the player its video surface (Robolectric draws no hardware layer).
        cn.jzvd.JZMediaManager.instance().onSurfaceTextureAvailable(new android.graphics.SurfaceTexture(0), 320, 180);
        waitUntil("playback", () -> video.myPlayer.currentState == Jzvd.CURRENT_STATE_PLAYING);

        click(video, R.id.downLoadNum);
        assertEquals("该视频暂不支持下载!", ShadowToast.getTextOfLatestToast());
        // A tap on the picture brings up the player's controls and the share icon.
        com.valvolio.yingchuang.fragment.FragmentReMainTest.touch(video.myPlayer.findViewById(cn.jzvd.R.id.surface_container));
        click(video, R.id.videoShareIcon);
        assertEquals("分享到", shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        screen.pause().stop().destroy();
    }
}
