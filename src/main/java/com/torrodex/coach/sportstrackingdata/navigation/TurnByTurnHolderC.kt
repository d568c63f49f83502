/*
 * Wraps the given TurnByTurnRepositoryImpl and exposes it under the Marker type, imported as
 * TurnByTurnRepository.
 */
package com.torrodex.coach.sportstrackingdata.navigation

import com.torrodex.coach.sportstrackingdata.marker.Marker as TurnByTurnRepository
import com.torrodex.coach.sportstrackingdata.turnbyturn.TurnByTurnRepositoryImpl

internal class TurnByTurnHolderC(turnByTurnRepository: TurnByTurnRepositoryImpl) {
    val turnByTurnRepository: TurnByTurnRepository = turnByTurnRepository
}
