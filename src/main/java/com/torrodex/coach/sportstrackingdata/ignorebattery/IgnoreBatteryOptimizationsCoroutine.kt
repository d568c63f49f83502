/*
 * Suspending shortcut that lets a caller of the view model wait on its tourRideStateUseCase's
 * awaitState.
 */
package com.torrodex.coach.sportstrackingdata.ignorebattery

import com.torrodex.ebike.ui.ignorebatteryoptimizations.IgnoreBatteryOptimizationsViewModel

suspend inline fun IgnoreBatteryOptimizationsViewModel.ignoreBatteryOptimizationsCoroutine() =
    tourRideStateUseCase.run { awaitState() }
