/*
 * Turns pointer events into pinch-zoom callbacks. awaitGesture waits for a first down, then reads
 * events until one arrives already consumed or no pointer stays pressed. zoomOf compares the
 * spread of the pointers before and after each event through centroidSize, which builds on
 * centroid and positions. Only pointers pressed both before and during the event count, so a
 * finger landing or lifting in that event does not skew the ratio.
 */
package com.torrodex.coach.sportstrackingdata.touch

import com.torrodex.coach.sportstrackingdata.geometry.Offset
import com.torrodex.coach.sportstrackingdata.gestures.GestureBlock
import com.torrodex.coach.sportstrackingdata.gestures.Gestures
import com.torrodex.coach.sportstrackingdata.point.Points
import com.torrodex.coach.sportstrackingdata.pointer.PointerEvent
import com.torrodex.coach.sportstrackingdata.pointer.PointerEventScope
import kotlin.math.abs
import kotlin.math.hypot

/**
 * Recognises a pinch: once the pointers have spread or closed by more than the touch slop,
 * [onValue] gets, for each event that changes it, the centroid of the pointers and the zoom
 * factor of that event (the ratio of their mean distance from the centroid now to before).
 */
class ValueGestureBlock(
    private val onValue: (Offset, Float) -> Unit,
    override val touchSlop: Float?
) : GestureBlock {

    override suspend fun awaitGesture(scope: PointerEventScope, touchSlop: Float) {
        Gestures.awaitFirstDown(scope)
        var zoom = 1f
        var pastTouchSlop = false
        do {
            val event = scope.awaitPointerEvent()
            val canceled = event.changes.any { it.isConsumed }
            if (!canceled) {
                val zoomChange = zoomOf(event)
                if (!pastTouchSlop) {
                    zoom *= zoomChange
                    // Zoom builds up only until the slop is crossed; times the spread it becomes a
                    // distance, e.g. zoom 1.1 with a 100 px spread gives 10 px, past a slop of 8.
                    pastTouchSlop = abs(1 - zoom) * centroidSize(event, current = false) > touchSlop
                }
                // A change of exactly 1 (fewer than two tracked pointers, or an unchanged spread)
                // reports nothing.
                if (pastTouchSlop && zoomChange != 1f) {
                    onValue(centroid(event, current = false), zoomChange)
                    // Only pointers that moved are consumed.
                    event.changes.forEach { if (it.position != it.previousPosition) it.consume() }
                }
            }
        } while (!canceled && event.changes.any { it.pressed })
    }

    private fun positions(event: PointerEvent, current: Boolean): List<Long> =
        event.changes.filter { it.pressed && it.previousPressed }
            .map { if (current) it.position else it.previousPosition }

    private fun centroid(event: PointerEvent, current: Boolean): Offset {
        val points = positions(event, current)
        // With no pointer held across the event, the centroid is NaN on both axes.
        if (points.isEmpty()) return Offset(Points.pack(Float.NaN, Float.NaN))
        val x = points.map { Offset.x(it) }.average().toFloat()
        val y = points.map { Offset.y(it) }.average().toFloat()
        return Offset(Points.pack(x, y))
    }

    private fun centroidSize(event: PointerEvent, current: Boolean): Float {
        val points = positions(event, current)
        if (points.size < 2) return 0f
        val centroid = centroid(event, current).packedValue
        return points.map {
            hypot(Offset.x(it) - Offset.x(centroid), Offset.y(it) - Offset.y(centroid))
        }.average().toFloat()
    }

    private fun zoomOf(event: PointerEvent): Float {
        val previousSize = centroidSize(event, current = false)
        val currentSize = centroidSize(event, current = true)
        // Zero spread on either side gives 1 instead of a division, e.g. sizes 80 then 120 give
        // 1.5.
        return if (previousSize == 0f || currentSize == 0f) 1f else currentSize / previousSize
    }
}
