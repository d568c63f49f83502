package com.torrodex.coach.sportstrackingdata.telemetry;

import com.torrodex.coach.sportstrackingdata.analytics.AnalyticsCallback;
import com.torrodex.coach.sportstrackingdata.listeners.Events;

import kotlin.UInt;

public final class HashCombiner implements Events.Event {

    public HashCombiner(AnalyticsCallback.EventInfo eventInfo, long value) {}

    public static int combineHash(
            int bigHash,
            int newHash,
            int multiplier
    ) {
        // hashCode_impl yields the raw bits, so this is (bigHash + newHash) * multiplier with int
        // wraparound, e.g. (1 + 2) * 31 = 93.
        return (UInt.hashCode_impl(bigHash) + newHash) * multiplier;
    }

    // Only requires a listener of the expected type.
    @Override
    public void invoke(Object listener) {
        ((AnalyticsCallback) listener).getClass();
    }
}
