/*
 * Turns a stream of partial venture records into a stream of in-movement durations. Each
 * collection wraps the downstream collector, so records are converted one by one as the upstream
 * emits them.
 */
package com.torrodex.coach.sportstrackingdata.bikepairing

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow
import com.torrodex.ride.data.venture.database.partial.LocalVentureInMovementDurationPartialDto
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class InMovementDurationFlow(
    private val upstream: Flow<LocalVentureInMovementDurationPartialDto?>
) : Flow<Duration> {
    override suspend fun collect(collector: FlowCollector<Duration>) {
        // Nothing is buffered here, so the downstream sees values in upstream order. There can be
        // fewer values than upstream emissions, because null records are skipped.
        return upstream.collect(InMovementDurationCollector(collector))
    }

    private class InMovementDurationCollector(
        private val collector: FlowCollector<Duration>
    ) : FlowCollector<LocalVentureInMovementDurationPartialDto?> {
        override suspend fun emit(value: LocalVentureInMovementDurationPartialDto?) {
            // Null partials are skipped rather than emitted.
            value?.let {
                // The stored millisecond count becomes a Duration. For example, 90000 gives 1m
                // 30s.
                collector.emit(it.durationInMovementMillis.toDuration(DurationUnit.MILLISECONDS))
            }
        }
    }
}
