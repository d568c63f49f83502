package com.torrodex.coach.sportstrackingdata.logging;

/**
 * A recorded scan event, taken from its builder.
 */
public final class ScanEventRecord {
    public final ScanEventWrapper details;

    public ScanEventRecord(EventBuilder builder) {
        // Must not be null, since log reads details.details.errorCode through it.
        this.details = builder.details;
    }
}
