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
}
