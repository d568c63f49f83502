/*
 * Single-method contract for any class that can open a Writer.
 */
package com.torrodex.coach.sportstrackingdata.sources;

import java.io.Writer;

public interface WriterProvider
{

    Writer openWriter();

}
