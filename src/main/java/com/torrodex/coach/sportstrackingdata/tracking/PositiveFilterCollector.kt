/*
 * Forwards Metres values downstream only when they exceed Metres(1); smaller values and exactly
 * Metres(1) are dropped silently.
 */
package com.torrodex.coach.sportstrackingdata.tracking

import com.torrodex.coach.sportstrackingdata.units.Metres
import kotlinx.coroutines.flow.FlowCollector

internal class PositiveFilterCollector(
    private val downstream: FlowCollector<Metres>
) : FlowCollector<Metres> {

    override suspend fun emit(value: Metres) {
        // Only values greater than one are forwarded.
        if (value > Metres(1)) {
            // Suspends until downstream returns, so accepted values keep their order.
            downstream.emit(value)
        }
    }
}
