/*
 * Syncs a disconnected venture as running, then starts a venture through the live display view
 * model.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay4

import kotlinx.coroutines.CoroutineScope
import com.torrodex.coach.sportstrackingdata.state.ActivityState
import com.torrodex.ebike.ui.livedisplay.LiveDisplayViewModel

internal class RunningStateCoroutine(private val viewModel: LiveDisplayViewModel) : suspend (CoroutineScope) -> Unit {
    suspend operator fun invoke() {
        // The sync call suspends until it completes, before startVenture runs.
        viewModel.setDisconnectedLocalVentureStateUseCase.syncDisconnectedVenture(ActivityState.RUNNING)
        viewModel.startVenture("")
    }

    override suspend fun invoke(scope: CoroutineScope) = invoke()
}
