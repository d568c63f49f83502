/*
 * Runs GPS elevation tracking only while the enabled flag and location permission are both true.
 * collectLatest cancels the running handler when a newer combined value arrives, so a false stops
 * tracking and a true starts it again.
 */
package com.torrodex.coach.sportstrackingdata.tracking

import com.torrodex.coach.sportstrackingdata.device3.DeviceRecord as PermissionEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine

internal class LocationPermissionFlow(
    private val enabledFlow: Flow<Boolean>,
    private val controller: TrackingController
) {
    suspend fun collect() {
        val permittedFlow = controller.hasPermissionUseCase
            .isPermittedFlow(PermissionEntity.LOCATION)
        enabledFlow
            .combine(permittedFlow) { enabled, permitted ->
                AndCombiner().combine(enabled, permitted)
            }
            .collectLatest { ToggleHandler(controller).emit(it) }
    }
}
