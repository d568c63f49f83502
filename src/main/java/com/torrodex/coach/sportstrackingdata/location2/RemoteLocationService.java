package com.torrodex.coach.sportstrackingdata.location2;

import android.location.Location;
import android.os.IInterface;

import com.google.android.gms.location.LocationRequest;

/**
 * The location service's newer calls, which answer through a callback binder, beside the older
 * ones they replace.
 */
public interface RemoteLocationService extends IInterface {

    /** Asks the service for its state, answered on the callback. */
    void submit(LocationSettingsCallbackStub callback);

    /**
     * Answers through the callback binder.
     */
    void requestUpdatesWithReceiver(LocationRequestParcel receiver, LocationRequest request, BooleanResultCallback callback);

    /** The older update call: request or remove, as the update says. */
    void updateLocationRequest(LocationRequestUpdate update);

    void setMockLocationWithCallback(Location location, BooleanResultCallback callback);

    /**
     * The form without a callback; setMockLocationWithCallback answers on one.
     */
    void setMockLocation(Location location);
}
