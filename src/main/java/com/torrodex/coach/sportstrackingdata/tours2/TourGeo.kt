package com.torrodex.coach.sportstrackingdata.tours2

import com.torrodex.coach.sportstrackingdata.tour.ElevationChartPoint
import com.torrodex.coach.sportstrackingdata.tour.GpxPoint
import com.torrodex.coach.sportstrackingdata.tour.Tour
import com.torrodex.ride.data.tours.GpxDto
import android.location.Location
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
    trk?.trkseg.orEmpty().flatMap { it.trkpt.orEmpty() }.forEach { points.add(GpxPoint(it.lat, it.lon, it.ele, null)) }
    // The length along the track in metres and the climb, the sum of the rises between points;
    // each point with an elevation goes on the chart at its distance in kilometres.
    var metres = 0.0
    var climb = 0.0
    val step = FloatArray(1)
    points.forEachIndexed { i, point ->
        points.getOrNull(i - 1)?.let { previous ->
            Location.distanceBetween(previous.lat, previous.lon, point.lat, point.lon, step)
            metres += step[0]
            if (point.elevation != null && previous.elevation != null) climb += (point.elevation - previous.elevation).coerceAtLeast(0.0)
        }
        point.elevation?.let { altitudeDataChart.add(ElevationChartPoint((metres / 1000).toFloat(), it.toFloat())) }
    }

    // The distance in kilometres and the climb in metres, in the default locale; "_" is used if
    // formatting throws.
    val parsedDistance = try {
        String.format("%.2f", metres / 1000)
    } catch (ex: Exception) {
        "_"
    }

    val parsedElevation =
        try {
            String.format(
                "%.2f", climb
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
