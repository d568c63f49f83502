/*
 * Applies a connection state change to the ongoing local venture. When the state is DISCONNECTED
 * it first resets that venture's initial odometer, then it records the new state. The invoke
 * operator and execute both delegate to onConnectionStateChanged.
 */
package com.torrodex.coach.sportstrackingdata.tracking

import com.torrodex.coach.sportstrackingdata.state.ActivityState
import com.torrodex.coach.sportstrackingdata.bikepairing.VentureRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reset initial odometer, adapt [ActivityState] depends on different connection state
 */
class VentureConnectionHandler(
    private val getOngoingLocalVentureIdUseCase: GetOngoingLocalVentureIdUseCase,
    private val localVentureRepository: VentureRepositoryImpl
) {
    suspend fun onConnectionStateChanged(state: ActivityState) {
        // If there is no ongoing venture, the call returns without touching the repository.
        val ventureId = getOngoingLocalVentureIdUseCase() ?: return

        // on disconnect, reset the initial odometer of the ongoing venture
        if (state == ActivityState.DISCONNECTED) {
            // withContext suspends until the reset finishes, so the reset is always done before
            // the state update below.
            withContext(Dispatchers.IO) {
                localVentureRepository.resetInitialOdometer(ventureId)
            }
        }

        // This runs for every state, DISCONNECTED included, after any odometer reset.
        localVentureRepository.updateVentureState(ventureId, state)
    }

    suspend operator fun invoke(state: ActivityState) = onConnectionStateChanged(state)

    suspend fun execute(state: ActivityState) = onConnectionStateChanged(state)
}
