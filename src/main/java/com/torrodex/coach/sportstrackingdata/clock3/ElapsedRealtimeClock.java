/*
 * Clock reading SystemClock.elapsedRealtime(), the milliseconds since boot including deep sleep,
 * so changes to wall time do not affect it.
 */
package com.torrodex.coach.sportstrackingdata.clock3;

import android.os.SystemClock;

public final class ElapsedRealtimeClock implements Clock {

    public ElapsedRealtimeClock() {
    }

    @Override
    public final long now() {
        return SystemClock.elapsedRealtime();
    }
}
