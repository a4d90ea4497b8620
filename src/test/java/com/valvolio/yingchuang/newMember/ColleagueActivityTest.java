/*
 * Checks the colleague screen end to end: once logged in, the list loads from getReleUser and must
 * show two rows. The first row is the user's own entry, labelled 自己, and its unlink button is
 * disabled. The second row is then unlinked through the confirmation dialog, which must send
 * delQiye with that row's id, show a success toast and load the list again.
 */
package com.valvolio.yingchuang.newMember;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valvolio.yingchuang.AccountTestBase;
import com.valvolio.yingchuang.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Me8: my colleagues (sub-accounts) and unlinking one. */
public class ColleagueActivityTest extends AccountTestBase {

    // Me8
    @Test
    public void colleaguesAreListedAndOneIsUnlinked() {
        logIn();
        ColleagueActivity a = launch(ColleagueActivity.class);
        request("appfirst!getReleUser.action");
        ListView list = a.findViewById(R.id.listView);
        waitUntil("the colleagues", () -> list.getAdapter().getCount() == 2);
        View self = list.getAdapter().getView(0, null, list);
        assertEquals("自己", ((TextView) self.findViewById(R.id.userType)).getText().toString());
        assertFalse(self.findViewById(R.id.relieveAbout).isEnabled());

        // Recorded requests are cleared so the delQiye and second getReleUser lookups can only
        // match calls made by the unlink flow, not by the first load.
        clearRequests();
        list.getAdapter().getView(1, null, list).findViewById(R.id.relieveAbout).performClick();
        // Draining the main looper runs the work posted by the click, so the confirmation dialog
        // exists before tapInDialog looks for it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        tapInDialog(R.id.sure);
        assertEquals("r2", request("appfirst!delQiye.action").params.get("id"));
        waitUntil("the message", () -> "解除成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful unlink must be followed by a fresh fetch of the colleague list.
        request("appfirst!getReleUser.action");
    }
}
