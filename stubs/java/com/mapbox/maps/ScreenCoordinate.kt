// Stand-in for the Mapbox Maps SDK v11 ScreenCoordinate (com.mapbox.maps:android 11.x, not served by the
// Maven registry here). A position in the map view, in pixels.
package com.mapbox.maps

data class ScreenCoordinate(val x: Double, val y: Double)
