/*
 * Writes a number into its BikeData's totalOdometer, truncated by toInt, so 1520.6 stores 1520.
 */
package com.torrodex.coach.sportstrackingdata.bike8

import com.torrodex.coach.sportstrackingdata.bike7.BikeData

class OdometerCombiner(private val bikeData: BikeData) : (Number) -> Unit {
    override fun invoke(p1: Number) {
        bikeData.totalOdometer  = p1.toInt()
    }
}
