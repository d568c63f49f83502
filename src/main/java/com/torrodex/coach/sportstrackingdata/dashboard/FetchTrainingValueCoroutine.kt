/*
 * Reads the current training value from the connectivity repository once and posts the result to
 * the view model's sensorValue.
 */
package com.torrodex.coach.sportstrackingdata.dashboard

import com.torrodex.ebike.unsorted.viewmodels.dashboard.DashboardEquipmentViewModel
import kotlinx.coroutines.CoroutineScope

internal class FetchTrainingValueCoroutine(
  private val viewModel: DashboardEquipmentViewModel,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // The post happens only after the suspending read returns.
    viewModel.sensorValue.postValue(viewModel.connectivityRepository.readTrainingValue())
  }
}
