package com.torrodex.coach.sportstrackingdata.pointer

/**
 * Where pointer input arrives: events are read inside [awaitPointerEventScope].
 */
interface PointerInputScope {
    /**
     * The distance in pixels a pointer must move before a move counts as a drag.
     */
    val touchSlop: Float

    /**
     * Runs [block] with a scope from which the pointer events are awaited one by one.
     */
    suspend fun <R> awaitPointerEventScope(block: suspend (PointerEventScope) -> R): R
}
