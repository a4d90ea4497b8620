/*
 * Sets up the school-screen tests with mounted storage and a long playable sample track, and puts
 * static player and screen state back before each test. Each service gets one Robolectric
 * controller, kept in a map by class. setUpMedia creates the two bindable services first, so a
 * start run later through runServices reaches the instance whose binder the screens got. The wait
 * helpers poll the server's request log, the main looper and the float service's player. After
 * each test, endPlayer swaps the player's media engine so its progress threads stop.
 */
package com.valvolio.yingchuang.newSchool;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.tb.medialibrary.JZMediaIjkplayer;
import com.tb.medialibrary.Mp3Player;
import com.tb.medialibrary.Mp3Service;
import com.valvolio.yingchuang.AppTestBase;
import com.valvolio.yingchuang.FloatView.FloatViewService;
import com.valvolio.yingchuang.FloatView.xml.EnContext;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import stubserver.StubServer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The school screens drive FloatViewService, MyMp3Service and SchoolDownLoadService. Robolectric
 * records started services without running them, so runServices() runs them the way Android
 * would: one instance per class, onStartCommand for every start, binds answered with the
 * service's own binder.
 */
public abstract class SchoolTestBase extends AppTestBase {

    /**
     * Relative path of the sample track. setUpMedia puts the server2 address before it to form the
     * URL whose length is registered.
     */
    protected static final String MP3 = "files/sample.mp3";

    /**
     * Keyed by class name and filled by controller(). One controller per class means onCreate runs
     * once, and every start and bind reaches the same instance.
     */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    /**
     * Raised before each onStartCommand, so the first start gets id 1. JUnit builds a new instance
     * per test, so it starts from 0 again.
     */
    private int startId;
    /**
     * Counts onStartCommand calls on FloatViewService. awaitServices compares it with the count it
     * took when it began.
     */
    private int floatStarts;

    @Before
    public void setUpMedia() throws Exception {
        // A device with shared storage mounted, so getObbDir() and the download folder exist.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.addExternalDir("sdcard");
        // The stand-in's sample audio prepares in Robolectric's MediaPlayer; it is given the
        // length of a lesson, so no track ends during a test.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.getServer2() + MP3),
                new ShadowMediaPlayer.MediaInfo(600000, 0));
        // Static fields outlive a single test, so each one the screens and services read is reset
        // here. Otherwise a test would begin with the previous test's service instance, listener,
        // speed or screen flags.
        FloatViewService.mInstance = null;
        FloatViewService.playurl = null;
        setStatic(EnContext.class, "application", null);
        setStatic(Mp3Service.class, "mp3StausListener", null);
        Mp3Player.speedValue = 1f;
        SchoolMusicDetailActivity.isExist = false;
        SchoolMusicDetailActivity.Exchange = false;
        SchoolMusicDetailActivity.floatViewService = false;
        SchoolMusicDetailActivity.seekBar = null;
        SchoolMusicDetailActivity.musicListAdapter = null;
        // These controllers are created now, before any start, and their binders are registered. A
        // later start of the same class then runs on the instance that was bound.
        bindable(MyMp3Service.class);
        bindable(SchoolDownLoadService.class);
    }

    /** Ends the player's progress threads, which run until the position passes the duration. */
    @After
    public void endPlayer() throws Exception {
        // The app must be quiet first, so that no late reply reaches the player after its engine
        // is swapped.
        quiet();
        if (!services.containsKey(MyMp3Service.class.getName())) return;
        // Both fields are private, so they are reached by reflection. The replacement engine
        // reports position 1 past duration 0, which ends the threads.
        Field player = Mp3Service.class.getDeclaredField("mp3Player");
        player.setAccessible(true);
        Field ijk = JZMediaIjkplayer.class.getDeclaredField("ijkMediaPlayer");
        ijk.setAccessible(true);
        ijk.set(player.get(service(MyMp3Service.class)), new IjkMediaPlayer() {
            @Override
            public long getCurrentPosition() {
                return 1;
            }

            @Override
            public long getDuration() {
                return 0;
            }
        });
    }

    /**
     * Waits until the app sends no more requests and their replies are handled: the float service
     * hands a track to the player 500 ms after it loads.
     */
    protected static void quiet() throws InterruptedException {
        // Takes the request count before each 700 ms sleep, which is longer than the 500 ms
        // hand-over, and compares it after the looper has run the replies. For example, 3 then 4
        // loops again, while 4 then 4 stops.
        int requests;
        do {
            requests = server.getRequests().size();
            Thread.sleep(700);
            shadowOf(Looper.getMainLooper()).idle();
        } while (requests != server.getRequests().size());
    }

    /** The login screen tells the float and chat services as it opens; they run too. */
    @Override
    protected void logIn() {
        // The services the login screen started are run at once, so callers find them created.
        super.logIn();
        runServices();
    }

    private static void setStatic(Class<?> cls, String name, Object value) throws Exception {
        Field f = cls.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /**
     * Creates the service, asks it for its binder, and has Robolectric return that binder to a
     * bindService with this intent.
     */
    private <T extends Service> void bindable(Class<T> cls) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, cls);
        IBinder binder = controller(cls, intent).get().onBind(intent);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, cls), binder);
    }

    @SuppressWarnings("unchecked")
    private <T extends Service> ServiceController<T> controller(Class<T> cls, Intent intent) {
        // create() runs only for a class with no controller yet. Later calls return the stored
        // controller and do not use the new intent.
        ServiceController<T> c = (ServiceController<T>) services.get(cls.getName());
        if (c == null) {
            c = Robolectric.buildService(cls, intent).create();
            services.put(cls.getName(), c);
        }
        return c;
    }

    @SuppressWarnings("unchecked")
    protected <T extends Service> T service(Class<T> cls) {
        // The class must have been bound or started first. Otherwise the map gives null and get()
        // throws NullPointerException.
        return (T) services.get(cls.getName()).get();
    }

    protected FloatViewService floatService() {
        return service(FloatViewService.class);
    }

    /** Runs the services started so far, and those they start in turn. */
    @SuppressWarnings("unchecked")
    protected void runServices() {
        Application app = RuntimeEnvironment.getApplication();
        // Idling first lets queued main-thread work call startService before the queue is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent;
        // Services started during a startCommand join this queue, so one call drains a whole chain
        // of starts.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            try {
                Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
                // withIntent hands over this start's intent, since a reused controller still holds
                // the intent it was built with.
                controller(cls, intent).withIntent(intent).startCommand(0, ++startId);
                if (cls == FloatViewService.class) floatStarts++;
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits until the float service is started again (replies arrive on xUtils' threads). */
    protected void awaitServices(String what) {
        // Each poll runs whatever has been started since. It succeeds only once a start of the
        // float service newer than this snapshot has run.
        int before = floatStarts;
        waitUntil(what, () -> {
            runServices();
            return floatStarts > before;
        });
    }

    /** Waits for the service's player to play (the float service loads it after 500 ms). */
    protected void awaitPlaying() {
        waitUntil("playback", () -> floatService().myBinder != null && floatService().myBinder.isPlaying());
    }

    /**
     * The player screen the float service opens for a track when none was open. On a device it is
     * in front before the service starts the track 500 ms later; here the main looper is run one
     * task at a time until the start is seen, and the screen is then marked in front (its own
     * onResume sets the same flag) before it is built.
     */
    protected ActivityController<SchoolMusicDetailActivity> awaitPlayerScreen() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Fails after 15 s. One task runs at a time so the loop stops right at the start. When the
        // looper is idle, it sleeps 10 ms so background threads can post.
        long end = System.currentTimeMillis() + 15000;
        while (shadowOf(app).peekNextStartedActivity() == null) {
            if (System.currentTimeMillis() > end) fail("the player screen did not open");
            if (shadowOf(Looper.getMainLooper()).isIdle()) Thread.sleep(10);
            else shadowOf(Looper.getMainLooper()).runOneTask();
        }
        SchoolMusicDetailActivity.floatViewService = true;
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SchoolMusicDetailActivity.class.getName(), next.getComponent().getClassName());
        return open(SchoolMusicDetailActivity.class, next);
    }

    /** Starts a screen and keeps its controller, for screens the test leaves and comes back to. */
    protected static <T extends Activity> ActivityController<T> open(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return c;
    }

    /** Taps a view of a list row, the way the row's own view would get it. */
    protected static void clickInRow(ListAdapter adapter, ViewGroup list, int position, int id) {
        // A row built with no recycled view carries the adapter's own listeners, so the click runs
        // the same code a tapped row would.
        adapter.getView(position, null, list).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The n-th request (from 0) to the endpoint since the log was cleared. */
    protected static StubServer.Request nth(String endpoint, int n) {
        // The matches are rebuilt from the whole log on each poll, so they keep request order. n
        // counts from 0, so n = 1 waits for two requests.
        java.util.List<StubServer.Request> found = new java.util.ArrayList<>();
        waitUntil("request " + n + " to " + endpoint, () -> {
            found.clear();
            for (StubServer.Request r : server.getRequests()) {
                if (endpoint.equals(r.endpoint)) found.add(r);
            }
            return found.size() > n;
        });
        return found.get(n);
    }

    /** The first request to the endpoint since the log was cleared (later ones may follow it). */
    protected static StubServer.Request first(String endpoint) {
        return nth(endpoint, 0);
    }
    /** The album's first track, played from the album list, which opens this player. */
    protected ActivityController<SchoolMusicDetailActivity> playFromAlbum() throws Exception {
        logIn();
        ActivityController<SchoolAlbumListActivity> album = open(SchoolAlbumListActivity.class,
                new Intent(context, SchoolAlbumListActivity.class).putExtra("id", "a1").putExtra("mediaType", "14201"));
        waitUntil("the tracks", () -> album.get().listView.getAdapter() != null && album.get().listView.getAdapter().getCount() == 2);
        clickInRow(album.get().listView.getAdapter(), album.get().listView, 0, com.valvolio.yingchuang.R.id.isplay);
        // The row's play icon makes the app start the float service, and this waits until that
        // start has run.
        awaitServices("the player service");
        ActivityController<SchoolMusicDetailActivity> c = awaitPlayerScreen();
        SchoolMusicDetailActivity d = c.get();
        awaitPlaying();
        waitUntil("the album list", () -> d.musicList.getAdapter().getCount() == 2);
        quiet();
        return c;
    }


    /** The app's main screen in front with window focus, which starts the float service. */
    protected com.valvolio.yingchuang.activity.MainActivity startApp() {
        ActivityController<com.valvolio.yingchuang.activity.MainActivity> main =
                open(com.valvolio.yingchuang.activity.MainActivity.class,
                        new Intent(context, com.valvolio.yingchuang.activity.MainActivity.class));
        // Focus is what starts the float service, so it comes before runServices. Clearing the
        // started screens leaves the test only the screens it starts itself.
        main.windowFocusChanged(true);
        runServices();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main.get();
    }
}
