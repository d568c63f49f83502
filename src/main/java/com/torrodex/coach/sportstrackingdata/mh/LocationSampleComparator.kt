/*
 * Treats two samples as the same position when latitude, longitude and altitude are exactly equal,
 * ignoring timestamps.
 */
package com.torrodex.coach.sportstrackingdata.mh

import com.torrodex.coach.sportstrackingdata.location.LocationEntity

internal object LocationSampleComparator: (LocationEntity, LocationEntity) -> Boolean {
    val instance: LocationSampleComparator get() = this

    override fun invoke(old: LocationEntity, new: LocationEntity) = with(old) {
        latitude == new.latitude && longitude == new.longitude && altitude == new.altitude
    }
}
