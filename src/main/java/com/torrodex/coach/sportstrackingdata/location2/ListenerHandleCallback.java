package com.torrodex.coach.sportstrackingdata.location2;

import android.os.RemoteException;

import com.google.android.gms.common.internal.ICancelToken;
import com.google.android.gms.tasks.OnTokenCanceledListener;

/**
 * Cancels a pending service call through its cancel token when the caller's token is cancelled;
 * a service that has gone away has nothing left to cancel.
 */
public final class ListenerHandleCallback implements OnTokenCanceledListener {

    public final ICancelToken token;

    public ListenerHandleCallback(ICancelToken token) {
        this.token = token;
    }

    @Override
    public void onCanceled() {
        // A call that returned no cancel token gives nothing to cancel.
        if (token == null) {
            return;
        }
        // A RemoteException means the service has gone away, and the call with it.
        try {
            token.cancel();
        } catch (RemoteException e) {
        }
    }
}
