package com.torrodex.coach.sportstrackingdata.util;

/**
 * Turns the core's data collection on or off when run; while off, events are not kept.
 */
public final class SetDataCollectionEnabledTask implements Runnable {
    private final AnalyticsCore core;
    private final boolean enabled;

    public SetDataCollectionEnabledTask(AnalyticsCore core, boolean enabled) {
        this.core = core;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        // Run this through enqueue: the flag is not volatile and is read on the core's thread.
        core.dataCollectionEnabled = enabled;
    }
}
