package com.torrodex.coach.sportstrackingdata.connectivity

import com.torrodex.coach.sportstrackingdata.venture.VentureRepository

/**
 * Has no members of its own.
 */
class VentureStatusUseCase(private val ventureRepository: VentureRepository) {
}
