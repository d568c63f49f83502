// Stand-in for the Mapbox Maps SDK v11 MapboxMap (com.mapbox.maps:android 11.x, not served by the Maven
// registry here). Keeps the camera the app sets and does the camera arithmetic (fitting a geometry,
// projecting a coordinate to the view) in Web Mercator; it renders nothing.
package com.mapbox.maps

import android.view.View
import com.mapbox.geojson.CoordinateContainer
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.GeometryCollection
import com.mapbox.geojson.Point
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.tan

/**
 * The camera is kept as a CameraOptions whose center stays null until the app sets one; the Mapbox
 * class reports a CameraState, which always has a center.
 */
class MapboxMap internal constructor(private val view: View) {

    /** The camera as last set: every field the app has given so far. */
    var cameraState: CameraOptions = CameraOptions.Builder().zoom(0.0).bearing(0.0)
        .padding(EdgeInsets(0.0, 0.0, 0.0, 0.0)).build()
        private set

    /** Fields left null in [options] keep their current value. */
    fun setCamera(options: CameraOptions) {
        val old = cameraState
        cameraState = CameraOptions.Builder()
            .center(options.center ?: old.center)
            .zoom(options.zoom ?: old.zoom)
            .bearing(options.bearing ?: old.bearing)
            .padding(options.padding ?: old.padding)
            .build()
    }

    /**
     * The camera that shows every coordinate of [geometry] inside the view less [padding] (pixels),
     * north up. Zoom is left out while the view has no size yet.
     */
    fun cameraForGeometry(geometry: Geometry, padding: EdgeInsets): CameraOptions {
        val points = ArrayList<Point>()
        collect(geometry, points)
        if (points.isEmpty()) return CameraOptions.Builder().padding(padding).build()
        val xs = points.map { mercatorX(it.longitude()) }
        val ys = points.map { mercatorY(it.latitude()) }
        val minX = xs.min(); val maxX = xs.max(); val minY = ys.min(); val maxY = ys.max()
        val center = Point.fromLngLat(longitude((minX + maxX) / 2), latitude((minY + maxY) / 2))
        val builder = CameraOptions.Builder().center(center).bearing(0.0).padding(padding)
        val width = view.width - padding.left - padding.right
        val height = view.height - padding.top - padding.bottom
        if (width > 0 && height > 0) {
            val world = TILE_SIZE * density()
            val spanX = (maxX - minX) * world
            val spanY = (maxY - minY) * world
            val scale = min(if (spanX > 0) width / spanX else Double.MAX_VALUE, if (spanY > 0) height / spanY else Double.MAX_VALUE)
            builder.zoom(if (scale == Double.MAX_VALUE) MAX_ZOOM else log2(scale).coerceIn(0.0, MAX_ZOOM))
        }
        return builder.build()
    }

    /** Where [point] falls in the view (pixels) under the current camera. */
    fun pixelForCoordinate(point: Point): ScreenCoordinate {
        val camera = cameraState
        val padding = camera.padding ?: EdgeInsets(0.0, 0.0, 0.0, 0.0)
        val cx = padding.left + (view.width - padding.left - padding.right) / 2
        val cy = padding.top + (view.height - padding.top - padding.bottom) / 2
        val center = camera.center ?: return ScreenCoordinate(cx, cy)
        val world = TILE_SIZE * density() * Math.pow(2.0, camera.zoom ?: 0.0)
        val dx = (mercatorX(point.longitude()) - mercatorX(center.longitude())) * world
        val dy = (mercatorY(point.latitude()) - mercatorY(center.latitude())) * world
        val angle = -Math.toRadians(camera.bearing ?: 0.0)
        return ScreenCoordinate(cx + dx * cos(angle) - dy * sin(angle), cy + dx * sin(angle) + dy * cos(angle))
    }

    private fun density(): Double = view.resources.displayMetrics.density.toDouble()

    private fun collect(geometry: Geometry, into: MutableList<Point>) {
        when (geometry) {
            is Point -> into.add(geometry)
            is GeometryCollection -> geometry.geometries().forEach { collect(it, into) }
            is CoordinateContainer<*> -> collectCoordinates(geometry.coordinates(), into)
        }
    }

    private fun collectCoordinates(value: Any?, into: MutableList<Point>) {
        when (value) {
            is Point -> into.add(value)
            is List<*> -> value.forEach { collectCoordinates(it, into) }
        }
    }

    private companion object {
        const val TILE_SIZE = 512.0
        const val MAX_ZOOM = 22.0

        fun mercatorX(longitude: Double) = (longitude + 180.0) / 360.0
        fun mercatorY(latitude: Double): Double {
            val phi = Math.toRadians(latitude)
            return (1.0 - ln(tan(phi) + 1.0 / cos(phi)) / PI) / 2.0
        }
        fun longitude(x: Double) = x * 360.0 - 180.0
        fun latitude(y: Double) = Math.toDegrees(atan(Math.sinh(PI * (1.0 - 2.0 * y))))
    }
}
