package com.torrodex.coach.sportstrackingdata.location2;

import com.torrodex.coach.sportstrackingdata.api.Api;
import com.torrodex.coach.sportstrackingdata.maps2.RemoteCallback;
import com.torrodex.coach.sportstrackingdata.location.LastLocationRequest;
import com.torrodex.coach.sportstrackingdata.tasks.TaskCompletionSource;

/**
 * Requests the last known location once; the result completes the task source passed as callback.
 */
public final class LastLocationRequester implements RemoteCallback {

    public final LastLocationRequest request;

    public LastLocationRequester(LastLocationRequest request) {
        this.request = request;
    }

    @Override
    public final void accept(Api.Client client, Object callback) {
        LocationServiceClient locationClient = (LocationServiceClient) client;
        TaskCompletionSource locationTaskCallback = (TaskCompletionSource) callback;
        Api api = FusedLocationClient.API;
        // The request is passed through unchanged; validation, if any, happens in the client.
        locationClient.requestLastLocation(request, locationTaskCallback);
    }
}
