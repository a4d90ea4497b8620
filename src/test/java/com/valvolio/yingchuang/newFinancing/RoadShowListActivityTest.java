/*
 * Opens the road-show video list from the financing home and checks its list request, the sort
 * popup, and the share action of the video player.
 */
package com.valvolio.yingchuang.newFinancing;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.tb.medialibrary.MyJzvdStd;
import com.valvolio.yingchuang.AppTestBase;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.RoadShowListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class RoadShowListActivityTest extends AppTestBase {

    // F11
    @Test
    public void listsRoadshowVideosSortsAndShares() {
        FinancingMainActivity home = launch(FinancingMainActivity.class);
        // Clearing here means the list request read below comes from the road-show screen rather
        // than from the home screen.
        clearRequests();
        click(home, R.id.financingType04);
        RoadShowListActivity a = follow(home, RoadShowListActivity.class);
        RecyclerView list = a.findViewById(R.id.recyleview);
        waitUntil("the videos", () -> list.getAdapter().getItemCount() == 2);
        Map<String, String> p = request("appexpand!getGuquanList.action").params;
        assertEquals("10001", p.get("sourceurlsuper"));
        assertEquals("10001", p.get("sort"));

        click(a, R.id.radioButton01);
        // The sort popup is not a view of the activity, so it is taken from the application's
        // shadow.
        PopupWindow sorts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        clearRequests();
        LinearLayout rows = sorts.getContentView().findViewById(R.id.itemBaseLinear);
        rows.getChildAt(1).performClick();
        assertEquals("10002", request("appexpand!getGuquanList.action").params.get("sort"));
        // Picking the second row both sends sort 10002 and puts that row's text on the sort
        // button.
        assertEquals("最新", ((android.widget.TextView) a.findViewById(R.id.radioButton01)).getText().toString());
        click(a, R.id.radioButton01);
        // When the popup is reopened, the chosen row is drawn in baseColor and the others in
        // darkGray.
        assertEquals(a.getColor(R.color.baseColor), ((android.widget.TextView) rows.getChildAt(1)).getCurrentTextColor());
        assertEquals(a.getColor(R.color.darkGray), ((android.widget.TextView) rows.getChildAt(2)).getCurrentTextColor());
        // Dismissed so it is not taken for a later popup.
        sorts.dismiss();

        MyJzvdStd.shareIcon.performClick();
        // Runs whatever the share click queued on the main looper before the dialog is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("分享到", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }
}
