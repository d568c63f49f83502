package com.torrodex.coach.sportstrackingdata.venture2

import com.torrodex.coach.sportstrackingdata.venture.LocalVentureRepository

public class LatestVentureLoader(
    private val localVentureRepository: LocalVentureRepository,
) {
    /**
     * Takes the last id in the order the repository returns, or null when there are no ventures.
     */
    public suspend fun getLatestVentureId(): Long? =
        localVentureRepository.getVentureIds().lastOrNull()

    /** The id of the ongoing or disconnected local venture, as [getLatestVentureId] gives it. */
    public suspend operator fun invoke(): Long? = getLatestVentureId()
}
