/*
 * Runs a value gesture detector on the pointer scope. For each value it reports, onSwipe gets null
 * first, then onLongValue gets the value and offset.
 */
package com.torrodex.coach.sportstrackingdata.touch

import com.torrodex.coach.sportstrackingdata.geometry.Offset
import com.torrodex.coach.sportstrackingdata.gestures.Gestures
import com.torrodex.coach.sportstrackingdata.point.Point
import com.torrodex.coach.sportstrackingdata.pointer.PointerInputScope

suspend fun PointerInputScope.detectValue(
    onSwipe: ((Point?) -> Unit)? = null,
    onLongValue: (Float, Offset) -> Unit
) {
    Gestures.detect(
        pointerInputScope = this,
        block = ValueGestureBlock(
            { offset: Offset, value: Float ->
                onSwipe?.run { onSwipe(null) }
                // Arguments are swapped: the value comes first and the offset second.
                onLongValue(value, offset)
            },
            null
        )
    )
}
