/*
 * Computes the great-circle distance between two longitude/latitude points with the haversine
 * formula on a sphere of radius EARTH_RADIUS_METRES; GeometryUseCase turns it into the ride
 * estimate.
 */
package com.torrodex.coach.sportstrackingdata.geometry

import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Distances on the Earth's surface.
 */
class GeometryHelper {

    /**
     * Great-circle (haversine) distance in metres between two points given in degrees.
     */
    fun distanceMetres(startLongitude: Double, startLatitude: Double, endLongitude: Double, endLatitude: Double): Double {
        val lat1 = Math.toRadians(startLatitude)
        val lat2 = Math.toRadians(endLatitude)
        val dLat = lat2 - lat1
        // Longitudes across the antimeridian need no wrapping: 179 and -179 give 358°, whose
        // squared half-angle sine equals that of 2°.
        val dLon = Math.toRadians(endLongitude - startLongitude)
        val a = sin(dLat / 2).pow(2) + cos(lat1) * cos(lat2) * sin(dLon / 2).pow(2)
        // Example: one degree of latitude apart gives 6,371,000 × 0.01745 ≈ 111,195 m.
        return 2 * EARTH_RADIUS_METRES * asin(sqrt(a))
    }

    companion object {
        const val EARTH_RADIUS_METRES = 6_371_000.0
    }
}
