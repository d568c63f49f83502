package com.torrodex.coach.sportstrackingdata.uw;

import android.os.Bundle;

import com.torrodex.coach.sportstrackingdata.fx.ChannelListener;
import com.torrodex.coach.sportstrackingdata.util.AnalyticsCore;
import com.torrodex.coach.sportstrackingdata.yt.MeasurementSdk;

/**
 * In-app messaging's registration: tells its listener (message id 2) of each event logged by
 * another origin, with the event's name under "events", so that messages triggered by it can show.
 */
public final class FiamRegistration implements AnalyticsCore.EventListener {
    public static final int MESSAGE_ID = 2;

    private final ChannelListener listener;

    public FiamRegistration(MeasurementSdk sdk, ChannelListener listener) {
        this.listener = listener;
        sdk.core.addEventListener(this);
    }

    @Override
    public void onEvent(String origin, String name, Bundle params, long timestampMs) {
        // Events in-app messaging logged itself are skipped so they do not trigger its own
        // messages; a null listener disables the registration.
        if (listener == null || "fiam".equals(origin)) {
            return;
        }
        final Bundle extras = new Bundle();
        // Only the name is passed; unlike the crash-reporting breadcrumbs, params and timestamp
        // are not.
        extras.putString("events", name);
        listener.onMessageTriggered(MESSAGE_ID, extras);
    }
}
