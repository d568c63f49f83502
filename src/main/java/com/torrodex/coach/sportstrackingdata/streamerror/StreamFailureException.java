package com.torrodex.coach.sportstrackingdata.streamerror;

import com.torrodex.coach.sportstrackingdata.exceptions.StreamException;

/**
 * Thrown when flushing or closing the underlying XML reader or writer fails.
 */
public class StreamFailureException extends StreamException {
    /**
     * Carries only a message; no cause is attached.
     */
    public StreamFailureException(String message) {
        super(message);
    }
}
