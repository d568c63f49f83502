package com.torrodex.coach.sportstrackingdata.connectivity

import com.torrodex.coach.sportstrackingdata.venture.VentureRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Exposes the repository so VentureStatusFlow can reach it.
 */
class VentureSyncUseCase(val ventureRepository: VentureRepository) {
    /**
     * Finishes the venture [ventureId] and sends it; emits true once sent (see VentureStatusFlow).
     */
    operator fun invoke(ventureId: Long): Flow<Boolean> = flow {
        VentureStatusFlow(this@VentureSyncUseCase, ventureId).invoke(this)
    }
}
