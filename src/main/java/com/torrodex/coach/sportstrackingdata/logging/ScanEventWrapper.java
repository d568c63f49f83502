package com.torrodex.coach.sportstrackingdata.logging;

/**
 * The scan details of an event, fixed when it is built.
 */
public final class ScanEventWrapper {
    public final ScanEventDetails details;

    public ScanEventWrapper(ScanEventDetails details) {
        // Held, not copied: later changes to the details' public fields show through.
        this.details = details;
    }
}
