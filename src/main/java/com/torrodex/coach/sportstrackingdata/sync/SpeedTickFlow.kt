/*
 * Ends the speed pipeline: collecting it collects SpeedSampleFlow through a SpeedTickCollector, so
 * each speed reaches the downstream collector as a clock-stamped SpeedTick.
 */
package com.torrodex.coach.sportstrackingdata.sync

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlin.time.Duration

class SpeedTickFlow(
    private val upstream: SpeedSampleFlow,
    private val elapsedClock: StateFlow<Duration>,
) : Flow<AutoPauseMonitor.SpeedTick> {

    override suspend fun collect(collector: FlowCollector<AutoPauseMonitor.SpeedTick>) {
        // Each collect builds its own SpeedTickCollector, while all share the one clock passed in.
        upstream.collect(
            SpeedTickCollector(
                collector = collector,
                elapsedClock = elapsedClock,
            ),
        )
    }
}
