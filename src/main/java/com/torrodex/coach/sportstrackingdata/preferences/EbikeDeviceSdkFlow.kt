/*
 * Maps each preferences snapshot to the stored e-bike device object, parsed from JSON with the
 * shared Moshi instance, or to null when nothing is stored; collecting the upstream drives every
 * emission.
 */
package com.torrodex.coach.sportstrackingdata.preferences

import androidx.datastore.preferences.core.Preferences
import com.torrodex.ride.data.preference.model.LegacyEbikeDeviceSdk
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EbikeDeviceSdkFlow(
    private val upstream: Flow<Preferences>
) : Flow<LegacyEbikeDeviceSdk?> {

    override suspend fun collect(collector: FlowCollector<LegacyEbikeDeviceSdk?>) {
        upstream.collect(EbikeDeviceSdkCollector(collector))
    }

    class EbikeDeviceSdkCollector(
        private val downstream: FlowCollector<LegacyEbikeDeviceSdk?>
    ) : FlowCollector<Preferences> {

        override suspend fun emit(value: Preferences) {
            val ebikeDeviceObject = value[PreferenceStore.PreferenceKeys.deviceObjectKey].orEmpty()
            // A missing key and an empty string both end up empty here, so takeIf skips parsing
            // and null is emitted instead of handing Moshi empty input.
            val ebikeDeviceSdk = ebikeDeviceObject.takeIf(String::isNotEmpty)
                ?.let { json ->
                    MoshiProvider.moshi().adapter(LegacyEbikeDeviceSdk::class.java).fromJson(json) as LegacyEbikeDeviceSdk
                }
            downstream.emit(ebikeDeviceSdk)
        }
    }
}
