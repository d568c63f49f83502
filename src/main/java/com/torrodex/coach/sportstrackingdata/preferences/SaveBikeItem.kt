/*
 * Stores the given bike as JSON under the selected device key, using the shared Moshi instance.
 * ClearBike removes this same key.
 */
package com.torrodex.coach.sportstrackingdata.preferences

import androidx.datastore.preferences.core.MutablePreferences
import com.torrodex.ride.domain.common.bike.BikeItem
import com.torrodex.coach.sportstrackingdata.preferences.PreferenceStore.PreferenceKeys

internal class SaveBikeItem(
    private val bike: BikeItem
) {

    suspend operator fun invoke(editor: MutablePreferences) {
        val key = PreferenceKeys.selectedDeviceObjectKey
        // The local val shadows the bike property. In its own initializer the local is not yet in
        // scope, so toJson receives the constructor's BikeItem.
        val bike = MoshiProvider.moshi().adapter(BikeItem::class.java).toJson(bike)
        with(editor) {
            set(key, bike)
        }
    }
}
