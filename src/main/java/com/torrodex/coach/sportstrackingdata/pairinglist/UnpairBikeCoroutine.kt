package com.torrodex.coach.sportstrackingdata.pairinglist

import com.torrodex.coach.sportstrackingdata.viewstate.transformValue
import com.torrodex.ebike.ui.pairinglist.viewmodel.PairingBikeListViewModel
import com.torrodex.ride.domain.common.bike.BikeItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Unpairs first, then switches to the main dispatcher to update the state.
 */
suspend fun PairingBikeListViewModel.unpairBike(bike: BikeItem) {
    onBikeSelectedUseCases.repository.unpair(bike)
    withContext(Dispatchers.Main) {
        // The state must already hold a value; the non-null assertion throws otherwise.
        state.transformValue { it!!.copy(showPairingTutorialFragment = true, isErrorFetchingBikes = false) }
    }
}
