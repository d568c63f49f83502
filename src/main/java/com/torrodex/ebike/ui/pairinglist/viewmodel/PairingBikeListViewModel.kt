/*
 * Holds the pairing bike list screen's state in LiveData and changes it in response to actions.
 * Refresh fetches brands with their bikes synchronously on the calling thread. It flattens them
 * into one list with a header item before each brand, and stores it through a reducer, or stores
 * an error state on failure. BikeSelected launches a coroutine on the IO dispatcher that passes
 * the LiveData and the chosen bike to unpairBike.
 */
package com.torrodex.ebike.ui.pairinglist.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrodex.coach.sportstrackingdata.bike.BikeListRepositoryHolder as GetBikeListUseCases
import com.torrodex.coach.sportstrackingdata.bike.BikeListRepositoryWrapper as OnBikeSelectedUseCase
import kotlinx.coroutines.Dispatchers
import com.torrodex.coach.sportstrackingdata.logging.Logger
import com.torrodex.coach.sportstrackingdata.pairinglist.PairingBikeListState
import com.torrodex.coach.sportstrackingdata.pairinglist.setBikeListErrorReducer
import com.torrodex.coach.sportstrackingdata.pairinglist.setBikeListReducer
import com.torrodex.coach.sportstrackingdata.pairinglist.unpairBike
import com.torrodex.coach.sportstrackingdata.result.ErrorResult
import com.torrodex.coach.sportstrackingdata.result.Success
import com.torrodex.coach.sportstrackingdata.uiutils.transformValue
import com.torrodex.ride.domain.common.bike.BikeItem
import kotlinx.coroutines.launch

class PairingBikeListViewModel(private val getBikeListUseCases: GetBikeListUseCases,
                                        private val onBikeSelectedUseCases: OnBikeSelectedUseCase) : ViewModel() {

    /**
     * Starts from a default PairingBikeListState, so observers get a value before the first
     * refresh.
     */
    private val mutableBikeListState = MutableLiveData(PairingBikeListState())
    /**
     * The same MutableLiveData instance as the private field, so observers see every update made
     * through it.
     */
    val bikeListStateFlow = mutableBikeListState

    private fun refresh() {
        // Called without launching a coroutine, so the use case runs on whichever thread calls
        // handleAction.
        when (val bikeListResponse = getBikeListUseCases()) {
            is Success -> {
                // Each brand becomes one header item (isBike false) followed by its bikes; for
                // example, brands with 2 and 3 bikes flatten into 7 items.
                val finalListOfBikes = bikeListResponse.value.map { eachBrandList ->
                    buildList<BikeItem> {
                        // Brand header entry followed by the brand's bikes
                        val brandItem = BikeItem(brand = eachBrandList.brand, isBike = false)
                        add(brandItem)
                        addAll(eachBrandList.bikes)
                    }
                }.flatten()
                mutableBikeListState.transformValue {
                    it.setBikeListReducer(finalListOfBikes)
                }
                Logger.debug("final list = $finalListOfBikes")
            }
            is ErrorResult -> {
                // On failure, the state comes from the error reducer alone, and nothing from the
                // ErrorResult is read.
                mutableBikeListState.transformValue {
                    it.setBikeListErrorReducer()
                }
            }
        }
    }

    fun handleAction(action: PairingBikeListAction) {
        when (action) {
            is PairingBikeListAction.BikeSelected -> {
                // Only this action is moved to Dispatchers.IO; unpairBike receives the LiveData
                // itself rather than a computed value.
                viewModelScope.launch(Dispatchers.IO) {
                    mutableBikeListState.unpairBike(onBikeSelectedUseCases, action.bikeItem)
                }
            }
            PairingBikeListAction.Refresh -> refresh()
        }
    }
}
