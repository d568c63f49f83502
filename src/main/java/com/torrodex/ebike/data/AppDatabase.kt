/*
 * Declares the Room database type, whose only DAO accessor returns a VentureDao.
 */
package com.torrodex.ebike.data

import androidx.room.RoomDatabase
import com.torrodex.ride.data.venture.database.VentureDao

abstract class AppDatabase : RoomDatabase() {

    abstract fun ventureDao(): VentureDao
}
