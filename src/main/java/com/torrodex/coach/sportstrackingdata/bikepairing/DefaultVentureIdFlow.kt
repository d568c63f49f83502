/*
 * Turns a stream of nullable Long values into a stream of Metres, converting each value as it
 * arrives.
 */
package com.torrodex.coach.sportstrackingdata.bikepairing

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow
import com.torrodex.coach.sportstrackingdata.units.Metres

class DefaultVentureIdFlow(
    private val upstream: Flow<Long?>
) : Flow<Metres> {
    override suspend fun collect(collector: FlowCollector<Metres>) {
        // Each collect wraps the downstream collector, so the upstream is collected once per
        // collector. For example, upstream 42 then null gives Metres.of(42) then Metres.of(0).
        return upstream.collect(DefaultVentureIdCollector(collector))
    }

    private class DefaultVentureIdCollector(
        private val collector: FlowCollector<Metres>
    ) : FlowCollector<Long?> {
        override suspend fun emit(value: Long?) {
            // A missing upstream value falls back to zero.
            collector.emit(Metres.of(value ?: 0))
        }
    }
}
