/*
 * Clock returning System.currentTimeMillis(), the wall time in milliseconds since the Unix epoch.
 */
package com.torrodex.coach.sportstrackingdata.clock3;

public final class WallClock implements Clock {

    @Override
    public final long now() {
        return System.currentTimeMillis();
    }
}
