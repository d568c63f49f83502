package com.torrodex.coach.sportstrackingdata.location2;

import com.torrodex.coach.sportstrackingdata.api.ServiceApi;
import com.torrodex.coach.sportstrackingdata.maps2.RemoteCallback;
import com.torrodex.coach.sportstrackingdata.tasks.ResultCallback;
import com.google.android.gms.location.LocationRequest;

/**
 * Registers a listener for updates under its key through the client.
 */
public final class RequestLocationUpdatesOperation implements RemoteCallback {
    public final LocationRequest request;
    public final ListenerRegistrationKey callbackKey;

    public RequestLocationUpdatesOperation(ListenerRegistrationKey callbackKey, LocationRequest request) {
        this.callbackKey = callbackKey;
        this.request = request;
    }

    @Override
    public final void accept(ServiceApi.Client apiClient, Object callback) {
        LocationServiceClient client = (LocationServiceClient) apiClient;
        ResultCallback resultCallback = (ResultCallback) callback;
        // reading the API holder makes sure its class is initialized
        ServiceApi api = LocationServices.API;
        // The same key must be used later to remove these updates.
        client.requestLocationUpdates(callbackKey, request, resultCallback);
    }
}
