package com.torrodex.coach.sportstrackingdata.logging;

/**
 * The details of one scan: the formats and mode asked for, how long it took and how it ended.
 */
public final class ScanEventDetails {
    public Integer formats;
    public Integer mode;
    public Long durationMs;
    /**
     * Boxed fields, so null means not recorded; log prints a null errorCode as "null".
     */
    public ScanErrorCode errorCode;
}
