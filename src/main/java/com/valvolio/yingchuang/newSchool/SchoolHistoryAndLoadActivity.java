/*
 * Hosts a two-page ViewPager, with a history page and a download page, switched by two badge radio
 * buttons, and forwards download status from SchoolDownLoadService to the download page. Each
 * onResume rebinds the service, whose binder registers this activity as the download listener.
 * Each callback then passes a status string such as "wait" or "complete" to
 * SchoolLoadFragment.notifyAdapter. The right toolbar text toggles edit mode for the visible page,
 * and any page change resets both pages to non-edit.
 */
package com.valvolio.yingchuang.newSchool;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.badgeview.BGABadgeRadioButton;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.PageFragmentAdapter;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.util.SystemBarUtil;

import org.wlf.filedownloader.DownloadFileInfo;
import org.wlf.filedownloader.FileDownloader;
import org.wlf.filedownloader.listener.OnFileDownloadStatusListener;

public class SchoolHistoryAndLoadActivity extends TitleBaseActivity implements SchoolDownLoadService.SchoolDownLoadListener {

    @Bind(R.id.radioButton01)
    BGABadgeRadioButton radioButton01;
    @Bind(R.id.radioButton02)
    public BGABadgeRadioButton radioButton02;
    @Bind(R.id.viewPager)
    ViewPager viewPager;

    private SchoolHistoryFragment historyFragment;
    /**
     * Created in initFragment; download callbacks that arrive before then are dropped by the null
     * checks.
     */
    private SchoolLoadFragment loadFragment;
    private Intent loadIntent;

    /**
     * Connection and binder for SchoolDownLoadService; isBind records whether loadConn is
     * currently bound, so it is unbound at most once.
     */
    protected LoadConn loadConn;
    protected SchoolDownLoadService.SchoolDownLoadBinder loadBinder;
    protected boolean isBind;

    @Override
    public void onFileDownloadStatusWaiting(DownloadFileInfo downloadFileInfo) {
        if (loadFragment == null) {
            return;
        }
        loadFragment.notifyAdapter(downloadFileInfo, "wait");
    }

    @Override
    public void onFileDownloadStatusDownloading(DownloadFileInfo downloadFileInfo, float v, long l) {
        if (loadFragment == null) {
            return;
        }
        loadFragment.notifyAdapter(downloadFileInfo, "downLoading");
    }

    @Override
    public void onFileDownloadStatusPaused(DownloadFileInfo downloadFileInfo) {
        if (loadFragment == null) {
            return;
        }
        loadFragment.notifyAdapter(downloadFileInfo, "pause");
    }

    @Override
    public void onFileDownloadStatusCompleted(DownloadFileInfo downloadFileInfo) {
        if (loadFragment == null) {
            return;
        }
        loadFragment.notifyAdapter(downloadFileInfo, "complete");
    }

    @Override
    public void onFileDownloadStatusFailed(String s, DownloadFileInfo downloadFileInfo, OnFileDownloadStatusListener.FileDownloadStatusFailReason failReason) {
        if (loadFragment == null) {
            return;
        }
        loadFragment.notifyAdapter(downloadFileInfo, "failed");
    }

    private class LoadConn implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Status callbacks can reach this activity only after this asynchronous bind completes
            // and the listener is registered.
            loadBinder = (SchoolDownLoadService.SchoolDownLoadBinder) service;
            loadBinder.setDownLoadListener(SchoolHistoryAndLoadActivity.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }

    protected void bindDownLoadService(boolean isBindService) {
        loadIntent = new Intent(this, SchoolDownLoadService.class);
        if (isBind) {
            unbindService(loadConn);
            isBind = false;
        }
        loadConn = new LoadConn();
        if (isBindService) {
            // Runs on every onResume. A new connection object is created each time, any earlier
            // one is unbound first, and only the latest one is kept for unbinding in onDestroy.
            isBind = bindService(loadIntent, loadConn, BIND_AUTO_CREATE);
        }
        // startService runs whether or not the service is bound, so the service stays started
        // after unbinding.
        startService(loadIntent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.blackColor,this);
        setContentView(R.layout.school_activity_history);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        setTool_bar_tx_left("我的课程");
        setTool_bar_tx_right("编辑");
        initFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();
        bindDownLoadService(true);
    }

    /**
     * Counts the download files whose status is not 5. With three such files the badge shows "3"
     * and pauseAll is shown; with none, both are hidden. Requires loadFragment and its pauseAll
     * view to exist.
     */
    public void showDownLoadFileNum() {
        int num = 0;
        for (int i = 0; i < FileDownloader.getDownloadFiles().size(); i++) {
            if (FileDownloader.getDownloadFiles().get(i).getStatus() != 5) {
                num++;
            }
        }
        if (num > 0) {
            radioButton02.showTextBadge(num + "");
            loadFragment.pauseAll.setVisibility(View.VISIBLE);
        } else {
            radioButton02.hiddenBadge();
            loadFragment.pauseAll.setVisibility(View.GONE);
        }
    }

    private void initFragment() {
        historyFragment = new SchoolHistoryFragment();
        loadFragment = new SchoolLoadFragment();
        fragments.add(historyFragment);
        fragments.add(loadFragment);
        // A limit of 2 keeps both pages alive while switching, so both fragments stay attached for
        // notifyUi and notifyAdapter.
        viewPager.setOffscreenPageLimit(2);
        // The activity is the page listener, and onPageSelected keeps the radio buttons and edit
        // state in step with the page.
        viewPager.addOnPageChangeListener(this);
        pageFragmentAdapter = new PageFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pageFragmentAdapter);
        // The launching intent is expected to carry a "position" string extra; "1" opens the
        // download page and any other value stays on the history page.
        if (getIntent().getStringExtra("position").equals("1")) {
            viewPager.setCurrentItem(1);
        }
    }

    @Override
    @OnClick({R.id.radioButton01, R.id.radioButton02})
    public void onUClick(View view) {
        switch (view.getId()) {
            case R.id.radioButton01:
                viewPager.setCurrentItem(0);
                break;
            case R.id.radioButton02:
                viewPager.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClickRightTx() {
        // The label itself holds the edit state: "编辑" enters edit mode on the visible page and
        // switches the label to "取消", and "取消" leaves edit mode. Only the visible page is
        // notified.
        switch (tool_bar_tx_right.getText().toString()) {
            case "编辑":
                setTool_bar_tx_right("取消");
                if (viewPager.getCurrentItem() == 0) {
                    historyFragment.notifyUi(true);
                } else {
                    loadFragment.notifyUi(true);
                }
                break;
            case "取消":
                setTool_bar_tx_right("编辑");
                if (viewPager.getCurrentItem() == 0) {
                    historyFragment.notifyUi(false);
                } else {
                    loadFragment.notifyUi(false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageSelected(int arg0) {
        // Page 0 checks the first button, and any other page checks the second.
        if (arg0 == 0) {
            radioButton01.setChecked(true);
        } else {
            radioButton02.setChecked(true);
        }
        // Any page change leaves edit mode: the label returns to "编辑" and both pages are told to
        // stop editing, so no hidden page stays in edit mode.
        setTool_bar_tx_right("编辑");
        historyFragment.notifyUi(false);
        loadFragment.notifyUi(false);
    }

    @Override
    protected void onDestroy() {
        // isBind records only the most recent bind result. The latest connection is unbound here.
        if (isBind) {
            unbindService(loadConn);
            isBind = false;
        }
        super.onDestroy();
    }

}
