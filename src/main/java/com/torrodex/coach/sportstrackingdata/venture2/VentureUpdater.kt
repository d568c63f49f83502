/*
 * Resolves a venture string to a local numeric id, then asks the venture repository to update that
 * venture, stamped with the current time, and returns the id.
 */
package com.torrodex.coach.sportstrackingdata.venture2

import com.torrodex.coach.sportstrackingdata.venture.LocalVentureRepository
import com.torrodex.coach.sportstrackingdata.venture.VentureRepository

import java.time.ZonedDateTime

public class VentureUpdater(
    private val localVentureRepository: LocalVentureRepository,
    private val ventureRepository: VentureRepository,
) {
    public suspend fun refreshVenture(ventureId: String): Long {
        val id = localVentureRepository.fetchVentureId(ventureId)
        // The update must follow the lookup because it needs the resolved id; ZonedDateTime.now()
        // uses the system default zone.
        ventureRepository.updateVenture(
            id,
            ventureId,
            ZonedDateTime.now()
        )
        return id
    }

    /** Creates the local venture named [ventureName] and returns its id, as [refreshVenture]. */
    public suspend operator fun invoke(ventureName: String): Long = refreshVenture(ventureName)
}
