/*
 * Cancellation listener: when its token is cancelled, it asks the client to remove the location
 * updates registered under the stored listener key.
 */
package com.torrodex.coach.sportstrackingdata.location2;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.tasks.OnTokenCanceledListener;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LocationRemovalRunner implements OnTokenCanceledListener {
    public final LocationServiceClient client;
    public final ListenerHolder.ListenerKey listener;

    public LocationRemovalRunner(LocationServiceClient client, ListenerHolder.ListenerKey listener) {
        this.client = client;
        this.listener = listener;
    }

    @Override
    public final void onCanceled() {
        try {
            // the call declares no checked exception; this keeps the handler valid
            if (false) {
                throw (RemoteException) null;
            }
            // The outcome goes to a new task source that nothing observes, and any RemoteException
            // is caught and dropped, so onCanceled itself never fails from this call.
            client.removeLocationUpdates(listener, true, new TaskCompletionSource<>());
        } catch (RemoteException e) {
        }
    }
}
