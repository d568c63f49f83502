/*
 * Loads equipment from the connectivity repository and posts it, wrapped in an Event, to the view
 * model's status events.
 */
package com.torrodex.coach.sportstrackingdata.dashboard

import com.torrodex.coach.sportstrackingdata.permissions.Event
import com.torrodex.ebike.unsorted.viewmodels.dashboard.DashboardEquipmentViewModel

class ApplyEquipmentState(private val viewModel: DashboardEquipmentViewModel) {
    suspend operator fun invoke() {
        viewModel.statusEvents.postValue(Event(viewModel.connectivityRepository.loadEquipment()))
    }
}
