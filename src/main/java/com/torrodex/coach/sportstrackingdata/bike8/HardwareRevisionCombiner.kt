/*
 * Formats one revision response into two dotted version strings, hardware and firmware, on its
 * BikeData.
 */
package com.torrodex.coach.sportstrackingdata.bike8

import com.torrodex.coach.sportstrackingdata.bike7.BikeData
import com.torrodex.coach.sportstrackingdata.telemetry.FirmwareHardwareRevisionResponse

class HardwareRevisionCombiner(private val bikeData: BikeData) : (FirmwareHardwareRevisionResponse) -> Unit {
    override fun invoke(p1: FirmwareHardwareRevisionResponse) {
        // Parts join as major.minor.bugfix, so 2, 1 and 0 give "2.1.0".
        bikeData.batteryHardwareVersion =
            "${p1.hardwareMajor}.${p1.hardwareMinor}.${p1.hardwareBugfix}"
        bikeData.batteryFirmwareVersion =
            "${p1.firmwareMajor}.${p1.firmwareMinor}.${p1.firmwareBugfix}"
    }
}
