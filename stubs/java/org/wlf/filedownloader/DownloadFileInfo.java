// Stand-in for wlf FileDownloader's DownloadFileInfo (library not served): one download record,
// kept by FileDownloader in memory and in a small JSON file in the download dir.
package org.wlf.filedownloader;

import java.io.File;
import java.util.concurrent.Future;

public class DownloadFileInfo {

    static final int STATUS_UNKNOWN = 0;
    static final int STATUS_WAITING = 1;
    static final int STATUS_PREPARING = 2;
    static final int STATUS_PREPARED = 3;
    static final int STATUS_DOWNLOADING = 4;
    static final int STATUS_COMPLETED = 5;
    static final int STATUS_PAUSED = 6;
    static final int STATUS_ERROR = 7;

    String url;
    String saveDir;
    String fileName;
    volatile long fileSize = -1;
    volatile long downloadedSize;
    volatile int status = STATUS_UNKNOWN;

    /** Task state, not saved. */
    transient volatile boolean stopRequested;
    transient volatile boolean deleted;
    transient volatile boolean deleteFile;
    transient volatile Future<?> future;

    DownloadFileInfo(String url, String saveDir, String fileName) {
        this.url = url;
        this.saveDir = saveDir;
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return saveDir + File.separator + fileName;
    }

    public int getStatus() {
        return status;
    }

    public long getDownloadedSizeLong() {
        return downloadedSize;
    }

    public long getFileSizeLong() {
        return fileSize;
    }
}
