/*
 * Robolectric tests of the member web screen opened from the Me grid. One runs the shared link
 * check from WebViewActivityTest on a fund list page. The other opens grid item 8 and checks the
 * loaded url. It then calls the page's getphoto interface as the page script would and hands back
 * a prepared PNG through the image picker. Last, it checks that the upload carries the requested
 * type and that the page receives the uploaded path through backphoto.
 */
package com.valvolio.yingchuang.newMember;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.GridView;

import com.lcw.library.imagepicker.activity.ImagePickerActivity;
import com.valvolio.yingchuang.AppTestBase;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.MainActivity;
import com.valvolio.yingchuang.entity.JstoAndroid;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.ActivityManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import androidx.test.platform.app.InstrumentationRegistry;

import static com.valvolio.yingchuang.activity.WebViewActivityTest.onlyTheAppsOwnLinksStayInTheWebView;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Me18: the member web pages of the Me grid and their photo upload. */
public class MemberWebActivityTest extends AppTestBase {

    // Me18: a link in a member page that leaves the app's pages
    @Test
    public void memberPageLinksToOtherSitesOpenInTheBrowser() {
        // The page url is built from UrlConfig.PBLIC_HOME1 and the user id u1001.
        onlyTheAppsOwnLinksStayInTheWebView(launch(MemberWebActivity.class, new Intent(context, MemberWebActivity.class)
                .putExtra("url", UrlConfig.PBLIC_HOME1 + "getFundList.action?userid=u1001")));
    }

    // Me18
    @Test
    public void fundListPageUploadsAPhoto() throws Exception {
        MainActivity main = launch(MainActivity.class);
        logIn();
        click(main, R.id.main_radio05);
        GridView grid = main.findViewById(R.id.fragment_me_gridView);
        // More than eight items must be present, because index 8 is the one clicked.
        waitUntil("the grid", () -> grid.getAdapter().getCount() > 8);
        grid.performItemClick(grid, 8, 8);
        MemberWebActivity web = follow(main, MemberWebActivity.class);
        WebView page = web.findViewById(R.id.webView);
        // The loaded url is server1 followed by the fund list action for user u1001.
        assertEquals(server.getServer1() + "getFundList.action?userid=u1001", shadowOf(page).getLastLoadedUrl());

        // The page has loaded and asks for a photo of type "fundimg".
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        ((JstoAndroid) shadowOf(page).getJavascriptInterface("getphoto")).getphoto("fundimg");
        shadowOf(Looper.getMainLooper()).idle();
        // Writes a real 40×30 PNG, so the path handed back through the picker names a readable
        // image.
        File shot = new File(context.getFilesDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The shot's path is set under imagepicker.path before the picker is opened.
        stubSetting("imagepicker.path", shot.getPath());
        tapInDialog(R.id.selectPic);
        // answerFrom returns the picker's result to the web screen, which then uploads the image.
        answerFrom(web, ImagePickerActivity.class);

        assertEquals("fundimg", request("appuser!fileUpload.action").params.get("type"));
        // The uploaded path reaches the page as a backphoto call, read from the last evaluated
        // script.
        waitUntil("the page to get the photo", () -> "javascript:backphoto('files/sample.png')".equals(shadowOf(page).getLastEvaluatedJavascript()));
    }
}
