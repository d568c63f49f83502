/*
 * Turns strings and numbers into OutputChunk pieces that copy their text into byte or char
 * buffers, and encodes byte ranges as Base64. Each writeBytes or writeChars call takes a start
 * index and an end limit, writes what it can, and returns the next free index. isDone tells the
 * caller whether to call again with fresh space. createSink hands out a new StringSink for short
 * text but one shared BigStringSink for long text, so a long string must be fully written before
 * the next long one is requested.
 */
package com.torrodex.coach.sportstrackingdata.output;

import com.torrodex.coach.sportstrackingdata.base64.Base64Alphabet;
import com.torrodex.coach.sportstrackingdata.chunk.OutputChunk;

public final class SinkCache {
    /**
     * Shared by every createSink call whose string is longer than 64 chars.
     */
    public BigStringSink bigString = null;
    public IntSink intSink = null;
    public LongSink longSink = null;
    public FloatSink floatSink = null;
    public DoubleSink doubleSink = null;

    public final Sink createSink(String str) {
        // Strings longer than 64 chars go through a single reused sink
        if (str.length() > 64) {
            BigStringSink bigStringSink = this.bigString;
            if (bigStringSink == null) {
                bigStringSink = new BigStringSink();
                this.bigString = bigStringSink;
            }
            bigStringSink.text = str;
            return bigStringSink;
        }
        return new StringSink(str);
    }

    public static abstract class Sink extends OutputChunk {
    }

    /**
     * Writes a string in pieces, tracking progress in offset; text becomes null once the last char
     * has been written.
     */
    public static final class StringSink extends Sink {
        public int offset;
        public String text;

        public StringSink(String str) {
            this.text = str;
        }

        @Override
        public final int writeBytes(int i, int i2, byte[] bArr) {
            while (true) {
                // When the rest fits in the room left, it is copied in one go and text is cleared;
                // otherwise one char is copied and the check repeats.
                if (i2 - i >= this.text.length() - this.offset) {
                    String str = this.text;
                    this.text = null;
                    int length = str.length();
                    for (int i3 = this.offset; i3 < length; i3++) {
                        // Each char is narrowed to its low 8 bits.
                        bArr[i] = (byte) str.charAt(i3);
                        i++;
                    }
                    break;
                }
                if (i >= i2) {
                    break;
                }
                bArr[i] = (byte) this.text.charAt(this.offset);
                this.offset++;
                i++;
            }
            return i;
        }

        @Override
        public final int writeChars(int i, char[] cArr, int i2) {
            // Bulk copy: all of the rest when it fits, otherwise exactly the room left, in which
            // case the limit itself is returned.
            int length = this.text.length() - this.offset;
            int i3 = i2 - i;
            if (i3 >= length) {
                text.getChars(this.offset, this.offset + length, cArr, i);
                text = null;
                return i + length;
            }
            text.getChars(this.offset, this.offset + i3, cArr, i);
            this.offset += i3;
            return i2;
        }

        @Override
        public final boolean isDone() {
            return this.text == null;
        }
    }

    public static final class LongSink extends NumberSink {
        public long value;

        @Override
        public final int writeBytes(int i, int i2, byte[] bArr) {
            // The end limit is not passed on, so the buffer must already have room for the whole
            // number.
            return NumberWriter.writeLongBytes(this.value, bArr, i);
        }

        @Override
        public final int writeChars(int i, char[] cArr, int i2) {
            return NumberWriter.writeLongChars(this.value, cArr, i);
        }
    }

    public static final class IntSink extends NumberSink {
        public int value;

        @Override
        public final int writeBytes(int i, int i2, byte[] bArr) {
            return NumberWriter.writeIntBytes(this.value, i, bArr);
        }

        @Override
        public final int writeChars(int i, char[] cArr, int i2) {
            return NumberWriter.writeIntChars(this.value, cArr, i);
        }
    }

    public static final class FloatSink extends NumberSink {
        public float value;

        @Override
        public final int writeBytes(int i, int i2, byte[] bArr) {
            // String.valueOf gives Java's float text; for example, 1.5f becomes "1.5".
            float f = this.value;
            char[] cArr = NumberWriter.CHAR_TABLE;
            return NumberWriter.writeStringBytes(String.valueOf(f), bArr, i);
        }

        @Override
        public final int writeChars(int i, char[] cArr, int i2) {
            float f = this.value;
            char[] cArr2 = NumberWriter.CHAR_TABLE;
            String valueOf = String.valueOf(f);
            int length = valueOf.length();
            valueOf.getChars(0, length, cArr, i);
            return i + length;
        }
    }

    public static final class DoubleSink extends NumberSink {
        public double value;

        @Override
        public final int writeBytes(int i, int i2, byte[] bArr) {
            // String.valueOf gives Java's double text; for example, 1e10 becomes "1.0E10".
            double d = this.value;
            char[] cArr = NumberWriter.CHAR_TABLE;
            return NumberWriter.writeStringBytes(String.valueOf(d), bArr, i);
        }

        @Override
        public final int writeChars(int i, char[] cArr, int i2) {
            double d = this.value;
            char[] cArr2 = NumberWriter.CHAR_TABLE;
            String valueOf = String.valueOf(d);
            int length = valueOf.length();
            valueOf.getChars(0, length, cArr, i);
            return i + length;
        }
    }

    /**
     * Writes its entire text in one call, whatever the limit, then clears it, so it is done after
     * the first write and the caller must size the buffer for the whole string.
     */
    public static final class BigStringSink extends Sink {
        public String text;

        @Override
        public final int writeBytes(int i, int i2, byte[] bArr) {
            String str = this.text;
            this.text = null;
            int length = str.length();
            for (int i3 = 0; i3 < length; i3++) {
                // Chars are narrowed to their low 8 bits, as in StringSink.
                bArr[i] = (byte) str.charAt(i3);
                i++;
            }
            return i;
        }

        @Override
        public final int writeChars(int i, char[] cArr, int i2) {
            String str = this.text;
            this.text = null;
            int length = str.length();
            str.getChars(0, length, cArr, i);
            return i + length;
        }

        @Override
        public final boolean isDone() {
            return this.text == null;
        }
    }

    /**
     * Number sinks write their whole value in one call, so they report done immediately.
     */
    public static abstract class NumberSink extends Sink {
        @Override
        public final boolean isDone() {
            return true;
        }
    }

    // Encodes input[inputPos..inputEnd) as Base64, breaking lines after lineLength / 4 groups
    public static final class Base64Encoder extends OutputChunk {
        public final Base64Alphabet config;
        public final byte[] input;
        public int inputPos;
        public final int inputEnd;
        /**
         * Groups still allowed on the current line; when it reaches zero a newline is written and
         * the count is reset.
         */
        public int linesLeft;

        public Base64Encoder(Base64Alphabet base64Alphabet, byte[] bArr, int i, int i2) {
            this.config = base64Alphabet;
            this.input = bArr;
            this.inputPos = i;
            this.inputEnd = i2;
            // Example: a lineLength of 76 gives 19 groups, that is 76 chars, per line; a
            // lineLength under 4 gives 0, so a newline follows every group.
            this.linesLeft = base64Alphabet.lineLength >> 2;
        }

        @Override
        public final int writeBytes(int i, int i2, byte[] bArr) {
            int i3;
            // i4 is the last start index that still has three whole bytes; i5 keeps five free
            // slots, enough for four chars and a newline.
            int i4 = this.inputEnd - 3;
            int i5 = i2 - 5;
            while (true) {
                int i6 = this.inputPos;
                if (i6 <= i4) {
                    // Stops early when the buffer is nearly full; inputPos stays at the next
                    // unread triple, so the next call resumes there.
                    if (i > i5) {
                        return i;
                    }
                    int i7 = i6 + 2;
                    // The first byte is not masked because its sign-extension bits land above bit
                    // 23, where the & 63 masks drop them. Example: bytes 0x4D 0x61 0x6E give
                    // 0x4D616E and alphabet indices 19, 22, 5, 46.
                    int i8 = ((this.input[i6] << 8) | (this.input[i6 + 1] & 255)) << 8;
                    this.inputPos = i7 + 1;
                    int i9 = i8 | (this.input[i7] & 255);
                    int i10 = i + 1;
                    Base64Alphabet base64Alphabet = this.config;
                    bArr[i] = base64Alphabet.encodeBytes[(i9 >> 18) & 63];
                    int i11 = i10 + 1;
                    bArr[i10] = base64Alphabet.encodeBytes[(i9 >> 12) & 63];
                    int i12 = i11 + 1;
                    bArr[i11] = base64Alphabet.encodeBytes[(i9 >> 6) & 63];
                    bArr[i12] = base64Alphabet.encodeBytes[i9 & 63];
                    int i13 = i + 4;
                    int i14 = this.linesLeft - 1;
                    this.linesLeft = i14;
                    if (i14 <= 0) {
                        bArr[i13] = 10;
                        i3 = i + 5;
                        this.linesLeft = base64Alphabet.lineLength >> 2;
                    } else {
                        i3 = i13;
                    }
                    i = i3;
                } else {
                    // One or two bytes remain. They are encoded only if five slots are free;
                    // otherwise the call returns and isDone stays false.
                    int i15 = this.inputEnd - i6;
                    if (i15 > 0 && i <= i5) {
                        int i16 = i6 + 1;
                        this.inputPos = i16;
                        int i17 = this.input[i6] << 16;
                        if (i15 == 2) {
                            this.inputPos = i16 + 1;
                            i17 |= (this.input[i16] & 255) << 8;
                        }
                        int i18 = i + 1;
                        Base64Alphabet base64Alphabet2 = this.config;
                        bArr[i] = base64Alphabet2.encodeBytes[(i17 >> 18) & 63];
                        int i19 = i18 + 1;
                        bArr[i18] = base64Alphabet2.encodeBytes[(i17 >> 12) & 63];
                        // With padding, one byte gives two chars and two pad chars, and two bytes
                        // give three chars and one pad; without padding the pads are left out. The
                        // tail does not count toward linesLeft, so no newline follows it.
                        if (base64Alphabet2.usePadding) {
                            byte b = (byte) base64Alphabet2.paddingChar;
                            int i20 = i19 + 1;
                            bArr[i19] = i15 == 2 ? base64Alphabet2.encodeBytes[(i17 >> 6) & 63] : b;
                            bArr[i20] = b;
                            i = i20 + 1;
                        } else if (i15 == 2) {
                            int i21 = i19 + 1;
                            bArr[i19] = base64Alphabet2.encodeBytes[(i17 >> 6) & 63];
                            i = i21;
                        } else {
                            i = i19;
                        }
                    }
                    return i;
                }
            }
        }

        @Override
        public final int writeChars(int i, char[] cArr, int i2) {
            int i3;
            int i4 = this.inputEnd - 3;
            int i5 = i2 - 5;
            while (true) {
                int i6 = this.inputPos;
                if (i6 <= i4) {
                    if (i > i5) {
                        return i;
                    }
                    int i7 = i6 + 2;
                    int i8 = ((this.input[i6] << 8) | (this.input[i6 + 1] & 255)) << 8;
                    this.inputPos = i7 + 1;
                    int i9 = i8 | (this.input[i7] & 255);
                    int i10 = i + 1;
                    Base64Alphabet base64Alphabet = this.config;
                    cArr[i] = base64Alphabet.encodeTable[(i9 >> 18) & 63];
                    int i11 = i10 + 1;
                    cArr[i10] = base64Alphabet.encodeTable[(i9 >> 12) & 63];
                    int i12 = i11 + 1;
                    cArr[i11] = base64Alphabet.encodeTable[(i9 >> 6) & 63];
                    cArr[i12] = base64Alphabet.encodeTable[i9 & 63];
                    int i13 = i + 4;
                    int i14 = this.linesLeft - 1;
                    this.linesLeft = i14;
                    if (i14 <= 0) {
                        cArr[i13] = 10;
                        i3 = i + 5;
                        this.linesLeft = base64Alphabet.lineLength >> 2;
                    } else {
                        i3 = i13;
                    }
                    i = i3;
                } else {
                    int i15 = this.inputEnd - i6;
                    if (i15 > 0 && i <= i5) {
                        int i16 = i6 + 1;
                        this.inputPos = i16;
                        int i17 = this.input[i6] << 16;
                        if (i15 == 2) {
                            this.inputPos = i16 + 1;
                            i17 |= (this.input[i16] & 255) << 8;
                        }
                        int i18 = i + 1;
                        Base64Alphabet base64Alphabet2 = this.config;
                        cArr[i] = base64Alphabet2.encodeTable[(i17 >> 18) & 63];
                        int i19 = i18 + 1;
                        cArr[i18] = base64Alphabet2.encodeTable[(i17 >> 12) & 63];
                        if (base64Alphabet2.usePadding) {
                            char c = base64Alphabet2.paddingChar;
                            int i20 = i19 + 1;
                            cArr[i19] = i15 == 2 ? base64Alphabet2.encodeTable[(i17 >> 6) & 63] : c;
                            cArr[i20] = c;
                            i = i20 + 1;
                        } else if (i15 == 2) {
                            int i21 = i19 + 1;
                            cArr[i19] = base64Alphabet2.encodeTable[(i17 >> 6) & 63];
                            i = i21;
                        } else {
                            i = i19;
                        }
                    }
                    return i;
                }
            }
        }

        @Override
        public final boolean isDone() {
            // An empty range, where start equals end, is done before any write.
            return this.inputPos >= this.inputEnd;
        }
    }
}
