/*
 * A remote call that fetches a single current location for a task. If the connected client
 * supports the dedicated feature, it asks the service directly and links caller cancellation to
 * the returned cancel token. Otherwise it builds an equivalent LocationRequest and registers a
 * listener through the client. When the caller cancels, that listener is removed again by its key.
 * In both paths the location ends up in the TaskCompletionSource passed as the callback.
 */
package com.torrodex.coach.sportstrackingdata.location2;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.ICancelToken;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.CurrentLocationRequest;
import com.torrodex.coach.sportstrackingdata.location.LocationFeatures;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.location.LocationRequest;

public final class CurrentLocationRequester implements RemoteCall<Api.Client, Object> {

    public final CurrentLocationRequest request;
    public final CancellationToken listener;

    public CurrentLocationRequester(CurrentLocationRequest request, CancellationToken listener) {
        this.request = request;
        this.listener = listener;
    }

    @Override
    public final void accept(Api.Client client, Object callback) throws android.os.RemoteException {
        CurrentLocationRequest request = this.request;
        CancellationToken listener = this.listener;
        // Both casts are unchecked, so this call works only with a LocationServiceClient and a
        // TaskCompletionSource.
        LocationServiceClient locationClient = (LocationServiceClient) client;
        TaskCompletionSource locationCallback = (TaskCompletionSource) callback;
        Api api = FusedLocationClient.API;

        if (locationClient.isFeatureSupported(LocationFeatures.GET_CURRENT_LOCATION)) {
            // The service reports through the adapter that wraps the caller's completion source.
            // It returns a token that can cancel the pending request.
            ICancelToken locationTask = ((ILocationService) locationClient.getService()).getCurrentLocationTask(request, new ResultListenerAdapter(locationCallback));

            // A null CancellationToken means the caller cannot cancel, so no hook is attached.
            if (listener != null) {
                ListenerHandleCallback handleCallback = new ListenerHandleCallback(locationTask);
                // When cancellation is requested on the token, the pending service call is
                // cancelled through its ICancelToken.
                listener.onCanceledRequested(handleCallback);
            }
        } else {
            // Fallback: a one-off registration through a regular location request
            ListenerHolder listenerHolder = ListenerHolders.createListenerHolder(new LastLocationCallback(locationClient, locationCallback),
                    NoOpCallback.INSTANCE, "GetCurrentLocation");
            // The key is taken here so the cancel hook can later remove exactly this registration.
            ListenerHolder.ListenerKey listenerKey = listenerHolder.getListenerKey();
            LocationListenerHolder listenerCallback = new LocationListenerHolder(listenerHolder, locationCallback);
            // This separate source tracks only the registration step. Its completion is handed to
            // a CompleteCallback built on the caller's source.
            TaskCompletionSource currentLocationRequestResult = new TaskCompletionSource<>();

            // Both the interval and the minimum update interval are 0, so updates are not
            // throttled. The duration then bounds how long the request lives.
            LocationRequest.Builder requestBuilder = new LocationRequest.Builder(request.getPriority(), 0L);
            requestBuilder.setMinUpdateIntervalMillis(0L);
            long durationMillis = request.getDurationMillis();
            // The duration must be positive. A value of 0 throws IllegalArgumentException before
            // anything is sent to the service.
            Preconditions.checkArgument(durationMillis > 0L, "durationMillis must be greater than 0");
            requestBuilder.setDurationMillis(durationMillis);
            requestBuilder.setGranularity(request.getGranularity());
            long maxUpdateAgeMillis = request.getMaxUpdateAgeMillis();
            // -1 is accepted as the implicit marker, and any other negative value, such as -5, is
            // rejected.
            Preconditions.checkArgument(maxUpdateAgeMillis == -1L || maxUpdateAgeMillis >= 0L,
                    "maxUpdateAgeMillis must be greater than or equal to 0, or IMPLICIT_MAX_UPDATE_AGE");
            requestBuilder.setMaxUpdateAgeMillis(maxUpdateAgeMillis);
            requestBuilder.zzb(request.zza());
            requestBuilder.zza(request.zzb());
            requestBuilder.setWaitForAccurateLocation(true);
            // the served CurrentLocationRequest and LocationRequest (21.3.0) carry no module id
            requestBuilder.zzc(request.zzc());

            locationClient.requestCurrentLocation(listenerCallback, requestBuilder.build(), currentLocationRequestResult);
            currentLocationRequestResult.getTask().addOnCompleteListener(new CompleteCallback(locationCallback));
            if (listener != null) {
                // On cancel, the listener is unregistered through the client using the key taken
                // above.
                LocationRemovalRunner disconnectCallback = new LocationRemovalRunner(locationClient, listenerKey);
                listener.onCanceledRequested(disconnectCallback);
            }
        }
    }
}
