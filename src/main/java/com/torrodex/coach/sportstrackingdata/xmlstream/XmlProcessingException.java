package com.torrodex.coach.sportstrackingdata.xmlstream;

import com.torrodex.coach.sportstrackingdata.exceptions.StreamException;

/**
 * Thrown when the XML itself cannot be processed: a malformed document while reading, or a bad
 * prefix or namespace binding while writing.
 */
public class XmlProcessingException extends StreamException {
    /**
     * Keeps only the message; no cause or source location is passed to the superclass.
     */
    public XmlProcessingException(String message) {
        super(message);
    }
}
