/*
 * Holds a polyline's points and style and writes them to a Parcel as safe-parcel fields tagged 2
 * to 13. When the full constructor is given null caps or a null span list, it falls back to butt
 * caps and an empty list. writeToParcel relies on that, because it dereferences both caps and the
 * span list. While writing, each style span is rebuilt with this polyline's width and geodesic
 * flag, so the width and geodesic values stored on the spans themselves are never sent.
 */
package com.torrodex.coach.sportstrackingdata.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torrodex.coach.sportstrackingdata.parcel.ParcelUtil;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable options of a polyline.
 */
public final class PolylineOptions extends AbstractSafeParcelable {

    /**
     * The reference is final, but the list is whatever the caller passed; the default constructor
     * starts it empty.
     */
    public final List points;
    public float width;
    public int color;
    public float zIndex;
    public boolean geodesic;
    public boolean visible;
    public boolean clickable;
    public Cap startCap;
    public Cap endCap;
    public int jointType;

    public List pattern;
    public List styleSpans;

    /**
     * Defaults: width 10, geodesic on, hidden, not clickable, butt caps at both ends, joint type
     * 0, no pattern, and empty span and point lists.
     */
    public PolylineOptions() {
        this.width = 10.0F;
        this.color = -16777216;
        this.zIndex = 0.0F;
        this.geodesic = true;
        this.visible = false;
        this.clickable = false;
        this.startCap = new ButtCap();
        this.endCap = new ButtCap();
        this.jointType = 0;
        this.pattern = null;
        this.styleSpans = new ArrayList();
        this.points = new ArrayList();
    }

    /**
     * Applies the same defaults first so that null caps or null spans keep them; points and
     * pattern are taken as given, even when null.
     */
    public PolylineOptions(ArrayList points, float width, int color, float zIndex, boolean geodesic, boolean visible, boolean clickable, Cap startCap, Cap endCap, int jointType, ArrayList pattern, ArrayList styleSpans) {
        this.width = 10.0F;
        this.color = -16777216;
        this.zIndex = 0.0F;
        this.geodesic = true;
        this.visible = false;
        this.clickable = false;
        this.startCap = new ButtCap();
        this.endCap = new ButtCap();
        this.jointType = 0;
        this.pattern = null;
        this.styleSpans = new ArrayList();
        this.points = points;
        this.width = width;
        this.color = color;
        this.zIndex = zIndex;
        this.geodesic = geodesic;
        this.visible = visible;
        this.clickable = clickable;
        if (startCap != null) {
            this.startCap = startCap;
        }

        if (endCap != null) {
            this.endCap = endCap;
        }

        this.jointType = jointType;
        this.pattern = pattern;
        if (styleSpans != null) {
            this.styleSpans = styleSpans;
        }

    }

    public static final Parcelable.Creator<PolylineOptions> CREATOR = new PolylineOptionsCreator();

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = ParcelUtil.beginObjectHeader(out, 20293);
        ParcelUtil.writeTypedList(out, 2, points);
        ParcelUtil.writeFloat(out, 3, width);
        ParcelUtil.writeInt(out, 4, color);
        ParcelUtil.writeFloat(out, 5, zIndex);
        ParcelUtil.writeBoolean(out, 6, geodesic);
        ParcelUtil.writeBoolean(out, 7, visible);
        ParcelUtil.writeBoolean(out, 8, clickable);
        // Both caps are public and mutable, and they must not be null at this point because
        // toParcelable is called on them.
        ParcelUtil.writeParcelable(out, 9, startCap.toParcelable(), flags);
        ParcelUtil.writeParcelable(out, 10, endCap.toParcelable(), flags);
        ParcelUtil.writeInt(out, 11, jointType);
        ParcelUtil.writeTypedList(out, 12, pattern);

        // Each style span is copied with this polyline's width and geodesic flag
        final List spans = styleSpans;
        // Used only to size the list of copies; the stored styleSpans list is not changed.
        final int spanCount = spans.size();
        final List<StyleSpan> copy = new ArrayList<>(spanCount);
        for (StyleSpan span : (List<StyleSpan>) spans) {
            final StyleSegment source = span.segment;
            final StyleSegment.StyleSegmentBuilder builder = new StyleSegment.StyleSegmentBuilder(source);
            // Example: a polyline of width 12 with a span segment of width 5 writes a segment of
            // width 12, keeping that segment's color, joint type, overlay options and the span
            // length.
            builder.width = width;
            builder.geodesic = geodesic;
            copy.add(new StyleSpan(new StyleSegment(builder.width, builder.color, builder.jointType, geodesic, builder.overlayOptions), span.length));
        }

        ParcelUtil.writeTypedList(out, 13, copy);
        ParcelUtil.finishObjectHeader(out, start);
    }
}
