/*
 * Holds one Base64 alphabet: the 64 encoding characters, their byte forms, a reverse lookup table
 * for decoding, and the padding and line-length settings. The main constructor builds all three
 * tables from a 64-character string. The second constructor copies the tables from an existing
 * alphabet and changes only the name, padding and line length.
 */
package com.torrodex.coach.sportstrackingdata.base64;

import com.torrodex.coach.sportstrackingdata.common.StringUtils2;

import java.util.Arrays;

public final class Base64Alphabet {
    /**
     * Indexed by character code below 128. Each entry is the character's 6-bit value (0 to 63), -1
     * if the character is not in the alphabet, or -2 for the padding character.
     */
    public final int[] decodeTable = new int[128];
    public final char[] encodeTable = new char[64];

    public final byte[] encodeBytes = new byte[64];

    public final String name;
    public final boolean usePadding;
    public final char paddingChar;
    public final int lineLength;

    public Base64Alphabet(String name, String alphabet, boolean usePadding, char paddingChar, int lineLength) {
        this.name = name;
        this.usePadding = usePadding;
        this.paddingChar = paddingChar;
        this.lineLength = lineLength;

        int length = alphabet.length();
        if (length != 64)
            throw new IllegalArgumentException(StringUtils2.format("Base64Alphabet length must be exactly 64 (was ",  length, ")"));

        // Characters go to encodeTable first, and the loop below reads from it, so this copy has
        // to come before the loop.
        alphabet.getChars(0, length, encodeTable, 0);

        // Fills every slot with -1 so that characters outside the alphabet decode as invalid.
        Arrays.fill(decodeTable, -1);
        for (int i = 0; i < length; i++) {
            char c = encodeTable[i];
            // The cast keeps only the low 8 bits of each character.
            encodeBytes[i] = (byte)c;
            // A character at code 128 or above makes this index throw
            // ArrayIndexOutOfBoundsException. For a duplicated character, the later position wins.
            decodeTable[c] = i;
        }

        if (usePadding)
            decodeTable[paddingChar] = -2;
    }

    /**
     * The decode table is copied as is, including any -2 marker for the original's padding
     * character, so the new paddingChar is not written into it.
     */
    public Base64Alphabet(Base64Alphabet original, String name, boolean usePadding, char paddingChar, int lineLength) {
        this.name = name;

        System.arraycopy(original.encodeBytes, 0, encodeBytes, 0, original.encodeBytes.length);
        System.arraycopy(original.encodeTable, 0, encodeTable, 0, original.encodeTable.length);
        System.arraycopy(original.decodeTable, 0, decodeTable, 0, original.decodeTable.length);

        this.usePadding = usePadding;
        this.paddingChar = paddingChar;
        this.lineLength = lineLength;
    }

    @Override
    public final String toString() {
        return name;
    }

}
