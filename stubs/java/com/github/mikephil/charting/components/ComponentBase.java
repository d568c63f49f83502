// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, published on JitPack only, not served by
// the Maven registry here). A part of a chart that can be turned off.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
