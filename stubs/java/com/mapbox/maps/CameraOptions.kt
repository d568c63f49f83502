// Stand-in for the Mapbox Maps SDK v11 CameraOptions (com.mapbox.maps:android 11.x, not served by the Maven
// registry here). A camera description; a field left null means "leave it as it is".
package com.mapbox.maps

import com.mapbox.geojson.Point

/**
 * No pitch or anchor here, unlike the Mapbox class, which carries both.
 */
class CameraOptions private constructor(
    val center: Point?,
    val zoom: Double?,
    val bearing: Double?,
    val padding: EdgeInsets?,
) {
    class Builder {
        private var center: Point? = null
        private var zoom: Double? = null
        private var bearing: Double? = null
        private var padding: EdgeInsets? = null

        fun center(center: Point?) = apply { this.center = center }
        fun zoom(zoom: Double?) = apply { this.zoom = zoom }
        fun bearing(bearing: Double?) = apply { this.bearing = bearing }
        fun padding(padding: EdgeInsets?) = apply { this.padding = padding }
        fun build() = CameraOptions(center, zoom, bearing, padding)
    }

    override fun toString() = "CameraOptions(center=$center, zoom=$zoom, bearing=$bearing, padding=$padding)"
}
