/*
 * Remote call that registers a location request under a callback key. When run on a connected
 * client, it passes the key, the request and the task source to the client's
 * requestLocationUpdates.
 */
package com.torrodex.coach.sportstrackingdata.location2;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.location.LocationRequest;

public final class RequestLocationUpdatesOperation implements RemoteCall<Api.Client, Object> {
    public final LocationRequest request;
    public final ListenerRegistrationKey callbackKey;

    public RequestLocationUpdatesOperation(ListenerRegistrationKey callbackKey, LocationRequest request) {
        this.callbackKey = callbackKey;
        this.request = request;
    }

    @Override
    public final void accept(Api.Client apiClient, Object callback) {
        // Casting to LocationServiceClient means running this on any other Api.Client type throws
        // ClassCastException.
        LocationServiceClient client = (LocationServiceClient) apiClient;
        TaskCompletionSource resultCallback = (TaskCompletionSource) callback;
        // reading the API holder makes sure its class is initialized
        Api api = LocationServices.API;
        client.requestLocationUpdates(callbackKey, request, resultCallback);
    }
}
