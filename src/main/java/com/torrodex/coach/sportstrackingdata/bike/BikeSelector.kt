/*
 * Finds the bike stored in the preference store and fills in its brand when that brand is blank.
 * The brand comes from the repository's bike sections, matched by bike name. When a brand is
 * found, the completed bike is saved back to preferences. If the repository returns an error or no
 * section matches, the stored bike is returned unchanged.
 */
package com.torrodex.coach.sportstrackingdata.bike

import com.torrodex.coach.sportstrackingdata.bike4.BikeRepositoryImpl
import kotlinx.coroutines.flow.first
import com.torrodex.coach.sportstrackingdata.preferences.PreferenceStore
import com.torrodex.coach.sportstrackingdata.result.ErrorResult
import com.torrodex.coach.sportstrackingdata.result.Success
import com.torrodex.ride.domain.common.bike.BikeItem

class BikeSelector(
    val preferencesManager: PreferenceStore,
    val pairingBikeListRepository: BikeRepositoryImpl,
) {

    suspend fun findPairedBike(): BikeItem? {
        // Only the first value the store emits is used, so this suspends until the store emits
        // once.
        val deviceBike = preferencesManager.observeDevice().first()
        if (deviceBike == null) return null
        if (deviceBike.brand.isBlank()) {
            return existingBike(deviceBike)
        }
        return deviceBike
    }

    suspend fun existingBike(deviceBike: BikeItem): BikeItem? {
        val result = pairingBikeListRepository.getBikes()
        return when (result) {
            is Success -> {
                // The first section holding a bike with exactly the same name wins; the comparison
                // is case-sensitive.
                val existingSection = result.value.firstOrNull { section ->
                    section.bikes.any { it.name == deviceBike.name }
                }
                if (existingSection == null) return deviceBike
                // The bike is saved with the section's brand, so a later call will find the brand
                // set unless that section's brand is itself blank.
                deviceBike.copy(brand = existingSection.brand).also {
                    preferencesManager.saveDevice(it)
                }
            }

            is ErrorResult -> deviceBike
        }
    }
}
