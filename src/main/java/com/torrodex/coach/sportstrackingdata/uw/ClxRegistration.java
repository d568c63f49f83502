package com.torrodex.coach.sportstrackingdata.uw;

import android.os.Bundle;

import com.torrodex.coach.sportstrackingdata.fx.ChannelListener;
import com.torrodex.coach.sportstrackingdata.util.AnalyticsCore;
import com.torrodex.coach.sportstrackingdata.yt.MeasurementSdk;

/**
 * Crash reporting's registration: tells its listener (message id 3) of each event logged by
 * another origin, with its name, parameters and time, as breadcrumbs.
 */
public final class ClxRegistration implements AnalyticsCore.EventListener {
    public static final int MESSAGE_ID = 3;

    private final ChannelListener listener;

    public ClxRegistration(MeasurementSdk sdk, ChannelListener listener) {
        this.listener = listener;
        sdk.core.addEventListener(this);
    }

    @Override
    public void onEvent(String origin, String name, Bundle params, long timestampMs) {
        // Events clx logged itself are skipped so its breadcrumbs do not echo back; a null
        // listener makes the registration do nothing.
        if (listener == null || "clx".equals(origin)) {
            return;
        }
        final Bundle extras = new Bundle();
        extras.putString("name", name);
        // A copy, so the receiver's changes do not reach the logged params; missing params become
        // an empty bundle.
        extras.putBundle("params", params == null ? new Bundle() : new Bundle(params));
        extras.putLong("timestampInMillis", timestampMs);
        listener.onMessageTriggered(MESSAGE_ID, extras);
    }
}
