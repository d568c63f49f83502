package com.torrodex.ebike.unsorted.fragments.dashboard.other

import androidx.lifecycle.ViewModel
import com.torrodex.coach.sportstrackingdata.bluetooth2.ConnectivityRepository
import com.torrodex.coach.sportstrackingdata.nk.NavigationTarget
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class DeleteEquipmentViewModel(
    private val connectivityRepository: ConnectivityRepository,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * A StateFlow replays its current value, so new collectors get Empty until something changes
     * it.
     */
    private val state = MutableStateFlow<NavigationTarget>(NavigationTarget.None)
    val equipmentStateFlow = state

    /**
     * What the delete screen shows next; collected by DeleteEquipmentFragment.
     */
    val deleteEquipmentFlow: StateFlow<NavigationTarget> = state

    /**
     * The user confirmed: the bike is disconnected, then the deletion result screen is shown,
     * which forgets the stored bike.
     */
    fun onDisconnectSelected() {
        viewModelScope.launch(ioDispatcher) {
            connectivityRepository.disconnect()
            state.value = NavigationTarget.ShowDeleteScreen
        }
    }

}
