package com.torrodex.connectedlocker.common.ota

import com.torrodex.coach.sportstrackingdata.update.UpdateListener
import com.torrodex.coach.sportstrackingdata.ota2.UpdateState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * A global event bus for update events.
 */
object UpdateBus {

    /**
     * No replay and no extra buffer, so an event published while no collector is active is
     * dropped, and emit suspends until every current collector has taken it.
     */
    private val updates = MutableSharedFlow<UpdateState>()

    /**
     * Publishes the given [updateEvent] for all listeners.
     */
    fun publish(updateEvent: UpdateState) {
        // A new scope per call means publish returns at once, but events published back to back
        // may reach collectors in a different order.
        CoroutineScope(Dispatchers.IO).launch {
            updates.emit(updateEvent)
        }
    }

    /**
     * Listens for update events and reports them to [updateListener].
     *
     * @param updateListener to report to
     * @param scope used to scope emissions
     * @return job collecting the update events
     */
    fun listen(updateListener: UpdateListener, scope: CoroutineScope): Job {
        return scope.launch {
            // collectLatest cancels a listener call still suspended when the next event arrives;
            // plain blocking callbacks still run to completion.
            updates.collectLatest { message ->
                when (message) {
                    is UpdateState.UpdateProgress -> updateListener.onUpdateProgress(
                        message.parts,
                        message.totalParts,
                        message.progress
                    )
                    is UpdateState.UpdateFailed -> updateListener.onUpdateFailed(message.updateException)
                    is UpdateState.UpdateFirmwareVersion -> updateListener.onFirmwareVerified(message.firmwareVersion)
                    // Objects without data are matched by equality instead of type.
                    UpdateState.UpdateStarted -> updateListener.onUpdateStarted()
                    UpdateState.UpdateCompleted -> updateListener.onUpdateCompleted()
                    UpdateState.UpdateAborted -> updateListener.onUpdateIdle()
                    UpdateState.UpdateVerified -> updateListener.onUpdateSucceeded()
                }
            }
        }
    }
}
