/*
 * Shows a remote document inside a FileReaderView, reading url, title, id, iscollect and shareurl
 * from the launching intent. Once both storage permissions are held, downloadPdf either serves the
 * file from the app cache directory or downloads it with OkHttp on a worker thread and posts the
 * display back to the main thread. If permissions are missing, MPermissions request code 24 leads
 * to requestSuccess or requestFailed instead. The toolbar's right button either shares the page or
 * toggles the favourite state, whose server replies come back through onRefresh under type 175 or
 * 220 and flip iscollect between 10001 and 10002.
 */
package com.valvolio.yingchuang.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.base.TitleBaseActivity;
import com.valvolio.yingchuang.httpUtil.HttpUtil;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.HttpCodeUtil;
import com.valvolio.yingchuang.util.ShareAppUtil;
import com.valvolio.yingchuang.util.StringUtil;
import com.valvolio.yingchuang.util.SystemBarUtil;
import com.ycbjie.webviewlib.FileReaderView;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;

public class FileDisplayActivity extends TitleBaseActivity {

    @Bind(R.id.documentReaderView)
    FileReaderView documentReaderView;
    @ViewInject(R.id.loadLinear)
    LinearLayout loadLinear;
    /**
     * Source address whose last path segment names the cached file; it stays empty when the intent
     * carries no url.
     */
    private String url = "";
    /**
     * Absolute path of the app cache directory, refreshed on each downloadPdf call.
     */
    private String cacheUrl;
    private ShareAppUtil shareApp;
    private String pdfName;
    /**
     * Created on the main looper by the first successful download and reused for later posts.
     */
    private Handler handler;

    /**
     * Results of checkSelfPermission for write and read storage, compared against
     * PERMISSION_GRANTED in initData.
     */
    private int result;
    private int result1;
    private String id = "";
    /**
     * Favourite state as a code: 10001 shows the selected icon and any other non-empty value shows
     * the unselected one, and onRefresh switches it after each accepted server reply.
     */
    private String iscollect = "";
    private String title = "";
    private String shareUrl = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        SystemBarUtil.alphaTopBar(R.color.white, this);
        setContentView(R.layout.activity_file_display);
        super.onCreate(savedInstanceState);
    }

    /**
     * Requires API 23 because Activity.checkSelfPermission exists only from that level.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void initData() {

        // Each extra is copied only when non-empty, so missing extras leave the empty defaults in
        // place.
        if (!StringUtil.isNullOrEmpty(getIntent().getStringExtra("title"))) {
            title = getIntent().getStringExtra("title");
            setTool_bar_tx_left(title);
        }
        if (!StringUtil.isNullOrEmpty(getIntent().getStringExtra("id"))) {
            id = getIntent().getStringExtra("id");
        }
        if (!StringUtil.isNullOrEmpty(getIntent().getStringExtra("iscollect"))) {
            iscollect = getIntent().getStringExtra("iscollect");
            if (iscollect.equals("10001")) {
                setTool_bar_right_icon(R.mipmap.goods_select);
            } else {
                setTool_bar_right_icon(R.mipmap.goods_no_select);
            }
        }

        if (!StringUtil.isNullOrEmpty(getIntent().getStringExtra("url"))) {
            url = getIntent().getStringExtra("url");
        }

        // This is only a null test, so even an empty shareurl switches the right icon to share,
        // replacing any favourite icon set above, and makes the right button share instead of
        // toggling.
        if (getIntent().getStringExtra("shareurl") != null) {
            shareUrl = getIntent().getStringExtra("shareurl");
            setTool_bar_right_icon(R.drawable.ic_share);
            shareApp = new ShareAppUtil(this);
        }

        String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"};
        result = checkSelfPermission(permissions[0]);
        result1 = checkSelfPermission(permissions[1]);

        // The download starts at once only if both permissions are granted; otherwise the outcome
        // arrives later through requestSuccess or requestFailed under request code 24.
        if (result == PackageManager.PERMISSION_GRANTED &&
                result1 == PackageManager.PERMISSION_GRANTED) {
            downloadPdf();
        } else {
            MPermissions.requestPermissions(FileDisplayActivity.this, 24, "android.permission.WRITE_EXTERNAL_STORAGE");
        }
    }

    @Override
    public void onClickRightRelativeLayout() {

        // Uses the same null test as initData, so shareApp has been created whenever this branch
        // runs.
        if (getIntent().getStringExtra("shareurl") != null) {
            shareApp.shareWeb(shareApp.getUMWeb(shareUrl, title, "", ""));
        } else {
            // Without an iscollect value the button does nothing.
            if (!StringUtil.isNullOrEmpty(iscollect)) {

                if (iscollect.equals("10001")) {
                    cancelCollect();

                } else {
                    collect();
                }
            }
        }

    }

    private void downloadPdf() {
        cacheUrl = getCacheDir().getAbsolutePath();
        // The file name is the text after the last slash, e.g. a url ending in /docs/report.pdf
        // gives report.pdf; with no slash, lastIndexOf returns -1, so the whole url is used.
        pdfName = url.substring(url.lastIndexOf("/") + 1);
        final File pdfFile = new File(cacheUrl, pdfName);
        // An existing file is shown without any network request, so every url ending in the same
        // name reuses the same cached copy.
        if (pdfFile.exists()) {
            documentReaderView.show(pdfFile.getPath());

        } else {
            loadLinear.setVisibility(View.VISIBLE);
            Request request = new Request.Builder().url(url).build();
            OkHttpClient client = new OkHttpClient();
            // enqueue runs these callbacks on an OkHttp worker thread, which is why the view
            // changes below are posted to the main looper.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    showToast("文件下载失败!");
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    BufferedSink sink = null;
                    try {
                        // A non-2xx response is turned into an exception so it takes the same
                        // cleanup path as a write error.
                        if (!response.isSuccessful()) {
                            throw new IOException("HTTP " + response.code());
                        }

                        if (!pdfFile.exists()) {
                            pdfFile.createNewFile();
                        }

                        sink = Okio.buffer(Okio.sink(pdfFile));
                        BufferedSource source = response.body().source();
                        // Streams the whole body into the file; Okio.sink opens it for overwrite,
                        // so earlier content is replaced.
                        sink.writeAll(source);
                        sink.close();

                        if (handler == null) {
                            handler = new Handler(Looper.getMainLooper());
                        }
                        // The display is posted only after the file is fully written and closed,
                        // so the reader never opens a partial file.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                loadLinear.setVisibility(View.GONE);
                                documentReaderView.show(pdfFile.getPath());
                            }
                        });

                    } catch (Exception e) {

                        e.printStackTrace();
                        // Removing the partial file matters because downloadPdf treats any
                        // existing file as a complete cached copy.
                        pdfFile.delete();
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                loadLinear.setVisibility(View.GONE);
                                showToast("文件下载失败!");
                            }
                        });
                    } finally {
                        if (sink != null) {
                            sink.close();
                        }
                    }
                }
            });
        }
    }

    @PermissionGrant(24)
    protected void requestSuccess() {
        // After a grant, the activity finishes and is relaunched with the same extras, but only
        // when all four are non-empty (shareurl is not carried over); otherwise it downloads in place.
        if (!StringUtil.isNullOrEmpty(url) && !StringUtil.isNullOrEmpty(title) && !StringUtil.isNullOrEmpty(id) && !StringUtil.isNullOrEmpty(iscollect)) {
            FileDisplayActivity.this.finish();
            FileDisplayActivity.this.show(this, url, title, id, iscollect);
        } else {
            downloadPdf();
        }
    }

    /**
     * Reached through the proxy when request code 24 is denied; no download is started.
     */
    @PermissionDenied(24)
    protected void requestFailed() {
        showToast("未获取到sd卡存储权限!");
    }


    /**
     * 暂停时停止文档阅读
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (documentReaderView != null) {
            documentReaderView.stop();
        }
    }

    /**
     * 获取取消收藏
     */
    private void cancelCollect() {

        // Sends the document id as releid under genre 11509; the reply returns to onRefresh as
        // type 175.
        requestParams = new RequestParams(UrlConfig.cancelCollect);
        requestParams.addBodyParameter("genre", "11509");
        requestParams.addBodyParameter("releid", id);

        httpUtil = new HttpUtil(this, refresh, 175, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    /**
     * 获取收藏
     */
    private void collect() {

        // Same request shape as cancelCollect but with the key type instead of genre; the reply
        // comes back as type 220.
        requestParams = new RequestParams(UrlConfig.serviceCollection);
        requestParams.addBodyParameter("type", "11509");
        requestParams.addBodyParameter("releid", id);

        httpUtil = new HttpUtil(this, refresh, 220, true, true, 1);
        httpUtil.httpPost(requestParams);
    }

    @Override
    public void onRefresh(int type, Object... values) {
        super.onRefresh(type, values);
        // Only replies that HttpCodeUtil.CodeUtil accepts change the state; otherwise iscollect
        // and the icon keep their old values, so the next tap repeats the same request.
        if (HttpCodeUtil.CodeUtil(context, code, message)) {
            switch (type) {
                case 175:
                    try {
                        setTool_bar_right_icon(R.mipmap.goods_no_select);
                        // Setting 10002 makes the next right-button tap call collect.
                        iscollect = "10002";
                        showToast("取消收藏!");
                    } catch (Exception e) {
                    }
                    break;
                case 220:
                    try {
                        setTool_bar_right_icon(R.mipmap.goods_select);
                        // Back to 10001, so the next tap calls cancelCollect.
                        iscollect = "10001";
                        showToast("收藏成功!");
                    } catch (Exception e) {
                    }
                    break;
            }
        }

    }

    /**
     * 跳转方法
     */
    public static void show(Context context, String url, String title, String id, String iscollect) {
        // These keys match those initData reads; url goes in through putSerializable but still
        // comes back through getStringExtra, because the stored value is a String.
        Intent intent = new Intent(context, FileDisplayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("url", url);
        bundle.putString("title", title);
        bundle.putString("id", id);
        bundle.putString("iscollect", iscollect);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
