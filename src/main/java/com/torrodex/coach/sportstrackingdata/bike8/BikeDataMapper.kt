/*
 * Wraps an already built BikeData as a Callable that returns that same instance on each call.
 */
package com.torrodex.coach.sportstrackingdata.bike8

import com.torrodex.coach.sportstrackingdata.bike7.BikeData
import java.util.concurrent.Callable

class BikeDataMapper(private val bikeData: BikeData): Callable<BikeData> {
    override fun call(): BikeData = bikeData
}
