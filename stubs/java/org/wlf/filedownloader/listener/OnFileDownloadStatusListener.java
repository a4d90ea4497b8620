// Stand-in for wlf FileDownloader's status listener (library not served). FileDownloader calls
// these on the main thread.
package org.wlf.filedownloader.listener;

import org.wlf.filedownloader.DownloadFileInfo;

public interface OnFileDownloadStatusListener {

    void onFileDownloadStatusWaiting(DownloadFileInfo downloadFileInfo);

    void onFileDownloadStatusPreparing(DownloadFileInfo downloadFileInfo);

    void onFileDownloadStatusPrepared(DownloadFileInfo downloadFileInfo);

    /** downloadSpeed in KB/s, remainingTime in seconds (-1 when the size is unknown). */
    void onFileDownloadStatusDownloading(DownloadFileInfo downloadFileInfo, float downloadSpeed, long remainingTime);

    void onFileDownloadStatusPaused(DownloadFileInfo downloadFileInfo);

    void onFileDownloadStatusCompleted(DownloadFileInfo downloadFileInfo);

    void onFileDownloadStatusFailed(String url, DownloadFileInfo downloadFileInfo, FileDownloadStatusFailReason failReason);

    /** Why a download or a detect failed; the TYPE_* values are shared with detect failures. */
    class FileDownloadStatusFailReason extends Exception {
        public static final String TYPE_URL_ILLEGAL = "url_illegal";
        public static final String TYPE_STORAGE_SPACE_IS_FULL = "storage_space_is_full";
        public static final String TYPE_NETWORK_DENIED = "network_denied";
        public static final String TYPE_NETWORK_TIMEOUT = "network_timeout";
        public static final String TYPE_BAD_HTTP_RESPONSE = "bad_http_response";
        public static final String TYPE_FILE_ERROR = "file_error";

        private final String type;

        public FileDownloadStatusFailReason(String type, String message, Throwable cause) {
            super(message, cause);
            this.type = type;
        }

        public String getType() {
            return type;
        }
    }
}
