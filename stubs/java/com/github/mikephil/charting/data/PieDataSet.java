// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, published on JitPack only, not served by
// the Maven registry here). The slices of a pie and how they are drawn.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import com.github.mikephil.charting.formatter.ValueFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PieDataSet {
    private final List<PieEntry> entries;
    private final String label;
    private float sliceSpace;
    private float selectionShift = 18f;
    private boolean automaticallyDisableSliceSpacing;
    private List<Integer> colors = new ArrayList<>(Collections.singletonList(Color.rgb(140, 234, 255)));
    private boolean drawValues = true;
    private ValueFormatter valueFormatter = new ValueFormatter();

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    /** The space between slices, in dp (0 to 20). */
    public float getSliceSpace() {
        return sliceSpace;
    }

    /**
     * The library turns the value into pixels when it is set, so its getter gives pixels, not dp
     * as here.
     */
    public void setSliceSpace(float spaceDp) {
        sliceSpace = Math.max(0f, Math.min(20f, spaceDp));
    }

    /** How far a highlighted slice moves out, in dp. */
    public float getSelectionShift() {
        return selectionShift;
    }

    public void setSelectionShift(float shiftDp) {
        selectionShift = shiftDp;
    }

    /** When on, there is no space between slices while the smallest slice is not wider than the space. */
    public boolean isAutomaticallyDisableSliceSpacing() {
        return automaticallyDisableSliceSpacing;
    }

    public void setAutomaticallyDisableSliceSpacing(boolean autoDisable) {
        automaticallyDisableSliceSpacing = autoDisable;
    }

    public List<Integer> getColors() {
        return colors;
    }

    /** The slice colors, used in turn. */
    public void setColors(List<Integer> colors) {
        this.colors = colors;
    }

    public int getColor(int index) {
        return colors.get(index % colors.size());
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        if (formatter != null) {
            valueFormatter = formatter;
        }
    }
}
