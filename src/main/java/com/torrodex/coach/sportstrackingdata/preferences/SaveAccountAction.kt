/*
 * Serializes the given bike data to JSON with the shared Moshi instance and stores it under one
 * key in the mutable preferences passed in.
 */
package com.torrodex.coach.sportstrackingdata.preferences

import com.torrodex.coach.sportstrackingdata.nm.BikeDataBusiness
import androidx.datastore.preferences.core.MutablePreferences
import com.torrodex.coach.sportstrackingdata.preferences.PreferenceStore.PreferenceKeys

internal class SaveAccountAction(private val bikeData: BikeDataBusiness) {
    suspend operator fun invoke(t: MutablePreferences) {
        val jsonData = MoshiProvider.moshi().adapter(BikeDataBusiness::class.java).toJson(bikeData)
        t.set(PreferenceKeys.bikeDataKey, jsonData)
    }
}
