// Stand-in for wlf FileDownloader (library not served), written from the app's calls. It downloads
// over HTTP with okhttp3 into the file on background threads (at most configDownloadTaskSize at a
// time, resuming with a Range request), reports status to the registered listeners on the main
// thread, and keeps its records in memory and in "filedownloader_records.json" in the download dir,
// so they survive a restart. Status values: 1 waiting, 2 preparing, 3 prepared, 4 downloading,
// 5 completed, 6 paused, 7 failed.
package org.wlf.filedownloader;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.wlf.filedownloader.listener.OnDeleteDownloadFilesListener;
import org.wlf.filedownloader.listener.OnDetectBigUrlFileListener;
import org.wlf.filedownloader.listener.OnDetectBigUrlFileListener.DetectBigUrlFileFailReason;
import org.wlf.filedownloader.listener.OnFileDownloadStatusListener;
import org.wlf.filedownloader.listener.OnFileDownloadStatusListener.FileDownloadStatusFailReason;
import org.wlf.filedownloader.listener.OnRetryableFileDownloadStatusListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.Writer;
import java.net.SocketTimeoutException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class FileDownloader {

    private static final String RECORDS_FILE = "filedownloader_records.json";
    private static final long PROGRESS_INTERVAL_MS = 300;
    private static final Pattern DISPOSITION_NAME =
            Pattern.compile("filename\\*?=(?:UTF-8'')?\"?([^\";]+)\"?", Pattern.CASE_INSENSITIVE);

    private static final List<DownloadFileInfo> files = new CopyOnWriteArrayList<>();
    private static final List<OnFileDownloadStatusListener> listeners = new CopyOnWriteArrayList<>();
    private static final ThreadFactory DAEMON = r -> {
        Thread t = new Thread(r, "FileDownloader");
        t.setDaemon(true);
        return t;
    };
    private static final ExecutorService detectExecutor = Executors.newCachedThreadPool(DAEMON);

    private static FileDownloadConfiguration config;
    /**
     * Until init is called, this stub runs with a default client and two task threads, and
     * saveRecords writes nothing because recordsFile returns null. FileDownloader itself throws
     * IllegalStateException when it is used before init.
     */
    private static OkHttpClient client = new OkHttpClient();
    private static ExecutorService taskExecutor = Executors.newFixedThreadPool(2, DAEMON);

    private FileDownloader() {
    }

    public static synchronized void init(FileDownloadConfiguration configuration) {
        config = configuration;
        client = new OkHttpClient.Builder()
                .connectTimeout(configuration.connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(configuration.connectTimeout, TimeUnit.MILLISECONDS)
                .build();
        taskExecutor = Executors.newFixedThreadPool(configuration.taskSize, DAEMON);
        files.clear();
        files.addAll(loadRecords());
    }

    public static void registerDownloadStatusListener(OnFileDownloadStatusListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void unregisterDownloadStatusListener(OnFileDownloadStatusListener listener) {
        listeners.remove(listener);
    }

    public static List<DownloadFileInfo> getDownloadFiles() {
        return new ArrayList<>(files);
    }

    /** Reports on the main thread whether the url already has a record or, if not, its name and size. */
    public static void detect(final String url, final OnDetectBigUrlFileListener listener) {
        if (find(url) != null) {
            post(() -> listener.onDetectUrlFileExist(url));
            return;
        }
        final HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            detectFailed(listener, url, FileDownloadStatusFailReason.TYPE_URL_ILLEGAL, "illegal url: " + url, null);
            return;
        }
        final FileDownloadConfiguration conf = config;
        // When init was never called, this stub reports a file error to the listener.
        // FileDownloader throws IllegalStateException in that case.
        if (conf == null) {
            detectFailed(listener, url, FileDownloadStatusFailReason.TYPE_FILE_ERROR, "FileDownloader.init was not called", null);
            return;
        }
        detectExecutor.execute(() -> {
            try {
                long size = -1;
                String name = null;
                try (Response head = client.newCall(new Request.Builder().url(httpUrl).head().build()).execute()) {
                    if (head.isSuccessful()) {
                        size = parseLong(head.header("Content-Length"));
                        name = nameFromDisposition(head.header("Content-Disposition"));
                    }
                }
                if (size < 0) {
                    try (Response get = client.newCall(new Request.Builder().url(httpUrl).build()).execute()) {
                        if (!get.isSuccessful()) {
                            detectFailed(listener, url, FileDownloadStatusFailReason.TYPE_BAD_HTTP_RESPONSE,
                                    "HTTP " + get.code(), null);
                            return;
                        }
                        size = get.body() == null ? -1 : get.body().contentLength();
                        name = nameFromDisposition(get.header("Content-Disposition"));
                    }
                }
                final String fileName = name != null ? name : nameFromUrl(httpUrl);
                final long fileSize = size;
                post(() -> listener.onDetectNewDownloadFile(url, fileName, conf.downloadDir, fileSize));
            } catch (SocketTimeoutException e) {
                detectFailed(listener, url, FileDownloadStatusFailReason.TYPE_NETWORK_TIMEOUT, e.getMessage(), e);
            } catch (IOException e) {
                detectFailed(listener, url, FileDownloadStatusFailReason.TYPE_NETWORK_DENIED, e.getMessage(), e);
            }
        });
    }

    public static void createAndStart(String url, String saveDir, String fileName) {
        if (find(url) == null) {
            files.add(new DownloadFileInfo(url, saveDir, fileName));
            saveRecords();
        }
        start(url);
    }

    public static void start(String url) {
        final DownloadFileInfo info = find(url);
        if (info == null) {
            return;
        }
        synchronized (info) {
            if (isActive(info)) {
                return;
            }
            if (info.status == DownloadFileInfo.STATUS_COMPLETED && new File(info.getFilePath()).exists()) {
                notifyListeners(l -> l.onFileDownloadStatusCompleted(info));
                return;
            }
            info.stopRequested = false;
            info.status = DownloadFileInfo.STATUS_WAITING;
            notifyListeners(l -> l.onFileDownloadStatusWaiting(info));
            info.future = taskExecutor.submit(() -> run(info));
        }
    }

    public static void pause(String url) {
        final DownloadFileInfo info = find(url);
        if (info == null) {
            return;
        }
        synchronized (info) {
            if (!isActive(info)) {
                return;
            }
            info.stopRequested = true;
            if (info.status == DownloadFileInfo.STATUS_WAITING && info.future != null && info.future.cancel(false)) {
                info.status = DownloadFileInfo.STATUS_PAUSED;
                saveRecords();
                notifyListeners(l -> l.onFileDownloadStatusPaused(info));
            }
        }
    }

    public static void pauseAll() {
        for (DownloadFileInfo info : files) {
            pause(info.url);
        }
    }

    /** Starts again every record that is not completed; the flag is accepted and not used. */
    public static void continueAll(boolean isIgnoreRetried) {
        for (DownloadFileInfo info : files) {
            if (info.status != DownloadFileInfo.STATUS_COMPLETED) {
                start(info.url);
            }
        }
    }

    /** Stops and forgets the records of the urls, and deletes their files when asked. */
    public static void delete(List<String> urls, boolean deleteDownloadedFile, final OnDeleteDownloadFilesListener listener) {
        final List<DownloadFileInfo> waiting = new ArrayList<>();
        for (String url : urls) {
            DownloadFileInfo info = find(url);
            if (info != null && !waiting.contains(info)) {
                waiting.add(info);
            }
        }
        final List<DownloadFileInfo> prepared = new ArrayList<>(waiting);
        post(() -> listener.onDeleteDownloadFilesPrepared(prepared));
        final List<DownloadFileInfo> deleted = new ArrayList<>();
        for (final DownloadFileInfo info : waiting) {
            synchronized (info) {
                info.deleteFile = deleteDownloadedFile;
                info.deleted = true;
                info.stopRequested = true;
                if (info.future != null) {
                    info.future.cancel(false);
                }
                files.remove(info);
                if (deleteDownloadedFile) {
                    new File(info.getFilePath()).delete();
                }
            }
            deleted.add(info);
            final List<DownloadFileInfo> deletedNow = new ArrayList<>(deleted);
            final List<DownloadFileInfo> deleting = new ArrayList<>();
            deleting.add(info);
            post(() -> listener.onDeletingDownloadFiles(prepared, deleting, deletedNow, info));
        }
        saveRecords();
        final List<DownloadFileInfo> deletedAll = new ArrayList<>(deleted);
        post(() -> listener.onDeleteDownloadFilesCompleted(prepared, deletedAll));
    }

    // ---- download task ----

    private static void run(final DownloadFileInfo info) {
        int retried = 0;
        int retryTimes = config == null ? 0 : config.retryTimes;
        while (true) {
            try {
                download(info);
                return;
            } catch (final FileDownloadStatusFailReason reason) {
                boolean network = FileDownloadStatusFailReason.TYPE_NETWORK_DENIED.equals(reason.getType())
                        || FileDownloadStatusFailReason.TYPE_NETWORK_TIMEOUT.equals(reason.getType());
                if (network && retried < retryTimes && !info.stopRequested) {
                    retried++;
                    final int times = retried;
                    notifyListeners(l -> {
                        if (l instanceof OnRetryableFileDownloadStatusListener) {
                            ((OnRetryableFileDownloadStatusListener) l).onFileDownloadStatusRetrying(info, times);
                        }
                    });
                    continue;
                }
                if (info.stopRequested) {
                    stopped(info);
                    return;
                }
                info.status = DownloadFileInfo.STATUS_ERROR;
                saveRecords();
                notifyListeners(l -> l.onFileDownloadStatusFailed(info.url, info, reason));
                return;
            }
        }
    }

    private static void download(final DownloadFileInfo info) throws FileDownloadStatusFailReason {
        if (info.stopRequested) {
            stopped(info);
            return;
        }
        info.status = DownloadFileInfo.STATUS_PREPARING;
        notifyListeners(l -> l.onFileDownloadStatusPreparing(info));

        File file = new File(info.getFilePath());
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new FileDownloadStatusFailReason(FileDownloadStatusFailReason.TYPE_FILE_ERROR, "cannot create " + dir, null);
        }
        long start = file.isFile() ? file.length() : 0;
        Request.Builder request = new Request.Builder();
        try {
            request.url(info.url);
        } catch (IllegalArgumentException e) {
            throw new FileDownloadStatusFailReason(FileDownloadStatusFailReason.TYPE_URL_ILLEGAL, e.getMessage(), e);
        }
        if (start > 0) {
            request.header("Range", "bytes=" + start + "-");
        }
        Response response;
        try {
            response = client.newCall(request.build()).execute();
        } catch (IOException e) {
            throw networkFailure(e);
        }
        try {
            if (response.code() == 416 && start > 0 && start == info.fileSize) {
                completed(info);
                return;
            }
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new FileDownloadStatusFailReason(FileDownloadStatusFailReason.TYPE_BAD_HTTP_RESPONSE,
                        "HTTP " + response.code(), null);
            }
            boolean append = response.code() == 206;
            if (!append) {
                start = 0;
            }
            long length = body.contentLength();
            info.fileSize = length >= 0 ? start + length : -1;
            info.downloadedSize = start;
            if (length > 0 && dir != null && dir.getUsableSpace() < length) {
                throw new FileDownloadStatusFailReason(FileDownloadStatusFailReason.TYPE_STORAGE_SPACE_IS_FULL,
                        "needs " + length + " bytes", null);
            }
            info.status = DownloadFileInfo.STATUS_PREPARED;
            notifyListeners(l -> l.onFileDownloadStatusPrepared(info));
            info.status = DownloadFileInfo.STATUS_DOWNLOADING;
            notifyListeners(l -> l.onFileDownloadStatusDownloading(info, 0f, -1));
            copy(info, body.byteStream(), file, append);
        } finally {
            response.close();
        }
        if (info.stopRequested) {
            stopped(info);
        } else {
            completed(info);
        }
    }

    private static void copy(final DownloadFileInfo info, InputStream in, File file, boolean append)
            throws FileDownloadStatusFailReason {
        byte[] buffer = new byte[8192];
        long lastTime = System.currentTimeMillis();
        long lastSize = info.downloadedSize;
        try (FileOutputStream out = new FileOutputStream(file, append)) {
            while (!info.stopRequested) {
                int n;
                try {
                    n = in.read(buffer);
                } catch (IOException e) {
                    throw networkFailure(e);
                }
                if (n == -1) {
                    break;
                }
                out.write(buffer, 0, n);
                info.downloadedSize += n;
                long now = System.currentTimeMillis();
                if (now - lastTime >= PROGRESS_INTERVAL_MS) {
                    final float speed = (info.downloadedSize - lastSize) / 1024f / ((now - lastTime) / 1000f);
                    final long remaining = info.fileSize > 0 && speed > 0
                            ? (long) ((info.fileSize - info.downloadedSize) / 1024f / speed) : -1;
                    lastTime = now;
                    lastSize = info.downloadedSize;
                    notifyListeners(l -> l.onFileDownloadStatusDownloading(info, speed, remaining));
                }
            }
        } catch (IOException e) {
            String message = String.valueOf(e.getMessage());
            String type = message.contains("ENOSPC") || message.contains("No space")
                    ? FileDownloadStatusFailReason.TYPE_STORAGE_SPACE_IS_FULL : FileDownloadStatusFailReason.TYPE_FILE_ERROR;
            throw new FileDownloadStatusFailReason(type, message, e);
        }
    }

    private static void completed(final DownloadFileInfo info) {
        info.fileSize = info.downloadedSize;
        info.status = DownloadFileInfo.STATUS_COMPLETED;
        saveRecords();
        notifyListeners(l -> l.onFileDownloadStatusCompleted(info));
    }

    private static void stopped(final DownloadFileInfo info) {
        if (info.deleted) {
            if (info.deleteFile) {
                new File(info.getFilePath()).delete();
            }
            return;
        }
        info.status = DownloadFileInfo.STATUS_PAUSED;
        saveRecords();
        notifyListeners(l -> l.onFileDownloadStatusPaused(info));
    }

    private static FileDownloadStatusFailReason networkFailure(IOException e) {
        String type = e instanceof SocketTimeoutException
                ? FileDownloadStatusFailReason.TYPE_NETWORK_TIMEOUT : FileDownloadStatusFailReason.TYPE_NETWORK_DENIED;
        return new FileDownloadStatusFailReason(type, e.getMessage(), e);
    }

    // ---- helpers ----

    private static boolean isActive(DownloadFileInfo info) {
        int s = info.status;
        return s == DownloadFileInfo.STATUS_WAITING || s == DownloadFileInfo.STATUS_PREPARING
                || s == DownloadFileInfo.STATUS_PREPARED || s == DownloadFileInfo.STATUS_DOWNLOADING;
    }

    private static DownloadFileInfo find(String url) {
        for (DownloadFileInfo info : files) {
            if (info.url != null && info.url.equals(url)) {
                return info;
            }
        }
        return null;
    }

    private static void detectFailed(final OnDetectBigUrlFileListener listener, final String url, String type,
                                     String message, Throwable cause) {
        final DetectBigUrlFileFailReason reason = new DetectBigUrlFileFailReason(type, message, cause);
        post(() -> listener.onDetectUrlFileFailed(url, reason));
    }

    private static long parseLong(String value) {
        try {
            return value == null ? -1 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String nameFromDisposition(String disposition) {
        if (disposition == null) {
            return null;
        }
        Matcher m = DISPOSITION_NAME.matcher(disposition);
        if (!m.find()) {
            return null;
        }
        try {
            return new File(URLDecoder.decode(m.group(1).trim(), "UTF-8")).getName();
        } catch (Exception e) {
            return m.group(1).trim();
        }
    }

    private static String nameFromUrl(HttpUrl url) {
        List<String> segments = url.pathSegments();
        for (int i = segments.size() - 1; i >= 0; i--) {
            if (!segments.get(i).isEmpty()) {
                return segments.get(i);
            }
        }
        return url.host();
    }

    private interface ListenerCall {
        void call(OnFileDownloadStatusListener listener);
    }

    private static void notifyListeners(final ListenerCall call) {
        post(() -> {
            for (OnFileDownloadStatusListener l : listeners) {
                call.call(l);
            }
        });
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static File recordsFile() {
        FileDownloadConfiguration conf = config;
        return conf == null || conf.downloadDir == null ? null : new File(conf.downloadDir, RECORDS_FILE);
    }

    private static List<DownloadFileInfo> loadRecords() {
        List<DownloadFileInfo> list = new ArrayList<>();
        File f = recordsFile();
        if (f == null || !f.isFile()) {
            return list;
        }
        try (Reader reader = new FileReader(f)) {
            List<DownloadFileInfo> saved = new Gson().fromJson(reader, new TypeToken<List<DownloadFileInfo>>() {
            }.getType());
            if (saved != null) {
                for (DownloadFileInfo info : saved) {
                    if (info.status != DownloadFileInfo.STATUS_COMPLETED) {
                        File file = new File(info.getFilePath());
                        info.downloadedSize = file.isFile() ? file.length() : 0;
                        if (info.status != DownloadFileInfo.STATUS_ERROR) {
                            info.status = DownloadFileInfo.STATUS_PAUSED;
                        }
                    }
                    list.add(info);
                }
            }
        } catch (Exception e) {
            // An unreadable records file starts an empty list.
        }
        return list;
    }

    private static synchronized void saveRecords() {
        File f = recordsFile();
        if (f == null) {
            return;
        }
        File dir = f.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            return;
        }
        File tmp = new File(f.getPath() + ".tmp");
        try (Writer writer = new FileWriter(tmp)) {
            new Gson().toJson(new ArrayList<>(files), writer);
        } catch (IOException e) {
            return;
        }
        tmp.renameTo(f);
    }
}
