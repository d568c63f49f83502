package com.torrodex.coach.sportstrackingdata.xmlstream;

import com.torrodex.coach.sportstrackingdata.streamerror.StreamFailureException;

/**
 * Plain pull reader of an XML document: {@link #next()} moves to the next event, and the getters
 * describe the current one.
 */
public interface XmlReader {
    /**
     * @return Whether another event can be read with {@link #next()}.
     */
    boolean hasNext();

    /**
     * Moves to the next event.
     *
     * @return Type of the new current event.
     */
    int next() throws XmlProcessingException;

    /**
     * @return Type of the current event.
     */
    int getEventType();

    /**
     * @return Local name of the current start or end element.
     */
    String getLocalName();

    /**
     * @return Namespace URI of the current start or end element, or null when it has none.
     */
    String getNamespaceURI();

    /**
     * @return Text of the current text, comment or CDATA event.
     */
    String getText();

    /**
     * @return Number of attributes of the current start element.
     */
    int getAttributeCount();

    /**
     * @return Local name of the attribute at idx.
     */
    String getAttributeName(int idx);

    /**
     * @return Namespace URI of the attribute at idx, or null when it has none.
     */
    String getAttributeNamespace(int idx);

    /**
     * @return Value of the attribute at idx.
     */
    String getAttributeValue(int idx);

    /**
     * @return Location of the current event.
     */
    XmlLocation getLocation();

    /**
     * Frees the reader. The underlying input is not closed by this.
     */
    void close() throws StreamFailureException;
}
