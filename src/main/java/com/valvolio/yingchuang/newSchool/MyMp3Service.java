/*
 * Extends the library MP3 service so that a request for a detail page opens
 * SchoolMusicDetailActivity with the course ID and the current play time.
 */
package com.valvolio.yingchuang.newSchool;

import android.content.Intent;

import com.tb.medialibrary.Mp3Service;

public class MyMp3Service extends Mp3Service {

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    protected void gotoDetail(String pkid,long curPlayTime) {
        super.gotoDetail(pkid,curPlayTime);
        // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from a service context,
        // not from an activity.
        startActivity(new Intent(getApplicationContext(), SchoolMusicDetailActivity.class)
                .putExtra("id", pkid)
                .putExtra("playtime", curPlayTime)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }
}
