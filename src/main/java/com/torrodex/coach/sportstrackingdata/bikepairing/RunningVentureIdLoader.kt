/*
 * Asks the venture DAO for the last venture id among running, paused or auto-paused ventures.
 * Unlike the active loader, it leaves out disconnected ventures.
 */
package com.torrodex.coach.sportstrackingdata.bikepairing

class RunningVentureIdLoader(
    private val repository: VentureRepositoryImpl
) {
    suspend fun load(): List<Long?> {
        return repository.ventureDao.getLastVentureIdByState(
            states = arrayOf(
                "RUNNING",
                "PAUSED",
                "AUTO_PAUSED"
            )
        )
    }
}
