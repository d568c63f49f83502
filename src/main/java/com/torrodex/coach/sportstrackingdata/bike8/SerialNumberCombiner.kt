/*
 * Copies the received string into displayFirmwareVersion on the BikeData it was built with.
 */
package com.torrodex.coach.sportstrackingdata.bike8

import com.torrodex.coach.sportstrackingdata.bike7.BikeData

class SerialNumberCombiner(private val bikeData: BikeData) : (String) -> Unit {
    override fun invoke(p1: String) {
        bikeData.displayFirmwareVersion = p1
    }
}
