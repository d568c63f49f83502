/*
 * Holds the given VentureRepository and has no behavior of its own.
 */
package com.torrodex.coach.sportstrackingdata.tn

import com.torrodex.coach.sportstrackingdata.venture.VentureRepository

class VentureUseCase(val ventureRepository: VentureRepository)
