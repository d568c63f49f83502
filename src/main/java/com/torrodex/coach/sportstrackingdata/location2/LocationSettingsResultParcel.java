/*
 * Carries a call's Status across the binder in safe-parcel form: writeToParcel puts the status
 * under field 1 inside an object header, and CREATOR reads it back from that layout.
 */
package com.torrodex.coach.sportstrackingdata.location2;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.torrodex.coach.sportstrackingdata.parcel.SafeParcelWriter;

/**
 * Result the fused location service sends back for a call: its status (field 1).
 */
public final class LocationSettingsResultParcel extends AbstractSafeParcelable {

    public static final Parcelable.Creator<LocationSettingsResultParcel> CREATOR = new Parcelable.Creator<LocationSettingsResultParcel>() {
        @Override
        public LocationSettingsResultParcel createFromParcel(Parcel parcel) {
            // Reads fields up to the end offset taken from the object header; a parcel without
            // field 1 gives a null status.
            int end = SafeParcelReader.validateObjectHeader(parcel);
            Status status = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                if (SafeParcelReader.getFieldId(header) == 1) {
                    status = SafeParcelReader.createParcelable(parcel, header, Status.CREATOR);
                } else {
                    // Any other field id is skipped by its size, so extra fields from the sender
                    // do not break the read.
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new LocationSettingsResultParcel(status);
        }

        @Override
        public LocationSettingsResultParcel[] newArray(int size) {
            return new LocationSettingsResultParcel[size];
        }
    };

    public final Status status;

    public LocationSettingsResultParcel(Status status) {
        this.status = status;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader returns the header's position so that finishObjectHeader can fill in
        // the object's length once field 1 is written; the reader uses that length as its end
        // offset.
        int start = SafeParcelWriter.beginObjectHeader(parcel, 20293);
        SafeParcelWriter.writeParcelable(parcel, 1, status, flags);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }
}
