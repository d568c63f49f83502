package com.torrodex.coach.sportstrackingdata.bikepairing

/**
 * Deletes the ventures that are still in an active state.
 */
public class DeleteActiveVenturesCoroutine(
    private val repository: VentureRepositoryImpl
) {
    public suspend operator fun invoke() {
        // These strings must match the ActivityState names that updateVentureState stores through
        // state.name.
        val activeStates = arrayOf("RUNNING", "PAUSED", "DISCONNECTED", "AUTO_PAUSED")
        repository.ventureDao.deleteVenturesByState(activeStates)
    }
}
