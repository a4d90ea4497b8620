/*
 * Opens FileDisplayActivity from MainActivity through its static show() entry, then checks the
 * download, the display and the favourite toggle. The reader stores the fetched file in its cache
 * directory under the URL's file name. It hides the loading view when finished and loads the
 * cached file into a WebView that is the first child of the reader container. The toolbar's right
 * button alternates between saving and removing the favourite for the id given as the fourth
 * show() argument.
 */
package com.valvolio.yingchuang.activity;

import android.view.View;

import com.valvolio.yingchuang.AppTestBase;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.httpUtil.UrlConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** W4: a document read in the app, collected and uncollected. */
public class FileDisplayActivityTest extends AppTestBase {

    // W4 (a text document: the reader stand-in cannot open PDFs under Robolectric)
    @Test
    public void documentIsFetchedShownAndCollected() {
        logIn();
        MainActivity main = launch(MainActivity.class);
        FileDisplayActivity.show(main, UrlConfig.PBLIC_HOME2 + "files/sample.txt", "项目资料", "doc1", "10002");
        FileDisplayActivity reader = follow(main, FileDisplayActivity.class);
        File cached = new File(reader.getCacheDir(), "sample.txt");
        View loading = reader.findViewById(R.id.loadLinear);
        // A non-empty file alone could still be partly written, so the hidden loading view is what
        // marks the end of the download.
        waitUntil("the document", () -> cached.length() > 0 && loading.getVisibility() == View.GONE);
        // Compared with the stub server's own file, read relative to the working directory, so a
        // truncated copy fails here.
        assertEquals(new File("stubs/server/data/files/sample.txt").length(), cached.length());
        android.view.ViewGroup shown = reader.findViewById(R.id.documentReaderView);
        assertEquals("file://" + cached.getPath(), shadowOf((android.webkit.WebView) shown.getChildAt(0)).getLastLoadedUrl());

        // First click saves the favourite; releid is the "doc1" passed to show().
        click(reader, R.id.tool_bar_right_relativeLayout);
        Map<String, String> sent = request("appexpand!saveFavorites.action").params;
        assertEquals("11509", sent.get("type"));
        assertEquals("doc1", sent.get("releid"));
        waitUntil("collected", () -> "收藏成功!".equals(ShadowToast.getTextOfLatestToast()));

        // The same button now removes the favourite, and the category is sent as genre instead of
        // type.
        click(reader, R.id.tool_bar_right_relativeLayout);
        sent = request("appuser!delfavo.action").params;
        assertEquals("11509", sent.get("genre"));
        assertEquals("doc1", sent.get("releid"));
        waitUntil("uncollected", () -> "取消收藏!".equals(ShadowToast.getTextOfLatestToast()));
    }

    // W4: a document that cannot be fetched
    @Test
    public void failedDownloadIsReported() {
        MainActivity main = launch(MainActivity.class);
        // An address with no stub server behind it, so the download fails.
        FileDisplayActivity.show(main, "http://127.0.0.1:1/missing.pdf", "项目资料", "doc2", "10002");
        FileDisplayActivity reader = follow(main, FileDisplayActivity.class);
        waitUntil("the failure", () -> "文件下载失败!".equals(ShadowToast.getTextOfLatestToast()));
        // A failed download leaves no file behind in the cache.
        assertTrue(!new File(reader.getCacheDir(), "missing.pdf").exists());
    }
}
