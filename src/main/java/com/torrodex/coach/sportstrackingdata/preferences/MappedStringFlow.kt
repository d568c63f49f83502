/*
 * Turns a flow of preferences snapshots into a flow of bluetooth device strings, one string per
 * snapshot. collect wraps the caller's collector in NullToEmptyCollector and collects the source
 * with it. Nothing runs until collection starts, and each collection collects the source again.
 */
package com.torrodex.coach.sportstrackingdata.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.torrodex.coach.sportstrackingdata.preferences.PreferenceStore.PreferenceKeys

internal class MappedStringFlow(
    private val source: Flow<Preferences>
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(NullToEmptyCollector(collector))
    }

    // Emits the stored bluetooth device value, or an empty string when it is absent.
    private class NullToEmptyCollector(private val collector: FlowCollector<String>) :
        FlowCollector<Preferences> {

        /**
         * A missing key gives "", so downstream never sees null, and a stored empty string looks
         * the same.
         */
        override suspend fun emit(value: Preferences) {
            collector.emit(value[PreferenceKeys.bluetoothDeviceObjectKey].orEmpty())
        }

    }
}
