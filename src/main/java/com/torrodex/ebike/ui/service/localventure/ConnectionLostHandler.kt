/*
 * Reacts to each device connection flag: a false value vibrates the service once and records the
 * ongoing local venture as DISCONNECTED, while true does nothing.
 */
package com.torrodex.ebike.ui.service.localventure

import com.torrodex.coach.sportstrackingdata.state.ActivityState
import kotlinx.coroutines.flow.FlowCollector

internal class ConnectionLostHandler(
    private val service: VentureForegroundService,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val disconnected = !value
        if (disconnected) {
            VentureForegroundService.vibrate(service)
            service.setOngoingLocalVentureStateUseCase(ActivityState.DISCONNECTED)
        }
    }
}
