package com.torrodex.coach.sportstrackingdata.xmlstream;

/**
 * The location an {@link XmlReader} reports for its current event.
 */
public interface XmlLocation extends Location {
}
