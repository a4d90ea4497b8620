/*
 * Hosts a MyJzvdStd video player inside an activity and keeps its playback and full-screen system
 * UI in step with the activity lifecycle. onCreate registers with the default EventBus and
 * installs a JZMediaIjkplayer engine. onPause pauses playback and records in pressedHome whether
 * to resume, and onRestart uses that flag to resume and restore full screen. Player events arrive
 * on the main thread as MediaBusInfo bundles and are routed through onUserEvent to hooks that
 * subclasses can override. screenType is the shared record of full-screen mode: eventVideo writes
 * it, and the focus, restart and pause handlers read it.
 */
package com.tb.medialibrary;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZMediaManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoBaseActivity extends AppCompatActivity {
    protected MyJzvdStd myJzvdStd;
    /**
     * Set in onPause and consumed in onRestart, which clears it again; true means playback is
     * resumed when the activity comes back.
     */
    protected boolean pressedHome;
    protected List<JZDataSource> dataSources;
    protected Bundle eventBundle;

    /**
     * Screen mode passed to myJzvdStd.setUp and compared with SCREEN_WINDOW_FULLSCREEN; it starts
     * at 0 and changes only through eventVideo.
     */
    private int screenType;
    private JZMediaIjkplayer jzMediaIjkplayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onUserEvent receives events for the
        // activity's whole life.
        EventBus.getDefault().register(this);
        dataSources = new ArrayList<>();
        initMyJzvdStd();
    }

    /**
     * Runs before any setUp call. It puts the media engine and the landscape and portrait
     * orientations into MyJzvdStd's static settings, which every player instance shares.
     */
    protected void initMyJzvdStd() {
        jzMediaIjkplayer = new JZMediaIjkplayer(myJzvdStd.handler);
        MyJzvdStd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        MyJzvdStd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        MyJzvdStd.setMediaInterface(jzMediaIjkplayer);
        screenType = 0;
    }

    /**
     * Appends to the static MyJzvdStd.dataSources list instead of replacing it, then loads the
     * entry at index MyJzvdStd.next. The list is filled even when no player view is attached.
     */
    protected void setUp(List<JZDataSource> list) {
        MyJzvdStd.dataSources.addAll(list);
        if (myJzvdStd == null) {
            return;
        }
        myJzvdStd.setUp(MyJzvdStd.dataSources.get(MyJzvdStd.next), screenType);
    }

    /**
     * Reapplies the immersive flags whenever window focus changes while in full screen, so the
     * bars stay hidden after focus returns.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (myJzvdStd == null) {
            return;
        }
        if (screenType == MyJzvdStd.SCREEN_WINDOW_FULLSCREEN) {
            initStatusBar1();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (pressedHome && myJzvdStd != null) {
            myJzvdStd.startVideo();
            if (screenType == MyJzvdStd.SCREEN_WINDOW_FULLSCREEN) {
                myJzvdStd.startWindowFullscreen();
                // Waits 500 ms on a background thread after entering full screen, then posts
                // initStatusBar1 back to the UI thread, where window changes are made.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            sleep(500);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    initStatusBar1();
                                }
                            });
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            }
        }
        // Cleared on every restart, so a later restart that follows no qualifying pause does not
        // resume playback.
        pressedHome = false;
    }

    /**
     * Removes translucent bars and sets sticky immersive mode, hiding the status and navigation
     * bars behind a stable layout so the video fills the screen.
     */
    protected void initStatusBar1() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (myJzvdStd == null) {
            return;
        }
        // pressedHome is false only when the player is idle or paused and not in full screen. For
        // example, a paused full-screen player still gets true and resumes in onRestart. The
        // non-short-circuit | and & evaluate both sides every time.
        if ((myJzvdStd.currentState == MyJzvdStd.CURRENT_STATE_NORMAL | myJzvdStd.currentState == MyJzvdStd.CURRENT_STATE_PAUSE) & screenType != MyJzvdStd.SCREEN_WINDOW_FULLSCREEN) {
            pressedHome = false;
        } else {
            pressedHome = true;
        }
        // Pauses only when the engine holds a native player. Any exception from pause or setState
        // is swallowed, so onPause always completes.
        if (jzMediaIjkplayer.getIjkMediaPlayer() != null) {
            try {
                JZMediaManager.pause();
                myJzvdStd.setState(MyJzvdStd.CURRENT_STATE_PAUSE);
            } catch (Exception ex) {

            }
        }
    }

    @Override
    public void onBackPressed() {
        try {
            if (jzMediaIjkplayer.getIjkMediaPlayer() != null) {
                // If the player consumes the back press, the activity stays open; otherwise, or if
                // the check throws, normal back handling runs.
                if (MyJzvdStd.backPress()) {
                    return;
                }
            }
        } catch (Exception ex) {

        }

        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Releases every player before clearing the saved progress for the current URL, then drops
        // the EventBus registration before the superclass finishes destruction.
        MyJzvdStd.releaseAllVideos();
        MyJzvdStd.clearSavedProgress(this, myJzvdStd.getCurrentUrl().toString());
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Handles only bundles whose "flag" is "MyJzvStd". Types -1, -2 and -3 go to collectVideo,
     * shareVideo and dismissView, the first two with the current index MyJzvdStd.next. Any other
     * type goes to eventVideo. The bundle is kept in eventBundle for subclasses.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(MediaBusInfo mediaBusInfo) {
        eventBundle = mediaBusInfo.getBundle();
        switch (eventBundle.getString("flag")) {
            case "MyJzvStd":
                if (eventBundle.getInt("type") == -1) {
                    collectVideo(MyJzvdStd.next);
                } else if (eventBundle.getInt("type") == -2) {
                    shareVideo(MyJzvdStd.next);
                } else if (eventBundle.getInt("type") == -3) {
                    dismissView();
                } else {
                    eventVideo(eventBundle.getInt("type"));
                }
                break;
        }
    }

    /**
     * Type 7 enters full-screen mode and hides the system bars; type 8 shows them again and
     * returns to normal mode. Other types do nothing here.
     */
    protected void eventVideo(int type) {
        switch (type) {
            case 7:
                screenType = MyJzvdStd.SCREEN_WINDOW_FULLSCREEN;
                initStatusBar1();
                break;
            case 8:
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                screenType = MyJzvdStd.SCREEN_WINDOW_NORMAL;
                break;
        }
    }

    protected void nextVideo() {
        if (myJzvdStd == null) {
            return;
        }
        myJzvdStd.nextVideo();
    }

    protected void selectVideo(int position) {
        if (myJzvdStd == null) {
            return;
        }
        myJzvdStd.selectVideo(position);
    }

    /**
     * Empty hook for subclasses; collectVideo, shareVideo and dismissView are called only from
     * onUserEvent.
     */
    protected void collectVideo(int position) {

    }

    protected void shareVideo(int position) {

    }

    protected void dismissView() {

    }
}
