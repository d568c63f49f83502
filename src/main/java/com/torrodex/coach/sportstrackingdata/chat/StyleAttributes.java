/*
 * Holds a fixed array of four int attribute ids.
 */
package com.torrodex.coach.sportstrackingdata.chat;

public final class StyleAttributes {
    public static final int[] attributeIds = new int[]{2130968911, 2130969716, 2130969717, 2130970066};
}
