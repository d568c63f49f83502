package com.torrodex.coach.sportstrackingdata.exceptions;

/**
 * Checked failure of an XML stream: reading, writing, moving to the next stream or closing it.
 */
public class StreamException extends Exception {
    /**
     * The message is the only detail; no cause is attached.
     */
    public StreamException(String message) {
        super(message);
    }
}
