/*
 * Wraps a Metres flow so that collectors get only readings above Metres(1); the filter is applied
 * as each value is collected.
 */
package com.torrodex.coach.sportstrackingdata.tracking

import com.torrodex.coach.sportstrackingdata.units.Metres
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PositiveDurationFlow(
    private val source: Flow<Metres>,
) : Flow<Metres> {
    override suspend fun collect(collector: FlowCollector<Metres>) {
        // Each collect subscribes to source anew.
        source.collect(PositiveFilterCollector(collector))
    }
}
