/*
 * Writes a UInt into batteryState on its BikeData; values above Int.MAX_VALUE wrap, so 2147483648u
 * stores -2147483648.
 */
package com.torrodex.coach.sportstrackingdata.bike8

import com.torrodex.coach.sportstrackingdata.bike7.BikeData

class StateOfChargeCombiner(private val bikeData: BikeData) : (UInt) -> Unit {
    override fun invoke(p1: UInt) {
        bikeData.batteryState = p1.toInt()
    }
}
