/*
 * Runs the finish-and-send step behind VentureSyncUseCase. It sets the state for timeoutMillis to
 * FINISHED, then fetches the venture. It emits true on Success, false on ErrorResult, and nothing
 * for any other result.
 */
package com.torrodex.coach.sportstrackingdata.connectivity

import com.torrodex.coach.sportstrackingdata.state.ActivityState
import kotlinx.coroutines.flow.FlowCollector
import com.torrodex.coach.sportstrackingdata.result.ErrorResult
import com.torrodex.coach.sportstrackingdata.result.Success

class VentureStatusFlow(private val sourceUseCase: VentureSyncUseCase, private val timeoutMillis: Long) {
    suspend fun invoke(collector: FlowCollector<Boolean>) {
        val ventureRepository = sourceUseCase.ventureRepository

        ventureRepository.updateState(timeoutMillis, ActivityState.FINISHED)

        when (ventureRepository.fetchVenture()) {
            is Success -> {
                // Marking synced comes before the emit, so true is sent only after markSynced
                // returns.
                ventureRepository.markSynced(timeoutMillis)
                collector.emit(true)
            }

            is ErrorResult -> collector.emit(false)
            else -> {
                // Other results emit nothing.
            }
        }
    }
}
