/*
 * Marks ticks stamped at or before the cutoff, which pruneOldTicks removes with removeAll.
 */
package com.torrodex.coach.sportstrackingdata.sync

import kotlin.time.Duration

class ExpiredTickFilter(
    private val threshold: Duration,
) : (AutoPauseMonitor.SpeedTick) -> Boolean {

    override fun invoke(tick: AutoPauseMonitor.SpeedTick): Boolean {
        return tick.elapsedDuration <= threshold
    }
}
