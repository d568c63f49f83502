// Stand-in for the Mapbox Maps SDK v11 EdgeInsets (com.mapbox.maps:android 11.x, not served by the Maven
// registry here). Insets in pixels.
package com.mapbox.maps

data class EdgeInsets(val top: Double, val left: Double, val bottom: Double, val right: Double)
