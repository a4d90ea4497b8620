/*
 * Logs in as this case's account, then calls the web page's ticketComplete hook so the app opens
 * the details screen. Saving is first tried with each field missing in turn, to check the prompts
 * and their order. Then the licence photo is uploaded, and the save request is checked field by
 * field.
 */
package com.valvolio.yingchuang.temporary;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.valvolio.yingchuang.AccountTestBase;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.WebViewActivity;
import com.valvolio.yingchuang.entity.JstoAndroid;
import com.valvolio.yingchuang.httpUtil.UrlConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Me6: completing the identity details a web page asks for. */
public class TemporaryMessageActivityTest extends AccountTestBase {

    // Me6: an investment institution's user
    @Test
    public void webPageAsksForDetailsWhichAreSaved() throws Exception {
        // The recorded login reply is reused with one id replaced, which makes this login a
        // different account.
        answer("appuser!login.action", new String(Files.readAllBytes(Paths.get("stubs/server/data/appuser!login.action.json")),
                StandardCharsets.UTF_8).replace("aaaaaaaaaaaaaaaaaaaaaaaaaaaaa001", "aaaaaaaaaaaaaaaaaaaaaaaaaaaaa003"));
        logIn();
        WebViewActivity page = launch(WebViewActivity.class, new Intent(context, WebViewActivity.class)
                .putExtra("url", UrlConfig.PBLIC_HOME1 + "ticket.action").putExtra("title", "申报"));
        WebView web = page.findViewById(R.id.webView);
        ((JstoAndroid) shadowOf(web).getJavascriptInterface("ticketComplete")).ticketComplete("3");
        TemporaryMessageActivity<?> a = follow(page, TemporaryMessageActivity.class);
        assertEquals(View.VISIBLE, a.findViewById(R.id.uploadLinear).getVisibility());

        click(a, R.id.sureAdd);
        assertEquals("请填写用户姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.userName)).setText("张三");
        click(a, R.id.sureAdd);
        assertEquals("请填写用户职位", ShadowToast.getTextOfLatestToast());
        // The position comes from a list, and its first entry is sent as persontype e1.
        click(a, R.id.userType);
        pickFirst(a);
        click(a, R.id.sureAdd);
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());
        // None of the failed tries sent a save request.
        assertNull(server.lastRequest("appuser!savejigou.action"));

        click(a, R.id.defaultImage);
        // The licence tap starts a screen for a result. Answering it with a photo path makes the
        // app upload the file as jigoulicense.
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("CAMEAR_PATH", photo(context)));
        assertEquals("jigoulicense", request("appuser!fileUpload.action").params.get("type"));
        waitUntil("the licence", () -> a.findViewById(R.id.commitImage).getVisibility() == View.VISIBLE);
        click(a, R.id.sureAdd);
        // Besides the typed name, the save carries the account's id, the uploaded file's path and
        // the chosen position.
        Map<String, String> saved = request("appuser!savejigou.action").params;
        assertEquals("qy1", saved.get("id"));
        assertEquals("files/sample.png", saved.get("businesscard"));
        assertEquals("e1", saved.get("persontype"));
        assertEquals("张三", saved.get("username"));
        waitUntil("the screen to close", a::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }
}
