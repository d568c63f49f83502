package com.torrodex.coach.sportstrackingdata.bike3

import com.torrodex.coach.sportstrackingdata.preferences.PreferenceStore
import com.torrodex.ride.domain.common.bike.BikeItem
import kotlinx.coroutines.flow.first

/**
 * Name and details of the selected bike, kept in the preference store.
 */
class BikeNameProvider(private val preferencesManager: PreferenceStore) {

    /**
     * The name the user gave the selected bike, or null when no bike is selected or it has no
     * name yet, so callers can show their default title.
     */
    suspend fun getBikeName(): String? =
        preferencesManager.observeDevice().first()?.userCustomName?.takeIf { it.isNotBlank() }

    /** The store the selected bike is kept in, as the pairing screens read its EPC from it. */
    val syncRepository: PreferenceStore get() = preferencesManager
    /**
     * The same store as syncRepository under a second name. Both return preferencesManager.
     */
    val storage: PreferenceStore get() = preferencesManager

    /** Stores the selected bike with its updated details (EPC, serial number). */
    suspend fun saveBikeDetails(bikeItem: BikeItem) = preferencesManager.saveDevice(bikeItem)
}
