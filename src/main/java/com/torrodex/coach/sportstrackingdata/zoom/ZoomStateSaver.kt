package com.torrodex.coach.sportstrackingdata.zoom

import androidx.compose.runtime.saveable.SaverScope

/**
 * Saves a [ZoomState] as its zoom value and animating flag.
 */
internal object ZoomStateSaver : (SaverScope, ZoomState) -> Any {
    /**
     * The pair order must match what ZoomStateRestorer destructures: zoom first, then the
     * animating flag.
     */
    override fun invoke(scope: SaverScope, zoomState: ZoomState): Any {
        return zoomState.zoom to zoomState.animating
    }
}
