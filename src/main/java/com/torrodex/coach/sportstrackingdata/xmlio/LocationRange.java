package com.torrodex.coach.sportstrackingdata.xmlio;

/**
 * A span of the source given by two locators, start and end.
 */
public interface LocationRange {
    /**
     * @return Location that marks the start of the range.
     */
    SourceLocator startLocation();

    /**
     * @return Location that marks the end of the range.
     */
    SourceLocator endLocation();
}
