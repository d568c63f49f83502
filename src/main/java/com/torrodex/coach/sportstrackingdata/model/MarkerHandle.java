/*
 * Wraps a MarkerDelegate so that the remote side decides equality and hashing. Each equals or
 * hashCode call is a remote call. A RemoteException is rethrown unchecked as
 * RemoteFailureException, because these Object methods cannot declare checked exceptions.
 */
package com.torrodex.coach.sportstrackingdata.model;

import android.os.RemoteException;

import com.torrodex.coach.sportstrackingdata.remote.MarkerDelegate;
import com.google.android.gms.common.internal.Preconditions;

/**
 * Wraps a remote marker delegate; equality and hash code are resolved remotely.
 */
public final class MarkerHandle {
    public final MarkerDelegate markerDelegate;

    public MarkerHandle(MarkerDelegate delegate) {
        Preconditions.checkNotNull(delegate);
        markerDelegate = delegate;
    }

    @Override
    public final boolean equals(Object other) {
        // This also covers null, so a null argument returns false without a remote call.
        if (!(other instanceof MarkerHandle)) {
            return false;
        }
        try {
            return markerDelegate.equalsRemote(((MarkerHandle) other).markerDelegate);
        } catch (RemoteException e) {
            throw new RemoteFailureException(e);
        }
    }

    @Override
    public final int hashCode() {
        try {
            return markerDelegate.hashCodeRemote();
        } catch (RemoteException e) {
            throw new RemoteFailureException(e);
        }
    }
}
