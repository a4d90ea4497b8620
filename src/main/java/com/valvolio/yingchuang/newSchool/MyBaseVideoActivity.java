/*
 * Base screen for video course pages built on the MyJzvdStd player with an ijk media backend. A
 * subclass must set myJzvdStd before initData runs, because initMyJzvdStd reads its handler, and
 * before onPause, which uses it without a check. screenType (0 normal, 2 fullscreen) decides which
 * status bar style is applied on focus change, on restart and when the player sends events through
 * EventBus. onPause records in pressedHome whether playback should resume, and onRestart acts on
 * that. Player events are routed to empty hooks that subclasses override, and onDestroy unbinds
 * the download service and releases all videos.
 */
package com.valvolio.yingchuang.newSchool;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.os.IBinder;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.jzvd.JZDataSource;
import cn.jzvd.JZMediaManager;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.BaseMusicActivity;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.ShareAppUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.tb.medialibrary.JZMediaIjkplayer;
import com.tb.medialibrary.MediaBusInfo;
import com.tb.medialibrary.MyJzvdStd;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.wlf.filedownloader.DownloadFileInfo;
import org.wlf.filedownloader.listener.OnFileDownloadStatusListener;
import org.xutils.common.util.LogUtil;

@SuppressWarnings("ALL")
public class MyBaseVideoActivity extends BaseMusicActivity implements SchoolDownLoadService.SchoolDownLoadListener {

    protected boolean pressedHome;

    protected int screenType;

    protected List<JZDataSource> dataSources;

    protected JZMediaIjkplayer jzMediaIjkplayer;

    protected boolean isBind;

    protected boolean isRefresh;

    protected String pkid = "";//课程ID

    protected MyJzvdStd myJzvdStd;

    protected ShareAppUtil shareApp;//分享

    protected void bindDownLoadService(boolean bind) {
        loadIntent = new Intent(getApplicationContext(), SchoolDownLoadService.class);
        loadConn = new LoadConn();
        if (bind) {
            // Records whether binding succeeded; onDestroy unbinds only when this is true.
            isBind = bindService(loadIntent, loadConn, Context.BIND_AUTO_CREATE);
        }
        LogUtil.i("bindDownLoadService-->" + isBind);
        // The service is started even when it is not bound, so it keeps running after onDestroy
        // unbinds.
        startService(loadIntent);
    }

    private Intent loadIntent;

    @Override
    protected void initData() {
        super.initData();
        dataSources = new ArrayList<>();
        initMyJzvdStd();
        shareApp = new ShareAppUtil(context);
    }

    protected void initMyJzvdStd() {
        // These static settings apply to every MyJzvdStd: landscape in fullscreen, portrait
        // otherwise.
        MyJzvdStd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        MyJzvdStd.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        // Throws NullPointerException if myJzvdStd is still null here; the backend is installed
        // statically for all players.
        jzMediaIjkplayer = new JZMediaIjkplayer(myJzvdStd.handler);
        MyJzvdStd.setMediaInterface(jzMediaIjkplayer);
        screenType = 0;
    }

    protected void setUp(List<JZDataSource> dataSources) {
        // The shared static list is refilled even when myJzvdStd is null, so the sources are in
        // place for a player set later.
        MyJzvdStd.dataSources.clear();
        MyJzvdStd.dataSources.addAll(dataSources);
        if (myJzvdStd == null) {
            return;
        }
        // Starts at index MyJzvdStd.next, e.g. three sources and next 1 load the second; an empty
        // list or an index past the end throws.
        myJzvdStd.setUp(MyJzvdStd.dataSources.get(MyJzvdStd.next), screenType);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (myJzvdStd == null) {
            return;
        }
        // screenType: 2 全屏, 0 普通
        if (screenType == 2) {
            initStatusBar1();
        } else if (screenType == 0) {
            initStatusBar();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // pressedHome set by onPause restarts playback, and fullscreen is entered again with the
        // immersive flags applied after the delay; the flag is then cleared so a later restart
        // does not resume on its own.
        if (screenType == 0) {
            initStatusBar();
        }
        if (pressedHome && myJzvdStd != null) {
            myJzvdStd.startVideo();
            if (screenType == 2) {
                myJzvdStd.startWindowFullscreen();
                delayInit();
            }
        }
        pressedHome = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // pressedHome ends up false only when the state is 0, 5 or 6 and the screen is not
        // fullscreen; in fullscreen it is always true.
        if ((myJzvdStd.currentState == 0
                | myJzvdStd.currentState == 5
                | myJzvdStd.currentState == 6)
                & screenType != 2) {
            pressedHome = false;
        } else {
            pressedHome = true;
        }
        // Pausing is skipped when the ijk player has no media player, and any exception from pause
        // is swallowed so onPause still completes; state 5 is the same value checked above.
        if (jzMediaIjkplayer.getIjkMediaPlayer() != null) {
            try {
                JZMediaManager.pause();
                myJzvdStd.setState(5);
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onBackPressed() {
        try {
            // Back is consumed only when a media player exists and MyJzvdStd.backPress returns
            // true; any exception falls through to the default back handling.
            if ((jzMediaIjkplayer.getIjkMediaPlayer() != null) && MyJzvdStd.backPress()) {
                return;
            }
        } catch (Exception e) {
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        if (isBind) {
            unbindService(loadConn);
            isBind = false;
        }
        super.onDestroy();
        // Releases every player after the base teardown, whatever state playback is in.
        MyJzvdStd.releaseAllVideos();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMediaUserEvent(final MediaBusInfo mediaBusInfo) {
        eventBundle = mediaBusInfo.getBundle();
        // eventBundle is inherited; a bundle without flag makes the string switch throw
        // NullPointerException.
        switch (eventBundle.getString("flag")) {
            case "MyJzvStd":
                // Types -1 to -4 go to the collect, share, dismiss and close hooks, using
                // MyJzvdStd.next as the current index; every other type goes to eventVideo.
                if (eventBundle.getInt("type") == -1) {
                    collectVideo(MyJzvdStd.next);
                } else if (eventBundle.getInt("type") == -2) {
                    shareVideo(MyJzvdStd.next);
                } else if (eventBundle.getInt("type") == -3) {
                    dismissView();
                } else if (eventBundle.getInt("type") == -4) {
                    animatorClose();
                } else {
                    eventVideo(eventBundle.getInt("type"));
                }
                break;
            case "JZMediaIjkplayer":
                seekTo();
                break;
        }
    }

    protected void initStatusBar() {
        SystemBarUtil.alphaTopBar(R.color.black, this);
    }

    protected void initStatusBar1() {
        Window window = this.getWindow();
        // Clears the translucent bars, then hides the status and navigation bars in sticky
        // immersive mode so they reappear only briefly on a swipe.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        int options = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        window.getDecorView().setSystemUiVisibility(options);
    }

    @Override
    public void onFileDownloadStatusWaiting(DownloadFileInfo downloadFileInfo) {

    }

    @Override
    public void onFileDownloadStatusDownloading(DownloadFileInfo downloadFileInfo, float downloadSpeed, long remainingTime) {

    }

    @Override
    public void onFileDownloadStatusPaused(DownloadFileInfo downloadFileInfo) {

    }

    @Override
    public void onFileDownloadStatusCompleted(DownloadFileInfo downloadFileInfo) {

    }

    @Override
    public void onFileDownloadStatusFailed(String s, DownloadFileInfo downloadFileInfo, OnFileDownloadStatusListener.FileDownloadStatusFailReason fileDownloadStatusFailReason) {

    }

    /**
     * Type 7 switches to fullscreen and type 8 back to normal; other values change nothing here.
     */
    protected void eventVideo(int type) {
        switch (type) {
            case 7:
                screenType = 2;
                delayInit();
                break;
            case 8:
                screenType = 0;
                initStatusBar();
                break;
        }
    }

    /**
     * Waits 2000 ms on a background thread, then applies the fullscreen flags on the UI thread,
     * since window changes must happen there; if the thread is interrupted, the flags are not
     * applied.
     */
    private void delayInit() {
        new Thread() {
            @Override
            public void run() {
                try {
                    sleep(2000);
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

    /**
     * Empty hooks called from onMediaUserEvent; subclasses override them to react.
     */
    protected void seekTo() {

    }

    protected void dismissView() {

    }

    protected void animatorClose() {

    }

    protected void collectVideo(int index) {

    }

    /**
     * 分享视频
     */
    protected void shareVideo(int index) {
        // index is not used; the link depends only on pkid.
        shareApp.shareWeb(shareApp.getUMWeb(UrlConfig.PBLIC_HOME2 + "/app/schoolshare.action?info=0&" + pkid,
                getResources().getString(R.string.app_name),"sdsad",""));
    }

    protected void nextVideo() {
        // Does nothing until a player view is set, as selectVideo below does.
        if (myJzvdStd == null) {
            return;
        }
        myJzvdStd.nextVideo();
    }

    protected void selectVideo(int index) {
        if (myJzvdStd == null) {
            return;
        }
        myJzvdStd.selectVideo(index);
    }

    protected LoadConn loadConn;//课程服务连接器
    protected SchoolDownLoadService.SchoolDownLoadBinder loadBinder;//课程Binder
    /**
     * 下载服务连接类
     */
    private class LoadConn implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The listener is registered here because the binder only exists once the connection
            // arrives; onServiceDisconnected clears nothing.
            loadBinder = (SchoolDownLoadService.SchoolDownLoadBinder) service;
            loadBinder.setDownLoadListener(MyBaseVideoActivity.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }
}
