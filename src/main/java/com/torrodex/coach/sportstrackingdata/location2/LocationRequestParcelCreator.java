/*
 * Rebuilds a LocationRequestParcel on the receiving side of a binder call: createFromParcel walks
 * the object's fields by id and passes them to the constructor, and newArray serves Parcelable
 * array reads.
 */
package com.torrodex.coach.sportstrackingdata.location2;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a LocationRequestParcel back from the safe-parcel fields 1 to 6 it writes.
 */
public final class LocationRequestParcelCreator implements Parcelable.Creator<LocationRequestParcel> {

    @Override
    public LocationRequestParcel createFromParcel(Parcel parcel) {
        // validateObjectHeader gives the offset where this object's data ends; the loop reads
        // fields until the position reaches it, so fields may arrive in any order.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields missing from the parcel keep these defaults: type 0, and null for both binders,
        // the intent and the strings.
        int type = 0;
        IBinder callbackBinder = null;
        IBinder listenerBinder = null;
        PendingIntent intent = null;
        String packageName = null;
        String attributionTag = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: type = SafeParcelReader.readInt(parcel, header); break;
                case 2: callbackBinder = SafeParcelReader.readIBinder(parcel, header); break;
                case 3: listenerBinder = SafeParcelReader.readIBinder(parcel, header); break;
                case 4: intent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR); break;
                case 5: packageName = SafeParcelReader.createString(parcel, header); break;
                case 6: attributionTag = SafeParcelReader.createString(parcel, header); break;
                // An unknown field id is skipped by its stored size, so a parcel with extra fields
                // still reads.
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws if reading did not stop exactly at the object's end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new LocationRequestParcel(type, callbackBinder, listenerBinder, intent, packageName, attributionTag);
    }

    @Override
    public LocationRequestParcel[] newArray(int size) {
        return new LocationRequestParcel[size];
    }
}
