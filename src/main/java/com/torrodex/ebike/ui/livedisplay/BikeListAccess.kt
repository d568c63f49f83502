package com.torrodex.ebike.ui.livedisplay

import com.torrodex.coach.sportstrackingdata.bike.BikeListRepositoryHolder
import com.torrodex.coach.sportstrackingdata.mn.BikeRepository
import com.torrodex.coach.sportstrackingdata.result.Result2
import com.torrodex.ride.domain.common.bike.BikeListItem

/** The bike list repository the use case holds. */
internal val BikeListRepositoryHolder.repository: BikeRepository get() = pairingBikeListRepository

/** The bike lists by brand, as the repository reads them. */
internal fun BikeRepository.fetchBikes(): Result2<List<BikeListItem>> = observeBikeLists()
