/*
 * Handles device connection flags. A false value vibrates once, stores DISCONNECTED through the
 * service's venture-state use case, then passes DISCONNECTED to setState so the caller's own copy
 * of the state matches. True values are ignored.
 */
package com.torrodex.ebike.ui.service.localventure

import com.torrodex.coach.sportstrackingdata.state.ActivityState
import kotlinx.coroutines.flow.FlowCollector

internal class ConnectionStateCollector(
    private val service: VentureForegroundService,
    private val setState: (ActivityState) -> Unit,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) = handleConnectionState(value)

    private suspend fun handleConnectionState(isConnected: Boolean) {
        if (!isConnected) {
            VentureForegroundService.vibrate(service)
            service.setOngoingLocalVentureStateUseCase(ActivityState.DISCONNECTED)
            setState(ActivityState.DISCONNECTED)
        }
    }
}
