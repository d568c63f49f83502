/*
 * Clears the stored bike data and then the selected device from the preference store.
 */
package com.torrodex.coach.sportstrackingdata.bike10

import com.torrodex.coach.sportstrackingdata.preferences.PreferenceStore

class BikeDataResetter(private val preferencesManager: PreferenceStore) {
    suspend fun resetBikeData() {
        preferencesManager.clearBikeData()
        preferencesManager.clearSelectedDevice()
    }
}
