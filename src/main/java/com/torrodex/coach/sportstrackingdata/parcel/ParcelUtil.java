package com.torrodex.coach.sportstrackingdata.parcel;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

/**
 * Field writers for the safe-parcel format of the map option classes. Each call writes one
 * numbered field; a null value writes nothing for that field, so the reader keeps its default.
 */
public final class ParcelUtil {

    private ParcelUtil() {}

    /**
     * Opens an object; the header value is the safe-parcel object marker (20293), which the
     * writer puts itself. Returns the position that finishObjectHeader needs.
     */
    public static int beginObjectHeader(Parcel out, int header) {
        // Returns the position finishObjectHeader needs; the header argument plays no part here.
        return SafeParcelWriter.beginObjectHeader(out);
    }

    public static void finishObjectHeader(Parcel out, int start) {
        // start must be the value beginObjectHeader returned, because the object's size is filled
        // in at that position.
        SafeParcelWriter.finishObjectHeader(out, start);
    }

    /**
     * Primitives have no null, so these fields are always written.
     */
    public static void writeBoolean(Parcel out, int id, boolean value) {
        SafeParcelWriter.writeBoolean(out, id, value);
    }

    public static void writeFloat(Parcel out, int id, float value) {
        SafeParcelWriter.writeFloat(out, id, value);
    }

    public static void writeInt(Parcel out, int id, int value) {
        SafeParcelWriter.writeInt(out, id, value);
    }

    public static void writeString(Parcel out, int id, String value) {
        // The false flag means a null string writes no field at all, which keeps the reader's
        // default.
        SafeParcelWriter.writeString(out, id, value, false);
    }

    public static void writeIBinder(Parcel out, int id, IBinder value) {
        // Same false flag: a null binder writes nothing.
        SafeParcelWriter.writeIBinder(out, id, value, false);
    }

    public static void writeParcelable(Parcel out, int id, Parcelable value, int flags) {
        // A null parcelable writes nothing for the field.
        SafeParcelWriter.writeParcelable(out, id, value, flags, false);
    }

    public static <T extends Parcelable> void writeTypedList(Parcel out, int id, List<T> values) {
        // A null list writes nothing; an empty list is still written.
        SafeParcelWriter.writeTypedList(out, id, values, false);
    }
}
