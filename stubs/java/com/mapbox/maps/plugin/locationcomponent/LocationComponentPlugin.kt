// Stand-in for the Mapbox Maps SDK v11 location component plugin (com.mapbox.maps:android 11.x, not served by
// the Maven registry here). Keeps the settings and the indicator listeners the app sets; the stand-in has no
// location provider of its own, so it draws no puck.
package com.mapbox.maps.plugin.locationcomponent

import com.mapbox.geojson.Point
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings
import java.util.concurrent.CopyOnWriteArrayList

fun interface OnIndicatorPositionChangedListener {
    fun onIndicatorPositionChanged(point: Point)
}

fun interface OnIndicatorBearingChangedListener {
    fun onIndicatorBearingChanged(bearing: Double)
}

class LocationComponentPlugin internal constructor() {
    var settings: LocationComponentSettings = LocationComponentSettings.Builder().build()
        private set
    val positionListeners: MutableList<OnIndicatorPositionChangedListener> = CopyOnWriteArrayList()
    val bearingListeners: MutableList<OnIndicatorBearingChangedListener> = CopyOnWriteArrayList()

    /** Starts from the current settings, so fields [block] leaves alone keep their value. */
    fun updateSettings(block: LocationComponentSettings.Builder.() -> Unit) {
        settings = settings.toBuilder().apply(block).build()
    }

    fun addOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) {
        positionListeners.add(listener)
    }

    fun removeOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) {
        positionListeners.remove(listener)
    }

    fun addOnIndicatorBearingChangedListener(listener: OnIndicatorBearingChangedListener) {
        bearingListeners.add(listener)
    }

    fun removeOnIndicatorBearingChangedListener(listener: OnIndicatorBearingChangedListener) {
        bearingListeners.remove(listener)
    }
}

val MapView.location: LocationComponentPlugin
    get() = plugin(LocationComponentPlugin::class.java) { LocationComponentPlugin() }
