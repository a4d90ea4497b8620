// Stand-in for wlf FileDownloader's delete listener (library not served). Called on the main thread.
package org.wlf.filedownloader.listener;

import org.wlf.filedownloader.DownloadFileInfo;

import java.util.List;

public interface OnDeleteDownloadFilesListener {

    void onDeleteDownloadFilesPrepared(List<DownloadFileInfo> waiting);

    void onDeletingDownloadFiles(List<DownloadFileInfo> waiting, List<DownloadFileInfo> deleting,
                                 List<DownloadFileInfo> deleted, DownloadFileInfo current);

    void onDeleteDownloadFilesCompleted(List<DownloadFileInfo> waiting, List<DownloadFileInfo> deleted);
}
