/*
 * Reacts to connection state changes, and only a disconnect does any work: it posts a disconnected
 * event, launches a training value read on the view model's ioDispatcher, then reloads the bike
 * name.
 */
package com.torrodex.coach.sportstrackingdata.dashboard

import androidx.lifecycle.viewModelScope
import com.torrodex.coach.sportstrackingdata.connection.DeviceConnectionState
import com.torrodex.coach.sportstrackingdata.pairing5.LiveDisplayEvent
import com.torrodex.ebike.unsorted.viewmodels.dashboard.DashboardEquipmentViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class DashboardStateCollector(
  private val viewModel: DashboardEquipmentViewModel,
) : FlowCollector<DeviceConnectionState> {
  override suspend fun emit(value: DeviceConnectionState) {
    when (value) {
      // A connected device leaves the dashboard untouched, as does every state caught by the else
      // branch.
      DeviceConnectionState.ConnectedDevice -> {}
      DeviceConnectionState.Disconnected -> {
        // The state is posted (collection runs on the IO dispatcher) before the read is launched, so observers see the
        // change first.
        viewModel.state.postValue(LiveDisplayEvent.Disconnected(viewModel.initialized))
        viewModel.viewModelScope.launch(viewModel.ioDispatcher) {
          viewModel.sensorValue.postValue(viewModel.connectivityRepository.readTrainingValue())
        }
        // This runs as soon as launch returns, without waiting for the training value read to
        // finish.
        viewModel.loadBikeName()
      }
      else -> {}
    }
  }
}
