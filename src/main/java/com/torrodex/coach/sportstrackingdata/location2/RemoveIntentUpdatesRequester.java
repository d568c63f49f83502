package com.torrodex.coach.sportstrackingdata.location2;

import android.app.PendingIntent;

import com.torrodex.coach.sportstrackingdata.api.Api;
import com.torrodex.coach.sportstrackingdata.maps2.RemoteCallback;
import com.torrodex.coach.sportstrackingdata.common.BaseClient;
import com.torrodex.coach.sportstrackingdata.common.Preconditions;
import com.torrodex.coach.sportstrackingdata.tasks.TaskCompletionSource;

/**
 * Removes geofences for a PendingIntent and completes the task immediately.
 */
public final class RemoveIntentUpdatesRequester implements RemoteCallback {

    public final PendingIntent intent;

    public RemoveIntentUpdatesRequester(PendingIntent intent) {
        this.intent = intent;
    }

    @Override
    public final void accept(Api.Client client, Object callback) {
        BaseClient locationClient = (LegacyLocationClient) client;
        TaskCompletionSource locationCallback = (TaskCompletionSource) callback;
        Api api = LegacyLocationServices.API;
        PendingIntent intent = this.intent;
        // A null intent fails here before any remote call.
        Preconditions.checkNotNull(intent);
        ((ILocationService) locationClient.getService()).removeGeofences(intent);
        // Completion does not wait for the remote side; the call returns no status.
        locationCallback.setResult(null);
    }
}
