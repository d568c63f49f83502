/*
 * Decodes the JSON stored under the bike data key into a BikeDataBusiness for each Preferences
 * value from upstream, and emits null when the string is absent or empty. Every collect subscribes
 * to upstream again through a new mapper.
 */
package com.torrodex.coach.sportstrackingdata.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.torrodex.coach.sportstrackingdata.nm.BikeDataBusiness

class JsonModelFlow(private val upstream: Flow<Preferences>) :
    Flow<BikeDataBusiness?> {
    override suspend fun collect(collector: FlowCollector<BikeDataBusiness?>) {
        upstream.collect(JsonModelMapper(collector))
    }

    private class JsonModelMapper(private val collector: FlowCollector<BikeDataBusiness?>) :
        FlowCollector<Preferences> {

        override suspend fun emit(value: Preferences) {
            val json = value[PreferenceStore.PreferenceKeys.bikeDataKey] ?: ""
            val bikeData = if (json.isNotEmpty()) {
                val adapter = MoshiProvider.moshi().adapter(BikeDataBusiness::class.java)
                // The result of fromJson is emitted without a cast, so a null it returns reaches
                // the collector as null.
                adapter.fromJson(json)
            } else {
                null
            }
            collector.emit(bikeData)
        }
    }

}
