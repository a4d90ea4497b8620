/*
 * Drives the app's push receivers through Robolectric broadcasts and checks which screen or
 * service each one starts. opened builds a JPush notification intent whose extras JSON carries a
 * pushgenre. nextActivity waits for the next activity the application started and removes it from
 * the queue, so the assertions read starts in order. The lock-screen tests toggle the shadow
 * KeyguardManager around the sends, and one forces SDK_INT to an older release for a single click.
 * The Xiaomi test checks how three actions are routed in the manifest and that an arrived message
 * starts a push service.
 */
package com.valvolio.yingchuang.lisetener;

import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.valvolio.yingchuang.AppTestBase;
import com.valvolio.yingchuang.R;
import com.valvolio.yingchuang.activity.MessageCenterActivity;
import com.valvolio.yingchuang.base.LockActivity;
import com.valvolio.yingchuang.integralMall.PointMainActivity;
import com.valvolio.yingchuang.message.PushService;
import com.xiaomi.mipush.sdk.MiPushMessage;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Push: X9 a JPush notification opens its target, X10 a Xiaomi push, SV5 the push service. */
public class MyBroadcastReceiverTest extends AppTestBase {

    /**
     * Builds the broadcast for a tapped notification, addressed to this app's package and
     * category, with a fixed title, alert and id. Only the extras JSON varies between calls, and
     * callers switch the action to ACTION_NOTIFICATION_RECEIVED to simulate a notification
     * arriving instead.
     */
    private static Intent opened(String extras) {
        return new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).addCategory("com.valvolio.yingchuang")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, "盈点到账")
                .putExtra(JPushInterface.EXTRA_ALERT, "签到奖励已发放")
                .putExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 7)
                .putExtra(JPushInterface.EXTRA_EXTRA, extras);
    }

    private static Intent nextActivity() {
        // Polling with peek leaves the start queued, and the get below then removes it, so the
        // next call sees only later starts.
        waitUntil("a screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    // X9
    @Test
    public void openedNotificationStartsItsTarget() {
        // The pushgenre in the extras JSON selects the target: 12615 must lead to
        // PointMainActivity with the type extra "point".
        context.sendBroadcast(opened("{\"pushgenre\":\"12615\"}"));
        Intent next = nextActivity();
        assertEquals(PointMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("point", next.getStringExtra("type"));

        // The first start was already taken by nextActivity, so this reads only the start caused
        // by the 12620 push.
        context.sendBroadcast(opened("{\"pushgenre\":\"12620\"}"));
        assertEquals(MessageCenterActivity.class.getName(), nextActivity().getComponent().getClassName());
    }

    // A push that arrives over the lock screen shows there first; 查看 opens its target.
    @Test
    public void lockedScreenShowsThePushThenItsTarget() {
        KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // With the keyguard locked, the receiver must route a received push to LockActivity rather
        // than straight to its target.
        shadowOf(keyguard).setKeyguardLocked(true);
        // Reuses the opened builder but swaps the action, so the same title and extras arrive as a
        // newly received notification.
        Intent received = opened("{\"pushgenre\":\"12615\"}").setAction(JPushInterface.ACTION_NOTIFICATION_RECEIVED);
        context.sendBroadcast(received);
        Intent lock = nextActivity();
        assertEquals(LockActivity.class.getName(), lock.getComponent().getClassName());
        // The started intent is launched as a real activity so the lock screen can read the title
        // extra from it.
        LockActivity a = launch(LockActivity.class, lock);
        assertEquals("盈点到账", ((android.widget.TextView) a.findViewById(R.id.title)).getText().toString());

        // Unlocking before the click lets the sure button open the target at once.
        shadowOf(keyguard).setKeyguardLocked(false);
        click(a, R.id.sure);
        assertEquals(PointMainActivity.class.getName(), nextActivity().getComponent().getClassName());
    }

    // Before Android 8, 查看 waits until the user has unlocked, then opens the target and not this screen again.
    @Test
    public void lockedScreenOpensTheTargetOnceUnlockedBeforeAndroid8() {
        KeyguardManager keyguard = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        shadowOf(keyguard).setKeyguardLocked(true);
        context.sendBroadcast(opened("{\"pushgenre\":\"12615\"}").setAction(JPushInterface.ACTION_NOTIFICATION_RECEIVED));
        LockActivity a = launch(LockActivity.class, nextActivity());
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to 25 (N_MR1) only around the click and restored in finally, so later
        // code and other tests see the real level even if the click throws.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.N_MR1);
        try {
            click(a, R.id.sure);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // While the screen is still locked, the click starts nothing.
        assertNull(app.peekNextStartedActivity());
        shadowOf(keyguard).setKeyguardLocked(false);
        // ACTION_USER_PRESENT is the system broadcast sent after the user unlocks; the app must
        // answer it by opening the pending target.
        context.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        assertEquals(PointMainActivity.class.getName(), nextActivity().getComponent().getClassName());
        // The queue is empty after the target, so the lock screen is not started a second time.
        assertNull(app.peekNextStartedActivity());
    }

    // X10, SV5
    @Test
    public void xiaomiPushStartsTheAppsPushService() {
        // Each Xiaomi action must resolve, within this package, to MiBroadcastReceiver as the
        // first matching receiver. The action string also serves as the assertion message.
        for (String action : new String[]{"com.xiaomi.mipush.RECEIVE_MESSAGE", "com.xiaomi.mipush.MESSAGE_ARRIVED", "com.xiaomi.mipush.ERROR"}) {
            assertEquals(action, MiBroadcastReceiver.class.getName(), context.getPackageManager().queryBroadcastReceivers(
                    new Intent(action).setPackage(context.getPackageName()), 0).get(0).activityInfo.name);
        }
        // The callback is called directly with an empty message; the only reaction checked is the
        // service it starts.
        new MiBroadcastReceiver().onNotificationMessageArrived(context, new MiPushMessage());
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        Intent started = app.getNextStartedService();
        // The started component is the JPush library's PushService, not the app's own class of the
        // same simple name.
        assertEquals(cn.jpush.android.service.PushService.class.getName(), started.getComponent().getClassName());
        // Separately checks that the app's own message.PushService is declared in the manifest, by
        // resolving its explicit component.
        assertNotNull("the app's PushService is declared", context.getPackageManager().resolveService(
                new Intent().setComponent(new ComponentName(context, PushService.class)), 0));
    }
}
