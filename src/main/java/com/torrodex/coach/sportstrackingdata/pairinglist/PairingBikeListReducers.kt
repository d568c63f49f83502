package com.torrodex.coach.sportstrackingdata.pairinglist

import com.torrodex.ride.domain.common.bike.BikeItem

/**
 * The state after a successful fetch of [bikeList], as [SetBikeListReducer] builds it.
 */
fun PairingBikeListState.setBikeListReducer(bikeList: List<BikeItem>): PairingBikeListState =
    SetBikeListReducer(bikeList)(this)

/**
 * The state after a failed fetch, as [SetBikeListErrorReducer] builds it.
 */
fun PairingBikeListState.setBikeListErrorReducer(): PairingBikeListState =
    SetBikeListErrorReducer(this)
