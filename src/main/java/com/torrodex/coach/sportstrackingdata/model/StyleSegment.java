/*
 * Immutable style of one polyline segment, made of width, color, joint type, geodesic flag and
 * tile overlay options, written to a Parcel as safe-parcel fields tagged 2 to 6. Its nested
 * builder is a mutable copy with no build method. PolylineOptions seeds a builder from an existing
 * segment, changes its width and geodesic flag, and constructs a new StyleSegment from the
 * builder's fields.
 */
package com.torrodex.coach.sportstrackingdata.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import com.torrodex.coach.sportstrackingdata.parcel.ParcelUtil;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * A data model to describe a polyline segment style.
 */
public final class StyleSegment extends AbstractSafeParcelable {

    public final float width;

    public final int color;

    public final int jointType;

    public final boolean geodesic;

    public final TileOverlayOptions overlayOptions;

    /**
     * The parameter named tileProvider is stored as overlayOptions; no argument is checked.
     */
    public StyleSegment(final float width, final int color, final int jointType, final boolean geodesic, final TileOverlayOptions tileProvider) {
        this.width = width;
        this.color = color;
        this.jointType = jointType;
        this.geodesic = geodesic;
        this.overlayOptions = tileProvider;
    }

    public static final Parcelable.Creator<StyleSegment> CREATOR = new StyleSegmentCreator();

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int start = ParcelUtil.beginObjectHeader(out, 20293);
        ParcelUtil.writeFloat(out, 2, width);
        ParcelUtil.writeInt(out, 3, color);
        ParcelUtil.writeInt(out, 4, jointType);
        ParcelUtil.writeBoolean(out, 5, geodesic);
        ParcelUtil.writeParcelable(out, 6, overlayOptions, flags);
        ParcelUtil.finishObjectHeader(out, start);
    }

    /**
     * Mutable holder for the values of a {@link StyleSegment}.
     */
    public static final class StyleSegmentBuilder {
        public float width;
        public int color;
        public int jointType;
        public TileOverlayOptions overlayOptions;
        public boolean geodesic;

        /**
         * Leaves every field at Java's default of 0, false or null.
         */
        public StyleSegmentBuilder() {
        }

        /**
         * Creates a new instance of the {@code StyleSegmentBuilder} from a base object.
         */
        public StyleSegmentBuilder(StyleSegment base) {
            // Copies all five values unchanged; color and joint type pass through a Pair and come
            // out as the same ints.
            width = base.width;
            Pair<Integer, Integer> colorAndJoint = new Pair<>(base.color, base.jointType);
            color = colorAndJoint.first;
            jointType = colorAndJoint.second;
            geodesic = base.geodesic;
            overlayOptions = base.overlayOptions;
        }
    }
}
