package com.torrodex.coach.sportstrackingdata.logging;

/**
 * Collects the parts of a scan event before it is recorded.
 */
public final class EventBuilder {
    /**
     * Null until set; a later value replaces the earlier one.
     */
    public ScanEventWrapper details;
}
