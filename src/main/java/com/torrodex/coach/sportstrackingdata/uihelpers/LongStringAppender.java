/*
 * Appends Color3's text for the packed long, then the given string, to the caller's builder; the
 * method returns nothing.
 */
package com.torrodex.coach.sportstrackingdata.uihelpers;

import com.torrodex.coach.sportstrackingdata.graphics.Color3;

public final class LongStringAppender {
    public static void appendLongAndString(long color, StringBuilder builder, String text) {
        builder.append((Object) Color3.format(color));
        builder.append(text);
    }
}
