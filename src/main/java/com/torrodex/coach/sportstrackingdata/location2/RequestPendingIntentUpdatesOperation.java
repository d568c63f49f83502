/*
 * Remote call that asks the location service to send updates for a request to a PendingIntent.
 * When the PENDING_INTENT_UPDATES feature is supported, it uses the receiver-based call with a
 * Status callback. Otherwise it uses updateLocationRequest with a wrapped request and a settings
 * callback. In both cases the task ends with null on success or an API exception built from the
 * returned status.
 */
package com.torrodex.coach.sportstrackingdata.location2;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.torrodex.coach.sportstrackingdata.location.LocationFeatures;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.torrodex.coach.sportstrackingdata.uihelpers.HashCombiner;
import com.google.android.gms.location.LocationRequest;

public final class RequestPendingIntentUpdatesOperation implements RemoteCall<Api.Client, Object> {
    public final LocationRequest request;
    public final PendingIntent pendingIntent;

    public RequestPendingIntentUpdatesOperation(LocationRequest request, PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
        this.request = request;
    }

    @Override
    public final void accept(Api.Client apiClient, Object callback) throws android.os.RemoteException {
        LocationServiceClient client = (LocationServiceClient) apiClient;
        TaskCompletionSource resultCallback = (TaskCompletionSource) callback;
        // reading the API holder makes sure its class is initialized
        Api api = LocationServices.API;
        // Support is checked on the connected client each time accept runs.
        boolean supported = client.isFeatureSupported(LocationFeatures.PENDING_INTENT_UPDATES);
        if (supported) {
            ((RemoteLocationService) client.getService()).requestUpdatesWithReceiver(
                    new LocationRequestParcel(3, null, null, pendingIntent, null, null), request,
                    new BooleanResultCallback(null, resultCallback));
        } else {
            RemoteLocationService service = (RemoteLocationService) client.getService();
            LocationRequest.Builder builder = new LocationRequest.Builder(request);
            // the served LocationRequest (21.3.0) holds no module id, so there is none to clear
            LocationRequestWrapper wrapper = LocationRequestWrapper.wrap(builder.build());
            // Both branches give their callback a null value, so a successful status completes the
            // task with null.
            LocationAvailabilityCallback statusCallback = new LocationAvailabilityCallback(null, resultCallback);
            // The last argument is derived from a fixed prefix and the intent's hashCode.
            service.updateLocationRequest(new LocationRequestUpdate(1, wrapper, null, null, pendingIntent, statusCallback,
                    HashCombiner.concatWithInt("PendingIntent@", pendingIntent.hashCode())));
        }
    }
}
