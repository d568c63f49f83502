package com.torrodex.coach.sportstrackingdata.location2;

import com.google.android.gms.common.api.internal.ListenerHolder;

/**
 * The location client's record of one registration: it reaches the listener through the
 * registration's current holder and ends the registration when the removal has been delivered.
 */
public final class ClientRef implements ListenerRegistration {

    private ListenerCallbacks registration;
    private final ClientConnectionHandler transport;

    public ClientRef(ListenerCallbacks registration) {
        this.registration = registration;
        this.transport = new ClientConnectionHandler(this);
    }

    /** The binder the service calls back on for this registration. */
    public ClientConnectionHandler getTransport() {
        return transport;
    }

    /** A new registration of the same listener takes over this record. */
    public synchronized void update(ListenerCallbacks registration) {
        ListenerCallbacks old = this.registration;
        if (old != registration) {
            old.setKey(registration.getKey());
        }
    }

    @Override
    public synchronized ListenerHolder getListenerHolder() {
        return registration.getKey();
    }

    /**
     * The service reaches the listener through the current holder, which update() may have
     * swapped.
     */
    @Override
    public void onListenerNotified() {
        // The first registration is read under the lock, but onComplete runs outside it, so its
        // code never holds this record's monitor.
        ListenerCallbacks current;
        synchronized (this) {
            current = registration;
        }
        current.onComplete();
    }
}
