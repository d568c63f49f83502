// Stand-in for the Mapbox Maps SDK v11 point and polyline annotations (com.mapbox.maps:android 11.x, not
// served by the Maven registry here). The managers keep the annotations made from the options given; nothing
// is drawn.
package com.mapbox.maps.plugin.annotation.generated

import android.graphics.Bitmap
import com.mapbox.geojson.Point
import com.mapbox.maps.plugin.annotation.AnnotationConfig
import com.mapbox.maps.plugin.annotation.AnnotationPlugin

/**
 * Options objects collect points, line style and icon through chainable with-setters. Each
 * manager's create copies them into a new annotation whose id is the manager's count of
 * annotations before it (0, 1, 2...), and both plugin functions record each manager they make.
 */
class PolylineAnnotationOptions {
    var points: List<Point> = emptyList()
        private set
    var lineColor: String? = null
        private set
    var lineWidth: Double? = null
        private set

    fun withPoints(points: List<Point>) = apply { this.points = points }
    fun withLineColor(lineColor: String) = apply { this.lineColor = lineColor }
    fun withLineWidth(lineWidth: Double) = apply { this.lineWidth = lineWidth }
}

class PointAnnotationOptions {
    var point: Point? = null
        private set
    var iconImage: Bitmap? = null
        private set

    fun withPoint(point: Point) = apply { this.point = point }
    fun withIconImage(iconImage: Bitmap) = apply { this.iconImage = iconImage }
}

class PolylineAnnotation internal constructor(val id: Long, val points: List<Point>, val lineColor: String?, val lineWidth: Double?)

class PointAnnotation internal constructor(val id: Long, val point: Point?, val iconImage: Bitmap?)

class PolylineAnnotationManager internal constructor(val config: AnnotationConfig) {
    val annotations: MutableList<PolylineAnnotation> = ArrayList()

    fun create(options: PolylineAnnotationOptions): PolylineAnnotation =
        PolylineAnnotation(annotations.size.toLong(), options.points, options.lineColor, options.lineWidth)
            .also { annotations.add(it) }
}

class PointAnnotationManager internal constructor(val config: AnnotationConfig) {
    val annotations: MutableList<PointAnnotation> = ArrayList()

    fun create(options: PointAnnotationOptions): PointAnnotation =
        PointAnnotation(annotations.size.toLong(), options.point, options.iconImage)
            .also { annotations.add(it) }
}

fun AnnotationPlugin.createPolylineAnnotationManager(annotationConfig: AnnotationConfig? = null): PolylineAnnotationManager =
    PolylineAnnotationManager(annotationConfig ?: AnnotationConfig()).also { managers.add(it) }

fun AnnotationPlugin.createPointAnnotationManager(annotationConfig: AnnotationConfig? = null): PointAnnotationManager =
    PointAnnotationManager(annotationConfig ?: AnnotationConfig()).also { managers.add(it) }
