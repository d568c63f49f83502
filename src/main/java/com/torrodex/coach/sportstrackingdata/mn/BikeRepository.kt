/*
 * Bike storage contract: bike lists come back wrapped in Result2 without suspending, while saving
 * one bike suspends.
 */
package com.torrodex.coach.sportstrackingdata.mn

import com.torrodex.coach.sportstrackingdata.result.Result2
import com.torrodex.ride.domain.common.bike.BikeItem
import com.torrodex.ride.domain.common.bike.BikeListItem

interface BikeRepository {
    fun observeBikeLists(): Result2<List<BikeListItem>>
    suspend fun saveBike(item: BikeItem)
}
