/*
 * A notifier posted by ClientConnectionHandler after removal. When the holder delivers its
 * listener, it tells the owning handler's client that the listener was notified.
 */
package com.torrodex.coach.sportstrackingdata.location2;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.location.LocationListener;

public final class LocationResultCallback implements ListenerHolder.Notifier {

    public final ClientConnectionHandler owner;

    public LocationResultCallback(ClientConnectionHandler handler) {
        this.owner = handler;
    }

    @Override
    public final void notifyListener(Object o) {
        LocationListener result = (LocationListener) o;
        owner.client.onListenerNotified();
    }

    /**
     * A failed delivery is ignored, and nothing is reported to the client.
     */
    @Override
    public final void onNotifyListenerFailed() {

    }
}
