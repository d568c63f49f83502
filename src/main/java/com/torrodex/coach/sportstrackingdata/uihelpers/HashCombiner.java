/*
 * combineLongHash adds Long.hashCode of the value to hashType and then multiplies by
 * hashMultiplier; concat and concatWithInt both append an int's decimal text, so "v" with 3 gives
 * "v3".
 */
package com.torrodex.coach.sportstrackingdata.uihelpers;

public final class HashCombiner {

    public static int combineLongHash(long entity, int hashType, int hashMultiplier) {
        return (Long.hashCode(entity) + hashType) * hashMultiplier;
    }

    public static String concatWithInt(String value, int toAppend) {
        return new StringBuilder(value).append(toAppend).toString();
    }

    /** Same as {@link #concatWithInt}. */
    public static String concat(String value, int toAppend) {
        return concatWithInt(value, toAppend);
    }
}
