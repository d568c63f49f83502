package com.torrodex.coach.sportstrackingdata.gestures

import com.torrodex.coach.sportstrackingdata.geometry.Offset
import com.torrodex.coach.sportstrackingdata.point.Points
import com.torrodex.coach.sportstrackingdata.pointer.PointerChange
import com.torrodex.coach.sportstrackingdata.pointer.PointerEventScope
import kotlin.coroutines.cancellation.CancellationException
import kotlin.math.hypot

/**
 * Recognises a drag: [onPressKeyBuilder] gets the position where the pointer went down, then,
 * once the pointer has moved further than the touch slop, [onSwipeKeyBuilder] gets each change
 * with the amount it moved. [onReleaseKeyBuilder] runs when the last pointer is lifted, and
 * [onCancelKeyBuilder] when another handler consumes the drag or the detection is cancelled.
 */
class DragGestureBlock(
    private val onPressKeyBuilder: (Offset) -> Unit,
    private val onSwipeKeyBuilder: (PointerChange, Offset) -> Unit,
    private val onReleaseKeyBuilder: () -> Unit,
    private val onCancelKeyBuilder: () -> Unit,
    override val touchSlop: Float?
) : GestureBlock {

    override suspend fun awaitGesture(scope: PointerEventScope, touchSlop: Float) {
        val down = Gestures.awaitFirstDown(scope)
        // The press is reported before any slop check, so even a tap reaches it.
        onPressKeyBuilder(Offset(down.position))
        var pointerId = down.id
        var pastTouchSlop = false
        var totalX = 0f
        var totalY = 0f
        try {
            while (true) {
                val event = scope.awaitPointerEvent()
                // Events without the tracked pointer are skipped, and the same gesture keeps
                // going.
                val change = event.changes.firstOrNull { it.id == pointerId } ?: continue
                // Another handler took this change first, so the drag is abandoned.
                if (change.isConsumed) {
                    onCancelKeyBuilder()
                    return
                }
                if (!change.pressed) {
                    // The dragging pointer was lifted: follow another pointer still down, if any.
                    val other = event.changes.firstOrNull { it.pressed }
                    if (other == null) {
                        onReleaseKeyBuilder()
                        return
                    }
                    pointerId = other.id
                    continue
                }
                val dx = Offset.x(change.position) - Offset.x(change.previousPosition)
                val dy = Offset.y(change.position) - Offset.y(change.previousPosition)
                if (!pastTouchSlop) {
                    totalX += dx
                    totalY += dy
                    // Slop is measured on the summed movement, so small moves add up; two moves of
                    // (3, 4) reach 10 px.
                    pastTouchSlop = hypot(totalX, totalY) > touchSlop
                    if (!pastTouchSlop) continue
                }
                // The move that crosses the slop reports only its own delta, and zero moves are
                // neither reported nor consumed.
                if (dx != 0f || dy != 0f) {
                    onSwipeKeyBuilder(change, Offset(Points.pack(dx, dy)))
                    change.consume()
                }
            }
        } catch (e: CancellationException) {
            // The exception is rethrown so the coroutine still ends as cancelled after the
            // callback.
            onCancelKeyBuilder()
            throw e
        }
    }
}
