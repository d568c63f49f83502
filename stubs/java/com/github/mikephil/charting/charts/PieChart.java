// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, published on JitPack only, not served by
// the Maven registry here). A View that draws the slices of its PieData as a ring (or a full pie when the
// hole radius is 0), with the members the app uses; no touch handling, legend or description drawing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import java.util.List;

/**
 * Draws the first data set's slices clockwise from the top, each sweep scaled by the animator's
 * phase so that animateY grows them, and writes value and label text midway across the ring.
 * Unlike the library, it has no touch handling and draws no legend or description.
 */
public class PieChart extends View {
    private PieData data;
    private float holeRadius = 50f;
    private boolean rotationEnabled = true;
    private boolean drawEntryLabels = true;
    private boolean usePercentValues;
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final ChartAnimator animator = new ChartAnimator(animation -> postInvalidate());
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF outer = new RectF();
    private final RectF inner = new RectF();

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(13f * getResources().getDisplayMetrics().scaledDensity);
    }

    public PieData getData() {
        return data;
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    /** The radius of the hole in the middle, in percent of the pie's radius. */
    public float getHoleRadius() {
        return holeRadius;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    /**
     * This stub only stores the flag. With no touch handling the chart never rotates, whereas the
     * library lets the user spin it by dragging while this is on.
     */
    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    /** When on, slice values are shown as percent of the total. */
    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public ChartAnimator getAnimator() {
        return animator;
    }

    /** Grows the slices from nothing to their full size over durationMillis. */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        animator.animateY(durationMillis, easing);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSets().isEmpty()) {
            return;
        }
        PieDataSet set = data.getDataSets().get(0);
        List<PieEntry> entries = set.getEntries();
        float total = 0f;
        for (PieEntry entry : entries) {
            total += Math.abs(entry.getValue());
        }
        if (total <= 0f) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        if (radius <= 0f) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float holeRadiusPx = radius * holeRadius / 100f;
        outer.set(cx - radius, cy - radius, cx + radius, cy + radius);
        inner.set(cx - holeRadiusPx, cy - holeRadiusPx, cx + holeRadiusPx, cy + holeRadiusPx);
        float gap = (float) Math.toDegrees(set.getSliceSpace() * density / radius);
        if (set.isAutomaticallyDisableSliceSpacing()) {
            for (PieEntry entry : entries) {
                if (Math.abs(entry.getValue()) / total * 360f <= gap) {
                    gap = 0f;
                    break;
                }
            }
        }
        float phase = animator.getPhaseY();
        float angle = 270f;
        for (int index = 0; index < entries.size(); index++) {
            PieEntry entry = entries.get(index);
            float sweep = Math.abs(entry.getValue()) / total * 360f * phase;
            float drawn = Math.max(0f, sweep - gap);
            if (drawn > 0f) {
                slicePaint.setColor(set.getColor(index));
                Path path = new Path();
                path.arcTo(outer, angle + gap / 2f, drawn);
                if (holeRadiusPx > 0f) {
                    path.arcTo(inner, angle + gap / 2f + drawn, -drawn);
                } else {
                    path.lineTo(cx, cy);
                }
                path.close();
                canvas.drawPath(path, slicePaint);
                drawTexts(canvas, set, entry, total, cx, cy, (radius + holeRadiusPx) / 2f, angle + sweep / 2f);
            }
            angle += sweep;
        }
    }

    private void drawTexts(Canvas canvas, PieDataSet set, PieEntry entry, float total, float cx, float cy, float at, float angle) {
        float x = cx + at * (float) Math.cos(Math.toRadians(angle));
        float y = cy + at * (float) Math.sin(Math.toRadians(angle));
        // All text is white here, while the library takes the value text color from the data set.
        textPaint.setColor(Color.WHITE);
        if (set.isDrawValuesEnabled()) {
            float value = usePercentValues ? entry.getValue() / total * 100f : entry.getValue();
            canvas.drawText(set.getValueFormatter().getFormattedValue(value), x, y, textPaint);
            y += textPaint.getTextSize();
        }
        if (drawEntryLabels && entry.getLabel() != null) {
            canvas.drawText(entry.getLabel(), x, y, textPaint);
        }
    }
}
