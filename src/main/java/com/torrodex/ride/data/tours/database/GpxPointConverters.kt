package com.torrodex.ride.data.tours.database

import com.torrodex.coach.sportstrackingdata.tour.ElevationChartPoint
import com.torrodex.coach.sportstrackingdata.tour.GpxPoint
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Each call builds a new Gson; an input of "null" yields null despite the non-null return type.
 */
object GpxPointConverters {
    @JvmStatic
    fun pointsFromJson(jsonItems: String): List<GpxPoint> =
        Gson().fromJson<List<GpxPoint>>(jsonItems, object : TypeToken<List<GpxPoint>>() {}.type)

    @JvmStatic
    fun altitudeChartFromJson(jsonItems: String): List<ElevationChartPoint> =
        Gson().fromJson<List<ElevationChartPoint>>(jsonItems, object : TypeToken<List<ElevationChartPoint>>() {}.type)

    /** Column reader: the points of a tour row. */
    @JvmStatic
    fun toPoints(jsonItems: String?): List<GpxPoint>? = jsonItems?.let { pointsFromJson(it) }

    /** Column reader: the elevation chart of a tour row; a NULL column gives null. */
    @JvmStatic
    fun toAltitudeDataChart(jsonItems: String?): List<ElevationChartPoint>? = jsonItems?.let { altitudeChartFromJson(it) }

    /** Column writer: the points of a tour as JSON text. */
    @JvmStatic
    fun fromPoints(points: List<GpxPoint>): String = Gson().toJson(points)

    /** Column writer: the elevation chart as JSON text, or null when there is none. */
    @JvmStatic
    fun fromAltitudeDataChart(chart: List<ElevationChartPoint>?): String? = chart?.let { Gson().toJson(it) }
}
