/*
 * Covers linking the account to a company or organisation on UserMessageAboutActivity. Typing a
 * name queries creditsearch, and picking a suggestion fills the name, credit code and client type.
 * The confirm button passes all values in a bundle to the next screen. The second test walks the
 * confirm button's checks in order and shows that the typed name alone decides the type, whether a
 * credit code is needed and which screen follows.
 */
package com.valvolio.yingchuang.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.valvolio.yingchuang.AccountTestBase;
import com.valvolio.yingchuang.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Me3: linking the account to a company or organisation. */
public class UserMessageAboutActivityTest extends AccountTestBase {

    private static String text(UserMessageAboutActivity<?> a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // Me3
    @Test
    public void suggestedCompanyIsLinkedWithTheTypedDetails() throws Exception {
        // The reply is set before launch because typing into the name field sends creditsearch at
        // once, with the typed text as querykey.
        answer("appuser!creditsearch.action", "{\"list\":[{\"company_name\":\"示例科技有限公司\",\"credit_code\":\"91510100MA61234567\"},"
                + "{\"company_name\":\"示例科技成都分公司\",\"credit_code\":\"91510100MA61234568\"}]}");
        logIn();
        UserMessageAboutActivity<?> a = launch(UserMessageAboutActivity.class);
        ((EditText) a.findViewById(R.id.name)).setText("示例科技");
        assertEquals("示例科技", request("appuser!creditsearch.action").params.get("querykey"));
        ListView list = a.findViewById(R.id.listView);
        waitUntil("the suggestions", () -> list.getVisibility() == View.VISIBLE);
        assertEquals(2, list.getAdapter().getCount());
        // Picking the first suggestion copies its name and code, derives the type from them and
        // hides the list again.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals("示例科技有限公司", text(a, R.id.name));
        assertEquals("91510100MA61234567", text(a, R.id.code));
        assertEquals("企业客户", text(a, R.id.type));
        assertEquals(View.GONE, list.getVisibility());

        ((EditText) a.findViewById(R.id.userName)).setText("张三");
        click(a, R.id.userType);
        // pickFirst chooses the first entry of the picker opened by userType; the shown label
        // keeps its trailing tab.
        pickFirst(a);
        assertEquals("电子信息\t", text(a, R.id.userType));
        click(a, R.id.sureAdd);
        Intent next = nextStarted(a, UserMessageCompanyActivity.class);
        Bundle b = next.getBundleExtra("bundle");
        assertEquals("示例科技有限公司", b.getString("name"));
        assertEquals("91510100MA61234567", b.getString("code"));
        // typeId and persontype carry the codes behind the displayed type and position, not their
        // labels.
        assertEquals("aaaaaaaaaaaaaaaaaaaaaaaaaaaaa001", b.getString("typeId"));
        assertEquals("e1", b.getString("persontype"));
        assertEquals("张三", b.getString("username"));
    }

    @Test
    public void missingFieldsAndTypeRouting() {
        UserMessageAboutActivity<?> a = launch(UserMessageAboutActivity.class);
        // The checks run in a fixed order (name, credit code, real name, position), and each tap
        // stops at the first missing field.
        click(a, R.id.sureAdd);
        assertEquals("请输入企业/机构名字", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.name)).setText("示例银行");
        click(a, R.id.sureAdd);
        assertEquals("请输入社会信用代码", ShadowToast.getTextOfLatestToast());
        // The type follows the typed name; this one yields 银行 while the code is still required.
        assertEquals("银行", text(a, R.id.type));
        ((EditText) a.findViewById(R.id.name)).setText("四川省经济和信息化厅");
        // For this name the code field is disabled and no longer checked, so the next missing
        // field reported is the real name.
        assertFalse(a.findViewById(R.id.code).isEnabled());
        click(a, R.id.sureAdd);
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.userName)).setText("张三");
        click(a, R.id.sureAdd);
        assertEquals("请选择用户职位", ShadowToast.getTextOfLatestToast());
        click(a, R.id.userType);
        pickFirst(a);
        click(a, R.id.sureAdd);
        // A type that is not a company client routes to UserMessageOrganizationActivity instead of
        // the company screen.
        nextStarted(a, UserMessageOrganizationActivity.class);
    }
}
