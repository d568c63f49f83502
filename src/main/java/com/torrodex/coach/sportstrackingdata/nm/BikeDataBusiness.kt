/*
 * Pairs a locally stored bike data record with its bike item.
 */
package com.torrodex.coach.sportstrackingdata.nm

import com.torrodex.ride.data.preference.model.BikeDataLocal
import com.torrodex.ride.domain.common.bike.BikeItem

data class BikeDataBusiness(
    val bikeData: BikeDataLocal,
    val bikeItem: BikeItem
)
