/*
 * Decodes the selected bike from each preference snapshot and passes exactly one result per
 * snapshot to the wrapped collector.
 */
package com.torrodex.coach.sportstrackingdata.preferences

import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences
import com.torrodex.ride.domain.common.bike.BikeItem
import com.torrodex.coach.sportstrackingdata.preferences.PreferenceStore.PreferenceKeys

internal class BikeItemJsonMapper(private val collector: FlowCollector<BikeItem?>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key is treated like an empty string, so both cases lead to a null bike.
        val jsonDevice: String = value.get(PreferenceKeys.selectedDeviceObjectKey) ?: ""
        val bikeItem =
            if (jsonDevice.isNotEmpty()) MoshiProvider.moshi().adapter(BikeItem::class.java)
                .fromJson(jsonDevice) as BikeItem else null
        collector.emit(bikeItem)
    }
}
