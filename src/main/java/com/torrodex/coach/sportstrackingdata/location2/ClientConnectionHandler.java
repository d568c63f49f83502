/*
 * When a listener is removed, this posts a notifier through the client's listener holder, which
 * then calls back into the client.
 */
package com.torrodex.coach.sportstrackingdata.location2;

import com.torrodex.coach.sportstrackingdata.location.ListenerRemovalCallback;

public final class ClientConnectionHandler extends ListenerRemovalCallback {

    public final ListenerRegistration client;

    public ClientConnectionHandler(ClientRef client) {
        this.client = client;
    }

    @Override
    public final void onRemoved() {
        client.getListenerHolder().notifyListener(new LocationResultCallback(this));
    }
}
