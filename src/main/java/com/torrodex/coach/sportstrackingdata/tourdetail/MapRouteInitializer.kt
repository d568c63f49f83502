/*
 * Draws a route on a Mapbox MapView and schedules a snapshot of it. invoke adds a polyline through
 * all points and fits the camera around them. It then places start and arrival icons on the first
 * and last point. Last, it posts a SnapshotRunnable, built from the map and onSnapshot, to the
 * main thread after a delay.
 */
package com.torrodex.coach.sportstrackingdata.tourdetail

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import androidx.core.graphics.drawable.toBitmap
import androidx.appcompat.content.res.AppCompatResources
import kotlinx.coroutines.CoroutineScope
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.MapView
import com.mapbox.maps.plugin.annotation.AnnotationConfig
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPolylineAnnotationManager
import com.torrodex.ebike.R

class MapRouteInitializer(
    private val points: List<Point>,
    private val context: Context,
    private val onSnapshot: (Bitmap) -> Unit
) {
    /**
     * points must be non-empty, because first() and last() below throw NoSuchElementException on
     * an empty list. Annotations and the camera are set before this returns, while the snapshot
     * runs later from the handler.
     */
    suspend operator fun invoke(scope: CoroutineScope, map: MapView) {
        val annotationApi = map.annotations
        // This manager holds only the route line. The markers get their own manager below.
        val routeManager = annotationApi.createPolylineAnnotationManager(AnnotationConfig())
        val lineOption = PolylineAnnotationOptions()
            .withPoints(points)
            .withLineColor("#3643BA")
            .withLineWidth(5.0)
        routeManager.create(lineOption)
        val padding = EdgeInsets(120.0, 120.0, 120.0, 120.0)
        // Wrapping all points as one polygon ring lets cameraForGeometry frame the route's whole
        // extent, with an inset of 120 on each edge.
        val cameraOptions = map.mapboxMap.cameraForGeometry(Polygon.fromLngLats(listOf(points)), padding)
        map.mapboxMap.setCamera(cameraOptions)
        val marker = annotationApi.createPointAnnotationManager(AnnotationConfig())
        // A drawable that can't be resolved skips its marker without error. With a single point,
        // the start and arrival icons sit on the same spot.
        AppCompatResources.getDrawable(context, R.drawable.ic_start_point)?.let {
            val bitmap = it.toBitmap()
            if (bitmap != null) {
                val pointAnnot = PointAnnotationOptions()
                    .withPoint(points.first())
                    .withIconImage(bitmap)
                marker.create(pointAnnot)
            }
        }
        AppCompatResources.getDrawable(context, R.drawable.ic_arrival_point)?.let {
            val bitmap = it.toBitmap()
            if (bitmap != null) {
                val pointAnnot2 = PointAnnotationOptions()
                    .withPoint(points.last())
                    .withIconImage(bitmap)
                marker.create(pointAnnot2)
            }
        }
        val snapshotRunnable = SnapshotRunnable(map, onSnapshot)
        val handler = Handler(Looper.getMainLooper())
        // The delay is 3000 ms on the main looper, so the runnable fires after invoke has already
        // returned.
        handler.postDelayed(snapshotRunnable, 3000)
    }
}
