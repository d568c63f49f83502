/*
 * Reports a running activity state to the ongoing venture use case when the live display resumes.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay4

import kotlinx.coroutines.CoroutineScope
import com.torrodex.coach.sportstrackingdata.state.ActivityState
import com.torrodex.ebike.ui.livedisplay.LiveDisplayViewModel

internal class ResumeStateCoroutine(private val viewModel: LiveDisplayViewModel) : suspend (CoroutineScope) -> Unit {

    suspend operator fun invoke() {
        viewModel.setOngoingLocalVentureStateUseCase.onConnectionStateChanged(ActivityState.RUNNING)
    }

    /**
     * Fits the suspend-block-with-scope type, so a coroutine launcher can take it as is.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()
}
