/*
 * Reuses the history screen's layout and edit bar to list downloads held by FileDownloader instead
 * of server history. getHistory and initSpringView are emptied, so nothing goes to the network.
 * loadData builds fileInfos from the downloader's records together with a .txt file of JSON detail
 * kept beside each download, and then installs a SchoolDownLoadAdapter. notifyAdapter receives
 * progress events and rewrites status codes. deleteHistory removes the selected downloads through
 * FileDownloader and then rereads the list. fileInfos, the adapter's sparse array of checked rows
 * and the inherited isFirst flag are shared across these steps.
 */
package com.valvolio.yingchuang.newSchool;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;

import com.valvolio.yingchuang.dialog.DialogProgress;
import com.valvolio.yingchuang.eventBus.EventBusInfo;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.FileUtils;
import com.liaoinstan.springview.widget.SpringView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.wlf.filedownloader.DownloadFileInfo;
import org.wlf.filedownloader.FileDownloader;
import org.wlf.filedownloader.listener.OnDeleteDownloadFilesListener;

public class SchoolLoadFragment extends SchoolHistoryFragment {

    private List<SchoolFileInfo> fileInfos;
    private SchoolVideoDetailInfo detailInfo;
    private SchoolDownLoadAdapter loadAdapter;

    @Override
    protected void initData() {
        super.initData();
        // The list must exist before loadData runs, because initFile clears it and then fills it.
        fileInfos = new ArrayList<>();
        ((SchoolHistoryAndLoadActivity) fActivity).showDownLoadFileNum();
    }

    @Override
    protected void loadData() {
        // isFirst runs initFile and initAdapter together once. refreshData clears the flag to run
        // them again.
        if (!isFirst) {
            initFile();
            initAdapter();
            isFirst = true;
        }

    }

    @Override
    protected void initView() {
        // super is not called, so the history adapter is never created. The list gets its adapter
        // later, in initAdapter.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SchoolFileInfo fileInfo = fileInfos.get(position);
                // Only rows whose status is 5 open; that is the value notifyAdapter stores on
                // "complete". Any other status shows a toast and stops here.
                if (fileInfo.getLoadStatus() != 5) {
                    showToast("请完成下载！");
                    return;
                }
                // The source type is the ".mp4" or ".mp3" tag that initFile assigned. The EventBus
                // event below is posted for every completed row, after any screen has been
                // started.
                if (fileInfo.getSourceType().contains(".mp4")) {
                    startActivity(new Intent(fActivity, SchoolVideoDetailActivity.class).putExtra("fileInfo", fileInfo).putExtra("playTime", 0));
                } else if (fileInfo.getSourceType().contains(".mp3")) {
                    startActivity(new Intent(fActivity, SchoolMusicDetailActivity.class).putExtra("fileInfo", fileInfo).putExtra("playTime", 0));
                    Log.d("ssssssssadwadafa", "sssssssss   " + fileInfo);
                }
                Bundle bundle = new Bundle();
                bundle.putString("flag", "SchoolLoadFragment");
                bundle.putSerializable("fileInfo", fileInfo);
                bundle.putLong("playTime", 0);
                EventBus.getDefault().post(new EventBusInfo(bundle));
            }
        });

    }

    private void initFile() {
        // The folder name is appended straight to the files directory path with no separator.
        // deleteTxt builds the same path, so the two must stay in step.
        File download_file = new File(fActivity.getFilesDir().getPath() + "yingChuangDownLoad");
        List<DownloadFileInfo> downloadFiles = FileDownloader.getDownloadFiles();
        // Clearing first means each call rebuilds the list only from the downloader's current
        // records.
        fileInfos.clear();
                SchoolFileInfo schoolFileInfo;
                DownloadFileInfo downloadFileInfo;
                for (int i = 0; i < downloadFiles.size(); i++) {
                    downloadFileInfo = downloadFiles.get(i);
                    schoolFileInfo = new SchoolFileInfo();
                    schoolFileInfo.setPlayPath(downloadFileInfo.getFilePath());
                    schoolFileInfo.setFileName(downloadFileInfo.getFileName());
                    schoolFileInfo.setUrl(downloadFileInfo.getUrl());
                    schoolFileInfo.setLoadStatus(downloadFileInfo.getStatus());

                    // For a file name ending in .mp3, the JSON detail is read from the matching
                    // .txt file to get the image, pkid and duration. The image path is prefixed
                    // with UrlConfig.PBLIC_HOME2.
                    if (downloadFileInfo.getFileName().endsWith(".mp3")) {

                        File download_file_txt = new File(download_file.getPath() + File.separator + downloadFileInfo.getFileName().split(".mp3")[0] + ".txt");

                        detailInfo = gson.fromJson(FileUtils.readFile2String(download_file_txt, null), SchoolVideoDetailInfo.class);

                        schoolFileInfo.setImgUrl(UrlConfig.PBLIC_HOME2 + detailInfo.getImgurl());
                        schoolFileInfo.setPikId(detailInfo.getPkid());
                        schoolFileInfo.setTime(detailInfo.getSourcetime());
                        schoolFileInfo.setSourceType(".mp3");
                    } else {
                        File download_file_txt = new File(download_file.getPath() + File.separator + downloadFileInfo.getFileName().split(".mp4")[0] + ".txt");

                        detailInfo = gson.fromJson(FileUtils.readFile2String(download_file_txt, null), SchoolVideoDetailInfo.class);

                        schoolFileInfo.setImgUrl(UrlConfig.PBLIC_HOME2 + detailInfo.getImgurl());
                        schoolFileInfo.setPikId(detailInfo.getPkid());
                        schoolFileInfo.setTime(detailInfo.getSourcetime());
                        // Clarity comes from the file name: 高清 or 标清 when the name contains it,
                        // otherwise 超清.
                        if (downloadFileInfo.getFileName().contains("高清")) {
                            schoolFileInfo.setClarityType("高清");
                        } else if (downloadFileInfo.getFileName().contains("标清")) {
                            schoolFileInfo.setClarityType("标清");
                        } else {
                            schoolFileInfo.setClarityType("超清");
                        }
                        schoolFileInfo.setSourceType(".mp4");
                    }
                    //保存
                    fileInfos.add(schoolFileInfo);
                    // The list is re-sorted by SchoolFileInfo's own ordering after each add, and
                    // the download-count badge is updated.
                    Collections.sort(fileInfos);
                    if (fileInfos.size() == 0) {
                       ((SchoolHistoryAndLoadActivity) fActivity).radioButton02.hiddenBadge();
                    }else{
                        ((SchoolHistoryAndLoadActivity) fActivity).showDownLoadFileNum();
                    }
                }
    }

    /**
     * 重新读取下载列表
     */
    @Override
    protected void refreshData() {
        // Clearing isFirst lets loadData read the downloader's records again and install a new
        // adapter.
        isFirst = false;
        loadData();
    }

    private void initAdapter() {
        // The empty-state layout shows when there are no downloads, and the list shows otherwise.
        if (fileInfos.size() == 0) {
            visibleLayout();
        } else {
            goneLayout();
        }
        // A new adapter is built over the same fileInfos instance, so notifyAdapter's changes to
        // the rows reach the list.
        loadAdapter = new SchoolDownLoadAdapter(fileInfos, fActivity);
        listView.setAdapter(loadAdapter);
    }

    @Override
    public void notifyUi(boolean isEditor) {
        // The adapter is null until loadData has run, so calls that come earlier have no effect.
        if (loadAdapter == null) {
            return;
        }
        if (isEditor) {
            group.setVisibility(View.VISIBLE);
            loadAdapter.setEditor(true);
        } else {
            group.setVisibility(View.GONE);
            loadAdapter.setEditor(false);
        }
    }

    /**
     * 全部暂停
     */
    @Override
    protected void pauseAll() {
        // The button label holds the current mode. notifyAdapter also rewrites it on "downLoading"
        // and "pause" events, so a tap acts on whichever mode the last event set.
        if (pauseAll.getText().toString().equals("全部暂停")) {
            FileDownloader.pauseAll();
            pauseAll.setText("全部下载");
        } else {
            FileDownloader.continueAll(true);
            pauseAll.setText("全部暂停");
        }
    }

    /**
     * 下载管理不能调用父类的方法
     */
    @Override
    protected void checkAll() {
        if (checkAll.isChecked()) {
            loadAdapter.cancelAllCheck(true);
        } else {
            loadAdapter.cancelAllCheck(false);
        }
    }

    @Override
    protected void getHistory() {
    }

    @Override
    protected void initSpringView(SpringView springView) {
    }

    @Override
    protected void deleteHistory() {
        List<String> deleteList = new ArrayList<>();
        DialogProgress dialogProgress = new DialogProgress(fActivity);
        // Downloads are identified by URL. With select-all on, every URL is taken. Otherwise keys
        // 0 to size-1 of the adapter's sparse array are read as list positions.
        if (checkAll.isChecked()) {
            for (int j = 0; j < fileInfos.size(); j++) {
                deleteList.add(fileInfos.get(j).getUrl());
            }
        } else {
            for (int i = 0; i < loadAdapter.getSparseArray().size(); i++) {
                if (loadAdapter.getSparseArray().get(i)) {
                    deleteList.add(fileInfos.get(i).getUrl());
                }
            }
        }
        // An empty selection shows a toast and returns before the progress dialog is shown.
        if (deleteList.size() == 0) {
            showToast("请选择要删除的文件!");
            return;
        }
        dialogProgress.show();
        FileDownloader.delete(deleteList, true, new OnDeleteDownloadFilesListener() {
            @Override
            public void onDeleteDownloadFilesPrepared(List<DownloadFileInfo> downloadFileInfos) {
                dialogProgress.show();
            }

            @Override
            public void onDeleteDownloadFilesCompleted(List<DownloadFileInfo> waitingDeleteDownloadFileInfos, List<DownloadFileInfo> deletedDownloadFileInfos) {
                // Each deleted record is matched to its row by URL, and that row's .txt detail
                // file is removed as well. Then the dialog closes and refreshData rebuilds the
                // list from the downloader.
                for (int i = 0; i < deletedDownloadFileInfos.size(); i++) {
                    for (int j = 0; j < fileInfos.size(); j++) {
                        if (deletedDownloadFileInfos.get(i).getUrl().equals(fileInfos.get(j).getUrl())) {
                            deleteTxt(fileInfos.get(j));
                        }
                    }
                }
                dialogProgress.dismiss();
                refreshData();
            }

            @Override
            public void onDeletingDownloadFiles(List<DownloadFileInfo> waitingDeleteDownloadFileInfos, List<DownloadFileInfo> deletingDownloadFileInfos, List<DownloadFileInfo> deletedDownloadFileInfos, DownloadFileInfo currentDeletingDownloadFileInfo) {

            }

        });
    }

    private void deleteTxt(SchoolFileInfo schoolFileInfo) {
        // Builds the path in the same folder initFile reads, from the row's file name with .txt
        // appended, and deletes the file only when it exists as a regular file.
        File download_file_txt = new File(fActivity.getFilesDir().getPath() + "yingChuangDownLoad" + File.separator + schoolFileInfo.getFileName() + ".txt");
        if (download_file_txt.isFile() && download_file_txt.exists()) {
            download_file_txt.delete();
        }
    }

    @Override
    public void onUserEvent(EventBusInfo event) {
        // super is not called here, so eventBundle is set directly from the event.
        eventBundle = event.getBundle();
        switch (eventBundle.getString("flag")) {
            case "SchoolDownLoadAdapter":
                // Counts in the same way as the history screen: each checked row adds 1 and each
                // unchecked row subtracts 1, and select-all is ticked only when the total equals
                // the number of rows.
                int k = 0;
                SparseArray<Boolean> sparseArray = loadAdapter.getSparseArray();
                for (int j = 0; j < sparseArray.size(); j++) {
                    if (sparseArray.get(j)) {
                        k++;
                    } else {
                        k--;
                    }
                }
                if (k == fileInfos.size()) {
                    checkAll.setChecked(true);
                } else {
                    checkAll.setChecked(false);
                }
                break;
        }
    }

    /**
     * Finds the row whose URL matches the downloader's record, copies its sizes and percentage,
     * and maps the state string to a status code. The codes are 4 for downLoading, 6 for pause, 5
     * for complete, 1 for wait and 7 for failed. Any other string still updates the sizes and
     * refreshes the list.
     */
    public void notifyAdapter(DownloadFileInfo downloadFileInfo, String s) {
        SchoolFileInfo currentFileInfo;
        for (int i = 0; i < fileInfos.size(); i++) {
            currentFileInfo = fileInfos.get(i);
            if (currentFileInfo.getUrl().equals(downloadFileInfo.getUrl())) {
                long downloadedSizeLong = downloadFileInfo.getDownloadedSizeLong();
                long fileSizeLong = downloadFileInfo.getFileSizeLong();
                currentFileInfo.setCurrentSize(downloadedSizeLong);
                currentFileInfo.setFileSize(fileSizeLong);
                // Progress is a percentage. For example, 5,000,000 of 20,000,000 bytes gives 25. A
                // file size of 0 gives 0.
                currentFileInfo.setProgress(fileSizeLong > 0 ? (int) (downloadedSizeLong * 100 / fileSizeLong) : 0);
                switch (s) {
                    case "downLoading":
                        // The "downLoading" and "pause" events also set the pause button label,
                        // which the next tap of pauseAll reads.
                        currentFileInfo.setLoadStatus(4);
                        pauseAll.setText("全部暂停");
                        break;
                    case "pause":
                        currentFileInfo.setLoadStatus(6);
                        pauseAll.setText("全部下载");
                        break;
                    case "complete":
                        currentFileInfo.setLoadStatus(5);
                        // A finished download is re-sorted into place, and the download-count
                        // badge is updated.
                        Collections.sort(fileInfos);
                        ((SchoolHistoryAndLoadActivity) fActivity).showDownLoadFileNum();
                        break;
                    case "wait":
                        currentFileInfo.setLoadStatus(1);
                        break;
                    case "failed":
                        currentFileInfo.setLoadStatus(7);
                        break;

                }
                loadAdapter.notifyDataSetChanged();
            }
        }
    }
}
