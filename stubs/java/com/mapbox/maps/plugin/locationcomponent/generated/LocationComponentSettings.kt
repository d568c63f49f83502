// Stand-in for the Mapbox Maps SDK v11 LocationComponentSettings (com.mapbox.maps:android 11.x, not served by
// the Maven registry here).
package com.mapbox.maps.plugin.locationcomponent.generated

import com.mapbox.maps.plugin.LocationPuck2D
import com.mapbox.maps.plugin.PuckBearing

/**
 * Keeps only four settings, unlike the SDK's class, which also holds others such as pulsingEnabled
 * and showAccuracyRing.
 */
class LocationComponentSettings private constructor(
    val enabled: Boolean,
    val puckBearing: PuckBearing,
    val puckBearingEnabled: Boolean,
    val locationPuck: LocationPuck2D,
) {
    fun toBuilder() = Builder().also {
        it.enabled = enabled
        it.puckBearing = puckBearing
        it.puckBearingEnabled = puckBearingEnabled
        it.locationPuck = locationPuck
    }

    class Builder {
        var enabled: Boolean = false
        var puckBearing: PuckBearing = PuckBearing.HEADING
        var puckBearingEnabled: Boolean = false
        var locationPuck: LocationPuck2D = LocationPuck2D()

        fun build() = LocationComponentSettings(enabled, puckBearing, puckBearingEnabled, locationPuck)
    }
}
