/*
 * Covers user search from the messages tab and a user's home page, each step waiting on
 * stub-server replies. The search test types a keyword, waits for two results and opens the first
 * as UserMessageActivity with its user id. The home-page test starts UserMessageActivity with that
 * id directly, then walks through the userinfo request, the follow request and its toast, the chat
 * button and the avatar.
 */
package com.valvolio.yingchuang.message;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.widget.TextView;

import com.valvolio.yingchuang.AppTestBase;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;

/** X6 search users from the messages tab, X7 a user's home page. */
public class UserSearchListActivityTest extends AppTestBase {

    // X6
    @Test
    public void searchPostsTheKeywordAndOpensAUser() {
        com.valvolio.yingchuang.integralMall.PointMainActivityTest.settled(this::logIn);
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.main_radio04);
        UserFollowListActivityTest.tab(main).findViewById(R.id.search).performClick();
        UserSearchListActivity s = follow(main, UserSearchListActivity.class);
        // Clears the recorded requests, so the searchUser request checked below can only come from
        // the query submitted next.
        clearRequests();
        ((SearchView) s.findViewById(R.id.searchView)).setQuery("王", true);
        assertEquals("王", request("appfirst!searchUser.action").params.get("searchkey"));
        RecyclerView rows = s.findViewById(R.id.recyleview);
        waitUntil("the users", () -> rows.getAdapter().getItemCount() == 2);
        // Advances the main looper by 100 ms so the rows have view holders; otherwise
        // findViewHolderForAdapterPosition(0) can return null.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_message).performClick();
        assertEquals("u4004", nextStarted(s, UserMessageActivity.class).getStringExtra("userId"));
    }

    // X7
    @Test
    public void homePageShowsTheUserFollowsAndChats() {
        com.valvolio.yingchuang.integralMall.PointMainActivityTest.settled(this::logIn);
        UserMessageActivity a = launch(UserMessageActivity.class,
                new android.content.Intent(context, UserMessageActivity.class).putExtra("userId", "u4004"));
        StubServer.Request info = request("appfirst!userinfo.action");
        assertEquals("u4004", info.params.get("viewuserid"));
        waitUntil("the name", () -> "客服小王".equals(((TextView) a.findViewById(R.id.account_name)).getText().toString()));
        click(a, R.id.follow);
        assertEquals("10001", request("appfirst!appAttention.action").params.get("operate"));
        waitUntil("the follow toast", () -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));
        click(a, R.id.chat);
        // The chat screen receives the same id, but under the extra targetId instead of userId.
        assertEquals("u4004", nextStarted(a, UserChatActivity.class).getStringExtra("targetId"));
        click(a, R.id.header);
        nextStarted(a, HeadPicDetailActivity.class);
    }
}
