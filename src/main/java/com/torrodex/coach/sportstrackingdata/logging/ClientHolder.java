package com.torrodex.coach.sportstrackingdata.logging;

/**
 * Holds the one ClientFactory the scan clients share; set under this class's lock.
 */
public final class ClientHolder {
    /**
     * Null until first set; the lock is ClientHolder.class.
     */
    public static ClientFactory factory;

    private ClientHolder() {
    }
}
