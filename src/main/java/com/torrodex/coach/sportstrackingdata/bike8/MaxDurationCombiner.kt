/*
 * Writes a UInt into batteryMaxDuration; values above Int.MAX_VALUE wrap negative, so 4294967295u
 * stores -1.
 */
package com.torrodex.coach.sportstrackingdata.bike8

import com.torrodex.coach.sportstrackingdata.bike7.BikeData

class MaxDurationCombiner(private val bikeData: BikeData) : (UInt) -> Unit {
    override fun invoke(p1: UInt) {
        bikeData.batteryMaxDuration = p1.toInt()
    }
}
