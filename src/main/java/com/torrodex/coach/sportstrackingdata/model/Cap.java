package com.torrodex.coach.sportstrackingdata.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.torrodex.coach.sportstrackingdata.parcel.ParcelUtil;

/**
 * The shape drawn at one end of a polyline: type 0 butt, 1 square, 2 round, 3 custom bitmap.
 */
public class Cap extends AbstractSafeParcelable {

    public final int type;

    /**
     * Only a custom cap has a bitmap and a reference width; both are null otherwise.
     */
    public final BitmapDescriptor bitmap;
    public final Float bitmapRefWidth;

    protected Cap(int type, BitmapDescriptor bitmap, Float bitmapRefWidth) {
        this.type = type;
        this.bitmap = bitmap;
        this.bitmapRefWidth = bitmapRefWidth;
    }

    /**
     * The cap as written into the polyline options' parcel.
     */
    public final Parcelable toParcelable() {
        // The cap itself is the parcelable; nothing is copied.
        return this;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Same header constant as StyleSpan.writeToParcel; CapCreator reads the fields back by
        // their ids.
        int start = ParcelUtil.beginObjectHeader(out, 20293);
        ParcelUtil.writeInt(out, 2, type);
        // Field 3 is always written; without a bitmap it carries a null binder.
        ParcelUtil.writeIBinder(out, 3, bitmap == null ? null : bitmap.remote.asBinder());
        // Field 4 is left out when there is no width, so CapCreator keeps its null.
        if (bitmapRefWidth != null) {
            ParcelUtil.writeFloat(out, 4, bitmapRefWidth);
        }
        ParcelUtil.finishObjectHeader(out, start);
    }

    @Override
    public String toString() {
        return "[Cap: type=" + type + "]";
    }
}
