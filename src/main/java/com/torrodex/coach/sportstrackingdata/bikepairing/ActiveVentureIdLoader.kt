/*
 * Asks the venture DAO for the last venture id among ventures whose state is running, paused,
 * auto-paused or disconnected.
 */
package com.torrodex.coach.sportstrackingdata.bikepairing

class ActiveVentureIdLoader(
    private val repository: VentureRepositoryImpl
) {
    suspend fun load(): List<Long?> {
        return repository.ventureDao.getLastVentureIdByState(
            states = arrayOf(
                "RUNNING",
                "PAUSED",
                "AUTO_PAUSED",
                "DISCONNECTED"
            )
        )
    }
}
