/*
 * A remote call that asks the connected location client for the last known location. It passes
 * along the stored request and the task's completion source, which the client later completes.
 */
package com.torrodex.coach.sportstrackingdata.location2;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LastLocationRequester implements RemoteCall<Api.Client, Object> {

    public final LastLocationRequest request;

    public LastLocationRequester(LastLocationRequest request) {
        this.request = request;
    }

    @Override
    public final void accept(Api.Client client, Object callback) {
        // Both casts are unchecked, so any other client or callback type throws
        // ClassCastException.
        LocationServiceClient locationClient = (LocationServiceClient) client;
        TaskCompletionSource locationTaskCallback = (TaskCompletionSource) callback;
        Api api = FusedLocationClient.API;
        locationClient.requestLastLocation(request, locationTaskCallback);
    }
}
