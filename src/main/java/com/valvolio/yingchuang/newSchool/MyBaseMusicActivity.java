/*
 * Base screen for audio course pages. It keeps a play queue, the course and album IDs, a share
 * helper and a link to the course download service. initData creates the queue and the share
 * helper, so both are null until it has run. bindDownLoadService always starts
 * SchoolDownLoadService and binds to it only when asked; once the connection arrives, LoadConn
 * stores the binder and registers this activity as the service's download listener. The seek bar
 * and download callbacks are empty here so subclasses can override them, and isFront is true only
 * between onResume and onPause.
 */
package com.valvolio.yingchuang.newSchool;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;
import android.widget.SeekBar;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.ShareAppUtil;
import com.tb.medialibrary.Mp3Service;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.wlf.filedownloader.DownloadFileInfo;
import org.wlf.filedownloader.listener.OnFileDownloadStatusListener;

public class MyBaseMusicActivity extends TitleBaseActivity implements SeekBar.OnSeekBarChangeListener, SchoolDownLoadService.SchoolDownLoadListener {

    protected List<String> urls;//播放队列

    /**
     * 当前加载的歌曲的总时间
     */
    protected long totalDuration;

    protected boolean isCreat;
    protected boolean isBindMp3;
    protected boolean isView;
    /**
     * Holds the result of bindService from bindDownLoadService; a call with bind false leaves it
     * unchanged.
     */
    protected boolean isBindLoad;
    protected boolean isRefresh;

    protected boolean isFront = false;

    protected String pkid = "";//课程ID

    protected String listpkid = "";//专辑ID

    protected ShareAppUtil shareApp;//分享

    protected Mp3Service.MyBinder myBinder;

    protected Intent intentService;

    /**
     * Each call builds a new intent and a new LoadConn, replacing whatever the fields held before.
     */
    protected void bindDownLoadService(boolean bind) {
        loadIntent = new Intent(getApplicationContext(), SchoolDownLoadService.class);
        loadConn = new LoadConn();
        if (bind) {
            isBindLoad = bindService(loadIntent, loadConn, Context.BIND_AUTO_CREATE);
        }
        // The service is started even when it is not bound, so it runs on its own; without
        // binding, loadBinder stays null and no listener is registered.
        startService(loadIntent);
    }

    private Intent loadIntent;

    @Override
    protected void initData() {
        super.initData();
        urls = new ArrayList<>();
        shareApp = new ShareAppUtil(context);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isFront = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isFront = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 把对应的毫秒数转换为对应的时间
     *
     * @param time 毫秒
     * @return 时间
     */
    protected String getTime(long time) {
        // Formats milliseconds as minutes:seconds in GMT so no zone offset is added, e.g. 125000
        // gives 02:05; hours are dropped, so 3725000 (1h 2m 5s) also gives 02:05.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("mm:ss");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        String s = simpleDateFormat.format(time);
        return s;
    }

    /**
     * 把以分秒计时的格式转换为指定的格式时间
     *
     * @param time 以分，秒计时的格式 ：00分00秒
     */
    protected String getOverTime(String time) {
        // Minutes are read before 分 and seconds between 分 and 秒, e.g. 5分30秒 gives 05:30. Only the
        // minutes are padded, so 5分3秒 gives 05:3; a string without 分 makes substring throw, and
        // non-digit minutes throw NumberFormatException.
        int parseInt = Integer.parseInt(time.substring(0, time.indexOf("分")));
        String substring = time.substring(time.indexOf("分") + 1, time.indexOf("秒"));
        String s = "";
        if (parseInt < 10) {
            s = "0" + parseInt + ":" + substring;
        } else {
            s = parseInt + ":" + substring;
        }
        return s;
    }

    /**
     * 进度设置改变
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    /**
     * 手动开始拖动
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * 手动停止拖动
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * 分享视频
     */
    protected void shareVideo() {
        // The course ID is appended as it stands after info=0&, and the app name is used as the
        // share title.
        shareApp.shareWeb(shareApp.getUMWeb(UrlConfig.PBLIC_HOME2 + "/app/schoolshare.action?info=0&" + pkid,
                getResources().getString(R.string.app_name),"sdsad",""));
    }

    /**
     * Returns the bare names of the direct entries, folders included, in listFiles order; an empty
     * folder gives an empty list, while a missing or unreadable path, or a plain file, gives null.
     */
    public List<String> getFilesAllName(String path) {
        File file = new File(path);
        File[] files = file.listFiles();
        if (files == null) {
            Log.e("error", "空目录");
            return null;
        }
        List<String> s = new ArrayList<>();
        for (int i = 0; i < files.length; i++) {
            s.add(files[i].getName());
        }
        return s;
    }

    protected LoadConn loadConn;//课程服务连接器
    protected SchoolDownLoadService.SchoolDownLoadBinder loadBinder;//课程Binder

    /**
     * 下载服务连接类
     */
    private class LoadConn implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder only exists from this point on, so the listener is registered here rather
            // than in bindDownLoadService; the cast expects the download service's own binder
            // type.
            loadBinder = (SchoolDownLoadService.SchoolDownLoadBinder) service;
            loadBinder.setDownLoadListener(MyBaseMusicActivity.this);
        }

        /**
         * Nothing is cleared on disconnect, so loadBinder keeps its old reference.
         */
        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }

    int REQUEST_DIALOG_PERMISSION;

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
    public void onFileDownloadStatusFailed(String url, DownloadFileInfo downloadFileInfo, OnFileDownloadStatusListener.FileDownloadStatusFailReason downloadStatusFailReason) {

    }
}
