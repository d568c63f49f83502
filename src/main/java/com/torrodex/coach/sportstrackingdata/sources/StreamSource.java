/*
 * Shared abstract parent of the byte-array and char-array sources; it adds nothing to SourceBase.
 */
package com.torrodex.coach.sportstrackingdata.sources;

public abstract class StreamSource extends SourceBase
{
}
