package com.torrodex.coach.sportstrackingdata.util;

import android.os.Bundle;

/**
 * Logs one event on the core when run; notifyListeners says whether the core's event listeners are
 * told of it.
 */
public final class AnalyticsEventTask implements Runnable {
    private final AnalyticsCore core;
    private final String origin;
    private final String name;
    private final Bundle params;
    private final boolean notifyListeners;

    /**
     * params is kept by reference, not copied; changing the bundle before the task runs changes
     * what listeners receive.
     */
    public AnalyticsEventTask(AnalyticsCore core, String origin, String name, Bundle params, boolean notifyListeners) {
        this.core = core;
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.notifyListeners = notifyListeners;
    }

    @Override
    public void run() {
        core.logEvent(origin, name, params, notifyListeners);
    }
}
