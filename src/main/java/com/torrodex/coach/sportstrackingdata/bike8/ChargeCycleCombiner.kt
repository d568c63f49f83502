/*
 * Writes a number into its BikeData's batteryChargeCycle; toInt truncates, so 12.7 stores 12.
 */
package com.torrodex.coach.sportstrackingdata.bike8

import com.torrodex.coach.sportstrackingdata.bike7.BikeData

class ChargeCycleCombiner(private val bikeData: BikeData) : (Number) -> Unit {
    override fun invoke(p1: Number) {
        bikeData.batteryChargeCycle = p1.toInt()
    }
}
