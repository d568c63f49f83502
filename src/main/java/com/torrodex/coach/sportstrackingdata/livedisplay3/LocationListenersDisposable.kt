/*
 * Undoes the listener registration done when the map effect starts. On disposal it detaches the
 * exact position and bearing listener instances it was given from the map's location component, so
 * they stop moving the camera or writing position state once the effect ends.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay3

import androidx.compose.runtime.DisposableEffectResult
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorBearingChangedListener
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorPositionChangedListener
import com.mapbox.maps.plugin.locationcomponent.location

class LocationListenersDisposable(
    private val mapView: MapView,
    private val positionListener: OnIndicatorPositionChangedListener,
    private val bearingListener: OnIndicatorBearingChangedListener,
) : DisposableEffectResult {
    override fun dispose() {
        mapView.location.removeOnIndicatorPositionChangedListener(positionListener)
        mapView.location.removeOnIndicatorBearingChangedListener(bearingListener)
    }
}
