package com.torrodex.coach.sportstrackingdata.pointer

/**
 * Hands out the pointer events in the order they happen.
 */
interface PointerEventScope {
    /**
     * Suspends until the next pointer event and returns it.
     */
    suspend fun awaitPointerEvent(): PointerEvent
}
