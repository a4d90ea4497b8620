/*
 * Answers the version check with release 999 and tries both answers to the offer. Accepting shows
 * a toast and queues one DownloadManager request for the full file URL. Declining stores 999, so a
 * fresh check finds nothing to offer.
 */
package com.valvolio.yingchuang.util;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.DialogInterface;

import com.valvolio.yingchuang.AccountTestBase;
import com.valvolio.yingchuang.activity.MainActivity;
import com.valvolio.yingchuang.shareUser.ShareUserInfoUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** S13: the update check a few seconds after the main screen opens, and the download. */
public class UpdateAppUtilTest extends AccountTestBase {

    /**
     * The url is relative, and the download is expected at StringUtil.loadUrl of it.
     */
    private static final String NEWER = "{\"versioncode\":999,\"versionname\":\"9.9\",\"content\":\"修复问题\",\"url\":\"files/sample.txt\"}";

    private static AlertDialog offer(MainActivity main) {
        waitUntil("the update offer", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    // S13
    @Test
    public void newerVersionIsOfferedAndDownloaded() throws Exception {
        answer("appuser!getVersion.action", NEWER);
        MainActivity main = launch(MainActivity.class);
        AlertDialog dialog = offer(main);
        assertEquals("修复问题", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("开始下载新版本", ShadowToast.getTextOfLatestToast());
        DownloadManager downloads = (DownloadManager) context.getSystemService(android.content.Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals(StringUtil.loadUrl("files/sample.txt"),
                shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }

    @Test
    public void laterSilencesThatVersion() throws Exception {
        answer("appuser!getVersion.action", NEWER);
        MainActivity main = launch(MainActivity.class);
        offer(main).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Declining stores the offered version code under VERSONCOE.
        assertEquals("999", ShareUserInfoUtil.getInstance(context).getString(ShareUserInfoUtil.VERSONCOE, ""));
        clearRequests();
        UpdateAppUtil again = new UpdateAppUtil(main);
        again.upDataApp();
        // the finished check tells MainActivity, which then asks for its pop-up advert
        request("appfirst!bannerCommon.action");
        // By now the check has finished, so a null dialog means that version was not offered
        // again.
        assertNull(again.getUpDataDialog());
    }
}
