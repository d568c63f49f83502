package com.torrodex.ebike.unsorted.fragments.dashboard.other

import androidx.lifecycle.ViewModel
import com.torrodex.coach.sportstrackingdata.bluetooth2.ConnectivityRepository
import com.torrodex.coach.sportstrackingdata.nk.NavigationTarget
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow

class DeleteEquipmentViewModel(
    private val connectivityRepository: ConnectivityRepository,
    private val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * A StateFlow replays its current value, so new collectors get Empty until something changes
     * it.
     */
    private val state = MutableStateFlow<NavigationTarget>(NavigationTarget.Empty)
    val equipmentStateFlow = state

}
