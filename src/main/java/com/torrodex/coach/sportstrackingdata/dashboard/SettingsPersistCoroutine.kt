/*
 * Writes the toggle's checked state through a PreferenceFlagWriter built on the view model's
 * preferences manager, switching to Dispatchers.IO so the write runs off the caller's dispatcher.
 */
package com.torrodex.coach.sportstrackingdata.dashboard

import kotlin.coroutines.Continuation
import com.torrodex.coach.sportstrackingdata.preferences.PreferenceFlagWriter
import com.torrodex.ebike.unsorted.viewmodels.dashboard.SettingsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SettingsPersistCoroutine(
  private val viewModel: SettingsViewModel,
  private val isChecked: Boolean,
) : suspend (CoroutineScope) -> Unit {
  /**
   * Form used by the toggle listener, which passes no completion.
   */
  constructor(viewModel: SettingsViewModel, isChecked: Boolean, completion: Continuation<*>?) : this(viewModel, isChecked)

  override suspend fun invoke(scope: CoroutineScope) {
    // withContext suspends invoke until the write returns, so a caller awaiting this block resumes
    // only after the preference has been written.
    withContext(Dispatchers.IO) {
        PreferenceFlagWriter(viewModel.preferencesManager,
        isChecked).write() }
  }
}
