/*
 * Flow collector that launches a forced equipment reload on the view model's I/O dispatcher
 * whenever loading emits true.
 */
package com.torrodex.coach.sportstrackingdata.bikeconnection

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class PairingStateCollector(private val fragment: DashboardEquipmentFragment) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            fragment.run {
                legacyPairingViewModel.run {
                    // The reload runs in viewModelScope rather than the collecting coroutine, so
                    // emit returns at once and the reload lasts as long as the view model.
                    viewModelScope.launch(
                        context = ioDispatcher,
                        block = { loadEquipments(forceRefreshEquipments = true)}
                    )
                }
            }
        }
    }
}
