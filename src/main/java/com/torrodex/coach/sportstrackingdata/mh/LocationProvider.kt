package com.torrodex.coach.sportstrackingdata.mh

import android.location.Location
import com.torrodex.coach.sportstrackingdata.location.LocationEntity
import com.torrodex.coach.sportstrackingdata.units.Metres
import com.google.android.gms.location.FusedLocationProviderClient
import java.time.ZonedDateTime
import kotlin.time.Duration.Companion.seconds

internal class LocationProvider(fusedLocationProviderClient: FusedLocationProviderClient) {

    internal val client = fusedLocationProviderClient

    /**
     * Time is the moment of conversion, not the fix time carried by the Location.
     */
    internal fun toSample(it: Location) = LocationEntity(
        time = ZonedDateTime.now(), latitude = it.latitude, longitude = it.longitude,
        altitude = Metres.of(it.altitude)
    )

    internal companion object {
        internal val updateInterval = 1.seconds
        internal val fastestInterval = 2.seconds
        internal val minDistance = Metres.of(10)
    }
}
