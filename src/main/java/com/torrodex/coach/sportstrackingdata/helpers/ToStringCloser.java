/*
 * Appends an int and then a character to the builder and returns its full text; for example "x"
 * with 5 and ')' gives "x5)".
 */
package com.torrodex.coach.sportstrackingdata.helpers;

public final class ToStringCloser {
    public static String appendIntAndChar(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
