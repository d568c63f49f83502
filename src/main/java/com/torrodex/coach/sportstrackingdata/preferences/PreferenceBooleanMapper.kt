package com.torrodex.coach.sportstrackingdata.preferences

import com.torrodex.coach.sportstrackingdata.n80.FlowCollector
import com.torrodex.coach.sportstrackingdata.y4.Preferences

internal class PreferenceBooleanMapper(private val collector: FlowCollector<Boolean>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Absent setting defaults to enabled, so auto pause is on until explicitly stored as
        // false.
        collector.emit(value.b(PreferenceKeys.autoPauseEnabledKey) ?: true)
    }
}
