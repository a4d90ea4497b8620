// Stand-in for wlf FileDownloader's detect listener (library not served). Called on the main thread.
package org.wlf.filedownloader.listener;

public interface OnDetectBigUrlFileListener {

    void onDetectNewDownloadFile(String url, String fileName, String saveDir, long fileSize);

    void onDetectUrlFileExist(String url);

    void onDetectUrlFileFailed(String url, DetectBigUrlFileFailReason failReason);

    /** getType() gives one of OnFileDownloadStatusListener.FileDownloadStatusFailReason.TYPE_*. */
    class DetectBigUrlFileFailReason extends OnFileDownloadStatusListener.FileDownloadStatusFailReason {
        public DetectBigUrlFileFailReason(String type, String message, Throwable cause) {
            super(type, message, cause);
        }
    }
}
