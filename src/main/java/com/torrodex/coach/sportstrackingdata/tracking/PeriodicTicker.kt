package com.torrodex.coach.sportstrackingdata.tracking

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class PeriodicTicker(
    private val emitter: FlowCollector<Unit>
) {
    // Emits one tick right away, then one after every interval
    suspend fun tick() {
        emitter.emit(Unit)
        // Runs until the calling coroutine is cancelled; it never returns normally.
        while (true) {
            delay(TrackingController.TICK_INTERVAL)
            emitter.emit(Unit)
        }
    }
}
