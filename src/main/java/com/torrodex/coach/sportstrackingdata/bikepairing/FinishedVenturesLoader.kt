/*
 * Loads every venture in the finished state and converts each DAO record to a venture entity.
 */
package com.torrodex.coach.sportstrackingdata.bikepairing

import com.torrodex.coach.sportstrackingdata.connection.LocalVentureEntity as Venture

class FinishedVenturesLoader(
    private val repository: VentureRepositoryImpl
) {
    suspend fun load(): List<Venture> {
        return repository.ventureDao.getVenturesByState(
            states = arrayOf("FINISHED")
        ).map { repository.mapToVenture(it) }
    }
}
