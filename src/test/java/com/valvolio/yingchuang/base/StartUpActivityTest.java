package com.valvolio.yingchuang.base;

import com.valvolio.yingchuang.AppTestBase;

import org.junit.Test;

import static org.junit.Assert.assertNotNull;

public class StartUpActivityTest extends AppTestBase {
    @Test
    public void launchShowsSplash() {
        StartUpActivity a = launch(StartUpActivity.class);
        assertNotNull(request("appfirst!getAppConfig.action"));
    }
}
