package com.torrodex.coach.sportstrackingdata.yt;

import com.torrodex.coach.sportstrackingdata.util.AnalyticsCore;

/**
 * The app's measurement SDK: its work is done by its core.
 */
public final class MeasurementSdk {
    /**
     * Set once in the constructor; a null core is not rejected.
     */
    public final AnalyticsCore core;

    public MeasurementSdk(AnalyticsCore core) {
        this.core = core;
    }
}
