/*
 * Remote call that sets a mock location on the location service. It uses the callback form when
 * the MOCK_LOCATION feature is supported and the plain setMockLocation call otherwise.
 */
package com.torrodex.coach.sportstrackingdata.location2;

import android.location.Location;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.torrodex.coach.sportstrackingdata.location.LocationFeatures;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SetMockLocationOperation implements RemoteCall<Api.Client, Object> {
    public final Location location;

    public SetMockLocationOperation(Location location) {
        this.location = location;
    }

    @Override
    public final void accept(Api.Client apiClient, Object callback) throws android.os.RemoteException {
        LocationServiceClient client = (LocationServiceClient) apiClient;
        TaskCompletionSource resultCallback = (TaskCompletionSource) callback;
        // reading the API holder makes sure its class is initialized
        Api api = LocationServices.API;
        boolean supported = client.isFeatureSupported(LocationFeatures.MOCK_LOCATION);
        // With the callback, the service's status decides the outcome: null on success, an API
        // exception on failure.
        if (supported) {
            ((RemoteLocationService) client.getService()).setMockLocationWithCallback(location, new BooleanResultCallback(null, resultCallback));
        } else {
            ((RemoteLocationService) client.getService()).setMockLocation(location);
            // The plain call reports no status, so the task is completed with null once it
            // returns; if the call throws, the exception propagates and this code leaves the task
            // unset.
            resultCallback.setResult(null);
        }
    }
}
