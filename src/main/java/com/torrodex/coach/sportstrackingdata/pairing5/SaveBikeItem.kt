/*
 * Persists the BikeItem given to the constructor through the view model's preference store when
 * invoked.
 */
package com.torrodex.coach.sportstrackingdata.pairing5

import com.torrodex.ebike.ui.pairing.viewmodel.PairingCompletionViewModel
import com.torrodex.ride.domain.common.bike.BikeItem

class SaveBikeItem(
    private val viewModel: PairingCompletionViewModel,
    private val bikeItem: BikeItem,
) {

    suspend operator fun invoke() {
        // The same bikeItem is saved on every invocation.
        viewModel.preferenceStore.saveDevice(bikeItem)
    }

}
