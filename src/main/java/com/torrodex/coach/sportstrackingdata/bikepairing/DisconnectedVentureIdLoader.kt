/*
 * Asks the venture DAO for the last venture id among ventures in the disconnected state only.
 */
package com.torrodex.coach.sportstrackingdata.bikepairing

class DisconnectedVentureIdLoader(
    private val repository: VentureRepositoryImpl
) {
    suspend fun load(): List<Long?> {
        return repository.ventureDao.getLastVentureIdByState(
            states = arrayOf("DISCONNECTED")
        )
    }
}
