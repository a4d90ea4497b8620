/*
 * Tests UserMessageOrganizationActivity, which picks its form from the user type in the
 * memberIndex reply. openFromMe rewrites that reply's type code, logs in, opens the Me tab and
 * follows the link once it reads 查看关联企业. An investment-institution type loads getjigou and saves
 * edits and uploads through savejigou. Another type loads getOtherorg and shows the
 * organisation-type row instead of the industry row.
 */
package com.valvolio.yingchuang.activity;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lcw.library.imagepicker.activity.ImagePickerActivity;
import com.valvolio.yingchuang.AccountTestBase;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.newMember.MemberFragment;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** Me5: the organisation profile (investment institution or other organisation). */
public class UserMessageOrganizationActivityTest extends AccountTestBase {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private UserMessageOrganizationActivity openFromMe(String userType) throws Exception {
        // The saved memberIndex JSON is read relative to the working directory and its type code
        // is swapped, so one file serves both tests; it is answered before login and before the Me
        // tab loads.
        String member = new String(Files.readAllBytes(Paths.get("stubs/server/data/appuser!memberIndex.action.json")),
                StandardCharsets.UTF_8).replace("aaaaaaaaaaaaaaaaaaaaaaaaaaaaa001", userType);
        answer("appuser!memberIndex.action", member);
        logIn();
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.main_radio05);
        View me = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MemberFragment).findFirst().get().getView();
        TextView link = me.findViewById(R.id.lookAboutMessage);
        // The tap waits for the link to read 查看关联企业, the state in which it leads to the
        // organisation screen.
        waitUntil("the overview", () -> link.getText().toString().equals("查看关联企业"));
        link.performClick();
        return follow(main, UserMessageOrganizationActivity.class);
    }

    // Me5
    @Test
    public void investmentInstitutionIsShownAndEdited() throws Exception {
        UserMessageOrganizationActivity a = openFromMe("aaaaaaaaaaaaaaaaaaaaaaaaaaaaa003");
        // The institution is loaded by the linked id qy1, and waiting on its name guards the
        // address check.
        assertEquals("qy1", request("appuser!getjigou.action").params.get("pk_qiyeid"));
        waitUntil("the institution", () -> text(a, R.id.organizationName).equals("示例股权投资基金管理有限公司"));
        assertEquals("成都市锦江区红星路1号", text(a, R.id.workAddress));

        click(a, R.id.workAddress);
        UserMessageSettingActivity s = follow(a, UserMessageSettingActivity.class);
        ((EditText) s.findViewById(R.id.writeNM)).setText("成都市锦江区红星路2号");
        click(s, R.id.tool_bar_tx_right);
        Map<String, String> saved = request("appuser!savejigou.action").params;
        // The office address is posted as bangongdizhi.
        assertEquals("成都市锦江区红星路2号", saved.get("bangongdizhi"));
        waitUntil("the editor to close", s::isFinishing);

        clearRequests();
        stubSetting("imagepicker.path", photo(context));
        click(a, R.id.defaultImage);
        tapInDialog(R.id.selectPic);
        // The picked licence is uploaded as jigoulicense and saved on the institution as
        // businesscard.
        answerFrom(a, ImagePickerActivity.class);
        assertEquals("jigoulicense", request("appuser!fileUpload.action").params.get("type"));
        assertEquals("files/sample.png", request("appuser!savejigou.action").params.get("businesscard"));
    }

    @Test
    public void otherOrganisationShowsItsOwnForm() throws Exception {
        UserMessageOrganizationActivity a = openFromMe("aaaaaaaaaaaaaaaaaaotherorgtype02");
        // The other-organisation type loads through getOtherorg instead of getjigou.
        request("appuser!getOtherorg.action");
        waitUntil("the organisation", () -> text(a, R.id.organizationName).equals("示例银行股份有限公司成都分行"));
        assertEquals(View.GONE, a.findViewById(R.id.industryL).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.organizationTypeL).getVisibility());
    }
}
