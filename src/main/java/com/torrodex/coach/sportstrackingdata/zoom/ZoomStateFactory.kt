package com.torrodex.coach.sportstrackingdata.zoom

import com.patrykandpatrick.vico.core.zoom.Zoom as d

/**
 * Factory for creating a new zoom state.
 */
internal class ZoomStateFactory(
    private val enabled: Boolean,
    private val initialZoom: d,
    private val minZoom: d,
    private val maxZoom: d
) : () -> ZoomState {
    /**
     * A fresh state starts at zoom 0 and not animating; initialZoom is only passed along.
     */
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
