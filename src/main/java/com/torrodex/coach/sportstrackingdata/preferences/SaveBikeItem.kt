package com.torrodex.coach.sportstrackingdata.preferences

import com.torrodex.coach.sportstrackingdata.datastore.PreferencesEditor
import com.torrodex.ride.domain.common.bike.BikeItem

internal class SaveBikeItem(
    private val bike: BikeItem
) {

    suspend operator fun invoke(editor: PreferencesEditor) {
        val key = PreferenceKeys.selectedDeviceObjectKey
        // The bike goes under selectedDeviceObjectKey as JSON; ClearBike empties that same key.
        val bike = MoshiProvider.moshi().adapter(BikeItem::class.java).toJson(bike)
        with(editor) {
            put(key, bike)
        }
    }
}
