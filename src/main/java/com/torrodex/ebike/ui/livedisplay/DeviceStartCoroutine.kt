/*
 * Finishes the ongoing local venture while leaving tracking running, then posts a FinishAction
 * event that the live display fragment answers by closing its activity.
 */
package com.torrodex.ebike.ui.livedisplay

import com.torrodex.coach.sportstrackingdata.permissions.Event

class DeviceStartCoroutine(private val viewModel: LiveDisplayViewModel) {
    suspend fun invokeSuspend() {
        viewModel.finishOngoingLocalVentureUseCase(shouldStopTracking = false)
        viewModel.mutableEvents.postValue(Event(LiveDisplayAction.FinishAction))
    }
}
