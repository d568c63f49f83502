/*
 * Source that reads a slice of a byte array, either as raw bytes or as UTF-8 text.
 */
package com.torrodex.coach.sportstrackingdata.sources;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;

public final class ByteArraySource extends StreamSource {
    public final byte[] bytes;
    public final int offset;
    public final int length;

    public ByteArraySource(byte[] bytes, int offset, int length) {
        // Stores the caller's array itself, so later changes to it show up in every stream opened
        // afterward.
        this.bytes = bytes;
        this.offset = offset;
        this.length = length;
    }

    @Override // com.torrodex.coach.sportstrackingdata.sources.SourceBase
    public final InputStream openStream() {
        // Each call starts a fresh stream at offset. ByteArrayInputStream stops at the array's
        // end, so a 10-byte array with offset 4 and length 10 yields 6 bytes.
        return new ByteArrayInputStream(this.bytes, this.offset, this.length);
    }

    @Override // com.torrodex.coach.sportstrackingdata.sources.SourceBase
    public final Reader openReader() throws UnsupportedEncodingException {
        return new InputStreamReader(openStream(), "UTF-8");
    }
}
