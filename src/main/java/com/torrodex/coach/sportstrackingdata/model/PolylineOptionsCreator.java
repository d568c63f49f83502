/*
 * Reads a polyline's fields by id into locals and hands all twelve to the PolylineOptions
 * constructor. Points, pattern and style spans are read as typed lists. Both caps are read through
 * one shared CapCreator, so each cap comes back as the subclass its type names.
 */
package com.torrodex.coach.sportstrackingdata.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;

import java.util.ArrayList;

/**
 * Reads a {@link PolylineOptions} from the field ids 2 to 13 that PolylineOptions.writeToParcel
 * writes; a missing field keeps the default of the no-argument constructor.
 */
public final class PolylineOptionsCreator implements Parcelable.Creator<PolylineOptions> {

    /**
     * One creator serves both cap fields; its createFromParcel keeps all its state in locals, so
     * sharing it holds no data between calls.
     */
    private static final CapCreator CAP_CREATOR = new CapCreator();

    @Override
    public final PolylineOptions createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        // Points and pattern stay null when their field is absent, and the constructor receives
        // that null.
        ArrayList points = null;
        float width = 10.0F;
        int color = -16777216;
        float zIndex = 0.0F;
        boolean geodesic = true;
        boolean visible = false;
        boolean clickable = false;
        // Null caps and null style spans are replaced by the constructor's defaults.
        Cap startCap = null;
        Cap endCap = null;
        int jointType = 0;
        ArrayList pattern = null;
        ArrayList styleSpans = null;
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    // createTypedList reads a length-prefixed list of LatLng objects into the raw
                    // ArrayList declared above.
                    points = SafeParcelReader.createTypedList(in, header, LatLng.CREATOR);
                    break;
                case 3:
                    width = SafeParcelReader.readFloat(in, header);
                    break;
                case 4:
                    color = SafeParcelReader.readInt(in, header);
                    break;
                case 5:
                    zIndex = SafeParcelReader.readFloat(in, header);
                    break;
                case 6:
                    geodesic = SafeParcelReader.readBoolean(in, header);
                    break;
                case 7:
                    visible = SafeParcelReader.readBoolean(in, header);
                    break;
                case 8:
                    clickable = SafeParcelReader.readBoolean(in, header);
                    break;
                case 9:
                    // Each cap is a nested object with its own header, so CapCreator validates and
                    // bounds it separately from this object.
                    startCap = SafeParcelReader.createParcelable(in, header, CAP_CREATOR);
                    break;
                case 10:
                    endCap = SafeParcelReader.createParcelable(in, header, CAP_CREATOR);
                    break;
                case 11:
                    jointType = SafeParcelReader.readInt(in, header);
                    break;
                case 12:
                    pattern = SafeParcelReader.createTypedList(in, header, PatternItem.CREATOR);
                    break;
                case 13:
                    // Style spans are read with StyleSpan.CREATOR, whose field ids must match
                    // those that StyleSpan.writeToParcel writes.
                    styleSpans = SafeParcelReader.createTypedList(in, header, StyleSpan.CREATOR);
                    break;
                default:
                    // An unknown id is skipped by its header's length, which keeps the following
                    // fields readable.
                    SafeParcelReader.skipUnknownField(in, header);
            }
        }
        // ensureAtEnd throws unless reading stopped exactly at end.
        SafeParcelReader.ensureAtEnd(in, end);
        // startCap and endCap share a type, as do the three booleans, so swapping them here would
        // compile but mix up the values.
        return new PolylineOptions(points, width, color, zIndex, geodesic, visible, clickable, startCap, endCap, jointType, pattern, styleSpans);
    }

    @Override
    public final PolylineOptions[] newArray(int size) {
        return new PolylineOptions[size];
    }
}
