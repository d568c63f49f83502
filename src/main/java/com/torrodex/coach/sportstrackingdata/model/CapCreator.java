/*
 * Walks the safe-parcel fields of one object, keeping the type, the bitmap binder and the
 * reference width, then picks the Cap subclass from the type. Unknown field ids are skipped.
 */
package com.torrodex.coach.sportstrackingdata.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * Reads a {@link Cap} from the fields Cap.writeToParcel writes, as the subclass its type names.
 */
public final class CapCreator implements Parcelable.Creator<Cap> {

    @Override
    public final Cap createFromParcel(Parcel in) {
        // validateObjectHeader returns this object's end position, and the loop reads fields until
        // the parcel position reaches it.
        int end = SafeParcelReader.validateObjectHeader(in);
        int type = 0;
        IBinder bitmap = null;
        Float refWidth = null;
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    type = SafeParcelReader.readInt(in, header);
                    break;
                case 3:
                    bitmap = SafeParcelReader.readIBinder(in, header);
                    break;
                case 4:
                    refWidth = SafeParcelReader.readFloatObject(in, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, header);
            }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        // The binder is wrapped back into a BitmapDescriptor only when one was written, so a
        // missing field 3 leaves the descriptor null.
        BitmapDescriptor descriptor = bitmap == null ? null : new BitmapDescriptor(IObjectWrapper.Stub.asInterface(bitmap));
        switch (type) {
            case 0:
                return new ButtCap();
            case 1:
                return new SquareCap();
            case 2:
                return new RoundCap();
            case 3:
                // CustomCap rejects a missing bitmap or width itself.
                return new CustomCap(descriptor, refWidth == null ? 0.0F : refWidth);
            // Any other type keeps its number, together with whatever bitmap and width were read,
            // as a plain Cap.
            default:
                return new Cap(type, descriptor, refWidth);
        }
    }

    @Override
    public final Cap[] newArray(int size) {
        return new Cap[size];
    }
}
