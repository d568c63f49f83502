package com.torrodex.coach.sportstrackingdata.logging;

/**
 * Settings of one scan logging client: the module name its events are sent under.
 */
public final class ScanSettings {
    /**
     * Volatile so the background task's write is seen by other threads.
     */
    public volatile String moduleName;

    public ScanSettings(String moduleName) {
        this.moduleName = moduleName;
    }
}
