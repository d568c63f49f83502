/*
 * Stores the connected bike's current readings in the preference store, linked to the selected
 * device. The selected device is read from the store's device flow, and then the readings are
 * fetched from the connectivity repository. If either is null, the sync ends without writing. The
 * readings are mapped into a local record stamped with today's date.
 */
package com.torrodex.coach.sportstrackingdata.bike10

import com.torrodex.coach.sportstrackingdata.bluetooth2.ConnectivityRepository
import kotlinx.coroutines.flow.first
import com.torrodex.coach.sportstrackingdata.nm.BikeDataBusiness
import com.torrodex.coach.sportstrackingdata.preferences.PreferenceStore
import com.torrodex.ride.data.preference.model.BikeDataLocal
import com.torrodex.ride.data.preference.model.EBikeSdkDateLocal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class BikeDataSyncer(
    private val connectivityRepository: ConnectivityRepository,
    private val preferencesManager: PreferenceStore,
) {
    suspend fun syncCurrentBike() {
        val bikeConnection = preferencesManager.observeDevice().first() ?: return
        val bikeData = connectivityRepository.fetchBikeData() ?: return
        // The date uses the default locale and the dd/MM/yy pattern, so the year has two digits.
        // Duration and odometer are widened to Long. A missing production date still gives a date
        // object whose day, month and year are null.
        val dataLocal = BikeDataLocal(
            formattedDate = SimpleDateFormat("dd/MM/yy", Locale.getDefault()).format(Date(System.currentTimeMillis())),
            batteryChargeCycle = bikeData.batteryChargeCycle,
            batteryFirmwareVersion = bikeData.batteryFirmwareVersion,
            batteryHardwareVersion = bikeData.batteryHardwareVersion,
            batteryHealth = bikeData.batteryHealth,
            batteryMaxDuration = bikeData.batteryMaxDuration?.toLong(),
            batteryModelCode = bikeData.batteryModelCode,
            batteryProductionDate = EBikeSdkDateLocal(
                day = bikeData.batteryProductionDate?.day,
                month = bikeData.batteryProductionDate?.month,
                year = bikeData.batteryProductionDate?.year,
            ),
            batteryState = bikeData.batteryState,
            displayFirmwareVersion = bikeData.displayFirmwareVersion,
            displayHardwareVersion = bikeData.displayHardwareVersion,
            totalOdometer = bikeData.totalOdometer?.toLong(),
        )
        // Data is only stored when the bike reports a battery state
        if (bikeData.batteryState != null) {
            // A null battery state means this method writes nothing and leaves any earlier record
            // untouched.
            preferencesManager.saveBikeData(BikeDataBusiness(dataLocal, bikeConnection))
        }
    }
}
