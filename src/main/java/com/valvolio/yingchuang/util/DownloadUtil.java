/*
 * Downloads a URL into a directory and reports progress, success or failure to a listener. A
 * shared instance from get owns an OkHttpClient; its enqueued call delivers the response on an
 * OkHttp worker thread, so the listener methods run off the main thread. The saved file's name
 * comes from the Content-Disposition header and must resolve inside the target directory. The body
 * is then streamed to the file in 2 KB chunks.
 */
package com.valvolio.yingchuang.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtil {
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient = new OkHttpClient();

    /**
     * Creates the single instance lazily, on the first call.
     */
    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    public void download(String url, final String destFileDir, final String filename,final OnDownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        OkHttpClient client = new OkHttpClient();
        try {
            client.newCall(request).execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                listener.onDownloadFailed(e);

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String encodeStr = response.header("Content-Disposition");
                if (encodeStr == null) {
                    listener.onDownloadFailed(new IOException("Missing Content-Disposition header"));
                    return;
                }

                // The file name comes from the Content-Disposition header, URL-decoded as UTF-8; a
                // response without this header is reported as a failure above.
                String realFileName = URLDecoder.decode(encodeStr, "UTF-8");

                // Keeps everything after "filename=": for "attachment; filename=a.apk", indexOf
                // gives 12, plus 9 is 21, which leaves "a.apk". Any quotes around the name stay in
                // it.
                String realFileFullName = realFileName.substring(realFileName.indexOf("filename=") + "filename=".length());

                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                // 储存下载文件的目录
                File dir = new File(destFileDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File file = new File(dir, realFileFullName);
                // Canonical paths resolve "..", so a name like "../x" lands outside dir and is
                // reported as a failure instead of being written.
                if (!isInsideDir(dir, file)) {
                    listener.onDownloadFailed(new IOException("Invalid file name: " + realFileFullName));
                    return;
                }
                try {
                    is = response.body().byteStream();
                    long total = response.body().contentLength();
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // contentLength is the byte total, or -1 when unknown. With 1024 of 4096
                        // bytes read, 1024 / 4096 * 100 gives 25; a total of -1 yields negative
                        // values.
                        int progress = (int) (sum * 1.0f / total * 100);
                        // 下载中
                        listener.onDownloading(progress);
                    }
                    fos.flush();
                    // 下载完成
                    listener.onDownloadSuccess(file);
                } catch (Exception e) {
                    listener.onDownloadFailed(e);
                } finally {
                    // Each close is tried separately, so a failing input close still lets the
                    // output stream close.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

    private static boolean isInsideDir(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath();
        // Appending the separator stops a sibling directory such as "/d/dl2" from matching the
        // base "/d/dl".
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return file.getCanonicalPath().startsWith(prefix);
    }

    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(File file);

        /**
         * @param progress
         * 下载进度
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed(Exception e);
    }
}
