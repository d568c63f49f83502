package com.torrodex.coach.sportstrackingdata.tours2

import com.torrodex.coach.sportstrackingdata.tour.ElevationChartPoint
import com.torrodex.coach.sportstrackingdata.tour.GpxPoint
import com.torrodex.coach.sportstrackingdata.tour.Tour
import com.torrodex.ride.data.tours.GpxDto
import com.mapbox.geojson.Point
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * A null list gives an empty result; GeoJSON points take longitude first, then latitude.
 */
fun List<GpxPoint>?.toPoints(): ArrayList<Point> {
    val points = ArrayList<Point>()
    this?.forEach { points.add(Point.fromLngLat(it.lon, it.lat)) }
    return points
}

fun GpxDto.toTourDto(): Tour {
    // FLOOR truncates, so 3.79 formats as "3.7" rather than rounding up.
    val df = DecimalFormat("#.#")
    df.roundingMode = RoundingMode.FLOOR

    val points = arrayListOf<GpxPoint>()
    val altitudeDataChart = arrayListOf<ElevationChartPoint>()
    trk

    // Both values are formatted from 0.0, so distance and elevation are "0.00" in the default
    // locale; "_" is used if formatting throws.
    val parsedDistance = try {
        String.format("%.2f", 0.0)
    } catch (ex: Exception) {
        "_"
    }

    val parsedElevation =
        try {
            String.format(
                "%.2f", 0.0
            )
        } catch (ex: Exception) {
            "_"
        }

    return Tour(
        points = points,
        distance = parsedDistance,
        elevation = parsedElevation,
        altitudeDataChart = altitudeDataChart
    )
}
