/*
 * A remote call on the legacy location client that removes the geofences registered for a
 * PendingIntent and then completes the task with a null result.
 */
package com.torrodex.coach.sportstrackingdata.location2;

import android.app.PendingIntent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RemoveIntentUpdatesRequester implements RemoteCall<Api.Client, Object> {

    public final PendingIntent intent;

    public RemoveIntentUpdatesRequester(PendingIntent intent) {
        this.intent = intent;
    }

    @Override
    public final void accept(Api.Client client, Object callback) throws android.os.RemoteException {
        BaseGmsClient locationClient = (LegacyLocationClient) client;
        TaskCompletionSource locationCallback = (TaskCompletionSource) callback;
        Api api = LegacyLocationServices.API;
        PendingIntent intent = this.intent;
        // A null intent throws NullPointerException before the service is contacted, and the task
        // is left uncompleted.
        Preconditions.checkNotNull(intent);
        ((ILocationService) locationClient.getService()).removeGeofences(intent);
        // The service call takes no callback, so success only means the call returned. A
        // RemoteException would propagate out of accept before this line runs.
        locationCallback.setResult(null);
    }
}
