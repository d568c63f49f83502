package com.torrodex.coach.sportstrackingdata.xmlstream;

/**
 * Marker for objects that are told about events of an XML stream. It declares no callbacks of its
 * own; sub-interfaces add them.
 */
public interface StreamHandler {
}
