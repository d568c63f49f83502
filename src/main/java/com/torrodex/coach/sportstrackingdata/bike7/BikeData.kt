/*
 * Holds battery, odometer and display readings for a bike in a mutable data class. Every field
 * defaults to null, which means that reading has not been set.
 */
package com.torrodex.coach.sportstrackingdata.bike7

import java.util.Date

data class BikeData(
    var batteryState: Int? = null,

    var totalOdometer: Int? = null,

    var batteryHealth: Int? = null,
    var batteryMaxDuration: Int? = null,

    var batteryChargeCycle: Int? = null,
    var batteryProductionDate: Date? = null,
    var batteryModelCode: String? = null,

    var batteryHardwareVersion: String? = null,
    var batteryFirmwareVersion: String? = null,

    var displayHardwareVersion: String? = null,
    var displayFirmwareVersion: String? = null,
)
