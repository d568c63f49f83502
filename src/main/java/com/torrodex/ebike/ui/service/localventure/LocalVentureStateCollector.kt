package com.torrodex.ebike.ui.service.localventure

import com.torrodex.coach.sportstrackingdata.state.ActivityState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

internal class LocalVentureStateCollector(
    private val service: VentureForegroundService,
    private val stateRef: () -> ActivityState,
    private val setState: (ActivityState) -> Unit,
) : FlowCollector<ActivityState> {
    private var connectionJob: Job? = null

    override suspend fun emit(state: ActivityState) = handleState(state)

    private suspend fun handleState(state: ActivityState) {
        // A reconnection means the last state seen was DISCONNECTED and the new one is RUNNING.
        if (stateRef() == ActivityState.DISCONNECTED && state == ActivityState.RUNNING) {
            // after a reconnection, wait before watching the device connection again
            delay(1_000)
            // The connection flow is collected in its own coroutine, so setState below and any
            // later venture states are not held back while it runs.
            connectionJob?.cancel()
            connectionJob = CoroutineScope(currentCoroutineContext()).launch {
                service.getDeviceConnectionStateUseCase()
                    .distinctUntilChanged()
                    .collect(
                        ConnectionLostHandler(service = service)
                    )
            }
        }
        setState(state)
    }
}
