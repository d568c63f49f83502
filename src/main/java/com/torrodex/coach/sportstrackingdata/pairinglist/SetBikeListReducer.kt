/*
 * Replaces the state with the given bikes and hides the tutorial. An empty list is also marked as
 * a fetch error.
 */
package com.torrodex.coach.sportstrackingdata.pairinglist

import com.torrodex.ride.domain.common.bike.BikeItem

class SetBikeListReducer(private val bikeList: List<BikeItem>) :
    (PairingBikeListState) -> PairingBikeListState {
    override fun invoke(state: PairingBikeListState) =
        PairingBikeListState(bikeList, false, bikeList.isEmpty())
}
