package com.torrodex.coach.sportstrackingdata.util;

import android.os.Bundle;

/**
 * Sets one conditional user property on the core when run, replacing the one of the same origin
 * and name.
 */
public final class SetConditionalUserPropertyTask implements Runnable {
    private final AnalyticsCore core;
    private final Bundle property;

    public SetConditionalUserPropertyTask(AnalyticsCore core, Bundle property) {
        this.core = core;
        // Kept by reference; the core copies it only when run, so changes made before then still
        // apply.
        this.property = property;
    }

    @Override
    public void run() {
        core.setConditionalUserProperty(property);
    }
}
