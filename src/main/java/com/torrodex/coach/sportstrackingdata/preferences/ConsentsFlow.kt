/*
 * Turns each upstream Preferences value into a Consents decoded from the JSON string under the
 * consents key, or null when nothing is stored. Each collect runs upstream once through its own
 * mapper, giving one result per value.
 */
package com.torrodex.coach.sportstrackingdata.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.torrodex.ride.data.preference.model.Consents

class ConsentsFlow(private val upstream: Flow<Preferences>) :
    Flow<Consents?> {
    override suspend fun collect(collector: FlowCollector<Consents?>) {
        upstream.collect(ConsentsMapper(collector))
    }

    private class ConsentsMapper(private val collector: FlowCollector<Consents?>) :
        FlowCollector<Preferences> {

        override suspend fun emit(value: Preferences) {
            val json = value[PreferenceStore.PreferenceKeys.consentsKey] ?: ""
            // A missing key and an empty stored string both skip decoding and emit null, and an
            // exception thrown while decoding escapes emit and ends the collection.
            val consents = if (json.isNotEmpty()) {
                val adapter = MoshiProvider.moshi().adapter(Consents::class.java)
                adapter.fromJson(json) as Consents
            } else {
                null
            }
            collector.emit(consents)
        }
    }

}
