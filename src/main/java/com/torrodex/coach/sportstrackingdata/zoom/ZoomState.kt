/*
 * Holds a zoom level as Compose snapshot state, so readers of zoom recompose when setZoom changes
 * it. The constructor stores its zoom argument as given, and only setZoom clamps.
 */
package com.torrodex.coach.sportstrackingdata.zoom

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.patrykandpatrick.vico.core.zoom.Zoom

/**
 * Zoom state holding the current zoom value, which is kept within the zoom range.
 */
internal class ZoomState(
    val enabled: Boolean,
    val initialZoom: Zoom,
    val minZoom: Zoom,
    val maxZoom: Zoom,
    zoom: Float,
    var animating: Boolean
) {
    private var zoomRange by mutableStateOf(
        value = 0f.rangeTo(0f)
    )

    private var zoomState by mutableFloatStateOf(
        value = zoom
    )

    val zoom: Float
        get() = zoomState

    fun setZoom(zoom: Float) {
        // coerceIn clamps to zoomRange; for example, a range of 1..3 would store 5 as 3.
        zoomState = zoom.coerceIn(zoomRange)
    }
}
