package com.torrodex.coach.sportstrackingdata.sources;

import java.io.InputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;

import javax.xml.transform.Source;

/**
 * Provides streams and readers for the underlying {@link Source}
 *
 */
public abstract class SourceBase implements Source
{

    /**
     * Stays null until setSystemId is called.
     */
    public String systemId;

    public SourceBase()
    {

    }

    @Override
    public final String getSystemId()
    {
        return this.systemId;
    }

    /**
     * Opens a new {@link InputStream} for the underlying {@link Source}
     *
     * @return The {@link InputStream} or <code>null</code> if the underlying source is
     * strictly based on a {@link Reader}
     */
    public abstract InputStream openStream();

    /**
     * Opens a new {@link Reader} for the underlying {@link Source}
     *
     * @return the {@link Reader} for the source's content
     * @throws UnsupportedEncodingException if the encoding is not supported
     */
    public abstract Reader openReader() throws UnsupportedEncodingException;

    @Override
    public final void setSystemId(final String systemId)
    {
        this.systemId = systemId;
    }

}
