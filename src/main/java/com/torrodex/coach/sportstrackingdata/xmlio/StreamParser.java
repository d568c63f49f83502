/*
 * StreamReader adding getLocationRange, a hasMore check and an advance step that may throw
 * StreamException.
 */
package com.torrodex.coach.sportstrackingdata.xmlio;

import com.torrodex.coach.sportstrackingdata.exceptions.StreamException;
import com.torrodex.coach.sportstrackingdata.xmlstream.StreamReader;

public interface StreamParser extends StreamReader {
    LocationRange getLocationRange();

    boolean hasMore();

    void advance() throws StreamException;
}
