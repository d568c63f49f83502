package com.torrodex.coach.sportstrackingdata.location2;

import android.os.Parcel;

/**
 * Receives the fused location service's result callback: code 1 carries the result parcel,
 * code 2 tells that the call has completed.
 */
public abstract class LocationSettingsCallbackStub extends LocationStubBase {

    public LocationSettingsCallbackStub() {
        // The service must write this interface token; LocationStubBase rejects a call whose token
        // differs.
        super("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
    }

    public abstract void onSettingsResult(LocationSettingsResultParcel parcel);

    public abstract void onCompleted();

    @Override
    public final boolean onTransact(int code, Parcel data) {
        if (code == 1) {
            // A presence flag of 0 gives a null result, which is passed on as null.
            LocationSettingsResultParcel result = (LocationSettingsResultParcel) ParcelHelper.createParcelable(data, LocationSettingsResultParcel.CREATOR);
            // Leftover bytes throw BadParcelableException before the result is handed on.
            ParcelHelper.ensureAtEnd(data);
            onSettingsResult(result);
        } else if (code == 2) {
            onCompleted();
        } else {
            // Any other code is unknown to this callback.
            return false;
        }
        return true;
    }
}
