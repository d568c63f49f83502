package com.torrodex.ebike.ui.pairinglist.viewmodel

import com.torrodex.coach.sportstrackingdata.bike.BikeListRepositoryHolder
import com.torrodex.coach.sportstrackingdata.result.Result2
import com.torrodex.ride.domain.common.bike.BikeListItem

/**
 * Runs the get-bike-list use case: the bike lists by brand, read from the repository it holds.
 */
internal operator fun BikeListRepositoryHolder.invoke(): Result2<List<BikeListItem>> =
    pairingBikeListRepository.observeBikeLists()
