package com.torrodex.coach.sportstrackingdata.xmlstream;

/**
 * An {@link XmlWriter} that sub-interfaces extend with typed value writers.
 */
public interface StreamWriter extends XmlWriter {
}
