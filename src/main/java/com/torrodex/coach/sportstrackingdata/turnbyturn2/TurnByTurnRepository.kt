package com.torrodex.coach.sportstrackingdata.turnbyturn2

import kotlinx.coroutines.flow.Flow
import com.torrodex.ride.data.turnbyturn.database.TurnByTurnEntity

/**
 * Fetch calls suspend; observe calls return Flow streams of entity lists.
 */
interface TurnByTurnRepository {
    suspend fun fetchByName(routeName: String): TurnByTurnEntity?
    /** Deletes the entry with this id. */
    suspend fun fetchById(turnByTurnId: Long)
    fun observeLatest(): Flow<List<TurnByTurnEntity>>
    fun observeRoutes(): Flow<List<TurnByTurnEntity>>

    fun save(turnByTurn: TurnByTurnEntity)
}
