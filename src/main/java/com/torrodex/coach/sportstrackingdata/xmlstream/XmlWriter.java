package com.torrodex.coach.sportstrackingdata.xmlstream;

import com.torrodex.coach.sportstrackingdata.streamerror.StreamFailureException;

/**
 * Plain streaming writer of an XML document: each call writes the next piece of output.
 */
public interface XmlWriter {
    /**
     * Arguments: prefix, local name, namespace URI.
     */
    void writeStartElement(String prefix, String localName, String namespaceUri);

    void writeEndElement();

    /**
     * Unlike writeStartElement, the namespace URI comes before the local name here.
     */
    void writeAttribute(String prefix, String namespaceUri, String localName, String value);

    /**
     * Throws XmlProcessingException when the prefix or binding cannot be written.
     */
    void writeNamespace(String prefix, String namespaceUri) throws XmlProcessingException;

    /**
     * Binds prefix to uri for the elements and attributes written after this call.
     */
    void setPrefix(String prefix, String uri) throws XmlProcessingException;

    /**
     * Writes text, escaping the characters XML requires.
     */
    void writeCharacters(String text);

    /**
     * Writes len chars of chars, starting at start, as text.
     */
    void writeCharacterRange(int start, char[] chars, int len);

    void writeCData(String data);

    void writeComment(String text);

    void writeDtd(String dtd);

    /**
     * May fail with StreamFailureException while pushing output on.
     */
    void flush() throws StreamFailureException;

    void close();

    /**
     * @return Whether this writer repairs namespaces (a Boolean), or null when it does not say.
     */
    Object getProperty();
}
