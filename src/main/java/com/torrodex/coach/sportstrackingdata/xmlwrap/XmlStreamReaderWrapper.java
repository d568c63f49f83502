/*
 * Wraps an XmlReader so that it can serve as StreamParser, LocationRange and XmlReader at once,
 * with reading calls passed straight to the wrapped reader. As a parser it offers a single pass:
 * hasMore() always answers false, and advance() ends the stream by closing the reader. The
 * location range is the wrapper itself, and both ends come from the reader's current location, so
 * the range is a single point that moves as the reader moves.
 */
package com.torrodex.coach.sportstrackingdata.xmlwrap;

import com.torrodex.coach.sportstrackingdata.streamerror.StreamFailureException;
import com.torrodex.coach.sportstrackingdata.xmlio.LocationRange;
import com.torrodex.coach.sportstrackingdata.xmlio.SourceLocator;
import com.torrodex.coach.sportstrackingdata.xmlio.StreamParser;
import com.torrodex.coach.sportstrackingdata.xmlstream.XmlLocation;
import com.torrodex.coach.sportstrackingdata.xmlstream.XmlProcessingException;
import com.torrodex.coach.sportstrackingdata.xmlstream.XmlReader;

/**
 * Adapts a plain XML stream reader to the extended parser API.
 */
public final class XmlStreamReaderWrapper implements StreamParser, LocationRange, XmlReader {

    public final XmlReader reader;

    public XmlStreamReaderWrapper(XmlReader reader) {
        this.reader = reader;
    }

    @Override
    public String getAttributeName(int idx) {
        return reader.getAttributeName(idx);
    }

    @Override
    public void close() throws StreamFailureException {
        reader.close();
    }

    /**
     * Closes the wrapped reader.
     */
    @Override
    public void advance() throws StreamFailureException {
        close();
    }

    @Override
    public boolean hasMore() {
        return false;
    }

    /**
     * @inheritDoc
     */
    @Override
    public LocationRange getLocationRange() {
        // Returns this object, so the range reflects the reader's position when the start or end
        // is asked for, not when the range was obtained.
        return this;
    }

    /**
     * @inheritDoc
     */
    @Override
    public SourceLocator startLocation() {
        // Each call makes a new wrapper over whatever XmlLocation the reader returns at that
        // moment.
        return new XmlLocationWrapper(getLocation());
    }

    /**
     * @inheritDoc
     */
    @Override
    public SourceLocator endLocation() {
        // Same as the start, so both ends of the range report the same position.
        return startLocation();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getAttributeCount() {
        return reader.getAttributeCount();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getAttributeNamespace(int idx) {
        return reader.getAttributeNamespace(idx);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getAttributeValue(int idx) {
        return reader.getAttributeValue(idx);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getEventType() {
        return reader.getEventType();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getLocalName() {
        return reader.getLocalName();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public XmlLocation getLocation() {
        return reader.getLocation();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getNamespaceURI() {
        return reader.getNamespaceURI();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getText() {
        return reader.getText();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasNext() {
        return reader.hasNext();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int next() throws XmlProcessingException {
        // Exceptions from the wrapped reader pass through unchanged.
        return reader.next();
    }
}
