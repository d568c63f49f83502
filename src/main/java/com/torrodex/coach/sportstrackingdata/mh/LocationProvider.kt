/*
 * Wraps a fused location client. asFlow gives a cold flow of positions by running LocationFlow
 * over this provider, and toSample turns each Android Location into a LocationEntity. The
 * companion holds the interval and distance values that LocationFlow reads.
 */
package com.torrodex.coach.sportstrackingdata.mh

import android.location.Location
import com.torrodex.coach.sportstrackingdata.location.LocationEntity
import com.torrodex.coach.sportstrackingdata.units.Metres
import com.google.android.gms.location.FusedLocationProviderClient
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlin.time.Duration.Companion.seconds

class LocationProvider(fusedLocationProviderClient: FusedLocationProviderClient) {

    internal val client = fusedLocationProviderClient

    /**
     * The sample is stamped with the time of conversion, not the fix's own time.
     */
    internal fun toSample(it: Location) = LocationEntity(
        zonedDateTime = ZonedDateTime.now(), latitude = it.latitude, longitude = it.longitude,
        altitude = Metres.of(it.altitude)
    )

    /** Positions of the device: the current one first, then each update until cancelled. */
    internal fun asFlow(): Flow<LocationEntity> = callbackFlow {
        // Each collection makes a new LocationFlow with its own update request.
        with(LocationFlow(this@LocationProvider)) { produceLocations() }
    }

    internal companion object {
        internal val updateInterval = 1.seconds
        internal val fastestInterval = 2.seconds
        internal val minDistance = Metres.of(10)
    }
}
