/*
 * Writes a number into its BikeData's batteryHealth; toInt truncates, so 87.9 stores 87.
 */
package com.torrodex.coach.sportstrackingdata.bike8

import com.torrodex.coach.sportstrackingdata.bike7.BikeData

class HealthCombiner(private val bikeData: BikeData) : (Number) -> Unit {
    override fun invoke(p1: Number) {
        bikeData.batteryHealth = p1.toInt()
    }
}
