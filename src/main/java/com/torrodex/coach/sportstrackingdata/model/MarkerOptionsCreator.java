/*
 * Reads the marker's fields in whatever order the parcel holds them, with each field id selecting
 * one local variable, then passes all fourteen to the MarkerOptions constructor in a fixed order.
 * Position, title, snippet and icon stay null when their field is absent.
 */
package com.torrodex.coach.sportstrackingdata.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;

/**
 * Reads a {@link MarkerOptions} from the field ids 2 to 15 that MarkerOptions.writeToParcel
 * writes; a missing field keeps the default of the no-argument constructor.
 */
public final class MarkerOptionsCreator implements Parcelable.Creator<MarkerOptions> {

    @Override
    public final MarkerOptions createFromParcel(Parcel in) {
        // The returned end bounds the loop, so fields of whatever follows this object in the
        // parcel are never read as the marker's.
        int end = SafeParcelReader.validateObjectHeader(in);
        LatLng position = null;
        String title = null;
        String snippet = null;
        IBinder icon = null;
        // If the parcel holds only field 2, anchorU and anchorV stay 0.5 and 1.0 and every other
        // local keeps the default set here.
        float anchorU = 0.5F;
        float anchorV = 1.0F;
        boolean flat = false;
        boolean visible = true;
        boolean draggable = false;
        float rotation = 0.0F;
        float infoWindowAnchorU = 0.5F;
        float infoWindowAnchorV = 0.0F;
        float alpha = 1.0F;
        float zIndex = 0.0F;
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    position = SafeParcelReader.createParcelable(in, header, LatLng.CREATOR);
                    break;
                case 3:
                    title = SafeParcelReader.createString(in, header);
                    break;
                case 4:
                    snippet = SafeParcelReader.createString(in, header);
                    break;
                case 5:
                    // The icon stays a raw IBinder here and is handed to the constructor as such.
                    icon = SafeParcelReader.readIBinder(in, header);
                    break;
                case 6:
                    anchorU = SafeParcelReader.readFloat(in, header);
                    break;
                case 7:
                    anchorV = SafeParcelReader.readFloat(in, header);
                    break;
                case 8:
                    flat = SafeParcelReader.readBoolean(in, header);
                    break;
                case 9:
                    visible = SafeParcelReader.readBoolean(in, header);
                    break;
                case 10:
                    draggable = SafeParcelReader.readBoolean(in, header);
                    break;
                case 11:
                    rotation = SafeParcelReader.readFloat(in, header);
                    break;
                case 12:
                    infoWindowAnchorU = SafeParcelReader.readFloat(in, header);
                    break;
                case 13:
                    infoWindowAnchorV = SafeParcelReader.readFloat(in, header);
                    break;
                case 14:
                    alpha = SafeParcelReader.readFloat(in, header);
                    break;
                case 15:
                    zIndex = SafeParcelReader.readFloat(in, header);
                    break;
                default:
                    // An unknown id is skipped by the length in its header, so the loop stays
                    // aligned on the next field.
                    SafeParcelReader.skipUnknownField(in, header);
            }
        }
        // ensureAtEnd throws when the position does not land exactly on end, as happens when a
        // field's length runs past the object.
        SafeParcelReader.ensureAtEnd(in, end);
        // The argument order must match the constructor's parameter order. Several neighbours
        // share a type, such as the three booleans and the five trailing floats, so a swap would
        // still compile but mix up values.
        return new MarkerOptions(position, title, snippet, icon, anchorU, anchorV, flat, visible, draggable, rotation, infoWindowAnchorU, infoWindowAnchorV, alpha, zIndex);
    }

    @Override
    public final MarkerOptions[] newArray(int size) {
        // The framework uses this when reading arrays of markers; the slots start null.
        return new MarkerOptions[size];
    }
}
