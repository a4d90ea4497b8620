/*
 * Toggles which of two named activity components is enabled, through PackageManager. changeIcon
 * disables the default component and enables the other one; changeDefaultIcon does the reverse.
 * Each step reads the current setting and writes only when it differs. isActiveIcon reports
 * whether the second component is explicitly enabled.
 */
package com.valvolio.yingchuang.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 切换桌面启动图标
 */

public class ComponentUtil {

    private Context context;

    private ComponentName defaultComponent;
    private ComponentName activeComponent;

    private PackageManager packageManager;

    public ComponentUtil(Context context) {
        this.context = context;
        initComponet();
    }

    private void initComponet() {
        defaultComponent = new ComponentName(context, "com.valvolio.yingchuang.base.StartUpActivity");
        activeComponent = new ComponentName(context, "com.valvolio.yingchuang.base.TemporaryActivity");

        packageManager = context.getApplicationContext().getPackageManager();
    }

    /**
     * 切换为临时图标显示
     */
    public void changeIcon() {
        disableComponent(defaultComponent);
        enableComponent(activeComponent);
    }

    public void changeDefaultIcon() {
        enableComponent(defaultComponent);
        disableComponent(activeComponent);
    }

    private void enableComponent(ComponentName componentName) {
        int state = packageManager.getComponentEnabledSetting(componentName);

        // A component still in COMPONENT_ENABLED_STATE_DEFAULT is not ENABLED, so it gets written
        // explicitly. DONT_KILL_APP keeps the app's process running after the change.
        if (state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED)
            return;

        packageManager.setComponentEnabledSetting(componentName,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    private void disableComponent(ComponentName componentName) {
        int state = packageManager.getComponentEnabledSetting(componentName);

        if (state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED)
            return;

        packageManager.setComponentEnabledSetting(componentName,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }

    public boolean isActiveIcon() {
        int enalbled = packageManager.getComponentEnabledSetting(activeComponent);
        // A component in its default manifest state returns false here, even if the manifest
        // enables it.
        return enalbled == PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
    }

}
