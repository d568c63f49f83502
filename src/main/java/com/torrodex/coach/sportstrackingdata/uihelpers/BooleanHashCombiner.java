/*
 * Folds a boolean into a hash: Boolean.hashCode (1231 for true, 1237 for false) plus base, times
 * multiplier.
 */
package com.torrodex.coach.sportstrackingdata.uihelpers;

public final class BooleanHashCombiner {
    public static int combineBooleanHash(boolean value, int base, int multiplier) {
        return (Boolean.hashCode(value) + base) * multiplier;
    }
}
