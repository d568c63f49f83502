/*
 * Turns each connection result of the bike into display events on the equipment view model's
 * state. It is handed to the flow from getConnectedBike, so emit runs once per result on the
 * collecting coroutine, which runs on the IO dispatcher. A successful connection also posts a
 * fresh sensor reading, loads the bike name and starts a refresh coroutine.
 */
package com.torrodex.ebike.unsorted.viewmodels.dashboard

import androidx.lifecycle.viewModelScope
import com.torrodex.coach.sportstrackingdata.connection.ConnectDeviceResult
import com.torrodex.coach.sportstrackingdata.dashboard.FetchTrainingValueRefreshCoroutine
import com.torrodex.coach.sportstrackingdata.dashboard.readTrainingValue
import com.torrodex.coach.sportstrackingdata.pairing5.LiveDisplayEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class ConnectivityStateCollector(private val viewmodel: DashboardEquipmentViewModel) :
    FlowCollector<ConnectDeviceResult> {

    override suspend fun emit(value: ConnectDeviceResult) {
        handleConnectivityState(value)
    }

    /**
     * postValue is used throughout because this runs off the main thread, where setting a LiveData
     * value directly would throw.
     */
    private suspend fun handleConnectivityState(connectDeviceResult: ConnectDeviceResult) {
        when (connectDeviceResult) {

            is ConnectDeviceResult.NoPreviousDeviceError -> {
                viewmodel.state.postValue(LiveDisplayEvent.PairingEvent)
            }

            is ConnectDeviceResult.ConnectDeviceTimeOut -> {
                viewmodel.state.postValue(LiveDisplayEvent.HelpEvent)
            }

            is ConnectDeviceResult.ConnectDeviceSuccess -> {
                viewmodel.state.postValue(LiveDisplayEvent.CloseEvent)
                // readTrainingValue suspends, and it finishes before the bike name load and the
                // refresh start, so a slow read delays both.
                viewmodel.sensorValue.postValue(viewmodel.connectivityRepository.readTrainingValue())
                viewmodel.state.postValue(LiveDisplayEvent.CloseEvent)
                viewmodel.loadBikeName()
                // This is launched in viewModelScope, not as a child of the collecting coroutine.
                // Cancelling refreshJob does not stop it, and it ends only when the view model is
                // cleared.
                viewmodel.viewModelScope.launch(context = viewmodel.ioDispatcher,
                    block = FetchTrainingValueRefreshCoroutine(viewmodel)
                )

            }

            is ConnectDeviceResult.ConnectDeviceError -> {
                viewmodel.state.postValue(LiveDisplayEvent.DeviceConnectionNonEstablished)
            }

        }
    }


}
