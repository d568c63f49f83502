package com.torrodex.coach.sportstrackingdata.chunk;

/**
 * A value that writes its text form into an output buffer, possibly over several calls when the
 * buffer is too small to take it all at once.
 */
public abstract class OutputChunk {
    /**
     * Writes as much as fits into bytes[ptr..end).
     *
     * @return Position in bytes just past the last unit written.
     */
    public abstract int writeBytes(int ptr, int end, byte[] bytes);

    /**
     * Writes as much as fits into chars[ptr..end).
     *
     * @return Position in chars just past the last unit written.
     */
    public abstract int writeChars(int ptr, char[] chars, int end);

    /**
     * @return True once everything has been written.
     */
    public abstract boolean isDone();
}
