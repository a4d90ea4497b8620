/*
 * Turns headset and media-button broadcasts into calls on an onHeadsetListener. The Context
 * constructor registers the receiver for three actions, and unregisterHeadsetReceiver undoes that
 * once. onReceive does nothing until setOnHeadsetListener has been called. It then maps the
 * noisy-audio event and a plug change to state 0 onto pulloutHead, and maps key-up media buttons
 * onto play/pause, next or previous.
 */
package com.tb.medialibrary;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.view.KeyEvent;

/**
 * Headset events for the music player. Built with a Context, it registers itself for the headset
 * being unplugged (audio becoming noisy, or a headset plug change to state 0) and for media
 * buttons, and turns them into calls on the onHeadsetListener: unplugging pauses through
 * pulloutHead, play/pause/hook toggles, next and previous skip. Subclasses declared in the
 * manifest use the no-argument constructor and handle their own actions.
 */
public class Mp3BroadcastReceiver extends BroadcastReceiver {

    public interface onHeadsetListener {
        void pulloutHead();

        void playOrPause();

        void playNext();

        void playPrevious();
    }

    /**
     * Non-null only while the receiver is registered through the Context constructor;
     * unregistering needs it.
     */
    private Context context;
    private onHeadsetListener headsetListener;

    public Mp3BroadcastReceiver() {
    }

    public Mp3BroadcastReceiver(Context context) {
        this.context = context;
        IntentFilter filter = new IntentFilter();
        filter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        filter.addAction(Intent.ACTION_HEADSET_PLUG);
        filter.addAction(Intent.ACTION_MEDIA_BUTTON);
        context.registerReceiver(this, filter);
    }

    public void setOnHeadsetListener(onHeadsetListener headsetListener) {
        this.headsetListener = headsetListener;
    }

    /**
     * A second call, or a call on an instance built without a Context, does nothing because
     * context is null.
     */
    public void unregisterHeadsetReceiver() {
        if (context != null) {
            context.unregisterReceiver(this);
            context = null;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts that arrive before a listener is set, or that carry no action, are ignored.
        if (headsetListener == null || intent.getAction() == null) {
            return;
        }
        switch (intent.getAction()) {
            case AudioManager.ACTION_AUDIO_BECOMING_NOISY:
                headsetListener.pulloutHead();
                break;
            case Intent.ACTION_HEADSET_PLUG:
                // The sticky plug broadcast also arrives at registration; only state 0 is an
                // unplug.
                if (intent.hasExtra("state") && intent.getIntExtra("state", 0) == 0 && !isInitialStickyBroadcast()) {
                    headsetListener.pulloutHead();
                }
                break;
            case Intent.ACTION_MEDIA_BUTTON:
                KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                // Only key-up is acted on, so one press gives one call rather than one call for
                // down and another for up.
                if (event == null || event.getAction() != KeyEvent.ACTION_UP) {
                    return;
                }
                // Any other key code falls through with no call.
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_HEADSETHOOK:
                    case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                        headsetListener.playOrPause();
                        break;
                    case KeyEvent.KEYCODE_MEDIA_NEXT:
                        headsetListener.playNext();
                        break;
                    case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                        headsetListener.playPrevious();
                        break;
                }
                break;
        }
    }
}
