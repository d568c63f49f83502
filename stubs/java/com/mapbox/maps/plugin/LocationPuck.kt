// Stand-in for the Mapbox Maps SDK v11 location puck types (com.mapbox.maps:android 11.x, not served by the
// Maven registry here).
package com.mapbox.maps.plugin

import com.mapbox.maps.ImageHolder

/** A flat puck: the image turned with the bearing, and its scale as an expression in JSON. */
data class LocationPuck2D(
    val bearingImage: ImageHolder? = null,
    val scaleExpression: String? = null,
)

/** What turns the puck: the compass heading or the course of travel. */
enum class PuckBearing { HEADING, COURSE }
