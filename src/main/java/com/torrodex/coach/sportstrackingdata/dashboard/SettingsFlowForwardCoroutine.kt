/*
 * Forwards the auto-pause preference flow into a LiveData builder scope through
 * SettingsFlowForwarder, emitting each value the flow produces until collection ends.
 */
package com.torrodex.coach.sportstrackingdata.dashboard

import androidx.lifecycle.LiveDataScope
import com.torrodex.ebike.unsorted.viewmodels.dashboard.SettingsViewModel

internal class SettingsFlowForwardCoroutine(
  private val viewModel: SettingsViewModel,
) : suspend (LiveDataScope<Boolean>) -> Unit {
  override suspend fun invoke(liveDataScope: LiveDataScope<Boolean>) {
    viewModel.preferencesManager.observeAutoPauseEnabled().collect(SettingsFlowForwarder(liveDataScope))
  }
}
