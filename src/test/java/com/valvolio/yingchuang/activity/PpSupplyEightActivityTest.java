/*
 * Tests the talent-need form opened from the centre menu's fifth entry. The form refuses an empty
 * description with a toast and posts the description as bewrite. It then shows a result dialog
 * whose title reports the outcome. In the second test, the answer is replaced with a code and
 * message, so the dialog reports failure and shows the server's message in its body.
 */
package com.valvolio.yingchuang.activity;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.valvolio.yingchuang.AppTestBase;
import com.valvolio.yingchuang.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;

/** UI6: publishing a talent need from the centre (+) menu. */
public class PpSupplyEightActivityTest extends AppTestBase {

    // UI6
    @Test
    public void publishATalentNeed() throws Exception {
        // Unlike the other menu tests, the activity is launched before logIn. The entry is only
        // chosen after login.
        MainActivity main = launch(MainActivity.class);
        logIn();
        click(main, R.id.main_radio03);
        click(main, R.id.supplyPb05);
        PpSupplyEightActivity form = follow(main, PpSupplyEightActivity.class);
        click(form, R.id.commit);
        assertEquals("请填写简要的描述", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.describe01)).setText("招聘两名嵌入式工程师");
        click(form, R.id.commit);
        Map<String, String> posted = request("appexpand!postDemand.action").params;
        assertEquals("招聘两名嵌入式工程师", posted.get("bewrite"));
        assertEquals("11229", posted.get("genre"));
        Dialog result = dialogWith(R.id.backToTop);
        assertEquals("提交成功", ((TextView) result.findViewById(R.id.title)).getText().toString());
        // The dialog's backToTop button leads back to MainActivity.
        result.findViewById(R.id.backToTop).performClick();
        nextStarted(form, MainActivity.class);
    }

    @Test
    public void aRefusedNeedShowsTheServerMessage() throws Exception {
        logIn();
        // With this non-success answer, the dialog title reads 提交失败 and its describe text carries
        // the server's message.
        answer("appexpand!postDemand.action", "{\"code\":300,\"message\":\"今日发布次数已用完\"}");
        PpSupplyEightActivity form = launch(PpSupplyEightActivity.class);
        ((EditText) form.findViewById(R.id.describe01)).setText("寻找实验场地");
        click(form, R.id.commit);
        Dialog result = dialogWith(R.id.backToTop);
        assertEquals("提交失败", ((TextView) result.findViewById(R.id.title)).getText().toString());
        assertEquals("今日发布次数已用完", ((TextView) result.findViewById(R.id.describe)).getText().toString());
    }
}
