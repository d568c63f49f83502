/*
 * Builds a fresh ZoomState for first use, passing the zoom settings through with the zoom at 0f
 * and animating off.
 */
package com.torrodex.coach.sportstrackingdata.zoom

import com.patrykandpatrick.vico.core.zoom.Zoom

/**
 * Factory for creating a new zoom state.
 */
internal class ZoomStateFactory(
    private val enabled: Boolean,
    private val initialZoom: Zoom,
    private val minZoom: Zoom,
    private val maxZoom: Zoom
) : () -> ZoomState {
    override fun invoke(): ZoomState {
        return ZoomState(
            enabled = enabled,
            initialZoom = initialZoom,
            minZoom = minZoom,
            maxZoom = maxZoom,
            zoom = 0f,
            animating = false
        )
    }
}
