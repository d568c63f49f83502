package com.torrodex.coach.sportstrackingdata.location2;

import com.torrodex.coach.sportstrackingdata.result.StatusTaskHelper;
import com.torrodex.coach.sportstrackingdata.tasks.ResultCallback;

/**
 * Completes a Boolean result from a settings status; onCompleted does nothing.
 */
public final class LocationAvailabilityCallback extends LocationSettingsCallbackStub {
    public final Object value;
    public final ResultCallback<Boolean> callback;

    public LocationAvailabilityCallback(Boolean value, ResultCallback<Boolean> callback) {
        this.value = value;
        this.callback = callback;
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onSettingsResult(LocationSettingsResultParcel parcel) {
        // The stored value, possibly null, is the success result.
        StatusTaskHelper.completeWithStatus(parcel.status, value, callback);
    }
}
