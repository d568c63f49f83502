/*
 * Reads the five fields of a style segment by id and passes them to the StyleSegment constructor.
 * Absent numbers and flags stay zero or false, and an absent overlay stays null.
 */
package com.torrodex.coach.sportstrackingdata.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a {@link StyleSegment} from the field ids 2 to 6 that StyleSegment.writeToParcel writes.
 */
public final class StyleSegmentCreator implements Parcelable.Creator<StyleSegment> {

    @Override
    public final StyleSegment createFromParcel(Parcel in) {
        // Fields are read, in whatever order they were written, until the position reaches the end
        // that the header gives.
        int end = SafeParcelReader.validateObjectHeader(in);
        float width = 0.0F;
        int color = 0;
        int jointType = 0;
        boolean geodesic = false;
        TileOverlayOptions overlayOptions = null;
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    width = SafeParcelReader.readFloat(in, header);
                    break;
                case 3:
                    color = SafeParcelReader.readInt(in, header);
                    break;
                case 4:
                    jointType = SafeParcelReader.readInt(in, header);
                    break;
                case 5:
                    geodesic = SafeParcelReader.readBoolean(in, header);
                    break;
                case 6:
                    // The overlay options are a nested object read through
                    // TileOverlayOptions.CREATOR, which handles that object's own header.
                    overlayOptions = SafeParcelReader.createParcelable(in, header, TileOverlayOptions.CREATOR);
                    break;
                default:
                    // An unknown id is skipped by its header's length, keeping the loop aligned.
                    SafeParcelReader.skipUnknownField(in, header);
            }
        }
        // Throws unless reading stopped exactly at end.
        SafeParcelReader.ensureAtEnd(in, end);
        return new StyleSegment(width, color, jointType, geodesic, overlayOptions);
    }

    @Override
    public final StyleSegment[] newArray(int size) {
        return new StyleSegment[size];
    }
}
