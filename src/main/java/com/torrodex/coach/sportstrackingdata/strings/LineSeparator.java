/*
 * Platform line separator, read once at class load, falling back to "\n" when the property is
 * unset.
 */
package com.torrodex.coach.sportstrackingdata.strings;

public final class LineSeparator {

    public static final String LINE_SEPARATOR = System.getProperty("line.separator", "\n");
}
