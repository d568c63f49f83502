/*
 * Stores a PlaceLocation as a TurnByTurnEntity through the repository held in turnByTurnDao.
 * savePoint looks up an entry with the same address, reads one snapshot of observeRoutes, and then
 * saves the point.
 */
package com.torrodex.coach.sportstrackingdata.turnbyturn

import com.torrodex.coach.sportstrackingdata.turnbyturn2.TurnByTurnRepository
import com.torrodex.coach.sportstrackingdata.place.PlaceLocation
import com.torrodex.coach.sportstrackingdata.marker.Marker
import kotlinx.coroutines.flow.first
import com.torrodex.ride.data.turnbyturn.database.TurnByTurnEntity

class TurnByTurnRepositoryImpl(
    val turnByTurnDao: TurnByTurnRepository
) : Marker {
    suspend fun savePoint(point: PlaceLocation) {
        val existPoint = turnByTurnDao.fetchByName(point.address)
        if (existPoint != null) {
            existPoint.id?.let { turnByTurnDao.fetchById(it) }
        }
        // first() takes only the current list and stops collecting, so this call does not wait for
        // later updates.
        val routes = turnByTurnDao.observeRoutes().first()
        // Once more than four entries are stored, the last one is passed on by id before saving the new point
        if (routes.isNotEmpty() && routes.size > 4) {
            routes.last().id?.let { turnByTurnDao.fetchById(it) }
        }
        // The id is always null here and is not taken from existPoint, even when an entry with the
        // same address was found.
        turnByTurnDao.save(
            TurnByTurnEntity(
                id = null,
                address = point.address,
                latitude = point.latitude,
                longitude = point.longitude
            )
        )
    }
}
