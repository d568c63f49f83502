package com.torrodex.coach.sportstrackingdata.location2;

import com.google.android.gms.common.api.internal.ListenerHolder;

/**
 * The client's side of one listener registration, as the service's callbacks reach it.
 */
public interface ListenerRegistration {

    /** The holder that delivers to the caller's listener on its executor. */
    ListenerHolder getListenerHolder();

    /** A removal notice has reached the listener's executor. */
    void onListenerNotified();
}
