package com.torrodex.coach.sportstrackingdata.touch

import com.torrodex.coach.sportstrackingdata.geometry.Offset
import com.torrodex.coach.sportstrackingdata.gestures.DragGestureBlock
import com.torrodex.coach.sportstrackingdata.gestures.Gestures
import com.torrodex.coach.sportstrackingdata.point.Point
import com.torrodex.coach.sportstrackingdata.point.Points
import com.torrodex.coach.sportstrackingdata.pointer.PointerInputScope

/**
 * @param onChange called with the start position and with each change's position, null from the two end callbacks
 */
suspend fun PointerInputScope.detectScopeSwipe(
    onChange: (Point?) -> Unit,
) = Gestures.detect(
    pointerInputScope = this,
    block = DragGestureBlock(
        onPressKeyBuilder = { offset ->
            onChange(Point(Points.pack(Offset.x(offset.packedValue), Offset.y(offset.packedValue))))
        },
        onSwipeKeyBuilder = { change, _ ->
            onChange(Point(Points.pack(Offset.x(change.position), Offset.y(change.position))))
        },
        onReleaseKeyBuilder = { onChange(null) },
        onCancelKeyBuilder = { onChange(null) },
        null
    )
)
