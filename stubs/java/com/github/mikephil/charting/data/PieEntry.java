// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, published on JitPack only, not served by
// the Maven registry here). One slice: its value and label.
package com.github.mikephil.charting.data;

public class PieEntry {
    private final float value;
    private final String label;

    public PieEntry(float value, String label) {
        this.value = value;
        this.label = label;
    }

    public float getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }
}
