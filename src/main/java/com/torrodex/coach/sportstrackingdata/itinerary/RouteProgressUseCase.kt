package com.torrodex.coach.sportstrackingdata.itinerary

import com.torrodex.coach.sportstrackingdata.place.PlaceLocation
import com.torrodex.coach.sportstrackingdata.turnbyturn.PointListFlowMapper
import com.torrodex.coach.sportstrackingdata.turnbyturn.TurnByTurnRepositoryImpl
import kotlinx.coroutines.flow.Flow

/**
 * The destinations saved for turn by turn, as the stored list changes.
 */
class RouteProgressUseCase(private val turnByTurnRepository: TurnByTurnRepositoryImpl) {
    fun execute(): Flow<List<PlaceLocation>> =
        PointListFlowMapper(turnByTurnRepository.turnByTurnDao.observeRoutes())
}
