package com.torrodex.coach.sportstrackingdata.xmlstream;

/**
 * A position in an XML source. A getter that does not know its value returns -1 (positions) or
 * null (ids).
 */
public interface Location {
    /**
     * @return Public id of the source, or null.
     */
    String getPublicId();

    /**
     * @return System id (usually the URL or file name) of the source, or null.
     */
    String getSystemId();

    /**
     * @return 1-based line number, or -1.
     */
    int getLineNumber();

    /**
     * @return 1-based column number, or -1.
     */
    int getColumnNumber();

    /**
     * @return 0-based offset in characters (or bytes, for a byte source) from the start, or -1.
     */
    int getCharacterOffset();
}
