/*
 * Reader-only Source over a slice of a char array, with no byte-stream form.
 */
package com.torrodex.coach.sportstrackingdata.sources;

import java.io.CharArrayReader;
import java.io.InputStream;
import java.io.Reader;

/**
 * Creates a {@link javax.xml.transform.Source} from a {@code char[]}
 *
 */
public final class CharArraySource extends StreamSource
{

    public final char[] chars;
    public final int offset;
    public final int length;

    /**
     * Unlike in ByteArraySource, offset comes before the array here.
     */
    public CharArraySource(final int offset, final char[] chars, final int length)
    {
        this.chars = chars;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Reader openReader()
    {
        return new CharArrayReader(this.chars, this.offset, this.length);
    }

    @Override
    public final InputStream openStream()
    {
        // Null marks a source that offers only a Reader, as the SourceBase contract allows.
        return null;
    }

}
