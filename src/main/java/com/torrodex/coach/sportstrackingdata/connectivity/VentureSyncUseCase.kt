package com.torrodex.coach.sportstrackingdata.connectivity

import com.torrodex.coach.sportstrackingdata.venture.VentureRepository

/**
 * Exposes the repository so VentureStatusFlow can reach it.
 */
class VentureSyncUseCase(val ventureRepository: VentureRepository) {
}
