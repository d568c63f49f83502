package com.torrodex.coach.sportstrackingdata.logging;

/**
 * Which library a scan logging client logs for, whether logging is on, and at what level; built by
 * ScanOptionsBuilder. Equal options share one client.
 */
public final class ScanOptions {
    public final String libraryName;
    public final boolean enabled;
    public final int level;

    ScanOptions(String libraryName, boolean enabled, int level) {
        this.libraryName = libraryName;
        this.enabled = enabled;
        this.level = level;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ScanOptions)) {
            return false;
        }
        final ScanOptions that = (ScanOptions) other;
        // libraryName must not be null here; the builder refuses a null one.
        return libraryName.equals(that.libraryName) && enabled == that.enabled && level == that.level;
    }

    @Override
    public int hashCode() {
        // Mixes the same three fields equals compares, so equal options hash alike; 1231 and 1237
        // are Boolean.hashCode's values.
        return ((libraryName.hashCode() ^ 1000003) * 1000003 ^ (enabled ? 1231 : 1237)) * 1000003 ^ level;
    }
}
