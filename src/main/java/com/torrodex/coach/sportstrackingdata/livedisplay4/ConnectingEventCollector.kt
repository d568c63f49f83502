/*
 * Maps each connection result to exactly one event sent to the connecting view model's state,
 * which then decides whether the screen closes, opens pairing or shows help.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay4

import com.torrodex.coach.sportstrackingdata.connection.ConnectDeviceResult
import com.torrodex.coach.sportstrackingdata.pairing5.LiveDisplayEvent
import kotlinx.coroutines.flow.FlowCollector
import com.torrodex.ebike.ui.livedisplay.LiveDisplayConnectingViewModel

/**
 * Turns connection results into live display events.
 */
internal class ConnectingEventCollector(private val viewModel: LiveDisplayConnectingViewModel) : FlowCollector<ConnectDeviceResult> {

    override suspend fun emit(value: ConnectDeviceResult) {
        // Only success and the no-previous-device error are singled out; every other result,
        // including any other error, falls through to HelpEvent.
        when (value) {
            is ConnectDeviceResult.ConnectDeviceSuccess -> viewModel.state.send(LiveDisplayEvent.CloseEvent)
            is ConnectDeviceResult.NoPreviousDeviceError -> viewModel.state.send(LiveDisplayEvent.PairingEvent)
            else -> viewModel.state.send(LiveDisplayEvent.HelpEvent)
        }
    }
}
