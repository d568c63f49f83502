/*
 * Rebuilds a ZoomState from the pair that ZoomStateSaver writes, adding the zoom settings held
 * here, since they are not saved.
 */
package com.torrodex.coach.sportstrackingdata.zoom

import com.patrykandpatrick.vico.core.zoom.Zoom

/**
 * Restores a [ZoomState] from a saved zoom value and animating flag.
 */
internal class ZoomStateRestorer(
    private val enabled: Boolean,
    private val initialZoom: Zoom,
    private val minZoom: Zoom,
    private val maxZoom: Zoom
) : (Pair<Float, Boolean>) -> ZoomState {

    override fun invoke(savedState: Pair<Float, Boolean>): ZoomState {
        // The order matches ZoomStateSaver's `zoom to animating`; for example, (1.5f, true)
        // restores zoom 1.5 while animating.
        val (zoom, animating) = savedState
        return ZoomState(
            enabled = enabled,
            initialZoom = initialZoom,
            minZoom = minZoom,
            maxZoom = maxZoom,
            zoom = zoom,
            animating = animating
        )
    }
}
