/*
 * A remote call on the legacy location client that stops updates delivered to a PendingIntent.
 * Unlike RemoveIntentUpdatesRequester, it does not complete the task itself. Instead, the service
 * reports through a StatusCallback that wraps a TaskResultHolder over the caller's completion
 * source.
 */
package com.torrodex.coach.sportstrackingdata.location2;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.StatusCallback;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.torrodex.coach.sportstrackingdata.results.TaskResultHolder;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RemoveLocationUpdatesRequester implements RemoteCall<Api.Client, Object> {

    public final PendingIntent intent;

    public RemoveLocationUpdatesRequester(PendingIntent intent) {
        this.intent = intent;
    }

    @Override
    public final void accept(Api.Client client, Object callback) throws android.os.RemoteException {
        BaseGmsClient locationClient = (LegacyLocationClient) client;
        TaskCompletionSource locationCallback = (TaskCompletionSource) callback;
        Api api = LegacyLocationServices.API;

        // The caller's task stays pending until the service answers through this holder and
        // callback chain.
        TaskResultHolder resultHolder = new TaskResultHolder(locationCallback);
        StatusCallback statusCallback = new StatusCallback(resultHolder);
        ((ILocationService) locationClient.getService()).removeLocationUpdatesWithIntent(intent, statusCallback);
    }
}
