/*
 * Duplicates every write, flush and close onto two streams, always the first stream before the
 * second. Each call forwards its arguments unchanged, so both streams receive identical bytes in
 * the same order.
 */
package com.torrodex.coach.sportstrackingdata.streams;

import java.io.IOException;
import java.io.OutputStream;

/**
 * An output stream wrapping two others over which byte writes are multiplexed
 */
public final class TeeOutputStream extends OutputStream {

    public final OutputStream first;
    public final OutputStream second;

    public TeeOutputStream(final OutputStream first, final OutputStream second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void close() throws IOException {
        // If the first stream throws, the second is not reached; this applies to close, flush and
        // every write.
        first.close();
        second.close();
    }

    @Override
    public final void flush() throws IOException {
        first.flush();
        second.flush();
    }

    @Override
    public final void write(final int oneByte) throws IOException {
        first.write(oneByte);
        second.write(oneByte);
    }

    @Override
    public final void write(final byte[] bytes) throws IOException {
        first.write(bytes);
        second.write(bytes);
    }

    @Override
    public final void write(final byte[] bytes, final int offset, final int length) throws IOException {
        first.write(bytes, offset, length);
        second.write(bytes, offset, length);
    }

}//TeeOutputStream
