/*
 * Reports a paused activity state to the ongoing venture use case of the live display view model.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay4

import kotlinx.coroutines.CoroutineScope
import com.torrodex.coach.sportstrackingdata.state.ActivityState
import com.torrodex.ebike.ui.livedisplay.LiveDisplayViewModel

internal class PauseStateCoroutine(private val viewModel: LiveDisplayViewModel) : suspend (CoroutineScope) -> Unit {
    suspend operator fun invoke() {
        viewModel.setOngoingLocalVentureStateUseCase.onConnectionStateChanged(ActivityState.PAUSED)
    }

    /**
     * Fits the suspend-block-with-scope type, so the class can be launched directly.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()
}
