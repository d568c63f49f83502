package com.torrodex.coach.sportstrackingdata.util;

import android.os.Bundle;

/**
 * Clears the conditional user properties of a name on the core when run; a null origin clears
 * them for every origin. No clearing event is logged, so clearEventParams is not kept.
 */
public final class ClearConditionalUserPropertyTask implements Runnable {
    private final AnalyticsCore core;
    private final String name;
    private final String origin;

    public ClearConditionalUserPropertyTask(AnalyticsCore core, String name, String origin, Bundle clearEventParams) {
        this.core = core;
        this.name = name;
        this.origin = origin;
    }

    @Override
    public void run() {
        // A null name clears every name for the origin; with a null origin as well, every
        // conditional property goes.
        core.removeConditionalUserProperties(name, origin);
    }
}
