package com.torrodex.coach.sportstrackingdata.logging;

/**
 * The kinds of scan event logged.
 */
public enum ScanEvent {
    /**
     * The only kind logged so far; log prints it at the start of each line.
     */
    CODE_SCANNER_SCAN_API
}
