/*
 * Tests the Me tab of MainActivity against the memberIndex response. For a linked account it
 * checks the counters, the company line, the banner page count and a ten-entry grid, and that each
 * link starts the right screen. For an account without a company it checks the link prompt and
 * form, and for one without a stored mobile number it checks the redirect to phone binding. openMe
 * must run before text or tap, because it logs in, opens the fifth tab and stores the activity and
 * fragment view both helpers read.
 */
package com.valvolio.yingchuang.newMember;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.adapter.CBPageAdapter;
import com.valvolio.yingchuang.AccountTestBase;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.BindPhoneActivity;
import com.valvolio.yingchuang.activity.MainActivity;
import com.valvolio.yingchuang.activity.MyCollectionActivity;
import com.valvolio.yingchuang.activity.UserMessageAboutActivity;
import com.valvolio.yingchuang.activity.UserMessageCompanyActivity;
import com.valvolio.yingchuang.shareUser.ShareUserInfoUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Me1: the Me tab's overview of the logged-in user, and its links. */
public class MemberFragmentTest extends AccountTestBase {

    /**
     * Root view of the MemberFragment, set by openMe and null before it runs.
     */
    private View me;
    private MainActivity main;

    private void openMe() {
        logIn();
        main = launch(MainActivity.class);
        click(main, R.id.main_radio05);
        // The fragment is picked by type from the activity's fragments; get() throws
        // NoSuchElementException if the tab added no MemberFragment.
        me = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MemberFragment).findFirst().get().getView();
    }

    private String text(int id) {
        return ((TextView) me.findViewById(id)).getText().toString();
    }

    /**
     * Clicks a view on the Me page, idles the main looper so the click's work completes, and
     * returns the next activity intent started by main, or null if none was started.
     */
    private Intent tap(int id) {
        me.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    // Me1
    @Test
    public void overviewShowsTheUserAndLeadsOn() {
        openMe();
        request("appuser!memberIndex.action");
        waitUntil("the counters", () -> text(R.id.collectNum).equals("收藏(5)"));
        assertEquals("关注(2)", text(R.id.followNum));
        assertEquals("同事(3)", text(R.id.colleagueNum));
        assertEquals("示例科技有限公司", text(R.id.completeAboutMessage));
        assertEquals("查看关联企业", text(R.id.lookAboutMessage));
        assertTrue(text(R.id.account).startsWith("示例用户"));
        // The count is read through the banner's pager adapter with getRealCount, so it is the
        // number of banner pages from the response; two are expected here.
        assertEquals(2, ((CBPageAdapter<?>) ((ConvenientBanner<?>) me.findViewById(R.id.fragment_me_banner)).getViewPager().getAdapter()).getRealCount());
        GridView grid = me.findViewById(R.id.fragment_me_gridView);
        assertEquals(10, grid.getAdapter().getCount());

        // The first grid entry must open MemberListActivity with type "loan"; the follow link must
        // open a screen with flag "project".
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        Intent list = nextStarted(main, MemberListActivity.class);
        assertEquals("loan", list.getStringExtra("type"));
        assertEquals("project", tap(R.id.lookFollow).getStringExtra("flag"));
        assertEquals(MyCollectionActivity.class.getName(), tap(R.id.lookCollect).getComponent().getClassName());
        assertEquals(ColleagueActivity.class.getName(), tap(R.id.lookColleague).getComponent().getClassName());
        assertEquals(UserMessageCompanyActivity.class.getName(), tap(R.id.lookAboutMessage).getComponent().getClassName());
    }

    @Test
    public void anUnlinkedAccountIsOfferedTheLinkForm() throws Exception {
        // The answer is registered before openMe, so the fragment's very first memberIndex call
        // already returns an account with no company, zero counts, an empty banner and an empty
        // f_id.
        answer("appuser!memberIndex.action", "{\"qiyename\":\"未关联企业\",\"likeproject\":\"0\",\"likeproduct\":\"0\","
                + "\"qiyecount\":\"0\",\"mobile\":\"13900000000\",\"f_id\":\"\",\"banner\":[]}");
        openMe();
        waitUntil("the link offer", () -> text(R.id.lookAboutMessage).equals("立即关联企业"));
        // The prompt holding tipsCheck must appear by itself once this state loads. Its sure
        // button must both start UserMessageAboutActivity and dismiss the prompt.
        Dialog prompt = dialogWith(R.id.tipsCheck);
        prompt.findViewById(R.id.sure).performClick();
        nextStarted(main, UserMessageAboutActivity.class);
        assertFalse(prompt.isShowing());
        assertEquals(UserMessageAboutActivity.class.getName(), tap(R.id.lookAboutMessage).getComponent().getClassName());

        // Emptying the stored mobile number changes what the same link row does: it now opens
        // BindPhoneActivity and shows a custom toast whose text sits in toast_text inside the
        // toast's view.
        ShareUserInfoUtil.getInstance(context).setString(ShareUserInfoUtil.MOBILE, "");
        assertEquals(BindPhoneActivity.class.getName(), tap(R.id.lookAboutMessage).getComponent().getClassName());
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text);
        assertEquals("请先绑定手机!", toast.getText().toString());
    }
}
