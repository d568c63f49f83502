/*
 * Turns each emitted device connection state into a bike detail view model call. A connected
 * device triggers a resync of the current bike and then a collection with true. Connecting,
 * disconnected or disconnecting states collect with false. With no device, loading and pairing are
 * cleared.
 */
package com.torrodex.coach.sportstrackingdata.bikedetail2

import com.torrodex.coach.sportstrackingdata.connection.DeviceConnectionState
import com.torrodex.coach.sportstrackingdata.connection.DeviceConnectionState.ConnectedDevice
import com.torrodex.coach.sportstrackingdata.connection.DeviceConnectionState.Connecting
import com.torrodex.coach.sportstrackingdata.connection.DeviceConnectionState.Disconnected
import com.torrodex.coach.sportstrackingdata.connection.DeviceConnectionState.Disconnecting
import com.torrodex.coach.sportstrackingdata.connection.DeviceConnectionState.NoDevice
import com.torrodex.ebike.ui.bikedetail.viewmodel.BikeDetailViewModel
import kotlinx.coroutines.flow.FlowCollector

class ActionCollector<in T>(private val viewModel: BikeDetailViewModel) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // The value must be a DeviceConnectionState, because the unchecked cast throws for any
        // other type.
        handleAction(value as DeviceConnectionState)
    }

    private suspend fun handleAction(state: DeviceConnectionState){
        with(state) {
            when(this){
                ConnectedDevice ->{
                    //loadBike again when pairing is completed
                    viewModel.setBikeDataUseCase.syncCurrentBike()
                    viewModel.collectBikeData(true)
                }
                Connecting, Disconnected, Disconnecting ->{
                    viewModel.collectBikeData(false)
                }
                // Only this branch writes state directly, leaving the bike info list untouched.
                NoDevice -> viewModel.updateState { it.copy(isLoading = false, isDevicePaired = false) }
            }
        }
    }

}
