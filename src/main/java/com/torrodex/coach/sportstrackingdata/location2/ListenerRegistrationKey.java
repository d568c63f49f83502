package com.torrodex.coach.sportstrackingdata.location2;

import com.google.android.gms.common.api.internal.ListenerHolder;

/**
 * Registration of a long-lived update listener: its holder may be replaced when the caller
 * registers the same listener again, and the end of the registration needs no action.
 */
public final class ListenerRegistrationKey implements ListenerCallbacks {

    /**
     * Guarded by this object's monitor, since update() may replace it while callbacks read it.
     */
    private ListenerHolder key;

    public ListenerRegistrationKey(ListenerHolder key) {
        this.key = key;
    }

    @Override
    public synchronized ListenerHolder getKey() {
        return key;
    }

    @Override
    public synchronized void setKey(ListenerHolder key) {
        this.key = key;
    }

    @Override
    public void onComplete() {
    }
}
