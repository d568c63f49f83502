package com.torrodex.coach.sportstrackingdata.xmlstream;

/**
 * An {@link XmlReader} used as one stream among possibly several; sub-interfaces add moving to the
 * next stream.
 */
public interface StreamReader extends XmlReader {
}
