/*
 * Settings-result callback that completes a Boolean task from the status carried in the parcel:
 * the stored value on success, an API exception otherwise. onCompleted does nothing.
 */
package com.torrodex.coach.sportstrackingdata.location2;

import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LocationAvailabilityCallback extends LocationSettingsCallbackStub {
    public final Object value;
    public final TaskCompletionSource<Boolean> callback;

    public LocationAvailabilityCallback(Boolean value, TaskCompletionSource<Boolean> callback) {
        this.value = value;
        this.callback = callback;
    }

    @Override
    public final void onCompleted() {
    }

    @Override
    public final void onSettingsResult(LocationSettingsResultParcel parcel) {
        TaskUtil.setResultOrApiException(parcel.status, (Boolean) value, callback);
    }
}
