package com.torrodex.coach.sportstrackingdata.common;

public final class StringUtils2 {

    /**
     * Joins the prefix, the value's string form and the suffix into one message text.
     */
    public static String format(String prefix, Object value, String suffix) {
        // A null value or prefix shows as "null" in the text.
        return prefix + value + suffix;
    }
}
