package com.torrodex.coach.sportstrackingdata.valueencoding;

import com.torrodex.coach.sportstrackingdata.base64.Base64Alphabet;
import com.torrodex.coach.sportstrackingdata.output.SinkCache;

/**
 * Turns binary data into Base64 text in a given alphabet, with that alphabet's padding and line
 * breaks.
 */
public final class Base64Encoder {

    /**
     * Reused by every encode call, so one encoder must not be used by two threads at once.
     */
    private final char[] buffer = new char[500];

    /**
     * Encodes data[offset..offset + length) and returns the text.
     */
    public String encode(Base64Alphabet variant, byte[] data, int offset, int length) {
        // The chunk takes an end index, not a length. For offset 10 and length 100 it reads bytes
        // 10 to 109, and the builder starts at 136 + 2 + 1 = 139 chars.
        SinkCache.Base64Encoder chunk = new SinkCache.Base64Encoder(variant, data, offset, offset + length);
        // 4 chars per 3 bytes, plus a newline per line.
        StringBuilder text = new StringBuilder(((length + 2) / 3) * 4 + length / 48 + 1);
        // The chunk writes only while 5 units are free, so each round empties the buffer first.
        while (!chunk.isDone()) {
            // Each round writes from position 0, so end is also the number of chars to append.
            int end = chunk.writeChars(0, buffer, buffer.length);
            text.append(buffer, 0, end);
        }
        return text.toString();
    }
}
