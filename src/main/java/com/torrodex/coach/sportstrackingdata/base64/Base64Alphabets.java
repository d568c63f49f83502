/*
 * Defines the standard alphabet, then builds variants in the static block: no line breaks, a
 * 64-character line length, and a URL form with no padding.
 */
package com.torrodex.coach.sportstrackingdata.base64;

public final class Base64Alphabets {

    public static final Base64Alphabet STANDARD = new Base64Alphabet("MIME", "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/", true, '=', 76);

    static {
        new Base64Alphabet(STANDARD, "MIME-NO-LINEFEEDS", true, '=', Integer.MAX_VALUE);
        new Base64Alphabet(STANDARD, "PEM", true, '=', 64);

        // The URL form swaps '+' for '-' and '/' for '_' and leaves the other 62 characters
        // unchanged.
        StringBuffer alphabet = new StringBuffer("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/");
        alphabet.setCharAt(alphabet.indexOf("+"), '-');
        alphabet.setCharAt(alphabet.indexOf("/"), '_');
        new Base64Alphabet("MODIFIED-FOR-URL", alphabet.toString(), false, (char)0, Integer.MAX_VALUE);
    }

}
