/*
 * Binder stub for the location status callback interface. Transaction code 1 reads a Status and
 * then a Location, in that order, and completes the wrapped task with the location or with an API
 * exception.
 */
package com.torrodex.coach.sportstrackingdata.location2;

import android.location.Location;
import android.os.Parcel;

import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.common.api.Status;

public abstract class LocationStatusCallbackStub extends LocationStubBase {

    public LocationStatusCallbackStub() {
        super("com.google.android.gms.location.internal.ILocationStatusCallback");
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel) {
        // Any other code returns false to report it as not handled.
        if (i == 1) {
            Status status = (Status) ParcelHelper.createParcelable(parcel, Status.CREATOR);
            Location location = (Location) ParcelHelper.createParcelable(parcel, Location.CREATOR);
            ParcelHelper.ensureAtEnd(parcel);
            // The cast means this stub works only when the concrete object is a
            // ResultListenerAdapter.
            TaskUtil.setResultOrApiException(status, location, ((ResultListenerAdapter) this).completionSource);
        } else {
            return false;
        }
        return true;
    }
}
