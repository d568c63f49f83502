package com.torrodex.coach.sportstrackingdata.bike10

import com.torrodex.coach.sportstrackingdata.preferences.PreferenceStore

/**
 * Reads the stored data of the selected bike through the preference store.
 */
class BikeDataStore(private val preferencesManager: PreferenceStore) {

    /** The stored data of the selected bike, or null when none is stored; emits on every change. */
    fun getFlowBikeData(): kotlinx.coroutines.flow.Flow<com.torrodex.coach.sportstrackingdata.nm.BikeDataBusiness?> =
        preferencesManager.observeBikeData()
}
