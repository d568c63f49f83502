package com.torrodex.coach.sportstrackingdata.clock3;

/**
 * Provides approximation of current time point.
 *
 * @see WallClock
 * @see ElapsedRealtimeClock
 */
public interface Clock {

    /**
     * Returns approximate point in time, when called.
     *
     * @return Approximate point in time
     */
    long now();
}
