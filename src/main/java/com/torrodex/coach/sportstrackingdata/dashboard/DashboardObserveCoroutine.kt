/*
 * Collects the view model's connection state flow, passing each emitted state to a new
 * DashboardStateCollector; invoke stays suspended for as long as that flow keeps emitting.
 */
package com.torrodex.coach.sportstrackingdata.dashboard

import com.torrodex.ebike.unsorted.viewmodels.dashboard.DashboardEquipmentViewModel
import kotlinx.coroutines.CoroutineScope

internal class DashboardObserveCoroutine(
  private val viewModel: DashboardEquipmentViewModel,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    viewModel.connectivityRepository.connectionStateFlow().collect(DashboardStateCollector(viewModel))
  }
}
