/*
 * Writes a given activity state onto the local venture that the disconnected-venture lookup
 * returns, and skips the write when that lookup returns null.
 */
package com.torrodex.coach.sportstrackingdata.tracking

import com.torrodex.coach.sportstrackingdata.state.ActivityState
import com.torrodex.coach.sportstrackingdata.bikepairing.VentureRepositoryImpl

class DisconnectedVentureSyncer(
    private val getDisconnectedLocalVentureIdUseCase: GetDisconnectedLocalVentureIdUseCase,
    private val localVentureRepository: VentureRepositoryImpl,
) {
    suspend fun syncDisconnectedVenture(ventureState: ActivityState) {
        // The lookup runs again on each call, so no venture id is cached here.
        getDisconnectedLocalVentureIdUseCase()?.let {
            localVentureRepository.updateVentureState(
                ventureId = it,
                ventureState = ventureState
            )
        }
    }
}
