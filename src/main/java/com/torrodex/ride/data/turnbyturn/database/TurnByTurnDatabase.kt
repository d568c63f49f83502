/*
 * Abstract Room database whose one accessor returns the turn-by-turn repository; the generated
 * subclass supplies it.
 */
package com.torrodex.ride.data.turnbyturn.database

import androidx.room.RoomDatabase
import com.torrodex.coach.sportstrackingdata.turnbyturn2.TurnByTurnRepository

abstract class TurnByTurnDatabase : RoomDatabase() {

    abstract fun getDao(): TurnByTurnRepository
}
