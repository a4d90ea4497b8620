/*
 * Tests the personal-info screen UserMessageBaseActivity, reached by tapping the portrait on the
 * Me tab. open() logs in, waits for getbasicinfo to fill the nickname and clears the requests, so
 * each test sees only the saves its own actions cause. Single fields are changed through
 * UserMessageSettingActivity, whose right toolbar button saves. The public switch, the portrait
 * upload and the type picker each post editbasicinfo with the one changed parameter.
 */
package com.valvolio.yingchuang.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.valvolio.yingchuang.AccountTestBase;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.newMember.MemberFragment;
import com.valvolio.yingchuang.util.StringUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Me2: editing the personal info. */
public class UserMessageBaseActivityTest extends AccountTestBase {

    private UserMessageBaseActivity open() {
        logIn();
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.main_radio05);
        // Clearing before the tap keeps the Me tab's own loads out of the log, so the getbasicinfo
        // looked up below is the screen's own.
        clearRequests();
        // The portrait belongs to MemberFragment's view rather than MainActivity's layout, so it
        // is found through the fragment manager.
        main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MemberFragment)
                .findFirst().get().getView().findViewById(R.id.headPortrait).performClick();
        UserMessageBaseActivity a = follow(main, UserMessageBaseActivity.class);
        request("appuser!getbasicinfo.action");
        waitUntil("the info", () -> text(a, R.id.nickName).equals("示例用户"));
        // showing the stored switch posts it back
        assertEquals("10001", request("appuser!editbasicinfo.action").params.get("openinfo"));
        clearRequests();
        return a;
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Opens the setting editor for one row, types the value and presses save; the caller checks
     * what was posted and when the editor closes.
     */
    private static UserMessageSettingActivity edit(UserMessageBaseActivity a, int row, String value) {
        click(a, row);
        UserMessageSettingActivity s = follow(a, UserMessageSettingActivity.class);
        ((EditText) s.findViewById(R.id.writeNM)).setText(value);
        click(s, R.id.tool_bar_tx_right);
        return s;
    }

    // Me2
    @Test
    public void personalInfoIsShownAndEdited() throws Exception {
        UserMessageBaseActivity a = open();
        assertEquals("demo", text(a, R.id.realName));
        assertEquals("成都市高新区", text(a, R.id.address));
        assertTrue(((RadioButton) a.findViewById(R.id.yes_public)).isChecked());

        UserMessageSettingActivity s = edit(a, R.id.nickName, "新昵称");
        assertEquals("新昵称", request("appuser!editbasicinfo.action").params.get("nikename"));
        waitUntil("the editor to close", s::isFinishing);
        // Resume is called by hand so the screen shows the edited nickname, as it would on coming
        // back to the front.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        assertEquals("新昵称", text(a, R.id.nickName));

        clearRequests();
        // The private option posts openinfo 10002, against 10001 for public.
        click(a, R.id.no_public);
        assertEquals("10002", request("appuser!editbasicinfo.action").params.get("openinfo"));

        String photo = photo(context);
        clearRequests();
        // The portrait goes through the gallery option: the picker result lists the file under
        // selectItems, which leads to fileUpload with type headimg and then editbasicinfo with the
        // returned path.
        click(a, R.id.headerImgClick);
        tapInDialog(R.id.selectPic);
        android.content.Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(picker, android.app.Activity.RESULT_OK,
                new android.content.Intent().putStringArrayListExtra("selectItems",
                        new java.util.ArrayList<>(java.util.Collections.singletonList(photo))));
        assertEquals("headimg", request("appuser!fileUpload.action").params.get("type"));
        assertEquals("files/sample.png", request("appuser!editbasicinfo.action").params.get("headimg"));
        waitUntil("the upload message", () -> "上传成功!".equals(ShadowToast.getTextOfLatestToast()));
        // The new portrait path is also kept locally for StringUtil.getPortrait.
        assertTrue(StringUtil.getPortrait(context).endsWith("files/sample.png"));
    }

    @Test
    public void wrongEmailIsRefusedAndTypeIsPicked() {
        UserMessageBaseActivity a = open();
        // A malformed email only shows a toast, and editbasicinfo is never sent.
        UserMessageSettingActivity s = edit(a, R.id.email, "not-an-email");
        assertEquals("邮箱格式不正确!", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest("appuser!editbasicinfo.action"));

        click(a, R.id.type);
        UserMessageSettingActivity type = follow(a, UserMessageSettingActivity.class);
        // For the type, tapping the text field opens DialogActivity, which loads the persontype
        // codes; tapping the second of three choices closes it, and saving then posts e2.
        click(type, R.id.writeNM);
        DialogActivity<?> picker = follow(type, DialogActivity.class);
        assertEquals("persontype", request("appuser!gettbcode.action").params.get("parentid"));
        ListView list = picker.findViewById(R.id.listView);
        waitUntil("the choices", () -> list.getAdapter().getCount() == 3);
        View row = list.getAdapter().getView(1, null, list);
        row.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(picker.isFinishing());
        click(type, R.id.tool_bar_tx_right);
        assertEquals("e2", request("appuser!editbasicinfo.action").params.get("persontype"));
    }
}
