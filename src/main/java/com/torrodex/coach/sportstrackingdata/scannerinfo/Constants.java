package com.torrodex.coach.sportstrackingdata.scannerinfo;

/**
 * Shared constants of the code scanner's logging.
 */
public final class Constants {
    /** The lock the scan reports are sent under. */
    public static final Object LOCK = new Object();

    /**
     * This class holds constants only, and the private constructor prevents instances.
     */
    private Constants() {
    }
}
