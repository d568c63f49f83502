/*
 * Takes one value from the DAO's last-venture-by-state flow and maps the entity through the
 * repository.
 */
package com.torrodex.coach.sportstrackingdata.bikepairing

import com.torrodex.coach.sportstrackingdata.connection.LocalVentureEntity as LocalVenture
import kotlinx.coroutines.flow.first

/**
 * Loads the last venture stored with the given state.
 */
class LoadVentureByStateCoroutine(
    private val repository: VentureRepositoryImpl,
    private val state: String,
) {
    /**
     * Null when no stored venture has that state.
     */
    suspend operator fun invoke(): LocalVenture? =
        repository.ventureDao.getLastVentureByState(state).first()?.let { repository.mapToVenture(it) }
}
