// Stand-in for the Mapbox Maps SDK v11 location component plugin (com.mapbox.maps:android 11.x, not served by
// the Maven registry here). Keeps the settings and the indicator listeners the app sets. While enabled it follows
// the phone's GPS fixes (Android's LocationManager), as the SDK's default location provider does, and hands each
// position to the listeners; it draws no puck.
package com.mapbox.maps.plugin.locationcomponent

import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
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

class LocationComponentPlugin internal constructor(private val mapView: MapView) {
    var settings: LocationComponentSettings = LocationComponentSettings.Builder().build()
        private set
    val positionListeners: MutableList<OnIndicatorPositionChangedListener> = CopyOnWriteArrayList()
    /**
     * No bearing is ever sent to these here, unlike the Mapbox plugin, which reports the puck's
     * bearing as it changes.
     */
    val bearingListeners: MutableList<OnIndicatorBearingChangedListener> = CopyOnWriteArrayList()

    private var position: Point? = null
    private val fixes = LocationListener { fix ->
        Point.fromLngLat(fix.longitude, fix.latitude).also { position = it }.let { point ->
            positionListeners.forEach { it.onIndicatorPositionChanged(point) }
        }
    }

    /** Starts from the current settings, so fields [block] leaves alone keep their value. */
    fun updateSettings(block: LocationComponentSettings.Builder.() -> Unit) {
        settings = settings.toBuilder().apply(block).build()
        val manager = mapView.context.getSystemService(LocationManager::class.java)
        manager.removeUpdates(fixes)
        if (settings.enabled) try {
            manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)?.let { fixes.onLocationChanged(it) }
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 0f, fixes, Looper.getMainLooper())
        } catch (e: SecurityException) {
            // No location permission (yet): the puck waits.
        }
    }

    /** A listener added gets the last position at once, then each new one. */
    fun addOnIndicatorPositionChangedListener(listener: OnIndicatorPositionChangedListener) {
        positionListeners.add(listener)
        position?.let { listener.onIndicatorPositionChanged(it) }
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
    get() = plugin(LocationComponentPlugin::class.java) { LocationComponentPlugin(this) }
