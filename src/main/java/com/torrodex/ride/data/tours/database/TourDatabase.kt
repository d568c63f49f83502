/*
 * Room database for tours that exposes its single TourDao.
 */
package com.torrodex.ride.data.tours.database

import androidx.room.RoomDatabase
import com.torrodex.coach.sportstrackingdata.tourdata.TourDao

abstract class TourDatabase : RoomDatabase() { abstract fun tourDao(): TourDao }
