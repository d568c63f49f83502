/*
 * Collects the view model's device connection flow into ConnectingEventCollector, which turns each
 * result into an event.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay4

import kotlinx.coroutines.CoroutineScope
import com.torrodex.ebike.ui.livedisplay.LiveDisplayConnectingViewModel

internal class ConnectingFlowCoroutine(private val viewModel: LiveDisplayConnectingViewModel) : suspend (CoroutineScope) -> Unit {

    suspend operator fun invoke() {
        viewModel.connectivityRepository.connectDevice(true).collect(ConnectingEventCollector(viewModel))
    }

    /**
     * Matches the suspend-block-with-scope type, so the class can be launched directly.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()
}
