/*
 * StreamWriter extension with typed write methods for values and attributes, covering strings,
 * char ranges, primitives, big numbers and byte arrays. Only writeString and writeChars declare
 * StreamException; the rest declare no checked exceptions.
 */
package com.torrodex.coach.sportstrackingdata.xmlio;

import com.torrodex.coach.sportstrackingdata.exceptions.StreamException;
import com.torrodex.coach.sportstrackingdata.xmlstream.StreamWriter;

import java.math.BigDecimal;
import java.math.BigInteger;

public interface ValueWriter extends StreamWriter {
    void writeString(String value) throws StreamException;

    void writeChars(char[] text, int offset, int length) throws StreamException;

    void writeBoolean(boolean value);

    void writeInt(int value);

    void writeLong(long value);

    void writeBigInteger(BigInteger value);

    void writeFloat(float value);

    void writeDouble(double value);

    void writeBigDecimal(BigDecimal value);

    void writeBytes(byte[] bytes, int offset, int length);

    // === attributes

    void writeBooleanAttribute(String ns, String name, boolean value);

    /**
     * Unlike the other attribute writers, the int and long variants take the value first, then the
     * namespace and name, so argument order must match at each call.
     */
    void writeIntAttribute(int value, String ns, String name);

    void writeLongAttribute(long value, String ns, String name);

    void writeBigIntegerAttribute(String ns, String name, BigInteger value);

    void writeFloatAttribute(String ns, String name, float value);

    void writeDoubleAttribute(String ns, String name, double value);

    void writeBigDecimalAttribute(String ns, String name, BigDecimal value);

    /**
     * Takes a whole array, unlike writeBytes, which takes an offset and a length.
     */
    void writeBytesAttribute(String ns, String name, byte[] bytes);

    void writeIndentedChars(int level, char[] chars, int length);

    void flush2();
}
