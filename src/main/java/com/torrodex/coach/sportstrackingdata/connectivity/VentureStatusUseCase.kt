package com.torrodex.coach.sportstrackingdata.connectivity

import com.torrodex.coach.sportstrackingdata.venture.VentureRepository

/**
 * Deletes the ventures still active (the live display's finish without sending).
 */
class VentureStatusUseCase(private val ventureRepository: VentureRepository) {
    suspend operator fun invoke() = ventureRepository.deleteActiveVentures()
}
