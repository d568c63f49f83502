/*
 * Immutable settings whose no-argument constructor sets timeoutMillis to 0 and cacheEnabled to
 * false.
 */
package com.torrodex.coach.sportstrackingdata.chat;

public final class RetryPolicy {
    public final long timeoutMillis;
    public final boolean cacheEnabled;

    public RetryPolicy() {
        this.timeoutMillis = 0L;
        this.cacheEnabled = false;
    }
}
