/*
 * Tests UserMessageCompanyActivity in two modes. Launched with no extras, it loads the linked
 * company by the stored id qy1 and shows its fields; the main account can then edit them and
 * upload a licence photo. Launched through linking() with a bundle like the one the about screen
 * sends, it first searches getqiye by name and credit code. On confirm it either links the company
 * found, through saveUsertype, or adds a new one, through saveqiye, and the resulting id is stored
 * as the account's linked company.
 */
package com.valvolio.yingchuang.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lcw.library.imagepicker.activity.ImagePickerActivity;
import com.valvolio.yingchuang.AccountTestBase;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.shareUser.ShareUserInfoUtil;
import com.valvolio.yingchuang.util.StringUtil;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Me4: the company profile: view, edit, licence photo, add or link a company. */
public class UserMessageCompanyActivityTest extends AccountTestBase {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Builds the same bundle keys UserMessageAboutActivity passes on; only the company name varies
     * between tests.
     */
    private static UserMessageCompanyActivity linking(String name) {
        Bundle b = new Bundle();
        b.putString("name", name);
        b.putString("code", "91510100MA61234567");
        b.putString("typeId", "aaaaaaaaaaaaaaaaaaaaaaaaaaaaa001");
        b.putString("type", "企业客户");
        b.putString("persontype", "e1");
        b.putString("username", "张三");
        return launch(UserMessageCompanyActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                UserMessageCompanyActivity.class).putExtra("bundle", b));
    }

    // Me4
    @Test
    public void linkedCompanyIsShownEditedAndGetsItsLicence() throws Exception {
        logIn();
        UserMessageCompanyActivity a = launch(UserMessageCompanyActivity.class);
        // The company is loaded by pk_qiyeid, and waiting on its name guards the field asserts
        // below.
        assertEquals("qy1", request("appuser!getqiye.action").params.get("pk_qiyeid"));
        waitUntil("the company", () -> text(a, R.id.companyName).equals("示例科技有限公司"));
        assertEquals("四川省成都市高新区", text(a, R.id.registerAddress));
        assertEquals("120人", text(a, R.id.personNum01));
        assertEquals("40%", text(a, R.id.personNum04));
        assertEquals("是", text(a, R.id.listPlan));
        // The licence label states that a licence photo is already stored.
        assertEquals("营业执照(已上传)", text(a, R.id.isCommitImage));

        // Editing goes through UserMessageSettingActivity prefilled with the current value; saving
        // posts saveqiye with the new legal person and the company id, and then the editor closes.
        click(a, R.id.legalPerson);
        UserMessageSettingActivity s = follow(a, UserMessageSettingActivity.class);
        assertEquals("张三", text(s, R.id.writeNM));
        ((EditText) s.findViewById(R.id.writeNM)).setText("赵六");
        click(s, R.id.tool_bar_tx_right);
        Map<String, String> saved = request("appuser!saveqiye.action").params;
        assertEquals("赵六", saved.get("faren"));
        assertEquals("qy1", saved.get("pk_qiyeid"));
        waitUntil("the editor to close", s::isFinishing);

        clearRequests();
        click(a, R.id.defaultImage);
        // The camera option returns the photo path under CAMEAR_PATH; the screen uploads it as
        // qiyelicense, saves the returned path as license and then shows commitImage.
        tapInDialog(R.id.makePic);
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("CAMEAR_PATH", photo(context)));
        assertEquals("qiyelicense", request("appuser!fileUpload.action").params.get("type"));
        assertEquals("files/sample.png", request("appuser!saveqiye.action").params.get("license"));
        waitUntil("the upload message", () -> "上传成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, a.findViewById(R.id.commitImage).getVisibility());
    }

    @Test
    public void onlyTheMainAccountEdits() {
        logIn();
        // With MAINCOUNT set to 0 the account is not the main one, so a tap on any field is
        // refused with a toast.
        ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.MAINCOUNT, "0");
        UserMessageCompanyActivity a = launch(UserMessageCompanyActivity.class);
        click(a, R.id.companyName);
        assertEquals("只有主账号可以修改企业信息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anExistingCompanyIsLinked() {
        logIn();
        // An empty ABOUTSTATUSID means the linked id checked at the end can only come from this
        // flow.
        ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.ABOUTSTATUSID, "");
        UserMessageCompanyActivity a = linking("示例科技有限公司");
        // The bundle's name and code go out as keywords and zzjgdm; a match brings up the confirm
        // dialog.
        Map<String, String> search = request("appuser!getqiye.action").params;
        assertEquals("示例科技有限公司", search.get("keywords"));
        assertEquals("91510100MA61234567", search.get("zzjgdm"));
        tapInDialog(R.id.sure);
        // Linking posts the found id as f_id, together with the bundle's type, position and name,
        // then closes the screen and stores qy1 as the linked id.
        Map<String, String> link = request("appuser!saveUsertype.action").params;
        assertEquals("qy1", link.get("f_id"));
        assertEquals("aaaaaaaaaaaaaaaaaaaaaaaaaaaaa001", link.get("usertype"));
        assertEquals("e1", link.get("persontype"));
        assertEquals("张三", link.get("username"));
        waitUntil("the screen to close", a::isFinishing);
        assertEquals("qy1", StringUtil.getAboutStatusId(context));
    }

    @Test
    public void anUnknownCompanyIsAdded() throws Exception {
        logIn();
        ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.ABOUTSTATUSID, "");
        // An empty zzjgdm in the search reply means no company matched, so confirming adds one;
        // the id qy9 from saveqiye's reply becomes the linked id and the shown company.
        answer("appuser!getqiye.action", "{\"zzjgdm\":\"\"}");
        answer("appuser!saveqiye.action", "{\"id\":\"qy9\"}");
        UserMessageCompanyActivity a = linking("新公司有限公司");
        tapInDialog(R.id.sure);
        Map<String, String> add = request("appuser!saveqiye.action").params;
        assertEquals("新公司有限公司", add.get("qiyemingcheng"));
        assertEquals("91510100MA61234567", add.get("zzjgdm"));
        waitUntil("the message", () -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("qy9", StringUtil.getAboutStatusId(context));
        assertEquals("新公司有限公司", text(a, R.id.companyName));

        // its licence, picked from the gallery, is saved on the new company
        clearRequests();
        // stubSetting makes ImagePickerActivity return the photo and answerFrom delivers that
        // result; the licence then saves against qy9, proving the new id is used for later saves.
        stubSetting("imagepicker.path", photo(context));
        click(a, R.id.defaultImage);
        tapInDialog(R.id.selectPic);
        answerFrom(a, ImagePickerActivity.class);
        Map<String, String> licence = request("appuser!saveqiye.action").params;
        assertEquals("qy9", licence.get("pk_qiyeid"));
        assertEquals("files/sample.png", licence.get("license"));
    }
}
