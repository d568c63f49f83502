package com.torrodex.coach.sportstrackingdata.livedisplay4

import com.torrodex.coach.sportstrackingdata.state.ActivityState
import com.torrodex.ebike.ui.livedisplay.LiveDisplayViewModel

internal class PauseStateCoroutine(private val viewModel: LiveDisplayViewModel) {
    /**
     * Reports the ongoing local venture as paused when the connection state changes.
     */
    suspend operator fun invoke() {
        viewModel.setOngoingLocalVentureStateUseCase.onConnectionStateChanged(ActivityState.PAUSED)
    }
}
