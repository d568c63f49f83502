/*
 * Holds one saved tour: its GPX points, text for name, distance and elevation, a picture URI, a
 * timestamp and an optional elevation chart.
 */
package com.torrodex.ride.data.tours.database

import androidx.annotation.Keep
import com.torrodex.coach.sportstrackingdata.tour.ElevationChartPoint
import com.torrodex.coach.sportstrackingdata.tour.GpxPoint

@Keep
data class TourEntity(
    val id: Long? = null,
    val points: List<GpxPoint>,
    val name: String,
    val distance: String,
    val elevation: String,
    val pictureUri: String,
    val timestamp: Long,
    val altitudeDataChart: List<ElevationChartPoint>? = null,
)
