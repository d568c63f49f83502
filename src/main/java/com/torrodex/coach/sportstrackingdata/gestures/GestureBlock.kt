package com.torrodex.coach.sportstrackingdata.gestures

import com.torrodex.coach.sportstrackingdata.pointer.PointerEventScope

/**
 * Recognises one gesture from the pointer events, from the first press until its pointers are
 * lifted or it is cancelled.
 */
interface GestureBlock {
    /**
     * The touch slop in pixels this gesture uses; null uses the input scope's own.
     */
    val touchSlop: Float?

    suspend fun awaitGesture(scope: PointerEventScope, touchSlop: Float)
}
