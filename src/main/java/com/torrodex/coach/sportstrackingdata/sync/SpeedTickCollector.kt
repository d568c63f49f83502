/*
 * Stamps each incoming speed with the elapsed clock's current value and passes the resulting
 * SpeedTick on.
 */
package com.torrodex.coach.sportstrackingdata.sync

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import com.torrodex.coach.sportstrackingdata.units.KilometresPerHour
import kotlin.time.Duration

class SpeedTickCollector(
    private val collector: FlowCollector<AutoPauseMonitor.SpeedTick>,
    private val elapsedClock: StateFlow<Duration>,
) : FlowCollector<KilometresPerHour> {

    override suspend fun emit(value: KilometresPerHour) {
        // The clock is read at emit time, so a speed arriving at 1.25 s gets the last step
        // reached, 1.2 s.
        collector.emit(AutoPauseMonitor.SpeedTick(value, elapsedClock.value))
    }
}
