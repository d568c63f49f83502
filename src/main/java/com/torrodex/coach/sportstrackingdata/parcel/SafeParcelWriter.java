package com.torrodex.coach.sportstrackingdata.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The safe-parcel field writer under the name the location client's parcels use; each call
 * writes one numbered field through {@link ParcelUtil}, which puts the object marker itself.
 */
public final class SafeParcelWriter {

    private SafeParcelWriter() {}

    /**
     * The returned position must go unchanged to finishObjectHeader.
     */
    public static int beginObjectHeader(Parcel out, int header) {
        return ParcelUtil.beginObjectHeader(out, header);
    }

    public static void finishObjectHeader(Parcel out, int start) {
        ParcelUtil.finishObjectHeader(out, start);
    }

    public static void writeInt(Parcel out, int id, int value) {
        ParcelUtil.writeInt(out, id, value);
    }

    /**
     * A null string writes no field, as in ParcelUtil.
     */
    public static void writeString(Parcel out, int id, String value) {
        ParcelUtil.writeString(out, id, value);
    }

    /**
     * A null binder or parcelable likewise writes nothing for its field.
     */
    public static void writeIBinder(Parcel out, int id, IBinder value) {
        ParcelUtil.writeIBinder(out, id, value);
    }

    public static void writeParcelable(Parcel out, int id, Parcelable value, int flags) {
        ParcelUtil.writeParcelable(out, id, value, flags);
    }

    /**
     * A null list writes nothing; every call keeps the numbered id as given.
     */
    public static <T extends Parcelable> void writeTypedList(Parcel out, int id, List<T> values) {
        ParcelUtil.writeTypedList(out, id, values);
    }
}
