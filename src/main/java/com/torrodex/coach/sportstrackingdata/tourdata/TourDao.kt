package com.torrodex.coach.sportstrackingdata.tourdata

import com.torrodex.ride.data.tours.database.TourEntity
import kotlinx.coroutines.flow.Flow

/**
 * Reads and writes the tour table of the tour database. Every method except observeTours must be
 * called off the main thread.
 */
interface TourDao {
    /** All tours, newest first; emits again whenever the tour table changes. */
    fun observeTours(): Flow<List<TourEntity>>

    /** The tour with the given id, or null. */
    fun getById(id: Long): TourEntity?

    fun insertTour(tour: TourEntity)

    /**
     * Forwards to insertTour, under the same threading rule.
     */
    fun insert(tour: TourEntity) = insertTour(tour)

    fun deleteById(id: Long)

    /**
     * Forwards to deleteById, also off the main thread.
     */
    fun delete(id: Long) = deleteById(id)

    fun updateName(id: Long, name: String)
}
