/*
 * Holds bike battery, display and odometer readings. Most nullable fields default to zero or empty
 * rather than null, and only the last three are var.
 */
package com.torrodex.ride.data.preference.model

import androidx.annotation.Keep

@Keep
data class BikeDataLocal(
    val formattedDate: String = "",
    val batteryChargeCycle: Int? = 0,
    val batteryFirmwareVersion: String? = "",
    val batteryHardwareVersion: String? = "",
    val batteryHealth: Int? = 0,
    val batteryMaxDuration: Long? = 0L,
    val batteryModelCode: String? = "",
    val batteryProductionDate: EBikeSdkDateLocal? = null,
    val batteryState: Int? = 0,
    var displayFirmwareVersion: String? = null,
    var displayHardwareVersion: String? = null,
    var totalOdometer: Long? = 0L
)
