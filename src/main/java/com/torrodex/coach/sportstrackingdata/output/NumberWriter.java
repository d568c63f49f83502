package com.torrodex.coach.sportstrackingdata.output;

/**
 * Writes numbers as decimal text straight into byte or char buffers. Every method writes at
 * offset and returns the position just past the last unit written; the caller has to leave room
 * for the whole number (at most 20 units for a long).
 */
public final class NumberWriter {

    /**
     * The decimal digits, indexed by their value.
     */
    public static final char[] CHAR_TABLE = "0123456789".toCharArray();

    private NumberWriter() {
    }

    public static int writeIntChars(int value, char[] buffer, int offset) {
        // Widening to long keeps every int exact, so both share one digit loop.
        return writeLongChars(value, buffer, offset);
    }

    public static int writeIntBytes(int value, int offset, byte[] buffer) {
        return writeLongBytes(value, buffer, offset);
    }

    public static int writeLongChars(long value, char[] buffer, int offset) {
        // Digits are taken from the negative value, so Long.MIN_VALUE needs no special case.
        if (value < 0) {
            buffer[offset++] = '-';
        } else {
            value = -value;
        }
        // The end is fixed first and digits are filled backwards from it; for -123, '-' goes at
        // offset and offset + 4 is returned.
        int end = offset + digitCount(value);
        int pos = end;
        do {
            // value is zero or negative here, so value % 10 lies in -9..0 and its negation indexes
            // the table.
            buffer[--pos] = CHAR_TABLE[(int) -(value % 10)];
            value /= 10;
        } while (value != 0);
        return end;
    }

    public static int writeLongBytes(long value, byte[] buffer, int offset) {
        if (value < 0) {
            buffer[offset++] = '-';
        } else {
            value = -value;
        }
        int end = offset + digitCount(value);
        int pos = end;
        do {
            buffer[--pos] = (byte) CHAR_TABLE[(int) -(value % 10)];
            value /= 10;
        } while (value != 0);
        return end;
    }

    /**
     * Copies the text one byte per char, keeping the low 8 bits, which is exact for the ASCII text
     * of numbers.
     */
    public static int writeStringBytes(String text, byte[] buffer, int offset) {
        int length = text.length();
        for (int i = 0; i < length; i++) {
            buffer[offset++] = (byte) text.charAt(i);
        }
        return offset;
    }

    /**
     * Number of decimal digits of a value that is zero or negative.
     */
    private static int digitCount(long negativeValue) {
        int count = 1;
        // Counting on the negative side covers Long.MIN_VALUE, whose positive value does not fit
        // in a long; it has 19 digits.
        while (negativeValue <= -10) {
            negativeValue /= 10;
            count++;
        }
        return count;
    }
}
