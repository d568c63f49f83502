/*
 * Exposes an XmlLocation through the SourceLocator interface by forwarding each getter to the
 * wrapped location when it is called. Values are therefore read live, not copied when the wrapper
 * is made. XmlStreamReaderWrapper creates one of these for each start or end location it reports.
 */
package com.torrodex.coach.sportstrackingdata.xmlwrap;

import com.torrodex.coach.sportstrackingdata.xmlio.SourceLocator;
import com.torrodex.coach.sportstrackingdata.xmlstream.XmlLocation;

public final class XmlLocationWrapper implements SourceLocator {
    public final XmlLocation location;

    public XmlLocationWrapper(XmlLocation location) {
        this.location = location;
    }

    @Override
    public int getCharacterOffset() {
        return this.location.getCharacterOffset();
    }

    @Override
    public int getColumnNumber() {
        return this.location.getColumnNumber();
    }

    @Override
    public int getLineNumber() {
        return this.location.getLineNumber();
    }

    @Override
    public String getPublicId() {
        return this.location.getPublicId();
    }

    @Override
    public String getSystemId() {
        return this.location.getSystemId();
    }
}
