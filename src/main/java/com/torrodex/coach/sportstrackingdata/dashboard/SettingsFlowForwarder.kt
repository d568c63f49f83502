package com.torrodex.coach.sportstrackingdata.dashboard

import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.flow.FlowCollector

// Re-emits every collected value into the live data scope.
internal class SettingsFlowForwarder(
  private val liveDataScope: LiveDataScope<Boolean>,
) : FlowCollector<Boolean> {
  /**
   * Suspends until the LiveData scope accepts the value, so emissions are delivered in order.
   */
  override suspend fun emit(value: Boolean) = liveDataScope.emit(value)
}
