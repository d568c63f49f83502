/*
 * Does the same single read-and-post as FetchTrainingValueCoroutine: it reads the training value
 * from the connectivity repository and posts it to sensorValue.
 */
package com.torrodex.coach.sportstrackingdata.dashboard

import com.torrodex.ebike.unsorted.viewmodels.dashboard.DashboardEquipmentViewModel
import kotlinx.coroutines.CoroutineScope

internal class FetchTrainingValueRefreshCoroutine(
  private val viewModel: DashboardEquipmentViewModel,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    viewModel.sensorValue.postValue(viewModel.connectivityRepository.readTrainingValue())
  }
}
