/*
 * Base screen for audio course pages that report seek bar drags by broadcast with the FloatView
 * isplay action. onProgressChanged keeps the latest position. Drag start sends a seek message with
 * fromUser false, and drag end sends fromUser true with that stored position, so the receiver sees
 * a drag begin and then its final value. initData creates the play queue, the data source list and
 * the share helper. bindDownLoadService starts SchoolDownLoadService and binds to it only when
 * asked; LoadConn registers this activity as its download listener once connected, and isFront is
 * true between onResume and onPause.
 */
package com.valvolio.yingchuang.newSchool;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import cn.jzvd.JZDataSource;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.TitleBaseMusicActivity;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.ShareAppUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.wlf.filedownloader.DownloadFileInfo;
import org.wlf.filedownloader.listener.OnFileDownloadStatusListener;

public class MyBaseMusicTwoActivity extends TitleBaseMusicActivity implements SeekBar.OnSeekBarChangeListener, SchoolDownLoadService.SchoolDownLoadListener {

    protected List<String> urls;//播放队列
    protected List<JZDataSource> dataSources;

    /**
     * 拖动条上次设置的进度
     */
    protected int progress = 0;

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

    protected Intent intentService;

    protected void bindDownLoadService(boolean bind) {
        // Each call builds a new intent and a new LoadConn, replacing whatever the fields held
        // before.
        loadIntent = new Intent(getApplicationContext(), SchoolDownLoadService.class);
        loadConn = new LoadConn();
        if (bind) {
            isBindLoad = bindService(loadIntent, loadConn, Context.BIND_AUTO_CREATE);
        }
        // The service is started even when it is not bound; without binding, loadBinder stays null
        // and no listener is registered.
        startService(loadIntent);
    }

    private Intent loadIntent;

    @Override
    protected void initData() {
        super.initData();
        urls = new ArrayList<>();
        dataSources = new ArrayList<>();
        shareApp = new ShareAppUtil(context);
    }

    /**
     * 进度设置改变
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is ignored, so changes made by code also overwrite the value that the drag-end
        // broadcast sends.
        this.progress = progress;
    }

    /**
     * 手动开始拖动
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Carries no progress; it only marks the start of a drag.
        Intent intent = new Intent();
        intent.putExtra("notification", "seek");
        intent.putExtra("fromUser", false);
        intent.setAction("com.valvolio.yingchuang.FloatView.isplay");
        sendBroadcast(intent);
    }

    /**
     * 手动停止拖动
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Sends the last value stored by onProgressChanged, e.g. a drag released at 40 sends
        // progress 40; the unit is whatever the seek bar's range defines.
        Intent intent = new Intent();
        intent.putExtra("notification", "seek");
        intent.putExtra("fromUser", true);
        intent.putExtra("progress", progress);
        intent.setAction("com.valvolio.yingchuang.FloatView.isplay");
        sendBroadcast(intent);
    }

    /**
     * Only passes the event to the base class, as onTouch below does.
     */
    @Override
    public void onEventMainThread(EventBusInfo info) {
        super.onEventMainThread(info);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return super.onTouch(view, event);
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
        // Formats milliseconds as minutes:seconds in GMT so no offset is added, e.g. 125000 gives
        // 02:05; hours are dropped, so 3725000 also gives 02:05.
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
        // Minutes are read before 分 and seconds between 分 and 秒, e.g. 5分30秒 gives 05:30; only
        // minutes are padded, and a string without 分 makes substring throw.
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
     * 分享视频
     */
    protected void shareVideo() {
        // The course ID is appended as it stands after info=0&, with the app name as the share
        // title.
        shareApp.shareWeb(shareApp.getUMWeb(UrlConfig.PBLIC_HOME2 + "/app/schoolshare.action?info=0&" + pkid,
                getResources().getString(R.string.app_name),"sdsad",""));
    }

    /**
     * 获取本地对应文件夹下的所有文件名
     */
    public List<String> getFilesAllName(String path) {
        // Returns bare entry names, folders included; an empty folder gives an empty list, and a
        // missing path, unreadable path or plain file gives null.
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
            // The listener is registered here because the binder only exists once the connection
            // arrives.
            loadBinder = (SchoolDownLoadService.SchoolDownLoadBinder) service;
            loadBinder.setDownLoadListener(MyBaseMusicTwoActivity.this);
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
