package com.torrodex.coach.sportstrackingdata.geometry

import java.util.Locale
import kotlin.math.roundToLong

/**
 * Estimates the ride to a destination on the device, with no directions service: the
 * great-circle distance, and the time it takes at an average e-bike speed.
 */
class GeometryUseCase(private val geometryHelper: GeometryHelper) {

    /** Distance and duration, ready to show. */
    data class DistanceAndDuration(val distance: String, val duration: String)

    /**
     * [accessToken] is accepted for the directions service but unused, as the estimate is local.
     */
    @Suppress("UNUSED_PARAMETER")
    fun execute(
        startLongitude: Double,
        startLatitude: Double,
        endLongitude: Double,
        endLatitude: Double,
        accessToken: String,
    ): DistanceAndDuration {
        val metres = geometryHelper.distanceMetres(startLongitude, startLatitude, endLongitude, endLatitude)
        /**
         * At 20 km/h, 12,500 m gives 12.5 / 20 * 60 = 37.5, which rounds to 38 minutes.
         */
        val minutes = (metres / 1000.0 / AVERAGE_SPEED_KMH * 60).roundToLong()
        /**
         * Under an hour shows minutes only; 125 min shows "2 h 05 min".
         */
        val duration = if (minutes < 60) "$minutes min" else String.format(Locale.getDefault(), "%d h %02d min", minutes / 60, minutes % 60)
        /**
         * Distance keeps one decimal with the default locale's separator, so 12,500 m gives "12.5
         * km" or "12,5 km".
         */
        return DistanceAndDuration(
            distance = String.format(Locale.getDefault(), "%.1f km", metres / 1000.0),
            duration = duration,
        )
    }

    companion object {
        /** Average speed of an e-bike ride, in km/h. */
        const val AVERAGE_SPEED_KMH = 20.0
    }
}
