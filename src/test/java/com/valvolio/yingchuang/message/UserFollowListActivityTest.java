/*
 * Tests the follow list that opens from the messages tab's toolbar button. tab returns the view of
 * whichever fragment the MainActivity pager is showing, so controls inside it can be clicked; it
 * is public so it can be reused. The test waits for two followed users and two recommended users.
 * It then unfollows the first followed user and follows the first recommended one, checking the
 * attention request each time.
 */
package com.valvolio.yingchuang.message;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvolio.yingchuang.AppTestBase;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.MainActivity;

import org.junit.Test;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;

/** X5: my follow list and recommended users, reached from the messages tab. */
public class UserFollowListActivityTest extends AppTestBase {

    public static View tab(MainActivity main) {
        ViewPager pager = main.findViewById(R.id.viewPager);
        // getItem is called on the adapter for the current index, and that fragment's view is
        // returned.
        Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        return f.getView();
    }

    private static View row(RecyclerView rv, int position) {
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    // X5
    @Test
    public void followListUnfollowsAndFollowsRecommended() {
        com.valvolio.yingchuang.integralMall.PointMainActivityTest.settled(this::logIn);
        MainActivity main = launch(MainActivity.class);
        // main_radio04 selects the messages tab, whose fragment holds the toolbar button clicked
        // next.
        click(main, R.id.main_radio04);
        tab(main).findViewById(R.id.tool_bar_right_relativeLayout).performClick();
        UserFollowListActivity a = follow(main, UserFollowListActivity.class);
        RecyclerView mine = a.findViewById(R.id.recyleview);
        RecyclerView recommended = a.findViewById(R.id.recyleview2);
        waitUntil("both lists", () -> mine.getAdapter().getItemCount() == 2 && recommended.getAdapter().getItemCount() == 2);

        // Requests are cleared before each click, so request finds the attention call from that
        // click and not from the lists loading.
        clearRequests();
        row(mine, 0).findViewById(R.id.follow).performClick();
        StubServer.Request off = request("appfirst!appAttention.action");
        assertEquals("u6006", off.params.get("attentionuser"));
        // Unfollowing u6006 must send operate 10002. Both lists are then requested again.
        assertEquals("10002", off.params.get("operate"));
        request("appfirst!getAttentionList.action");
        request("appfirst!searchUser.action");

        clearRequests();
        row(recommended, 0).findViewById(R.id.follow).performClick();
        StubServer.Request on = request("appfirst!appAttention.action");
        assertEquals("u4004", on.params.get("attentionuser"));
        // Following u4004 from the recommended list must send operate 10001.
        assertEquals("10001", on.params.get("operate"));
    }
}
