/*
 * Wraps one Bundle for posting through EventBus, and getBundle returns that same Bundle to the
 * subscriber.
 */
package com.tb.medialibrary;

import android.os.Bundle;

/**
 * EventBus message of the media player: a Bundle whose "flag" names the sender ("MyJzvStd" or
 * "JZMediaIjkplayer") and whose other keys carry the event.
 */
public class MediaBusInfo {

    private final Bundle bundle;

    public MediaBusInfo(Bundle bundle) {
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
