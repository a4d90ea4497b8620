package com.valvolio.yingchuang.activity;

import com.valvolio.yingchuang.AppTestBase;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;

import java.lang.reflect.Field;

/**
 * Base of the loan and credit tests: each test gets its own EventBus, as a fresh app process
 * would, so the screens that earlier tests left registered don't also answer its events.
 */
abstract class FreshBusTest extends AppTestBase {

    @Before
    public void freshEventBus() throws Exception {
        Field instance = EventBus.class.getDeclaredField("defaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
