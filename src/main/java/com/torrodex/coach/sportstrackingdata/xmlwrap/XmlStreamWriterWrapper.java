/*
 * Lets an XmlWriter serve as a ValueWriter: XmlWriter calls go straight to the delegate, and each
 * typed value is turned into text before it is written as characters or as an attribute. Numbers
 * and booleans use toString or String.valueOf. Byte arrays are Base64-encoded with the standard
 * alphabet by one encoder, created on first use and kept in a field. Typed attribute writes pass
 * no prefix, using an empty string for BigDecimal, BigInteger and bytes and null for the rest.
 */
package com.torrodex.coach.sportstrackingdata.xmlwrap;

import com.torrodex.coach.sportstrackingdata.base64.Base64Alphabet;
import com.torrodex.coach.sportstrackingdata.base64.Base64Alphabets;
import com.torrodex.coach.sportstrackingdata.streamerror.StreamFailureException;
import com.torrodex.coach.sportstrackingdata.valueencoding.Base64Encoder;
import com.torrodex.coach.sportstrackingdata.xmlio.ValueWriter;
import com.torrodex.coach.sportstrackingdata.xmlstream.XmlProcessingException;
import com.torrodex.coach.sportstrackingdata.xmlstream.XmlWriter;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Adapts a plain XML stream writer to the ValueWriter API; raw output is not supported.
 */
public final class XmlStreamWriterWrapper implements ValueWriter, XmlWriter {

    /**
     * Every call below goes to this writer, and it is read afresh on each call, so replacing it
     * redirects later output.
     */
    public XmlWriter delegate;

    public XmlStreamWriterWrapper(XmlWriter delegate) {
        this.delegate = delegate;
        Object isRepairing = delegate.getProperty();
        if (isRepairing instanceof Boolean) {
            ((Boolean) isRepairing).booleanValue();
        }
    }

    @Override
    public void writeNamespace(String prefix, String namespaceUri) throws XmlProcessingException {
        delegate.writeNamespace(prefix, namespaceUri);
    }

    @Override
    public void writeDtd(String dtd) {
        delegate.writeDtd(dtd);
    }

    @Override
    public void writeCData(String data) {
        delegate.writeCData(data);
    }

    @Override
    public void setPrefix(String prefix, String uri) throws XmlProcessingException {
        delegate.setPrefix(prefix, uri);
    }

    @Override
    public void writeComment(String text) {
        delegate.writeComment(text);
    }

    @Override
    public void writeStartElement(String prefix, String localName, String namespaceUri) {
        delegate.writeStartElement(prefix, localName, namespaceUri);
    }

    @Override
    public void writeCharacters(String text) {
        delegate.writeCharacters(text);
    }

    @Override
    public void writeAttribute(String prefix, String namespaceUri, String localName, String value) {
        delegate.writeAttribute(prefix, namespaceUri, localName, value);
    }

    @Override
    public void writeCharacterRange(int start, char[] chars, int len) {
        delegate.writeCharacterRange(start, chars, len);
    }

    @Override
    public void writeEndElement() {
        delegate.writeEndElement();
    }

    @Override
    public void flush() throws StreamFailureException {
        delegate.flush();
    }

    @Override
    public void close() {
        delegate.close();
    }

    @Override
    public Object getProperty() {
        return delegate.getProperty();
    }

    @Override
    public void writeBigDecimal(BigDecimal bigDecimal) {
        // BigDecimal.toString can use exponent notation; for example, new BigDecimal("1E+3") is
        // written as 1E+3, not 1000.
        delegate.writeCharacters(bigDecimal.toString());
    }

    @Override
    public void writeBigDecimalAttribute(String namespaceURI, String localName,
                                         BigDecimal value) {
        // Passes an empty prefix, unlike the boolean and primitive attribute writers, which pass
        // null.
        delegate.writeAttribute("", namespaceURI, localName, value.toString());
    }

    @Override
    public void writeBigInteger(BigInteger bigInteger) {
        delegate.writeCharacters(bigInteger.toString());
    }

    @Override
    public void writeBigIntegerAttribute(String nsURI, String localName,
                                         BigInteger value) {
        delegate.writeAttribute("", nsURI, localName,
                value.toString());
    }

    @Override
    public void writeBoolean(boolean b) {
        // Written as lowercase true or false.
        delegate.writeCharacters(b ? "true" : "false");
    }

    @Override
    public void writeBooleanAttribute(String nsURI, String localName, boolean value) {
        delegate.writeAttribute(null, nsURI, localName,
                value ? "true" : "false");
    }

    @Override
    public void writeBytes(byte[] data, int offset, int len) {
        // The encoder is made on the first byte write and then shared with writeBytesAttribute.
        Base64Alphabet variant = Base64Alphabets.STANDARD;
        XmlWriter writer = delegate;
        if (encoder == null) {
            encoder = new Base64Encoder();
        }
        // Encodes only the slice from offset for len bytes; offset 2 and len 3 on a five-byte
        // array encodes its last three bytes, giving four Base64 characters.
        writer.writeCharacters(
                encoder.encode(variant, data, offset, len));
    }

    /**
     * Created by whichever byte writer runs first, then reused by both for later calls.
     */
    public Base64Encoder encoder;

    @Override
    public void writeBytesAttribute(String schemaURL, String localName,
                                    byte[] value) {
        Base64Alphabet variant = Base64Alphabets.STANDARD;
        XmlWriter writer = delegate;
        if (encoder == null) {
            encoder = new Base64Encoder();
        }
        // Always encodes the whole array, from index 0 for value.length bytes.
        writer.writeAttribute("", schemaURL, localName,
                encoder.encode(variant, value, 0,
                        value.length));
    }

    @Override
    public void writeChars(char[] chars, int offset, int len) {
        // Copies the slice into a String and hands it to writeString, so its outcome is
        // writeString's.
        writeString(new String(chars, offset, len));
    }

    @Override
    public void writeDouble(double value) {
        // String.valueOf gives Java's double text; for example, 1e10 becomes 1.0E10, and NaN and
        // Infinity are written by those names.
        delegate.writeCharacters(String.valueOf(value));
    }

    @Override
    public void writeDoubleAttribute(String nsURI, String localName, double value) {
        delegate.writeAttribute(null, nsURI, localName,
                String.valueOf(value));
    }

    @Override
    public void writeFloat(float value) {
        delegate.writeCharacters(String.valueOf(value));
    }

    @Override
    public void writeFloatAttribute(String nsURI, String localName, float value) {
        delegate.writeAttribute(null, nsURI, localName,
                String.valueOf(value));
    }

    /**
     * Calls close(), so the delegate is closed, not just flushed.
     */
    @Override
    public void flush2() {
        close();
    }

    @Override
    public void writeIndentedChars(int offset, char[] buffer, int length) {
        // Takes offset before the buffer, unlike writeCharacterRange. The slice is written as one
        // CDATA section; offset 1 and length 2 over "abc" writes "bc".
        writeCData(new String(buffer, offset, length));
    }

    @Override
    public void writeInt(int value) {
        delegate.writeCharacters(String.valueOf(value));
    }

    @Override
    public void writeIntAttribute(int value, String getAttributeNamespace, String localName) {
        // This signature takes the value first and the namespace second, the reverse of
        // writeDoubleAttribute.
        delegate.writeAttribute(null, getAttributeNamespace,
                localName, String.valueOf(value));
    }

    @Override
    public void writeLong(long value) {
        delegate.writeCharacters(String.valueOf(value));
    }

    @Override
    public void writeLongAttribute(long value, String getAttributeNamespace,
                                   String localName) {
        delegate.writeAttribute(null, getAttributeNamespace,
                localName, String.valueOf(value));
    }

    @Override
    public void writeString(String s) {
        throw new UnsupportedOperationException((s.length() == 0) ?
                "Not implemented" : "Not implemented");
    }
}
