/*
 * Relays each background-state change from BackgroundDetector onto the owning ApiManager's
 * handler, so the flag is handled on that handler's thread rather than on the thread that reported
 * it.
 */
package com.torrodex.coach.sportstrackingdata.maps2;

import com.google.android.gms.common.api.internal.BackgroundDetector;

public final class BackgroundStateListener implements BackgroundDetector.BackgroundStateChangeListener {

    public final ApiManager owner;

    public BackgroundStateListener(final ApiManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onBackgroundStateChanged(final boolean mapReady) {
        // Hands the new state to the owner's handler as message 1
        owner.handler.sendMessage(owner.handler.obtainMessage(1, mapReady));
    }
}
