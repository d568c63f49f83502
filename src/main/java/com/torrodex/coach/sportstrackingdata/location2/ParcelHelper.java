package com.torrodex.coach.sportstrackingdata.location2;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads the values of a binder call: a parcelable follows a presence flag (0 for null), and a
 * call must leave no data unread.
 */
public final class ParcelHelper {

    private ParcelHelper() {}

    public static Parcelable createParcelable(Parcel parcel, Parcelable.Creator<? extends Parcelable> creator) {
        // Any flag other than 0 means a parcelable follows.
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }

    public static void ensureAtEnd(Parcel parcel) {
        // dataAvail counts the bytes after the read position.
        int left = parcel.dataAvail();
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }
}
