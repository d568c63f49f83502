/*
 * Wraps an upstream odometer flow so that every collection passes through a
 * PositiveFilterCollector placed in front of the caller's collector.
 */
package com.torrodex.coach.sportstrackingdata.tracking

import com.torrodex.coach.sportstrackingdata.units.Metres
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PositiveFilterFlow(private val upstream: Flow<Metres>) : Flow<Metres> {
    override suspend fun collect(collector: FlowCollector<Metres>) {
        upstream.collect(PositiveFilterCollector(collector))
    }
}
