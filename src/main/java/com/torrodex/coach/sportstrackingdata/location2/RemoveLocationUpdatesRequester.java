package com.torrodex.coach.sportstrackingdata.location2;

import android.app.PendingIntent;

import com.torrodex.coach.sportstrackingdata.api.Api;
import com.torrodex.coach.sportstrackingdata.maps2.RemoteCallback;
import com.torrodex.coach.sportstrackingdata.apiinternal.StatusCallback;
import com.torrodex.coach.sportstrackingdata.common.BaseClient;
import com.torrodex.coach.sportstrackingdata.results.TaskResultHolder;
import com.torrodex.coach.sportstrackingdata.tasks.TaskCompletionSource;

/**
 * Removes location updates registered with the given PendingIntent through the legacy client.
 */
public final class RemoveLocationUpdatesRequester implements RemoteCallback {

    public final PendingIntent intent;

    public RemoveLocationUpdatesRequester(PendingIntent intent) {
        this.intent = intent;
    }

    @Override
    public final void accept(Api.Client client, Object callback) {
        // Client must be a LegacyLocationClient; another client type throws ClassCastException.
        BaseClient locationClient = (LegacyLocationClient) client;
        TaskCompletionSource locationCallback = (TaskCompletionSource) callback;
        Api api = LegacyLocationServices.API;

        TaskResultHolder resultHolder = new TaskResultHolder(locationCallback);
        // The remote status is delivered through the holder into the caller's task source.
        StatusCallback statusCallback = new StatusCallback(resultHolder);
        ((ILocationService) locationClient.getService()).removeLocationUpdatesWithIntent(intent, statusCallback);
    }
}
