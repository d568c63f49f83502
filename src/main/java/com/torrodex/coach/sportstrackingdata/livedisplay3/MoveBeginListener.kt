/*
 * Gesture listener that only reports the start of a map pan. Returning false from onMove leaves
 * the map to handle the drag, and the end of a move is ignored.
 */
package com.torrodex.coach.sportstrackingdata.livedisplay3

import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.maps.plugin.gestures.OnMoveListener

class MoveBeginListener(
    private val onMoveStarted: () -> Unit,
) : OnMoveListener {
    override fun onMove(detector: MoveGestureDetector) = false
    override fun onMoveBegin(detector: MoveGestureDetector) = onMoveStarted()
    override fun onMoveEnd(detector: MoveGestureDetector) {
    }
}
