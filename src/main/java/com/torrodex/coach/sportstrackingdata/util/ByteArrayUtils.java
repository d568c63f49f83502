package com.torrodex.coach.sportstrackingdata.util;

import java.util.Arrays;

public final class ByteArrayUtils {

    private ByteArrayUtils() {
    }

    /**
     * A copy of the whole array, so later changes to either array do not reach the other; null
     * stays null.
     */
    public static byte[] byteArrayDeepCopy(byte[] source) {
        // Copies every byte; an empty array gives a new empty array, not the same one.
        return source == null ? null : Arrays.copyOf(source, source.length);
    }
}
