/*
 * Walks the safe-parcel object from its header to its end, reading each known field by ID and
 * skipping unknown ones, then builds a ClientInfo. A field absent from the parcel keeps its
 * default: 0 for the ints, null for the strings and parent, and an empty list for extras.
 */
package com.torrodex.coach.sportstrackingdata.location2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a ClientInfo back from the safe-parcel fields 1 to 8 that ClientInfo writes.
 */
public final class ClientInfoCreator implements Parcelable.Creator<ClientInfo> {

    @Override
    public ClientInfo createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int uid = 0;
        int pid = 0;
        int flags = 0;
        String packageName = null;
        String attributionTag = null;
        String moduleId = null;
        ClientInfo parent = null;
        List extras = new ArrayList();
        // Fields may come in any order; a parcel holding only fields 1 and 3 gives that uid and
        // package name, with pid and flags 0 and an empty extras list.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: uid = SafeParcelReader.readInt(parcel, header); break;
                case 2: pid = SafeParcelReader.readInt(parcel, header); break;
                case 3: packageName = SafeParcelReader.createString(parcel, header); break;
                case 4: attributionTag = SafeParcelReader.createString(parcel, header); break;
                case 5: flags = SafeParcelReader.readInt(parcel, header); break;
                case 6: moduleId = SafeParcelReader.createString(parcel, header); break;
                // Fields 7 and 8 read nested ClientInfo objects through the same creator, so
                // reading a parent or an extras entry runs this method again.
                case 7: parent = SafeParcelReader.createParcelable(parcel, header, ClientInfo.CREATOR); break;
                case 8: extras = SafeParcelReader.createTypedList(parcel, header, ClientInfo.CREATOR); break;
                default: SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws a parse exception unless reading stopped exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor's argument order differs from the field IDs: flags (field 5) comes after
        // moduleId (field 6), and extras (8) comes before parent (7).
        return new ClientInfo(uid, pid, packageName, attributionTag, moduleId, flags, extras, parent);
    }

    @Override
    public ClientInfo[] newArray(int size) {
        return new ClientInfo[size];
    }
}
