package com.torrodex.coach.sportstrackingdata.gestures

import com.torrodex.coach.sportstrackingdata.pointer.PointerChange
import com.torrodex.coach.sportstrackingdata.pointer.PointerEventScope
import com.torrodex.coach.sportstrackingdata.pointer.PointerInputScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

/**
 * Runs gesture detectors on a pointer input scope.
 */
object Gestures {

    /**
     * Recognises gestures with [block] one after another until the calling coroutine is
     * cancelled.
     */
    suspend fun detect(pointerInputScope: PointerInputScope, block: GestureBlock) {
        // Resolved once, so the slop stays fixed for every gesture of this detection.
        val touchSlop = block.touchSlop ?: pointerInputScope.touchSlop
        // Each pass handles one whole gesture, and the loop ends only on cancellation.
        while (currentCoroutineContext().isActive) {
            pointerInputScope.awaitPointerEventScope { scope ->
                block.awaitGesture(scope, touchSlop)
            }
        }
    }

    /**
     * Suspends until a pointer goes down and returns its change.
     */
    suspend fun awaitFirstDown(scope: PointerEventScope): PointerChange {
        while (true) {
            // Only a fresh press counts; pointers that were already down are ignored.
            val down = scope.awaitPointerEvent().changes.firstOrNull { it.pressed && !it.previousPressed }
            if (down != null) return down
        }
    }
}
