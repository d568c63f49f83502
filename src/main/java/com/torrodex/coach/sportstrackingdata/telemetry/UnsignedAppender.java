package com.torrodex.coach.sportstrackingdata.telemetry;

import com.torrodex.coach.sportstrackingdata.analytics.AnalyticsCallback;
import com.torrodex.coach.sportstrackingdata.listeners.Events;

import kotlin.UInt;

public final class UnsignedAppender implements Events.Event {

    public UnsignedAppender(AnalyticsCallback.EventInfo eventInfo) {}

    public static void appendUnsigned(
            int value,
            StringBuilder stringBuilder,
            String str
    ) {
        // Writes the value as unsigned, so -1 appears as 4294967295, followed directly by str with
        // no separator.
        stringBuilder.append((Object) UInt.toString_impl(value));
        stringBuilder.append(str);
    }

    // Only requires a listener of the expected type.
    @Override
    public void invoke(Object listener) {
        ((AnalyticsCallback) listener).getClass();
    }
}
