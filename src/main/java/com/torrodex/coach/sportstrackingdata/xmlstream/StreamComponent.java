package com.torrodex.coach.sportstrackingdata.xmlstream;

/**
 * Common base of the XML stream helper classes. It declares no members of its own.
 */
public abstract class StreamComponent {
}
