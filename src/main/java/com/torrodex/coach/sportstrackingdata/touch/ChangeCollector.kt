package com.torrodex.coach.sportstrackingdata.touch

import com.torrodex.coach.sportstrackingdata.geometry.Offset
import com.torrodex.coach.sportstrackingdata.point.Point
import com.torrodex.coach.sportstrackingdata.point.Points
import com.torrodex.coach.sportstrackingdata.pointer.PointerInputScope

/**
 * @param onChange called with the first change's position for events of type 1, null for events of type 2
 */
suspend fun PointerInputScope.pointerChangeCollector(
    onChange: (Point?) -> Unit,
) = awaitPointerEventScope { pointerInputScope ->
    var event = pointerInputScope.awaitPointerEvent()
    // Loops until the coroutine is cancelled. Event types other than 1 and 2 are ignored.
    while (true) {
        when (event.type) {
            // Only the first change is reported. first() throws if the event carries no changes.
            1 -> event.changes.first()
                .run { onChange(Point(Points.pack(Offset.x(position), Offset.y(position)))) }

            2 -> onChange(null)
        }

        event = pointerInputScope.awaitPointerEvent()
    }
}
