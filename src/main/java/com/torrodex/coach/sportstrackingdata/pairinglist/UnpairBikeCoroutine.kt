/*
 * Saves the given bike through the pairing repository, which suspends the caller. It then switches
 * to the main dispatcher to update the LiveData state: the tutorial is shown and the error flag is
 * cleared.
 */
package com.torrodex.coach.sportstrackingdata.pairinglist

import androidx.lifecycle.MutableLiveData
import com.torrodex.coach.sportstrackingdata.uiutils.transformValue
import com.torrodex.coach.sportstrackingdata.bike.BikeListRepositoryWrapper as OnBikeSelectedUseCase
import com.torrodex.ride.domain.common.bike.BikeItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MutableLiveData<PairingBikeListState>.unpairBike(onBikeSelectedUseCases: OnBikeSelectedUseCase, bike: BikeItem) {
    onBikeSelectedUseCases.pairingBikeListRepository.saveBike(bike)
    withContext(Dispatchers.Main) {
        // The !! operator throws if transformValue passes a null state.
        transformValue { it!!.copy(showPairingTutorialFragment = true, isErrorFetchingBikes = false) }
    }
}
