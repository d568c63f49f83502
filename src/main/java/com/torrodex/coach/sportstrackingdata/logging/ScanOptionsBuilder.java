package com.torrodex.coach.sportstrackingdata.logging;

/**
 * Builds ScanOptions. setFlags records which fields were set: bit 1 for enabled, bit 2 for level;
 * build refuses options with a field unset.
 */
public final class ScanOptionsBuilder {
    public String libraryName;
    public boolean enabled;
    public int level;
    public byte setFlags;

    public ScanOptions build() {
        // Every field must be set. With only enabled set and no name, the message reads "Missing
        // required properties: libraryName level".
        if (setFlags != 3 || libraryName == null) {
            final StringBuilder missing = new StringBuilder();
            if (libraryName == null) {
                missing.append(" libraryName");
            }
            if ((setFlags & 1) == 0) {
                missing.append(" enabled");
            }
            if ((setFlags & 2) == 0) {
                missing.append(" level");
            }
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new ScanOptions(libraryName, enabled, level);
    }
}
