package com.torrodex.coach.sportstrackingdata.telemetry;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

import kotlin.UInt;

public final class HashCombiner implements ListenerSet.Event {

    public HashCombiner(AnalyticsListener.EventTime eventInfo, long value) {}

    public static int combineHash(
            int bigHash,
            int newHash,
            int multiplier
    ) {
        // Integer.hashCode yields the raw bits, so this is (bigHash + newHash) * multiplier with int
        // wraparound, e.g. (1 + 2) * 31 = 93.
        return (Integer.hashCode(bigHash) + newHash) * multiplier;
    }

    // Only requires a listener of the expected type.
    @Override
    public void invoke(Object listener) {
        ((AnalyticsListener) listener).getClass();
    }
}
