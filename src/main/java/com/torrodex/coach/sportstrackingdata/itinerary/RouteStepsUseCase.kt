package com.torrodex.coach.sportstrackingdata.itinerary

import com.torrodex.coach.sportstrackingdata.place.PlaceLocation
import com.torrodex.coach.sportstrackingdata.turnbyturn.PointListFlowMapper
import com.torrodex.coach.sportstrackingdata.turnbyturn.TurnByTurnRepositoryImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The destination saved last, or null while none is stored. The stored routes come newest first:
 * saving drops the last one once more than four are kept.
 */
class RouteStepsUseCase(private val turnByTurnRepository: TurnByTurnRepositoryImpl) {
    fun execute(): Flow<PlaceLocation?> =
        PointListFlowMapper(turnByTurnRepository.turnByTurnDao.observeRoutes()).map { it.firstOrNull() }
}
