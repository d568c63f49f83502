/*
 * Rotates the map camera to match the location indicator's bearing on each change; only bearing is
 * set, so centre, zoom and padding stay as they are.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay3

import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorBearingChangedListener

class BearingChangeListener(private val mapView: MapView) : OnIndicatorBearingChangedListener {
    override fun onIndicatorBearingChanged(bearing: Double) = mapView.mapboxMap.setCamera(CameraOptions.Builder().bearing(bearing).build())
}
