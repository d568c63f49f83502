package com.torrodex.coach.sportstrackingdata.turnbyturn2

import kotlinx.coroutines.flow.Flow as BlockFlow
import com.torrodex.ride.data.turnbyturn.database.TurnByTurnEntity

/**
 * Fetch calls suspend; observe calls return BlockFlow streams of entity lists.
 */
interface TurnByTurnRepository {
    suspend fun fetchByName(routeName: String): TurnByTurnEntity?
    /** Deletes the entry with this id. */
    suspend fun fetchById(turnByTurnId: Long)
    fun observeLatest(): BlockFlow<List<TurnByTurnEntity>>
    fun observeRoutes(): BlockFlow<List<TurnByTurnEntity>>

    fun save(turnByTurn: TurnByTurnEntity)
}
