/*
 * Assigns a Date, such as FirmwareCombiner's output, to batteryProductionDate on its BikeData.
 */
package com.torrodex.coach.sportstrackingdata.bike8

import com.torrodex.coach.sportstrackingdata.bike7.BikeData
import java.util.Date

class ProductionDateCombiner(private val bikeData: BikeData) : (Date) -> Unit {
    override fun invoke(p1: Date) {
        bikeData.batteryProductionDate = p1
    }
}
