package com.torrodex.coach.sportstrackingdata.streams;

import com.torrodex.coach.sportstrackingdata.services.Shutdownable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** Useful stream methods */
public final class StreamUtils implements Shutdownable {

    /**
     * Reads the remaining bytes from an input stream
     *
     * @param in an input stream
     * @return all bytes read from the stream until its end has been reached
     * @throws IOException if the stream couldn't be read
     */
    public static byte[] readAll(final InputStream in) throws IOException {
        // Blocks until end of stream and leaves the stream open; an empty stream yields an empty
        // array.
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final byte[] buf = new byte[4096];
        int read;
        while ((read = in.read(buf, 0, buf.length)) >= 0) {
            out.write(buf, 0, read);
        }
        return out.toByteArray();
    }

    /**
     * Reads the given length of bytes from the passed stream
     * and writes them to the start of the buffer.
     *
     * @param in an input stream
     * @param dst the buffer
     * @param length the length to be read
     * @return the number of read bytes
     * @throws IOException if the stream couldn't be read
     */
    public static int readFully(final InputStream in, final byte[] dst, final int length) throws IOException {
        // Loops because one read may return fewer bytes than asked for. Returns less than length
        // only if the stream ends first, and 0 for a length of zero or less. dst must hold at
        // least length bytes.
        int count;
        int remaining = length;
        int total = 0;
        while (remaining > 0) {
            if ((count = in.read(dst, total, remaining)) >= 0) {
                remaining -= count;
                total += count;
            }
            else {
                break;
            }
        }
        return total;
    }

    /**
     * Always enabled; shutdown holds no resources to release.
     */
    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public void shutdown() {}
}
