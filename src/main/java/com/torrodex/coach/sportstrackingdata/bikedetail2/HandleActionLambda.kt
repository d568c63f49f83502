/*
 * Dispatches a bike action on the bike detail view model. A rename is launched on the view model
 * scope with the io dispatcher. Idle loads the bike title and starts observing connectivity, and
 * null does nothing.
 */
package com.torrodex.coach.sportstrackingdata.bikedetail2

import androidx.lifecycle.viewModelScope
import com.torrodex.coach.sportstrackingdata.result.ErrorResult
import com.torrodex.coach.sportstrackingdata.result.Success
import com.torrodex.ebike.ui.bikedetail.viewmodel.BikeDetailViewModel
import kotlinx.coroutines.launch

suspend fun BikeDetailViewModel.handleAction(action:BikeAction?){
    with(action){
        when(this){
            is BikeAction.RenameBike -> {
                // launch returns at once, so the caller does not wait for the rename to finish.
                viewModelScope.launch(ioDispatcher) {
                    //call update bike title and observe result (Error or Success)
                    updateBikeTitleUseCase.renameBike(newBikeName).let {
                        // Only Success changes the title, ErrorResult just clears loading, and any
                        // other result is ignored.
                        when(it){
                        is Success -> updateState { old -> old.copy(bikeTitle = newBikeName) }
                        is ErrorResult -> {
                            updateState { old -> old.copy(isLoading = false) }
                        }
                        else -> {}
                    }
                }
                }
            }
            BikeAction.Idle ->{
                loadBikeTitle()
                observeConnectivity()
            }
            null -> {
            }
        }
    }
}
