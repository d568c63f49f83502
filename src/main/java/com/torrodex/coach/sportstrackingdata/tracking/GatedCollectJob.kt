package com.torrodex.coach.sportstrackingdata.tracking

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flow

/**
 * On each tick, reads the current value of the [gate] [Flow] and passes it to a [DurationTracker].
 */
internal class GatedCollectJob(
    private val gate: Flow<Boolean>,
    private val controller: TrackingController,
    private val interval: Long,
) {

    suspend fun execute() {
        // The buffer keeps ticks from being held back while a gate read or the tracker is
        // suspended.
        val ticks = flow { PeriodicTicker(this).tick() }.buffer()
        val flow = GatedFlow(ticks, gate)
        val collector = DurationTracker(controller, interval)
        // Suspends for as long as the ticker keeps emitting; every tick yields one gate read.
        flow.collect(collector)
    }
}
