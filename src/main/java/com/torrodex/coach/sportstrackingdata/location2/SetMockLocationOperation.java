package com.torrodex.coach.sportstrackingdata.location2;

import android.location.Location;

import com.torrodex.coach.sportstrackingdata.api.ServiceApi;
import com.torrodex.coach.sportstrackingdata.maps2.RemoteCallback;
import com.torrodex.coach.sportstrackingdata.locationcore.LocationFeatures;
import com.torrodex.coach.sportstrackingdata.tasks.ResultCallback;

/**
 * Sets a mock location, picking the callback form when the service supports it.
 */
public final class SetMockLocationOperation implements RemoteCallback {
    public final Location location;

    public SetMockLocationOperation(Location location) {
        this.location = location;
    }

    @Override
    public final void accept(ServiceApi.Client apiClient, Object callback) {
        LocationServiceClient client = (LocationServiceClient) apiClient;
        ResultCallback resultCallback = (ResultCallback) callback;
        // reading the API holder makes sure its class is initialized
        ServiceApi api = LocationServices.API;
        // The support check decides which service call is made.
        boolean supported = client.isFeatureSupported(LocationFeatures.MOCK_LOCATION);
        if (supported) {
            ((RemoteLocationService) client.getService()).setMockLocationWithCallback(location, new BooleanResultCallback(null, resultCallback));
        } else {
            ((RemoteLocationService) client.getService()).setMockLocation(location);
            // The old call reports no status, so the result is completed at once with null.
            resultCallback.setResult(null);
        }
    }
}
