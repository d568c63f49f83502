/*
 * Rebuilds a StyleSpan from a safe-parcel stream. The object header gives the end position. Each
 * field header read before that end is dispatched by its id: field 2 goes to the segment, field 3
 * to the length, and any other id is skipped.
 */
package com.torrodex.coach.sportstrackingdata.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a {@link StyleSpan} from the fields StyleSpan.writeToParcel writes.
 */
public final class StyleSpanCreator implements Parcelable.Creator<StyleSpan> {

    @Override
    public final StyleSpan createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        StyleSegment segment = null;
        // These defaults stand when a field is absent: a parcel holding only field 2 gives length
        // 1.0, and one holding neither field gives a null segment.
        double length = 1.0;
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    segment = SafeParcelReader.createParcelable(in, header, StyleSegment.CREATOR);
                    break;
                case 3:
                    length = SafeParcelReader.readDouble(in, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, header);
            }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        return new StyleSpan(segment, length);
    }

    @Override
    public final StyleSpan[] newArray(int size) {
        return new StyleSpan[size];
    }
}
