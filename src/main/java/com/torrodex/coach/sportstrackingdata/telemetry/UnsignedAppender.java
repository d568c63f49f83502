/*
 * ListenerSet event that only checks its listener type, plus a helper that writes an int as
 * unsigned decimal followed by a suffix.
 */
package com.torrodex.coach.sportstrackingdata.telemetry;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

import kotlin.UInt;

public final class UnsignedAppender implements ListenerSet.Event {

    public UnsignedAppender(AnalyticsListener.EventTime eventInfo) {}

    public static void appendUnsigned(
            int value,
            StringBuilder stringBuilder,
            String str
    ) {
        // Negative ints print as their value plus 2^32, so -1 with suffix ", " appends
        // "4294967295, ".
        stringBuilder.append((Object) Integer.toUnsignedString(value));
        stringBuilder.append(str);
    }

    // Only requires a listener of the expected type.
    @Override
    public void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }
}
