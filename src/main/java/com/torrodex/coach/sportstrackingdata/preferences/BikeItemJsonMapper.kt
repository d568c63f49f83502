package com.torrodex.coach.sportstrackingdata.preferences

import com.torrodex.coach.sportstrackingdata.n80.FlowCollector
import com.torrodex.coach.sportstrackingdata.y4.Preferences
import com.torrodex.ride.domain.common.bike.BikeItem

internal class BikeItemJsonMapper(private val collector: FlowCollector<BikeItem?>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key is treated like an empty string, so both yield a null bike item.
        val jsonDevice: String = value.b(PreferenceKeys.selectedDeviceObjectKey) ?: ""
        val bikeItem =
            if (jsonDevice.isNotEmpty()) MoshiProvider.moshi().adapter(BikeItem::class.java)
                .fromJson(jsonDevice) as BikeItem else null
        collector.emit(bikeItem)
    }
}
