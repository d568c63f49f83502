/*
 * Handles each new location-indicator position. When following, it recentres the camera on the
 * point with a top padding of 600. It then stores the point in shared state and passes it on to
 * the callback, after moving the gesture focal point.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay3

import androidx.compose.runtime.MutableState
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorPositionChangedListener

class PositionChangeListener(
    private val follow: Boolean,
    private val mapView: MapView,
    private val currentPosition: MutableState<Point?>,
    private val onCurrentLocationChanged: (Point) -> Unit,
) : OnIndicatorPositionChangedListener {
    override fun onIndicatorPositionChanged(point: Point) {
        if (follow)
            mapView.mapboxMap.setCamera(
                CameraOptions.Builder()
                    .center(point)
                    .padding(EdgeInsets(600.0, 0.0, 0.0, 0.0))
                    .build()
            )
        // Converts the point to its screen pixel, so pinch-zoom and rotate gestures pivot on the
        // user's position.
        mapView.gestures.setFocalPoint(mapView.mapboxMap.pixelForCoordinate(point))
        currentPosition.value = point
        onCurrentLocationChanged(point)
    }
}
