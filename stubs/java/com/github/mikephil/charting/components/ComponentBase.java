// Stand-in for MPAndroidChart (com.github.mikephil.charting), written from this app's calls:
// the part of a chart (description, legend) that can be switched off with setEnabled.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
