/*
 * Gives each Robolectric test a fresh app and the steps a user would take. setUpApp resets library
 * and app singletons by reflection, records every activity created, starts the shared StubServer
 * once per JVM, and points the app's server settings at it. finishInFlightWork silences those
 * activities' handlers and drains pending work. Tests drive screens through launch, follow, click
 * and the dialog helpers. They wait for background replies through waitUntil, request and
 * awaitQuiet, which all idle the main looper in real-time loops.
 */
package com.valvolio.yingchuang;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.valvolio.yingchuang.activity.LoginActivity;
import com.valvolio.yingchuang.clickUtil.AntiShake;
import com.valvolio.yingchuang.httpUtil.UrlConfig;
import com.valvolio.yingchuang.util.StringUtil;

import com.valvolio.yingchuang.shareUser.ShareUserInfoUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against the backend stand-in (stubs/server): the app reaches it only through its
 * server settings, as a user's install would after switching environment.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** Answers a test gives for this test only; looked up before the shipped sample data. */
    protected static final File ANSWERS = new File("target/test-answers");
    /**
     * Static, so one server and its ports serve every test in the JVM; only its request log is
     * cleared per test.
     */
    protected static StubServer server;

    /**
     * The Robolectric application, set in setUpApp before any helper uses it.
     */
    protected Context context;
    /** The screens this test created. */
    private final List<Activity> screens = new ArrayList<>();

    @Before
    public void setUpApp() throws Exception {
        // Butterknife's DebouncingOnClickListener turns this static flag off on a click until a
        // posted runnable turns it back on. Forcing it true keeps a previous test's last click
        // from swallowing this test's first one.
        Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // x.Ext.init keeps the first Application it is given; each test has its own.
        Field app = Class.forName("org.xutils.x$Ext").getDeclaredField("app");
        app.setAccessible(true);
        app.set(null, RuntimeEnvironment.getApplication());
        // Each test is a fresh start of the app: its singletons begin empty.
        forget(ShareUserInfoUtil.class, "instance");
        forget(com.valvolio.yingchuang.util.ActivityManager.class, "instance");
        forget(com.valvolio.yingchuang.util.AppConfigure.class, "appConfigure");
        forget(org.greenrobot.eventbus.EventBus.class, "defaultInstance");
        // Done at every setup so a tap from the previous test cannot block one here.
        forgetTaps();
        // A new callback goes on each test's own application, and Screens fills this test's list,
        // which teardown walks.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Screens());

        // Deleted and recreated so that answers written by an earlier test never apply here.
        deleteAll(ANSWERS);
        ANSWERS.mkdirs();
        if (server == null) {
            // Started only on the first setup; it logs to target/server-log.txt and falls back to
            // the data under stubs/server/data.
            server = new StubServer(0, 0, new File("target/server-log.txt"), ANSWERS, new File("stubs/server/data")).start();
        }
        server.clearRequests();
        context = RuntimeEnvironment.getApplication();
        // The user allows what the app asks for; a test of a refusal takes it back.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShareUserInfoUtil settings = ShareUserInfoUtil.getInstance(context);
        // These three settings are what route the app's requests to the server. They must be
        // written before any screen is launched.
        settings.setString(ShareUserInfoUtil.PBLIC_HOME1, server.getServer1());
        settings.setString(ShareUserInfoUtil.PBLIC_HOME2, server.getServer2());
        settings.setString(ShareUserInfoUtil.WS_URI, server.getWsUri());
        // UrlConfig, loaded once with the settings above, fixed these in the first test's storage.
        UrlConfig.localImagePath = Environment.getExternalStorageDirectory().getPath() + "/yingchuang.png";
        UrlConfig.localCameraPath = Environment.getExternalStorageDirectory().getPath() + "/picture.png";
    }

    /**
     * Lets the work the test started end inside it, or it would reach the next test's fresh app:
     * replies still on their way are run, and the screens' own threads (code countdowns,
     * MainActivity's update check 3 s after launch) no longer post to them. The settings singleton
     * is forgotten too, so that the next app's App.onCreate stores into its own settings.
     */
    @After
    public void finishInFlightWork() throws Exception {
        // From a background thread, runOnUiThread posts through Activity.mHandler. A handler whose
        // sendMessageAtTime returns false drops those posts, so a late thread's update is
        // discarded rather than run during the next test.
        Field handler = Activity.class.getDeclaredField("mHandler");
        handler.setAccessible(true);
        for (Activity a : screens) {
            handler.set(a, new Handler(Looper.getMainLooper()) {
                @Override
                public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
                    return false;
                }
            });
        }
        // Drained after silencing, so replies already queued still run inside this test.
        awaitQuiet();
        forget(ShareUserInfoUtil.class, "instance");
    }

    /** Runs the main looper until no request is being answered and nothing has come for 50 ms (at most 2 s). */
    protected static void awaitQuiet() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // quietSince restarts whenever a request is in flight or the looper has work. If activity
        // is last seen at 120 ms, the method returns at the first pass after 170 ms. After 2 s it
        // returns without failing.
        long end = System.currentTimeMillis() + 2000;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            if (server.getInFlight() > 0 || !main.isIdle()) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince >= 50) {
                return;
            }
            // Idling after the check runs messages that replies posted, which may send further
            // requests that the next pass sees.
            main.idle();
            sleep();
        }
    }

    /** Forgets the requests logged so far, once those on their way have arrived: request() then reads new ones. */
    protected static void clearRequests() {
        // Without waiting, a request still being answered or about to be sent would be logged
        // after the clear and read as new.
        awaitQuiet();
        server.clearRequests();
    }

    /**
     * Logs in with the sample account through LoginActivity's account + password form, so the
     * session is stored the way the app stores it; the request log is cleared afterwards.
     */
    protected void logIn() {
        LoginActivity login = launch(LoginActivity.class);
        // Tab 1 selects the account-and-password form.
        login.onTabSelect(1);
        ((EditText) login.findViewById(R.id.username)).setText("13800000000");
        ((EditText) login.findViewById(R.id.password)).setText("123456");
        click(login, R.id.login);
        // A stored token shows the login reply has been handled.
        waitUntil("the login", () -> !StringUtil.isNullOrEmpty(StringUtil.getToken(context)));
        // The login screen then fetches the profile and closes; its last reply must not reach
        // the screens the test opens next.
        waitUntil("the login screen to close", login::isFinishing);
        clearRequests();
    }

    /** Makes the stand-in answer an endpoint (UrlConfig's last path segment) with this JSON. */
    protected static void answer(String endpoint, String json) throws IOException {
        // The file name is the endpoint plus .json, for example appuser!login.action.json; writing
        // again for the same endpoint overwrites it.
        Files.write(new File(ANSWERS, endpoint + ".json").toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** A setting read by a stand-in in stubs/java. */
    protected void stubSetting(String key, String value) {
        // commit writes synchronously, so the value is stored before the next line launches a
        // screen.
        context.getSharedPreferences("stubs", Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    /** Runs the main looper until the condition holds: replies come on xUtils' threads. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        // 15 s real-time limit. Each pass idles the looper before checking, so a condition already
        // true returns without sleeping; otherwise the 10 ms sleep lets background threads post.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            sleep();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            // An interruption becomes a test failure instead of a silent early return.
            throw new AssertionError(e);
        }
    }

    /** Forgets the taps that AntiShake (one home-screen tap a second of real time) has seen. */
    protected static void forgetTaps() {
        try {
            Field utils = AntiShake.class.getDeclaredField("utils");
            utils.setAccessible(true);
            ((List<?>) utils.get(AntiShake.getInstance())).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The open dialog shown last that holds a view of this id, or null (a loading dialog may come after it). */
    public static Dialog shownDialog(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the newest dialog backwards and skips dismissed ones, so a later loading
        // dialog without the id does not hide the wanted one.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) return shown.get(i);
        }
        return null;
    }

    /** shownDialog(id), once there is one. */
    public static Dialog dialogWith(int id) {
        waitUntil("a dialog with " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id),
                () -> shownDialog(id) != null);
        // Looked up again because the waiting lambda's result is not kept.
        return shownDialog(id);
    }

    /** Taps the view of this id in the open dialog shown last that has one; it must be shown. */
    protected static void tapInDialog(int id) {
        View v = dialogWith(id).findViewById(id);
        // findViewById can return a view inside a hidden part of the dialog; the assertion limits
        // tests to taps a user could make.
        assertTrue("not shown: " + v.getResources().getResourceEntryName(id), v.isShown());
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the latest toast, plain or with the fragments' toast_style view. */
    protected static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        // Only toasts built on that view have toast_text; any other toast returns the text it was
        // given.
        if (t.getView() != null && t.getView().findViewById(R.id.toast_text) != null) {
            return ((TextView) t.getView().findViewById(R.id.toast_text)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the stand-in to have received a request for this endpoint. */
    protected static StubServer.Request request(String endpoint) {
        // lastRequest gives the newest matching request, so after several calls the latest wins;
        // clearRequests hides earlier ones.
        waitUntil("a request to " + endpoint, () -> server.lastRequest(endpoint) != null);
        return server.lastRequest(endpoint);
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        // setup runs the activity through create, start and resume; idling then runs work it
        // posted, such as its first requests.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** The next screen that the activity started, checked by class. */
    protected static Intent nextStarted(Activity from, Class<?> expected) {
        // getNextStartedActivity removes the intent it returns, so each call consumes one;
        // peekNextStartedActivity looks without consuming.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen was started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Follows the next started screen: checks its class and starts it the way the app asked. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // Launching the recorded intent keeps its extras, so the followed screen sees what the app
        // passed.
        return launch(expected, nextStarted(from, expected));
    }

    /** Runs the picker screen that the activity started for a result and hands its result back. */
    protected static void answerFrom(Activity from, Class<? extends Activity> picker) {
        ShadowActivity.IntentForResult req = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(picker.getName(), req.intent.getComponent().getClassName());
        // The result code and data are read right after setup, so only a result the picker sets
        // during launch is handed back.
        Activity p = Robolectric.buildActivity(picker, req.intent).setup().get();
        shadowOf(from).receiveResult(req.intent, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view of this id on the screen; a user can tap it only while it is shown. */
    protected static void click(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull("no view " + a.getResources().getResourceEntryName(id), v);
        // performClick would still run on a hidden view; the assertion fails the test instead.
        assertTrue("not shown: " + a.getResources().getResourceEntryName(id), v.isShown());
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the splash's skip countdown once it shows (its first tick, a few seconds in). */
    protected static void skipCountdown(Activity splash) {
        View countdown = splash.findViewById(R.id.startUpTime);
        // Polled because the countdown appears only after its first tick.
        waitUntil("the skip countdown", countdown::isShown);
        click(splash, R.id.startUpTime);
    }

    private class Screens implements Application.ActivityLifecycleCallbacks {
        /**
         * Only creation is recorded, so destroyed activities stay in the list and teardown
         * replaces their handler too.
         */
        @Override public void onActivityCreated(Activity a, Bundle state) { screens.add(a); }
        @Override public void onActivityStarted(Activity a) { }
        @Override public void onActivityResumed(Activity a) { }
        @Override public void onActivityPaused(Activity a) { }
        @Override public void onActivityStopped(Activity a) { }
        @Override public void onActivitySaveInstanceState(Activity a, Bundle state) { }
        @Override public void onActivityDestroyed(Activity a) { }
    }

    private static void forget(Class<?> owner, String field) throws ReflectiveOperationException {
        Field f = owner.getDeclaredField(field);
        f.setAccessible(true);
        // A null target works only for static fields, which every caller passes.
        f.set(null, null);
    }

    /**
     * Depth-first, so children go before their directory; for a missing path listFiles returns
     * null and delete does nothing.
     */
    private static void deleteAll(File f) {
        File[] children = f.listFiles();
        if (children != null) for (File c : children) deleteAll(c);
        f.delete();
    }
}
