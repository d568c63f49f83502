package com.torrodex.coach.sportstrackingdata.itinerary

import com.torrodex.coach.sportstrackingdata.place.PlaceLocation
import com.torrodex.coach.sportstrackingdata.turnbyturn.TurnByTurnRepositoryImpl

/**
 * Saves a chosen destination as the new turn by turn destination.
 */
class RouteResetUseCase(private val turnByTurnRepository: TurnByTurnRepositoryImpl) {
    suspend fun execute(place: PlaceLocation) = turnByTurnRepository.savePoint(place)
}
