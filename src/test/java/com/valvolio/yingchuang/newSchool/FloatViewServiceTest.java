/*
 * Exercises the floating player and the playback service behind it. A track started from an album
 * is handed to the floating view when the player screen closes. The view then moves into whichever
 * school screen is in front. Notification-button, headset-unplug and media-key broadcasts are sent
 * through the application context, and the main looper is idled so that receivers run before the
 * assertions. Audio focus changes are fed straight to the service's focus listener. Playback state
 * is always read from the float service's binder.
 */
package com.valvolio.yingchuang.newSchool;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.View;

import com.valvolio.yingchuang.FloatView.FloatViewService;
import com.valvolio.yingchuang.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/** The floating player and the playback service behind it. */
public class FloatViewServiceTest extends SchoolTestBase {

    /**
     * sendBroadcast only queues the intent; idling the main looper delivers it to the registered
     * receivers before the caller asserts.
     */
    private void broadcast(Intent intent) {
        context.sendBroadcast(intent);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    // U12, SV2
    @Test
    public void floatingPlayerFollowsTheScreensAndItsControls() throws Exception {
        ActivityController<SchoolMusicDetailActivity> detail = playFromAlbum();
        // Back hands the track to the floating player.
        detail.get().onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // The player screen is torn down completely, so from here on the floating view has to
        // carry the playback.
        detail.pause().stop().destroy();
        SchoolMainActivity school = launch(SchoolMainActivity.class);
        runServices();
        waitUntil("the floating player", () -> FloatViewService.get().getView() != null);
        // The floating view hangs in the content root of the screen in front. Once the media list
        // opens, the same view has moved there.
        assertSame(school.findViewById(android.R.id.content), FloatViewService.get().getView().getParent());
        awaitPlaying();
        SchoolMediaListActivity list = launch(SchoolMediaListActivity.class,
                new Intent(context, SchoolMediaListActivity.class).putExtra("mediaType", "14201"));
        assertSame(list.findViewById(android.R.id.content), FloatViewService.get().getView().getParent());
        // The foreground notification is posted asynchronously, so the test polls until the shadow
        // service has recorded one.
        waitUntil("the notification", () -> shadowOf(floatService()).getLastForegroundNotification() != null);

        // The notification's play button.
        broadcast(new Intent("com.valvolio.yingchuang.FloatView.isplay").putExtra("notification", "isplay"));
        // The notification's play button toggles playback, so the playing track is now paused.
        assertFalse(floatService().myBinder.isPlaying());
        // Tapping the floating view reopens the player screen for the current track, m1.
        FloatViewService.get().getView().findViewById(R.id.rl_float).performClick();
        assertEquals("m1", nextStarted(list, SchoolMusicDetailActivity.class).getStringExtra("id"));
    }

    // SV3, SV6: unplugging and losing audio focus pause; each pause reports the played time
    @Test
    public void headsetAndFocusPauseAndReportProgress() throws Exception {
        playFromAlbum();
        // Earlier requests are cleared so that the progress report found below can only have come
        // from this pause.
        clearRequests();
        broadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        assertFalse(floatService().myBinder.isPlaying());
        assertEquals("m1", request("appfirst!updateSchoolHis.action").params.get("rele_id"));

        floatService().myBinder.start();
        awaitPlaying();
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The listener is taken from the service's last audio focus request, which lets the test
        // feed it focus changes directly.
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(audio).getLastAudioFocusRequest().listener;
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(floatService().myBinder.isPlaying());
        // Regaining focus after a transient loss starts playback again.
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        awaitPlaying();
    }

    // SV6: the headset's next key before any track is loaded leaves the first track playable
    @Test
    public void headsetNextBeforeAnyTrackThenPlay() throws Exception {
        // The media key arrives before any track is loaded. The test passes only if playFromAlbum
        // can still start a track afterwards.
        broadcast(new Intent(Intent.ACTION_MEDIA_BUTTON).putExtra(Intent.EXTRA_KEY_EVENT,
                new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MEDIA_NEXT)));
        playFromAlbum();
    }

    // SV7
    @Test
    public void floatHidesInTheBackgroundAndPlayersStopOnExit() throws Exception {
        // A floating player is showing (the float service keeps this state).
        context.getSharedPreferences("floatview", Context.MODE_PRIVATE).edit()
                .putBoolean("isCreat", true).putBoolean("isView", true).commit();
        // The preferences written above make the screen treat a floating player as present, so its
        // lifecycle sends visibility commands to the float service.
        ActivityController<SchoolMainActivity> school = open(SchoolMainActivity.class, new Intent(context, SchoolMainActivity.class));
        // Services started while the screen was being created are cleared, so the next started
        // service is the one sent by stop.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        school.pause().stop();
        // Stopping the screen asks the float service to hide the view with type gone; coming back
        // asks for visible.
        assertEquals("gone", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getStringExtra("type"));
        school.restart().start().resume();
        assertEquals("visible", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getStringExtra("type"));
        school.pause().stop().destroy();
        // Destroying the school screen stops the MP3 service first and the float service second.
        assertEquals(MyMp3Service.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        assertEquals(FloatViewService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
    }
}
