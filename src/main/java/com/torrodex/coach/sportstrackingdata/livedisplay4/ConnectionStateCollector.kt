/*
 * Maps the repository's connection results onto the live display view model. A successful
 * connection posts a close event, and an error, timeout or missing previous device sets
 * loadingState to false. Collection suspends as long as the flow emits, so the calling coroutine
 * is busy until the flow ends or is cancelled. ConnectionStateCollector wraps this as a suspend
 * lambda for launch.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay4

import kotlinx.coroutines.CoroutineScope
import com.torrodex.coach.sportstrackingdata.pairing5.LiveDisplayEvent
import com.torrodex.coach.sportstrackingdata.connection.ConnectDeviceResult
import com.torrodex.ebike.ui.livedisplay.LiveDisplayViewModel

suspend fun collectConnectionState(model: LiveDisplayViewModel) {
    model.connectivityRepository.observeConnectionState(true)
        .collect { result ->
            when (result) {
                is ConnectDeviceResult.ConnectDeviceSuccess -> {
                    model.state.postValue(LiveDisplayEvent.CloseEvent)
                }
                ConnectDeviceResult.ConnectDeviceError,
                ConnectDeviceResult.ConnectDeviceTimeOut,
                ConnectDeviceResult.NoPreviousDeviceError -> {
                    model.loadingState.value = false
                }
            }
        }
}

/**
 * Collects the connection state of the live display's bike in the coroutine it is launched in.
 */
class ConnectionStateCollector(private val model: LiveDisplayViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored, and collection runs inside whichever coroutine invokes this.
     */
    override suspend fun invoke(scope: CoroutineScope) = collectConnectionState(model)
}
