package com.torrodex.coach.sportstrackingdata.location2;

import com.google.android.gms.common.api.internal.ListenerHolder;

/**
 * A listener registration as the location client keeps it: the holder of the caller's listener,
 * and what to do when the service is done with it.
 */
public interface ListenerCallbacks {

    /**
     * Read for each delivery and for the registrations map key.
     */
    ListenerHolder getKey();

    /**
     * Called by ClientRef.update when the same listener is registered again.
     */
    void setKey(ListenerHolder key);

    /** The service has ended the registration. */
    void onComplete();
}
