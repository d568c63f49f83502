package com.torrodex.coach.sportstrackingdata.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torrodex.coach.sportstrackingdata.parcel.ParcelUtil;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A style applied over a number of segments of a polyline.
 */
public final class StyleSpan extends AbstractSafeParcelable {

    public final StyleSegment segment;

    /**
     * How many segments of the polyline the style covers.
     */
    public final double length;

    public StyleSpan(final StyleSegment segment, final double length) {
        this.segment = segment;
        this.length = length;
    }

    /**
     * PolylineOptionsCreator reads field 13 with this creator, so each span comes back through it.
     */
    public static final Parcelable.Creator<StyleSpan> CREATOR = new StyleSpanCreator();

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Field ids 2 and 3 must match what StyleSpanCreator reads.
        int start = ParcelUtil.beginObjectHeader(out, 20293);
        ParcelUtil.writeParcelable(out, 2, segment, flags);
        // Written as a double; the reader must read field 3 as a double too.
        SafeParcelWriter.writeDouble(out, 3, length);
        ParcelUtil.finishObjectHeader(out, start);
    }
}
