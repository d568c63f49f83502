/*
 * Rebuilds TileOverlayOptions from a safe-parcel stream by reading fields up to the end position
 * the object header gives, keeping the binder under id 2 as the tile provider and skipping any
 * other field by its header's size.
 */
package com.torrodex.coach.sportstrackingdata.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a {@link TileOverlayOptions} from the provider binder under field id 2.
 */
public final class TileOverlayOptionsCreator implements Parcelable.Creator<TileOverlayOptions> {

    @Override
    public final TileOverlayOptions createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        // Stays null when the parcel carries no field 2, so the options are then built with a null
        // provider.
        IBinder tileProvider = null;
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            if (SafeParcelReader.getFieldId(header) == 2) {
                tileProvider = SafeParcelReader.readIBinder(in, header);
            } else {
                SafeParcelReader.skipUnknownField(in, header);
            }
        }
        // Fails unless reading stopped exactly at the object's end.
        SafeParcelReader.ensureAtEnd(in, end);
        return new TileOverlayOptions(tileProvider);
    }

    @Override
    public final TileOverlayOptions[] newArray(int size) {
        return new TileOverlayOptions[size];
    }
}
