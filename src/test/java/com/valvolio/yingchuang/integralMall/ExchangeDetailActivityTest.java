/*
 * Robolectric tests for a points-mall commodity screen and the exchange flow behind it. open()
 * logs in, launches the detail with pkid g1, checks that the detail call carries that pkid and
 * waits for the name to show; every test starts from there. Exchange moves from the detail to the
 * confirm screen and then to the success screen, and the confirm screen's result leads the detail
 * to reload. Calling answer before the matching request replaces the server reply, which drives
 * the low balance, refusal and course-file cases.
 */
package com.valvolio.yingchuang.integralMall;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.valvolio.yingchuang.AppTestBase;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.FileDisplayActivity;
import com.valvolio.yingchuang.httpUtil.UrlConfig;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A commodity of the points mall: I7 view and collect it, I8 exchange it. */
public class ExchangeDetailActivityTest extends AppTestBase {

    private ExchangeDetailActivity open() {
        // The log-in runs through PointMainActivityTest.settled before the screen is launched.
        PointMainActivityTest.settled(this::logIn);
        ExchangeDetailActivity a = launch(ExchangeDetailActivity.class,
                new Intent(context, ExchangeDetailActivity.class).putExtra("pkid", "g1"));
        assertEquals("g1", request("appfirst!commodityDetail.action").params.get("pkid"));
        // Waits for the name from the detail answer, the sign that the detail has been bound.
        waitUntil("the detail", () -> "创业课程兑换券".equals(text(a, R.id.goods_name)));
        return a;
    }

    private static String text(Activity a, int id) {
        // Returns a view's text as a String; the id must name a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // I7
    @Test
    public void detailShowsTheGoodsAndTogglesCollecting() {
        ExchangeDetailActivity a = open();
        assertEquals("100 盈点", text(a, R.id.point));
        assertEquals("库存8", text(a, R.id.stock));
        // The first click collects with type 11509 and releid. The second click cancels through a
        // different action that sends the same value as genre.
        click(a, R.id.collect);
        StubServer.Request add = request("appexpand!saveFavorites.action");
        assertEquals("11509", add.params.get("type"));
        assertEquals("g1", add.params.get("releid"));
        waitUntil("the collected toast", () -> "收藏成功!".equals(ShadowToast.getTextOfLatestToast()));

        click(a, R.id.collect);
        StubServer.Request cancel = request("appuser!delfavo.action");
        assertEquals("11509", cancel.params.get("genre"));
        assertEquals("g1", cancel.params.get("releid"));
        waitUntil("the cancelled toast", () -> "取消收藏!".equals(ShadowToast.getTextOfLatestToast()));
    }

    // I8
    @Test
    public void exchangePostsTheGoodsAndShowsItsCode() {
        ExchangeDetailActivity a = open();
        click(a, R.id.exchange);
        ExchangeConfirmActivity confirm = follow(a, ExchangeConfirmActivity.class);
        // Both labels are compared exactly, including the tab after the colon.
        assertEquals("您的盈点余额:\t120", text(confirm, R.id.all_point));
        assertEquals("兑换方式:\t到店领取", text(confirm, R.id.exchange_way));
        click(confirm, R.id.confirm);
        assertEquals("g1", request("appfirst!integralExchange.action").params.get("pkid"));
        waitUntil("the success page", () -> shadowOf(confirm).peekNextStartedActivity() != null);
        ExchangeSuccessActivity done = follow(confirm, ExchangeSuccessActivity.class);
        assertEquals("YC2024-0001", text(done, R.id.exchange_code));
        assertEquals("创业课程兑换券", text(done, R.id.goods_name));
        // With this answer the file button stays hidden. The last test shows it once a course file
        // comes back.
        assertEquals(View.GONE, done.findViewById(R.id.look_btn).getVisibility());

        done.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        clearRequests();
        // The confirm screen receives RESULT_OK as if the success page had returned, and must then
        // finish. Requests are cleared just before, so the next check can only match the detail's
        // new call.
        shadowOf(confirm).receiveResult(new Intent(context, ExchangeSuccessActivity.class), Activity.RESULT_OK, null);
        assertTrue(confirm.isFinishing());
        // The detail reloads its stock and points after the exchange.
        request("appfirst!commodityDetail.action");
    }

    // Fewer points than the price: the fail dialog leads to earning more.
    @Test
    public void tooFewPointsOffersToEarnMore() throws Exception {
        // Sets amount 100 and integral 50, so exchange shows the fail dialog instead of opening
        // the confirm screen.
        answer("appfirst!commodityDetail.action", "{\"pkid\":\"g1\",\"title\":\"创业课程兑换券\",\"amount\":\"100\",\"integral\":\"50\",\"iscollect\":\"10001\"}");
        ExchangeDetailActivity a = open();
        click(a, R.id.exchange);
        Dialog d = dialogWith(R.id.more_point);
        d.findViewById(R.id.more_point).performClick();
        nextStarted(a, PointMainActivity.class);
    }

    // Study material opens as a file; a refused exchange gives the server's message and the button back.
    @Test
    public void materialOpensAsAFileAndARefusalResetsTheButton() throws Exception {
        ExchangeDetailActivity a = open();
        click(a, R.id.exchange);
        ExchangeConfirmActivity confirm = follow(a, ExchangeConfirmActivity.class);
        // Replaced only after the confirm screen opened, so the detail was loaded normally. A
        // message in the answer ends up as a toast even with code 200.
        answer("appfirst!integralExchange.action", "{\"code\":200,\"message\":\"库存不足\"}");
        click(confirm, R.id.confirm);
        waitUntil("the refusal", () -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the button text and enabled state are restored, so a second confirm
        // can be sent.
        assertEquals("确认兑换", text(confirm, R.id.confirm));
        assertTrue(confirm.findViewById(R.id.confirm).isEnabled());

        // An answer carrying a course file path makes the success page offer the file. The opened
        // url is PBLIC_HOME2 plus that path.
        answer("appfirst!integralExchange.action", "{\"cdkey\":\"\",\"coursenotes\":\"files/sample.pdf\"}");
        click(confirm, R.id.confirm);
        waitUntil("the success page", () -> shadowOf(confirm).peekNextStartedActivity() != null);
        ExchangeSuccessActivity done = follow(confirm, ExchangeSuccessActivity.class);
        click(done, R.id.look_btn);
        Intent file = nextStarted(done, FileDisplayActivity.class);
        assertEquals(UrlConfig.PBLIC_HOME2 + "files/sample.pdf", file.getStringExtra("url"));
    }
}
