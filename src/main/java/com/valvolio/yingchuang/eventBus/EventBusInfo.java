/*
 * Wraps the Bundle given at construction without copying it, so later changes to that Bundle show
 * through to subscribers.
 */
package com.valvolio.yingchuang.eventBus;

import android.os.Bundle;

/**
 * The one event type posted on EventBus between screens, adapters and services; the Bundle
 * carries a "flag" naming the sender and its values.
 */
public class EventBusInfo {
    private Bundle bundle;

    public EventBusInfo(Bundle bundle) {
        this.bundle = bundle;
    }

    public Bundle getBundle() {
        return bundle;
    }
}
