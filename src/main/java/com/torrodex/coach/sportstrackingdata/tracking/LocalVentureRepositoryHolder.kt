package com.torrodex.coach.sportstrackingdata.tracking

import com.torrodex.coach.sportstrackingdata.bikepairing.VentureRepositoryImpl

/**
 * Only exposes the repository as a public property and holds no other state.
 */
class LocalVentureRepositoryHolder(
	val localVentureRepository: VentureRepositoryImpl
) {
	/** Duration in movement of the venture, as it is stored. */
	fun getVentureInMovementDurationByIdAsFlow(ventureId: Long) =
		localVentureRepository.observeInMovementDuration(ventureId)
}
