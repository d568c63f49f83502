/*
 * Turns a bike tap into a BikeSelected action on the pairing list fragment's view model, and the
 * adapter hands it to every bike row.
 */
package com.torrodex.coach.sportstrackingdata.bikelist

import com.torrodex.ebike.ui.pairinglist.viewmodel.PairingBikeListAction
import com.torrodex.ebike.ui.pairinglist.viewmodel.PairingBikeListViewModel
import com.torrodex.ride.domain.common.bike.BikeItem

class BikeSelectHandler(private val fragment: PairingBikeListFragment) : (BikeItem) -> Unit {
  override fun invoke(bikeItem: BikeItem) = with(fragment) {
    viewModel.handleAction(PairingBikeListAction.BikeSelected(bikeItem))
  }
}
