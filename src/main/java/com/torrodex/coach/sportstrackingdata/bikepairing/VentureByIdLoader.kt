/*
 * Loads one venture by the id given at construction and converts the DAO record to a venture
 * entity.
 */
package com.torrodex.coach.sportstrackingdata.bikepairing

import com.torrodex.coach.sportstrackingdata.connection.LocalVentureEntity as Venture

class VentureByIdLoader(
    private val repository: VentureRepositoryImpl,
    private val ventureId: Long
) {
    suspend fun load(): Venture? {
        // If the DAO finds no record, the result is null and the mapping is skipped.
        return repository.ventureDao.getVentureById(ventureId)?.let {
            repository.mapToVenture(it)
        }
    }
}
