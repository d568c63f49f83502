/*
 * Sets up the map inside a Compose disposable effect. When the route block runs, it draws the
 * points as a polyline, fits the camera to them, turns on the location puck and calls
 * onRouteShown. After that block, it registers listeners that update the camera and shared
 * position, can centre on the last known position, and reports pan starts through onUserMove. The
 * returned disposable detaches the two location listeners.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay3

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.AnnotationConfig
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPolylineAnnotationManager
import com.mapbox.maps.plugin.compass.compass
import com.mapbox.maps.plugin.gestures.gestures
import com.mapbox.maps.plugin.locationcomponent.location

class MapRouteEffect(
    private val currentPosition: MutableState<Point?>,
    private val points: List<Point>,
    private val onRouteShown: () -> Unit,
    private val onUserMove: () -> Unit,
    private val onCurrentLocationChanged: (Point) -> Unit,
    private val showRoute: Boolean,
    private val followLocation: Boolean,
) : (DisposableEffectScope, MapView) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope, mapView: MapView): DisposableEffectResult {
        // Draws the route, frames the camera on it and sets up the location puck
        if (!showRoute) {
            // Adds one polyline through all points in order, with a fixed colour and width 5.0.
            mapView.annotations.createPolylineAnnotationManager(AnnotationConfig())
                .create(
                    PolylineAnnotationOptions()
                        .withPoints(points)
                        .withLineColor(("#3643BA"))
                        .withLineWidth(5.0)
                )
            // Polygon.fromLngLats takes the point list as a single ring, and cameraForGeometry
            // finds a camera that fits it inside an inset of 120 on every side.
            mapView.mapboxMap.setCamera(
                mapView.mapboxMap.cameraForGeometry(
                    Polygon.fromLngLats(listOf(points)),
                    EdgeInsets(120.0, 120.0, 120.0, 120.0)
                )
            )
            // This runs after the fit and sets only zoom, so the fitted centre is kept while zoom
            // becomes 16 (a fit that gave zoom 13 ends at 16).
            mapView.mapboxMap.setCamera(
                CameraOptions.Builder().zoom(16.0).build()
            )
            mapView.compass.enabled = false
            // PuckSettings switches on the heading-rotated puck with its zoom-dependent scale.
            mapView.location.updateSettings(PuckSettings)
            onRouteShown()
        }
        // The listeners are kept in locals so the same instances can be handed to the disposable
        // and removed later.
        val positionListener = PositionChangeListener(
            followLocation,
            mapView,
            currentPosition,
            onCurrentLocationChanged
        )
        val bearingListener = BearingChangeListener(mapView)
        mapView.location.addOnIndicatorPositionChangedListener(positionListener)
        mapView.location.addOnIndicatorBearingChangedListener(bearingListener)
        // Uses the position stored before this run; if it is still null, no centring happens here
        // and the camera waits for the first indicator update.
        if (followLocation)
            currentPosition.value?.let {
                // A top padding of 600 and a left padding of 80 shift the centred point down and
                // to the right of the view's middle.
                mapView.mapboxMap.setCamera(
                    CameraOptions.Builder()
                        .zoom(16.0)
                        .center(it)
                        .padding(EdgeInsets(600.0, 80.0, 0.0, 0.0))
                        .build()
                )
            }

        // onUserMove fires when a pan starts, and the listener does not consume the drag.
        mapView.gestures.addOnMoveListener(MoveBeginListener(onUserMove))
        // The disposable removes the position and bearing listeners when the effect is disposed.
        return LocationListenersDisposable(mapView, positionListener, bearingListener)
    }
}
