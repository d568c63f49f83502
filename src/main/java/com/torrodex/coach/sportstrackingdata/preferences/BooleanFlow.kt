/*
 * Turns a stream of stored preferences into a stream of booleans by wrapping the downstream
 * collector, so every preferences snapshot becomes one boolean emission.
 */
package com.torrodex.coach.sportstrackingdata.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanFlow(
    private val sharedFlow: Flow<Preferences>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        sharedFlow.collect(BooleanCollector(collector))
    }

    class BooleanCollector(
        private val originalFlowCollector: FlowCollector<Boolean>
    ) : FlowCollector<Preferences> {

        override suspend fun emit(value: Preferences) {
            // A missing key yields false, so an empty preferences snapshot reads as false.
            val preferenceBoolean = value[PreferenceStore.PreferenceKeys.accountPrefKey] ?: false
            originalFlowCollector.emit(preferenceBoolean)
        }
    }
}
