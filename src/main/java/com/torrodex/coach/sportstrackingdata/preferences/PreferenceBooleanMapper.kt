/*
 * Maps each preference snapshot to the auto-pause flag for the wrapped collector.
 */
package com.torrodex.coach.sportstrackingdata.preferences

import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences
import com.torrodex.coach.sportstrackingdata.preferences.PreferenceStore.PreferenceKeys

internal class PreferenceBooleanMapper(private val collector: FlowCollector<Boolean>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An unset key yields true, so auto-pause counts as enabled until something else is
        // stored.
        collector.emit(value.get(PreferenceKeys.autoPauseEnabledKey) ?: true)
    }
}
