/*
 * Holds a venture in memory as mutable maps shaped like the DAO's stream, summary and location
 * data, each empty by default.
 */
package com.torrodex.ride.data.venture.model

import com.torrodex.coach.sportstrackingdata.entities.activities.StdLocation
import java.time.ZonedDateTime

data class Venture(
    val ventureId: Long,
    val dataStream: MutableMap<Long, MutableMap<Short, Double>> = mutableMapOf(),
    val summary: MutableMap<Short, Double> = mutableMapOf(),
    val locations: MutableMap<Long, StdLocation> = mutableMapOf(),
    var startZonedDateTime: ZonedDateTime,
    val name: String
)
