/*
 * Turns a stream of nullable Long values into nullable Metres, converting each value as it
 * arrives.
 */
package com.torrodex.coach.sportstrackingdata.bikepairing

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Flow
import com.torrodex.coach.sportstrackingdata.units.Metres

class VentureIdFlow(
    private val upstream: Flow<Long?>
) : Flow<Metres?> {
    override suspend fun collect(collector: FlowCollector<Metres?>) {
        // Unlike DefaultVentureIdFlow, an absent value is kept. For example, upstream 7 then null
        // gives Metres.of(7) then null, not zero.
        return upstream.collect(VentureIdCollector(collector))
    }

    private class VentureIdCollector(
        private val collector: FlowCollector<Metres?>
    ) : FlowCollector<Long?> {
        override suspend fun emit(value: Long?) {
            // A null upstream value is passed on as null.
            collector.emit(value?.let { Metres.of(it) })
        }
    }
}
